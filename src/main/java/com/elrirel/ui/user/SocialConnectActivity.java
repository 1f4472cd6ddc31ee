/*
 * Screen for linking Facebook, Google and Twitter logins to the current user. Clicks start a
 * connect through the Facebook or Google manager, and activity results go back to those managers.
 * A Twitter result arriving in the launching intent's data queues an AuthTwitterResponseJob.
 * Outcomes come back as EventBus events that show a toast and refresh the button labels.
 * Subscriptions last only from onResume to onPause.
 */
package com.elrirel.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.ui.login.event.TwitterAuthEvent;
import com.elrirel.ui.login.task.AuthTwitterResponseJob;
import com.elrirel.ui.login.task.FacebookLoginJob;
import com.elrirel.ui.login.task.GoogleLoginJob;
import com.elrirel.ui.login.task.TwitterLoginJob;
import com.elrirel.ui.user.event.FacebookConnectedEvent;
import com.elrirel.ui.user.event.GoogleConnectedEvent;
import com.elrirel.ui.user.event.TwitterConnectedEvent;
import com.elrirel.ui.user.management.FacebookManager;
import com.elrirel.ui.user.management.GoogleManager;
import com.elrirel.ui.user.management.TwitterEmailDialog;
import com.elrirel.ui.user.task.ConnectTwitterJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TwitterEmailHandler so the email dialog can call back into this screen once the user
 * has entered an email.
 */
public class SocialConnectActivity extends BaseActivity implements TwitterEmailDialog.TwitterEmailHandler {

    /**
     * Bound fields are package-private because SocialConnectActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.facebook_text)
    TextView facebookText;
    @BindView(R.id.google_text)
    TextView googleText;
    @BindView(R.id.email_login_button)
    View emailLoginButton;
    @BindView(R.id.create_new_account)
    View createAccountButton;

    /**
     * Both managers are created once in onCreate and live as long as the activity.
     */
    private FacebookManager facebookManager;
    private GoogleManager googleManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_connect);

        ButterKnife.bind(this);

        facebookManager = new FacebookManager(this, true, savedInstanceState);

        googleManager = new GoogleManager(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering here and unregistering in onPause keeps the pair balanced. EventBus throws
        // if the same subscriber is registered twice, and events posted while paused are not
        // delivered here.
        EventBus.getDefault().register(this);

        // Labels are rebuilt on every resume, so a connection made elsewhere shows up on return.
        setConnectionButtons();

        Uri intentData = getIntent().getData();

        if (AuthTwitterResponseJob.isTwitterResult(intentData)) {
            // The authorisation response is handled by a background job instead of on the main
            // thread during onResume.
            ElriRelApplication.getJobManager().addJobInBackground(new AuthTwitterResponseJob(intentData));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A Facebook result is forwarded only when it is RESULT_OK, so a cancelled Facebook login
        // is dropped here. Other request codes are ignored.
        if (requestCode == FacebookManager.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            facebookManager.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == GoogleManager.REQUEST_CODE) {
            // The manager reads the account (or the refusal) from the answer and closes its progress dialog.
            googleManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with connect in onGoogleButton; the manager is disconnected each time the screen
        // stops.
        googleManager.disconnect();
    }

    @Override
    public void onTwitterEmailEntered() {
        // Runs after TwitterEmailDialog reports an entered email, completing the branch of
        // onTwitterAuthEvent that asked for it.
        ElriRelApplication.getJobManager().addJobInBackground(new ConnectTwitterJob());
    }

    private void setConnectionButtons() {
        // The email login and account creation buttons are hidden on every call.
        emailLoginButton.setVisibility(View.GONE);
        createAccountButton.setVisibility(View.GONE);

        // Each label is derived from the static hasConnection check of the matching login job, so
        // calling this after a connect event shows the new state.
        String facebookString = FacebookLoginJob.hasConnection() ? "Facebook Connected" :
                "Connect to Facebook";
        facebookText.setText(facebookString);

        String googleString = GoogleLoginJob.hasConnection() ? "Google Connected" :
                "Connect to Google";
        googleText.setText(googleString);
    }

    /**
     * All event handlers run on the main thread because they show dialogs and toasts and change
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwitterAuthEvent(TwitterAuthEvent event) {
        if (event.isRequestEmail()) {
            // ask for email, use callback to queue connect job
            new TwitterEmailDialog(this, this).show();
        } else {
            ElriRelApplication.getJobManager().addJobInBackground(new TwitterLoginJob(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFacebookConnectedEvent(FacebookConnectedEvent event) {
        String message = event.getMessage();
        // On failure the toast shows the event's own message.
        Toast.makeText(this, event.isSuccess() ? "Connected to Facebook!" : message, Toast.LENGTH_LONG).show();
        setConnectionButtons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoogleConnectedEvent(GoogleConnectedEvent event) {
        String message = event.getMessage();
        Toast.makeText(this, event.isSuccess() ? "Connected to Google!" : message, Toast.LENGTH_LONG).show();
        setConnectionButtons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTwitterConnectedEvent(TwitterConnectedEvent event) {
        String message = event.getMessage();
        Toast.makeText(this, event.isSuccess() ? "Connected to Twitter!" : message, Toast.LENGTH_LONG).show();
        setConnectionButtons();
    }

    @OnClick(R.id.google_login_button)
    public void onGoogleButton(View v) {
        // Does nothing when GoogleLoginJob already reports credentials; otherwise it starts the
        // manager's connect flow.
        if (GoogleLoginJob.hasCredentials()) {
            return;
        }
        googleManager.connect();
    }

    @OnClick(R.id.facebook_login_button)
    public void onFacebookButton(View v) {
        if (FacebookLoginJob.hasCredentials()) {
            return;
        }
        facebookManager.connect();
    }
}
