/*
 * Builds the get_stations request from the user id and token, and exposes the stations array as
 * the list to store. getTable returns Station.DB_TABLE, so the table name always follows the
 * Station schema constant.
 */
package com.elrirel.model.response;

import com.elrirel.model.MyList;
import com.elrirel.model.Station;

import org.json.JSONException;
import org.json.JSONObject;

public class StationsResponse extends BaseResponse {
	private Station[] stations;
	private String token, userId;
	
	public StationsResponse() {
		
	}
	
	public StationsResponse(String token, String userId) {
		this.token = token;
		this.userId = userId;
	}
	
	public void setStations(Station[] stations) {
		this.stations = stations;
	}

	public Station[] getStations() {
		return stations;
	}

	@Override
	public JSONObject createJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("function", "get_stations");
			jsonObject.put("user_id", userId);
			jsonObject.put("token", token);
		} catch(JSONException e) {
			// On a JSONException the caller receives null, not a partial request.
			jsonObject = null;
		}
		
		return jsonObject;
    }

	@Override
	public MyList[] getList() {
		return stations;
	}

	@Override
	public String getTable() {
		return Station.DB_TABLE;
	}
}
