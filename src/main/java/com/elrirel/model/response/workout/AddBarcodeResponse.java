/*
 * Adds a gymneeded flag and a boxed errorcode to BaseResponse; errorCode stays null when its key
 * is missing.
 */
package com.elrirel.model.response.workout;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class AddBarcodeResponse extends BaseResponse {

    @SerializedName("gymneeded")
    public boolean gymNeeded;

    @SerializedName("errorcode")
    public Integer errorCode;
}
