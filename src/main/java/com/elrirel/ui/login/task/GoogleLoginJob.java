/*
 * Logs in with the Google user id and access token from LocalPreferences and returns the
 * UserLoginEvent built by handleLoginResponse. A failed login clears all three stored Google keys,
 * so the next credential check fails and no retry uses them; a successful one tracks a Mixpanel
 * login with the stored Google email.
 */
package com.elrirel.ui.login.task;

import android.content.Context;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class GoogleLoginJob extends BaseLoginJob {

    private static final String TAG = "GoogleLoginJob";

    public GoogleLoginJob(Context context) {
        super(context, R.string.msgLoggingGoogle);
    }

    public static boolean hasCredentials() {
        List<String> strings = Lists.newArrayList("google_plus_acces_token", "google_plus_user_id");
        return hasCredentials(strings);
    }

    public static boolean hasConnection() {
        // Checks the "user_facebook" flag as its fallback, the same as FacebookLoginJob.
        return hasCredentials() || LocalPreferences.getBoolean("user_facebook", false);
    }

    @Override
    public UserLoginEvent getUserLoginEvent() throws Throwable {

        // Returns null with no request made when the token and id keys fail the credential check.
        if (!hasCredentials()) {
            return null;
        }

        String id = LocalPreferences.getString("google_plus_user_id");
        String accessToken = LocalPreferences.getString("google_plus_acces_token");
        String email = LocalPreferences.getString("google_plus_user_email");

        LoginResponse response = ElriRelApplication.Instance().getDataHelper().loginGooglePlus(id, accessToken);
        UserLoginEvent event = handleLoginResponse(response);
        if (!event.isSuccess()) {
            LocalPreferences.clear("google_plus_user_email");
            LocalPreferences.clear("google_plus_user_id");
            LocalPreferences.clear("google_plus_acces_token");
            return event;
        }

        MixPanelApi.trackLogin(ElriRelApplication.Instance().getApplicationContext(), 1, response, new
                ArrayList<>(), email);

        return event;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
