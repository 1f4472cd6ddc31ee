package com.elrirel.model.onboarding;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the e-mail check; flag 1 also asks the server to send a verification code.
 */
public class ValidateEmailExistRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("flag")
    public int flag;

    public ValidateEmailExistRequest(String email, int flag) {
        this.email = email;
        this.flag = flag;
    }
}
