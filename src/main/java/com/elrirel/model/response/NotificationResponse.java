package com.elrirel.model.response;

import com.elrirel.model.CustomNotification;
import com.google.gson.annotations.SerializedName;

/**
 * success is a primitive, so a missing "success" key reads as false.
 */
public class NotificationResponse extends BaseResponse {

    @SerializedName("success")
    public boolean success;

    @SerializedName("reason")
    public String reason;

    @SerializedName("notification")
    public CustomNotification notification;


}
