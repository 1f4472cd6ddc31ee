/*
 * Carries the ads configuration read from the JSON key ads, and counts the response as successful
 * only when that object is present.
 */
package com.elrirel.model.response;

import com.elrirel.model.AdsConfiguration;
import com.google.gson.annotations.SerializedName;

public class AdsConfigResponse extends BaseResponse {


    @SerializedName("ads")
    private AdsConfiguration adsConfig;

    public AdsConfiguration getAdsCofiguration(){
        return adsConfig;
    }

    @Override
    public boolean isSuccess() {
        return adsConfig != null;
    }
}
