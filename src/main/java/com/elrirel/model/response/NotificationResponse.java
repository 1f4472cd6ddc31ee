package com.elrirel.model.response;

import com.elrirel.model.CustomNotification;
import com.google.gson.annotations.SerializedName;

/**
 * success (inherited) is a primitive, so a missing "success" key reads as false.
 */
public class NotificationResponse extends BaseResponse {

    @SerializedName("notification")
    public CustomNotification notification;

    public CustomNotification getNotification() {
        return notification;
    }


}
