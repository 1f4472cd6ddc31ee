/*
 * Logs in with the Twitter OAuth token, secret, id and email stored in LocalPreferences and
 * returns the UserLoginEvent from handleLoginResponse. It also posts failures itself: a server
 * message mentioning email asks the UI for an email through a TwitterAuthEvent, and any other
 * failure is posted as the event. Successful logins are only tracked in Mixpanel and returned.
 */
package com.elrirel.ui.login.task;

import android.content.Context;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.model.response.LoginResponse;
import com.elrirel.ui.login.event.TwitterAuthEvent;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TwitterLoginJob extends BaseLoginJob {

    public TwitterLoginJob() {
        this(null);
    }

    public TwitterLoginJob(Context context) {
        super(context, R.string.msgLoggingTwitter);
    }

    public static boolean hasCredentials() {
        // twitter_email is not among the checked keys, so the login may be sent before an email is
        // stored.
        List<String> strings = Lists.newArrayList("oauthtoken", "oauthtokensecret", "twitter_id");
        return hasCredentials(strings);
    }

    public static boolean hasConnection() {
        return hasCredentials() || LocalPreferences.getBoolean("user_twitter", false);
    }

    @Override
    public UserLoginEvent getUserLoginEvent() throws Throwable {
        if (!hasCredentials()) {
            return null;
        }

        String oauthToken = LocalPreferences.getString("oauthtoken");
        String oauthTokenSecret = LocalPreferences.getString("oauthtokensecret");
        String email = LocalPreferences.getString("twitter_email");
        String id = LocalPreferences.getString("twitter_id");

        LoginResponse response = ElriRelApplication.Instance().getDataHelper().loginTwitter(oauthToken, oauthTokenSecret, email, id);
        UserLoginEvent event = handleLoginResponse(response);
        if (!event.isSuccess()) {
            String message = event.getMessage();
            // The match ignores case: a message such as "Email is required" lowercases to contain
            // "email" and triggers the email request.
            if (!Strings.isNullOrEmpty(message) && message.toLowerCase().contains("email")) {
                TwitterAuthEvent twitterAuthEvent = new TwitterAuthEvent();
                twitterAuthEvent.setRequestEmail(true);
                EventBus.getDefault().post(twitterAuthEvent);
            }
            else {
                EventBus.getDefault().post(event);
            }
            // The failure event is returned as well as posted.
            return event;
        }

        MixPanelApi.trackLogin(ElriRelApplication.Instance().getApplicationContext(), 1, response, new ArrayList<>(), email);

        return event;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
