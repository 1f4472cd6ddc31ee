package com.elrirel.model.onboarding;

import com.google.gson.annotations.SerializedName;

/**
 * Body that confirms an e-mail address with the code the server sent to it.
 */
public class RegistrationEmailRequest {

    @SerializedName("email")
    public String email;

    @SerializedName("otp")
    public String otp;

    public RegistrationEmailRequest(String email, String otp) {
        this.email = email;
        this.otp = otp;
    }
}
