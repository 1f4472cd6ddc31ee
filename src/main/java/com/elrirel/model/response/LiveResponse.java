/*
 * Only builds the live request: it adds an os field with the fixed value Android to the user id
 * and token, and getList and getTable return null because there is nothing to store.
 */
package com.elrirel.model.response;

import com.elrirel.model.MyList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveResponse extends BaseResponse {
	
	private String token, userId;
	
	public LiveResponse() {
		
	}
	
	public LiveResponse(String token, String userId) {
		this.token = token;
		this.userId = userId;
	}

	@Override
	public JSONObject createJSONObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("function", "live");
			jsonObject.put("user_id", userId);
			jsonObject.put("token", token);
			jsonObject.put("os", "Android");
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
}
