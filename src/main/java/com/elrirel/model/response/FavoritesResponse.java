/*
 * Holds the user id and token for favorites requests, plus the favorite id arrays for stations,
 * mixes and djs. createJSONObject builds the get_favorites request, and createAddRemoveJSONObject
 * builds one whose function, item type and id come from the caller. getList and getTable return
 * null, so there is no list or table for these results.
 */
package com.elrirel.model.response;

import com.elrirel.model.MyList;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesResponse extends BaseResponse {
	private String[] favorite_stations, favorite_mixes, favorite_djs;
	private String token, userId;

	public FavoritesResponse() {
		
	}
	
	public FavoritesResponse(String token, String userId) {
		this.token = token;
		this.userId = userId;
	}
	
	@Override
	public JSONObject createJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("function", "get_favorites");
			jsonObject.put("user_id", userId);
			jsonObject.put("token", token);
		} catch(JSONException e) {
			jsonObject = null;
		}
		
		return jsonObject;
	}
	
	/**
	 * function, type and id are passed through unchecked; any JSONException makes the result null.
	 */
	public JSONObject createAddRemoveJSONObject(String function, String type, String id) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("function", function);
			// A null userId or token drops that key, since JSONObject.put with a null value
			// removes the mapping.
			jsonObject.put("user_id", userId);
			jsonObject.put("token", token);
			jsonObject.put("type", type);
			jsonObject.put("id", id);
		} catch(JSONException e) {
			jsonObject = null;
		}
		
		return jsonObject;
	}
	
	@Override
	public MyList[] getList() {
		return null;
	}

	@Override
	public String getTable() {
		return null;
	}

	public void setFavorite_stations(String[] favorite_stations) {
		this.favorite_stations = favorite_stations;
	}

	public String[] getFavorite_stations() {
		return favorite_stations;
	}

	public void setFavorite_mixes(String[] favorite_mixes) {
		this.favorite_mixes = favorite_mixes;
	}

	public String[] getFavorite_mixes() {
		return favorite_mixes;
	}

	public void setFavorite_djs(String[] favorite_djs) {
		this.favorite_djs = favorite_djs;
	}

	public String[] getFavorite_djs() {
		return favorite_djs;
	}
}
