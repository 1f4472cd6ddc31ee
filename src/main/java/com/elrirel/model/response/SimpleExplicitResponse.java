/*
 * Judges success only by whether an "explicit" value arrived, ignoring the inherited result.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class SimpleExplicitResponse extends BaseResponse {

    @SerializedName("explicit")
    public Boolean explicit;

    @Override
    public boolean isSuccess() {
        // {"explicit": false} still counts as success; only a missing or null value fails.
        return explicit != null;
    }
}
