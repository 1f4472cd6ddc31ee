/*
 * Runs a Facebook login through the SDK's LoginManager and passes the outcome on. connect clears
 * any current session and registers this object as the callback. It then starts a read-permission
 * login for email and birthday. The host activity must forward its activity results to
 * handleActivityResult so the CallbackManager can deliver onSuccess, onCancel or onError. A
 * success stores the token and user id in LocalPreferences, then queues a connect job or a login
 * job depending on connectToFacebook. An error posts a failed UserLoginEvent.
 */
package com.elrirel.ui.user.management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.elrirel.ElriRelApplication;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.FacebookLoginJob;
import com.elrirel.ui.user.task.ConnectFacebookJob;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import timber.log.Timber;

public class FacebookManager implements FacebookCallback<LoginResult> {

    public static final int REQUEST_CODE = 64206;
    private static final List<String> facebookScopeList = Arrays.asList(
            "email", "user_birthday");
    private final Activity activity;
    /**
     * When true, a successful login queues ConnectFacebookJob. When false, it queues
     * FacebookLoginJob.
     */
    private final boolean connectToFacebook;
    private CallbackManager callbackManager;

    public FacebookManager(Activity activity, Bundle savedInstanceState) {
        this(activity, false, savedInstanceState);
    }

    public FacebookManager(Activity activity, boolean connectToFacebook, Bundle savedInstanceState) {
        this.activity = activity;
        this.connectToFacebook = connectToFacebook;
        callbackManager = CallbackManager.Factory.create();
    }

    public void connect(){
        // Logging out first keeps a cached session from standing in for the new login.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().
                registerCallback(callbackManager, this);
        // The activity must keep calling handleActivityResult, or the result never reaches this
        // callback.
        LoginManager.getInstance().logInWithReadPermissions(activity, facebookScopeList);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        final AccessToken accessToken = loginResult.getAccessToken();
        final String token = accessToken.getToken();
        final String userId = accessToken.getUserId();

        // These values are written even when hasCredentials() is false below. In that case nothing
        // is queued and no analytics are sent.
        LocalPreferences.set("facebookId", userId);
        LocalPreferences.set("facebookAccessToken", token);

        if (FacebookLoginJob.hasCredentials()) {
            if (connectToFacebook) {
                ElriRelApplication.getJobManager().addJobInBackground(new ConnectFacebookJob());
            } else {
                ElriRelApplication.getJobManager().addJobInBackground(new FacebookLoginJob(ElriRelApplication.Instance()));
            }
            // A JSONException from the analytics calls is printed and swallowed, so the job queued
            // above still runs.
            try {
                MixPanelApi.trackSignUp(activity, "Facebook", "Android App", new Date());
                MixPanelApi.updateUserInformation(ElriRelApplication.Instance().getApplicationContext(),
                        userId, "", "", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        Timber.e("Error Connecting to Facebook %s", error.getMessage());
        FirebaseCrashlytics.getInstance().recordException(error);
        // Posted as sticky, so a UserLoginEvent subscriber that registers after the failure still
        // receives it.
        EventBus.getDefault().postSticky(new UserLoginEvent(false, "Error connecting to Facebook"));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

}
