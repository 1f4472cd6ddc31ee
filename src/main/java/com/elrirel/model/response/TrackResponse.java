/*
 * Adds one public type string read from the "type" key.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class TrackResponse extends BaseResponse {

    @SerializedName("type")
    public String type;
}
