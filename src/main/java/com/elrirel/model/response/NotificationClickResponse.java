/*
 * Exposes two public string fields read from "type" and "track_id".
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class NotificationClickResponse extends BaseResponse {


    @SerializedName("type")
    public String type;

    @SerializedName("track_id")
    public String trackId;


}
