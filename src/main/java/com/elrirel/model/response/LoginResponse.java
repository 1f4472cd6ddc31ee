package com.elrirel.model.response;

import android.os.Parcel;

import com.elrirel.model.CustomNotification;
import com.elrirel.model.User;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of every login, registration and profile call: the session token and the signed-in user.
 * The whole object is kept in LocalPreferences under "login_response" (Gson).
 */
public class LoginResponse extends BaseResponse {

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private User user;

    @SerializedName("blackout")
    private String blackout;

    @SerializedName("notification")
    private CustomNotification notification;

    public LoginResponse() {
    }

    /**
     * Reads what RegisterResponse.CREATOR expects: success as text, then message and reason.
     */
    public LoginResponse(Parcel in) {
        setSuccess(Boolean.parseBoolean(in.readString()));
        setMessage(in.readString());
        setReason(in.readString());
    }

    /**
     * Success as the legacy API text, "true" or "false".
     */
    public String getSuccess() {
        return String.valueOf(isSuccess());
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public String getBlackout() {
        return blackout;
    }

    public CustomNotification getNotification() {
        return notification;
    }
}
