/*
 * Logs in with the email and password saved in LocalPreferences and turns the HTTP outcome into a
 * UserLoginEvent. A 2xx response clears any sticky ServerErrorEvent, tracks the login when the
 * body reports success, and leaves building the event to handleLoginResponse. Non-2xx codes are
 * split three ways: 5xx posts a sticky ServerErrorEvent, 401 and 403 wipe the stored credentials
 * and log the user out, and anything else yields an "Unknown Error" event with the code.
 */
package com.elrirel.ui.login.task;

import android.content.Context;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.event.ServerErrorEvent;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.util.Analytics;
import com.elrirel.util.Constants;
import com.elrirel.util.DeviceInfo;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class EmailLoginJob extends BaseLoginJob {

    public EmailLoginJob() {
        this(null);
    }

    public EmailLoginJob(Context context) {
        super(context, R.string.msgLoggingEmail);
    }

    public static boolean hasCredentials() {
        List<String> strings = Lists.newArrayList("email", "password");
        return hasCredentials(strings);
    }

    @Override
    public UserLoginEvent getUserLoginEvent() throws Throwable {
        // Returns null instead of an event when the credential check on the email and password
        // keys fails.
        if (!hasCredentials()) return null;

        String email = LocalPreferences.getString("email");
        String password = LocalPreferences.getString("password");
        Response<LoginResponse> loginResponse = login(email, password);

        if (loginResponse.isSuccessful()) {
            LoginResponse response = loginResponse.body();
            // A sticky ServerErrorEvent from an earlier 5xx is removed once the server answers 2xx
            // again.
            ServerErrorEvent event = EventBus.getDefault().getStickyEvent(ServerErrorEvent.class);
            if (event != null) {
                EventBus.getDefault().removeStickyEvent(event);
            }

            if (response != null && response.isSuccess()) {

                Analytics.instance().emailLogin();
                MixPanelApi.trackLogin(ElriRelApplication.Instance().getApplicationContext(), 1, response,
                        new ArrayList<>(), email);
            }
            return handleLoginResponse(response);
        }
        else {
            int code = loginResponse.code();
            // Server errors wipe saved credentials only when the user is not logged in, so a
            // logged-in session survives an outage; the sticky event lets later subscribers see
            // the code.
            if (code >= 500) {
                EventBus.getDefault().postSticky(new ServerErrorEvent(code));
                if (!LocalPreferences.isLoggedIn()) {
                    LocalPreferences.set("password", "");
                    LocalPreferences.set("savedPassword", "");
                    LocalPreferences.clear("google_plus_user_email");
                    LocalPreferences.clear("google_plus_user_id");
                    LocalPreferences.clear("google_plus_acces_token");
                    LocalPreferences.set("facebookId", "");
                    LocalPreferences.set("facebookAccessToken", "");
                }
                return new UserLoginEvent(false, "Looks like our servers are currently unavailable. Please try after sometime.");
            }
            else if (code == 401 || code == 403) {
                // Rejected credentials (401 or 403) always clear every stored login method and
                // mark the user logged out.
                LocalPreferences.set("password", "");
                LocalPreferences.set("savedPassword", "");
                LocalPreferences.clear("google_plus_user_email");
                LocalPreferences.clear("google_plus_user_id");
                LocalPreferences.clear("google_plus_acces_token");
                LocalPreferences.set("facebookId", "");
                LocalPreferences.set("facebookAccessToken", "");
                LocalPreferences.setLoggedIn(false);
                return new UserLoginEvent(false, "Invalid credentials. Please login again.");
            }
            else {
                // For example, a 404 yields the message "Unknown Error (404)".
                return new UserLoginEvent(false, "Unknown Error (" + loginResponse.code() + ")");
            }
        }
    }

    /** The password is the stored MD5 hex that the server takes. */
    public Response<LoginResponse> login(String email, String passwordMd5) throws IOException {
        DeviceInfo deviceInfo = new DeviceInfo();
        email = email.replace("+", "%2B");
        // Runs synchronously with execute(), so it blocks the job's thread and throws IOException
        // on network failure; device model, OS version and nickname go along with the app version.
        Response<LoginResponse> loginResponse = ElriRelApplication.Instance().getDataHelper().getFitService()
                .login(email, passwordMd5, deviceInfo.getModel(), Constants.APP_VERSION, deviceInfo.getAndroidVersion(), deviceInfo.getNickName())
                .execute();
        return loginResponse;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
