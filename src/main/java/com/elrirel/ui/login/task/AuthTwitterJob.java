/*
 * Starts Twitter sign-in by obtaining an OAuth request token for a callback address chosen by the
 * calling screen. It then opens the returned authorization URL in a viewing activity. The shared
 * Constants.provider and Constants.consumer carry the exchange on to AuthTwitterResponseJob.
 */
package com.elrirel.ui.login.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.crashlytics.android.Crashlytics;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.ui.user.SocialConnectActivity;
import com.elrirel.util.Constants;

import timber.log.Timber;

/**
 * <p>
 *     Handles getting a Twitter auth
 * </p>
 */
public class AuthTwitterJob extends BaseJob {

    private final Context context;
    public static final String LOGIN_URL = "app://elrirel";
    public static final String CONNECT_URL = "app://elrirel_connect";

    public AuthTwitterJob(Context context) {
        this.context = context;
    }

    @Override
    public boolean onRunRun() throws Throwable {

        String callbackUrl;
        // The connect screen gets CONNECT_URL; any other context gets LOGIN_URL.
        if(context instanceof SocialConnectActivity)
        {
            callbackUrl = CONNECT_URL;
        }
        else
        {
            callbackUrl =  LOGIN_URL;
        }

        String authUrl = Constants.provider.retrieveRequestToken(Constants.consumer, callbackUrl);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)));

        return true;
    }

    @Override protected void onCancel(int cancelReason, Throwable throwable) {
        super.onCancel(cancelReason, throwable);

        // Only a cancellation with a cause is reported, to Crashlytics and the log.
        if (throwable != null) {
            Crashlytics.getInstance().core.logException(throwable);

            Timber.e("Error establishing OAuth to Twitter %s", throwable.getMessage());
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
