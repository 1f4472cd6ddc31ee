/*
 * Builds the get_mixes request and exposes the parsed Mix array as the list stored in table mixes.
 * addTracklistsFromJSON then attaches tracklists taken from the raw response, which it reads by
 * position.
 */
package com.elrirel.model.response;

import com.elrirel.model.Mix;
import com.elrirel.model.MyList;
import com.elrirel.model.Tracklist;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MixesResponse extends BaseResponse {
	private Mix[] mixes;
	private String token, userId;
	
	public MixesResponse() {
		
	}
	
	public MixesResponse(String token, String userId) {
		this.token = token;
		this.userId = userId;
	}

	public void setMixes(Mix[] mixes) {
		this.mixes = mixes;
	}

	public Mix[] getMixes() {
		return mixes;
	}

	@Override
	public JSONObject createJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("function", "get_mixes");
			jsonObject.put("user_id", userId);
			jsonObject.put("token", token);
		} catch(JSONException e) {
			jsonObject = null;
		}
		
		return jsonObject;
    }

	@Override
	public MyList[] getList() {
		return mixes;
	}

	@Override
	public String getTable() {
		return "mixes";
	}
	
	/**
	 * mixes[i] receives the tracklist of the i-th element of the response's mixes array, so both
	 * arrays must be in the same order. A mix with no tracklist keeps its current one, and a null
	 * mixes array does nothing. A missing array, or one shorter than mixes, throws JSONException.
	 */
	public void addTracklistsFromJSON(JSONObject jsonObject) throws JSONException {
		if (mixes != null) {
			JSONArray mixesJA = jsonObject.getJSONArray("mixes");
			for (int i=0; i<mixes.length; i++) {
				JSONObject mixJSON = mixesJA.getJSONObject(i);
				
				JSONArray tracklistJA = mixJSON.optJSONArray("tracklist");
				if (tracklistJA != null) {
					// Sized from the JSON array, so an empty tracklist array sets an empty
					// Tracklist[] rather than leaving the old value.
					Tracklist[] tracklist = new Tracklist[tracklistJA.length()];
					for (int j=0; j<tracklist.length; j++) {
						JSONObject tracklistJSON = tracklistJA.getJSONObject(j);
						tracklist[j] = parseTracklistFromJSON(tracklistJSON);
					}
					mixes[i].setTracklist(tracklist);
				}
			}
		}
	}
	
	/**
	 * optString returns an empty string for a missing key, so artist, start and track are never
	 * null.
	 */
	private Tracklist parseTracklistFromJSON(JSONObject tracklistJSON) {
		Tracklist tracklist = new Tracklist();
		tracklist.setArtist(tracklistJSON.optString("artist"));
		tracklist.setStart(tracklistJSON.optString("start"));
		tracklist.setTrack(tracklistJSON.optString("track"));
		
		return tracklist;
	}
}
