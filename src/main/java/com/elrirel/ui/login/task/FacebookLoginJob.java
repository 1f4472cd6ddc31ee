/*
 * Logs in with the Facebook id and access token saved in LocalPreferences, builds the
 * UserLoginEvent through handleLoginResponse, and records analytics and a Mixpanel login only when
 * that event reports success.
 */
package com.elrirel.ui.login.task;

import android.content.Context;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.util.Analytics;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class FacebookLoginJob extends BaseLoginJob {

    public FacebookLoginJob(Context context) {
        super(context, R.string.msgLoggingFacebook);
    }

    public static boolean hasCredentials() {
        List<String> strings = Lists.newArrayList("facebookId", "facebookAccessToken");
        return hasCredentials(strings);
    }

    public static boolean hasConnection() {
        // Also true when the "user_facebook" flag is set, even after the id and token are gone.
        return hasCredentials() || LocalPreferences.getBoolean("user_facebook", false);
    }

    @Override
    public UserLoginEvent getUserLoginEvent() throws Throwable {
        // Returns null without calling the server when the two Facebook keys fail the credential
        // check.
        if (!hasCredentials()) {
            return null;
        }

        String id = LocalPreferences.getString("facebookId");
        String accessToken = LocalPreferences.getString("facebookAccessToken");

        LoginResponse response = ElriRelApplication.Instance().getDataHelper().loginFB(id, accessToken);
        UserLoginEvent event = handleLoginResponse(response);
        if (event.isSuccess()) {
            Analytics.instance().facebookLogin(id);
            // Mixpanel receives an empty email here, where the email login passes the stored
            // address.
            MixPanelApi.trackLogin(ElriRelApplication.Instance().getApplicationContext(), 1, response,
                    new ArrayList<>(), "");
        }

        return event;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
