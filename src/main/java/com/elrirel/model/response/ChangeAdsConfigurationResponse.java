/*
 * Succeeds when the JSON response flag is true, and otherwise falls back to the base class check.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class ChangeAdsConfigurationResponse extends BaseResponse {
    @SerializedName("response")
    private Boolean response;

    @Override
    public boolean isSuccess() {
        // The null test comes before unboxing, so a missing flag cannot throw.
        return (response != null && response) || super.isSuccess();
    }
}
