package com.elrirel.model.response;

import com.elrirel.model.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the onboarding registration: the new user and its token. Serializable because it is
 * handed to OnBoardingBannerFragment in its arguments.
 */
public class ObLoginResponse extends BaseResponse implements Serializable {

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
