package com.elrirel.model.response;

import com.elrirel.model.MyList;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

/**
 * Common part of every server reply: "success", plus "message" and "reason" when the server
 * explains itself. The legacy list/table/JSON members return null unless a subclass overrides them.
 */
public class BaseResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("reason")
    private String reason;

    public BaseResponse() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Request body of the legacy JSON API; null here.
     */
    public JSONObject createJSONObject() {
        return null;
    }

    /**
     * Table the legacy API stored this reply in; null here.
     */
    public String getTable() {
        return null;
    }

    protected MyList[] getList() {
        return null;
    }
}
