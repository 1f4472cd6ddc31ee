/*
 * Builds the get_djs request from the user id and token, and exposes the djs array as the generic
 * list for table djs. djs has no setter here, so getList returns null until it is populated.
 */
package com.elrirel.model.response;

import com.elrirel.model.DJ;
import com.elrirel.model.MyList;

import org.json.JSONException;
import org.json.JSONObject;

public class DJsResponse extends BaseResponse {
	private DJ[] djs;
	private String token, userId;
	
	public DJsResponse() {
		
	}
	
	public DJsResponse(String token, String userId) {
		this.token = token;
		this.userId = userId;
	}

	@Override
	public JSONObject createJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("function", "get_djs");
			jsonObject.put("user_id", userId);
			jsonObject.put("token", token);
		} catch(JSONException e) {
			jsonObject = null;
		}
		
		return jsonObject;
    }
	
	@Override
	public MyList[] getList() {
		return djs;
	}

	@Override
	public String getTable() {
		return "djs";
	}
}
