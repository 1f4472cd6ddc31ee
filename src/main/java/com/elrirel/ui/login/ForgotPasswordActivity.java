/*
 * Lets a user ask for a password reset for an email address, with the field prefilled from the
 * EMAIL_PREFERENCE intent extra. The reset button queues a ForgotPasswordJob on the jobManager
 * inherited from BaseActivity2, passing this activity and the typed address. The reply comes back
 * as a PasswordResentEvent and is shown as a toast. The bus is registered only from onResume to
 * onPause, so a reply posted while the screen is paused does not reach it.
 */
package com.elrirel.ui.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.ui.login.event.PasswordResentEvent;
import com.elrirel.ui.login.task.ForgotPasswordJob;
import com.elrirel.util.Analytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgotPasswordActivity extends BaseActivity2

{
    public static final String EMAIL_PREFERENCE = "ForgotPasswordActivity.Email";

    @BindView(R.id.forgotpassword_email)
    EditText etEmail;

    /**
     * Opened for a result under the caller's requestCode; a null email leaves the field empty.
     */
    public static void start(BaseActivity2 from, int requestCode, String email) {
        Intent intent = new Intent(from, ForgotPasswordActivity.class);
        intent.putExtra(EMAIL_PREFERENCE, email);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        FirebaseCrashlytics.getInstance().log("Forgot Password Activity Loaded");
        setContentView(R.layout.activity_forgotpassword);
        ButterKnife.bind(this);
        etEmail.setText(getIntent().getStringExtra(EMAIL_PREFERENCE));
        Analytics.instance().forgotPasswordView();
    }

    /**
     * The address is not checked here; an empty field is passed to the job as it is, and each
     * accepted tap queues another job.
     */
    @OnClick(R.id.forgotpassword_reset)
    void onResendButtonClick() {
        jobManager.addJobInBackground(new ForgotPasswordJob(this, etEmail.getText().toString()));
    }

    /**
     * Shows whatever message the event carries; the screen stays open either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordResentEvent(PasswordResentEvent event) {
        Toast.makeText(this, event.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
