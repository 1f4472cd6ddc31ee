/*
 * Adds one SocialMedia object from the "socialmedia" key; getSocialmedia returns null when that
 * key is absent.
 */
package com.elrirel.model.response;

import com.elrirel.model.SocialMedia;
import com.google.gson.annotations.SerializedName;

public class ShareAppResponse extends BaseResponse{

    @SerializedName("socialmedia")
    private SocialMedia socialmedia;

    public SocialMedia getSocialmedia() {
        return socialmedia;
    }
}
