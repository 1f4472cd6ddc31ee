/*
 * Carries the follow links object read from the socialnetworks JSON key; success is left to the
 * base class.
 */
package com.elrirel.model.response;

import com.elrirel.model.SocialNetworksFollowURL;
import com.google.gson.annotations.SerializedName;

public class FollowDjsResponse extends BaseResponse {

    @SerializedName("socialnetworks")
    private SocialNetworksFollowURL socialFollow;

    public SocialNetworksFollowURL getSocialNetworksFollowURL() {
        return socialFollow;
    }
}
