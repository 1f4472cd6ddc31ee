/*
 * Finishes Twitter sign-in from the redirect URI by trading the oauth_verifier for an access
 * token. The trade goes through the same shared provider and consumer AuthTwitterJob used. Token,
 * secret and user id are saved to LocalPreferences, then posted in a TwitterAuthEvent.
 */
package com.elrirel.ui.login.task;

import android.net.Uri;

import com.elrirel.base.jobs.BaseJob;
import com.elrirel.ui.login.event.TwitterAuthEvent;
import com.elrirel.util.Constants;
import com.elrirel.util.preferences.LocalPreferences;

import org.greenrobot.eventbus.EventBus;

import twitter4j.auth.AccessToken;

/**
 * <p>
 *     Receives the response from Twitter and processes an
 *     auth result.
 * </p>
 */
public class AuthTwitterResponseJob extends BaseJob {

    private final Uri uri;

    public AuthTwitterResponseJob(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        String verifier = uri.getQueryParameter("oauth_verifier");

        //This actually talks to Twitter, so it cannot be called on the main thread.
        Constants.provider.retrieveAccessToken(Constants.consumer, verifier);
        String oauthtoken = Constants.consumer.getToken();
        String oauthtokensecret = Constants.consumer.getTokenSecret();
        // twitter4j reads the user id from the digits before the dash in the token, so a token
        // "12345-xyz" gives "12345".
        String twitter_id = "" + new AccessToken(Constants.consumer.getToken(), Constants.consumer.getTokenSecret()).getUserId();

        LocalPreferences.set("oauthtoken", oauthtoken);
        LocalPreferences.set("oauthtokensecret", oauthtokensecret);
        LocalPreferences.set("twitter_id", twitter_id);

        TwitterAuthEvent twitterAuthEvent = new TwitterAuthEvent();
        twitterAuthEvent.setOauthToken(oauthtoken);
        twitterAuthEvent.setOauthSecret(oauthtokensecret);
        twitterAuthEvent.setTwitterId(twitter_id);

        // Posted only after all three preferences are written.
        EventBus.getDefault().post(twitterAuthEvent);

        return true;
    }

    public static boolean isTwitterResult(Uri uri) {
        // Null-safe prefix test; CONNECT_URL also starts with LOGIN_URL, so redirects to either
        // callback match.
        return null != uri && uri.toString().startsWith(AuthTwitterJob.LOGIN_URL);
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

}
