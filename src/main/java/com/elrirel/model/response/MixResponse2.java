/*
 * Wraps a single Mix object read from the "mix" key.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class MixResponse2 extends BaseResponse {

    @SerializedName("mix")
    private Mix mix;

    public Mix getMix() {
        return mix;
    }

}
