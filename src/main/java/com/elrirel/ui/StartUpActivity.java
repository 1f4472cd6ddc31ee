/*
 * Splash screen that decides where the app opens. In onStart, if Play Services were found in
 * onCreate, a logged-out user goes to LoginActivity. A logged-in user with onboarding still
 * pending, who is online, triggers GetQuestionsJob, and its Event, received on the main thread,
 * opens OnboardingActivity or MainActivity. Every other logged-in case opens MainActivity
 * directly. The intent's "dl" extra goes to MainActivity as a deep link, and SubscriptionService
 * and analytics auto-login start together with MainActivity.
 */
package com.elrirel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.ui.login.LoginActivity;
import com.elrirel.ui.login.task.BaseLoginJob;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.onboarding.GetQuestionsJob;
import com.elrirel.ui.onboarding.OnboardingActivity;
import com.elrirel.ui.subscription.SubscriptionService;
import com.elrirel.ui.user.management.GoogleManager;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.preferences.LocalPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartUpActivity extends BaseActivity2 {

    public static final String IS_TEST = "IS_TEST";
    private boolean hasGooglePlay;

    /**
     * CLEAR_TASK with NEW_TASK empties the target task so the splash starts alone, and NEW_TASK
     * also lets a non-activity context start it.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, StartUpActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both dismissal flags are reset to false each time the splash is created.
        LocalPreferences.set("standby_dismissed", false);
        LocalPreferences.set("standby_banner_dismissed", false);

        // Checked once per creation, and when it is false onStart does nothing, so the app stays
        // on the splash layout.
        hasGooglePlay = new GoogleManager(this).checkPlayServices();
        setContentView(R.layout.activity_splash);
        getIntent().getBooleanExtra(IS_TEST, false);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts from onResume to onPause, so onGetQuestions runs only while this
        // activity is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetQuestions(GetQuestionsJob.Event event) {
        // A failed request and an empty question list both go to MainActivity, so onboarding opens
        // only when at least one question arrived.
        if (event.isSuccess() && event.getQuestions().size() > 0) {
            OnboardingActivity.start(this);
        } else {
            String url = getIntent() != null ? getIntent().getStringExtra("dl") : null;
            if (url == null || url.isEmpty()) {
                MainActivity.start(this);
            } else {
                MainActivity.startWithDl(this, url);
            }
            SubscriptionService.start(this);
                Analytics.instance().autoLogin();

            return;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, before the Play Services check.
        BaseLoginJob.setLeanPlumUserFromLocalPreferences();
        if (hasGooglePlay) {
            if (!LocalPreferences.isLoggedIn()) {
                LoginActivity.start(this, true);
                return;
            }
            String url = null;
            if (getIntent() != null) {
                url = getIntent().getStringExtra("dl");
            }
            if (LocalPreferences.isShowOnboarding()) {
                // they didn't finish the onboard screen
                if (ConnectionDetector.isConnected(this)) {
                    // Nothing navigates here; the next screen is chosen when GetQuestionsJob.Event
                    // reaches onGetQuestions.
                    jobManager.addJobInBackground(new GetQuestionsJob());
                } else {
                    // When offline, onboarding is skipped for this launch and the pending flag is
                    // left as it is.
                    startMainActivity(url);
                }
            } else {
                startMainActivity(url);
            }
        }
    }

    private void startMainActivity(String url) {
        // "is_from_splash" is set only on the plain start, not when a deep link is passed.
        if (url == null || url.isEmpty()) {
            LocalPreferences.set("is_from_splash", true);
            MainActivity.start(this);
        }
        else {
            MainActivity.startWithDl(this, url);
        }
        SubscriptionService.start(this);
            Analytics.instance().autoLogin();

    }
}
