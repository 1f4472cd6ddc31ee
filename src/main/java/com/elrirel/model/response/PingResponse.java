/*
 * Standalone ping reply, not a BaseResponse; its boxed Booleans stay null when absent, while
 * success then reads false.
 */
package com.elrirel.model.response;

import com.elrirel.model.CustomNotification;
import com.google.gson.annotations.SerializedName;

public class PingResponse {

    public boolean success;

    public String reason;

    public Boolean accountexpired;

    public Boolean stopplayback;

    @SerializedName("notification")
    public CustomNotification pingNotification;


}
