/*
 * Collects a name, email and password for a new account, checks them on the device, then runs
 * account creation and sign-in as background jobs on a JobManager owned by this screen.
 * onCreateAccount validates the fields and queues a CreateAccountJob. Its outcome arrives as a
 * CreateAccountEvent on the main thread, where success stores the email and an MD5 digest of the
 * password in LocalPreferences and then queues an EmailLoginJob. The login outcome arrives as a
 * sticky UserLoginEvent, which closes the screen on success. The bus registration runs from
 * onCreate to onDestroy, so both events are received even while the screen is not in front.
 */
package com.elrirel.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.elrirel.R;
import com.elrirel.ui.login.event.CreateAccountEvent;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.CreateAccountJob;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateAccountActivity extends Activity {

    /**
     * The binding looks this view up as optional, so it is null when the layout has no background
     * image.
     */
    @BindView(R.id.create_account_background)
    ImageView ivBackground;

    @BindView(R.id.first_name)
    EditText firstName;

    @BindView(R.id.last_name)
    EditText lastName;

    @BindView(R.id.email)
    EditText email;

    @BindView(R.id.password)
    EditText password;

    /**
     * Second password entry; it is compared with password in onCreateAccount, and its window token
     * is used to hide the keyboard after a successful registration.
     */
    @BindView(R.id.confirm_password)
    EditText confirm;

    /**
     * Created in onCreate and stopped in onDestroy, so it serves only this screen.
     */
    private JobManager jobManager;
    /**
     * Set only once a create request has been queued; onCreateAccountEvent dismisses it through
     * Util.dismiss.
     */
    private ProgressDialog progressDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        jobManager = new JobManager(new Configuration.Builder(this).build());
        FirebaseCrashlytics.getInstance().log("Create Account Activity Loaded");
        setContentView(R.layout.activity_create_account);
        ButterKnife.bind(this);
        // On a fresh start this drops any UserLoginEvent still held sticky from an earlier login.
        // onUserLoginEvent is sticky, so a stale success would otherwise arrive on register and
        // close the form at once. It must run before the register call below. On recreation the
        // stored event is kept, so a login that finished meanwhile is still delivered.
        if (savedInstanceState == null) {
            EventBus.getDefault().removeStickyEvent(UserLoginEvent.class);
        }
        EventBus.getDefault().register(this);
        // A launching intent with trialRegistration=true shows a notice over the form; its button
        // only closes the dialog.
        if (getIntent().getBooleanExtra("trialRegistration",false)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
            builder.setMessage(R.string.trial_ended);
            builder.setPositiveButton( R.string.ok,null);
            builder.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Analytics.instance().signupLoginView();
        // Skips the image load on layouts without the background view.
        if(ivBackground != null){
            Picasso.get().load(getString(R.string.url_signup_screen_background)).into(ivBackground);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration and queue creation in onCreate; after this, no
        // CreateAccountEvent or UserLoginEvent reaches this instance.
        EventBus.getDefault().unregister(this);
        jobManager.stop();
        super.onDestroy();
    }

    @OnClick(R.id.create)
    public void onCreateAccount(View v) {
        String first = firstName.getText().toString();
        String last = lastName.getText().toString();
        String emailAddress = email.getText().toString();
        String pass = password.getText().toString();
        String confirm1 = confirm.getText().toString();
        String msg = null;
        EditText errView = null;
        if (Strings.isNullOrEmpty(first)) {
            msg = getString(R.string.msg_firstname);
            errView = firstName;
        } else if (Strings.isNullOrEmpty(last)) {
            msg = getString(R.string.msg_lastname);
            errView = lastName;
        } else if (Strings.isNullOrEmpty(emailAddress)) {
            msg = getString(R.string.msg_email_empty);
            errView = email;
        } else if (!emailAddress.contains("@") || !emailAddress.contains(".")) {
            msg = getString(R.string.msg_email_invalid);
            errView = email;
        } else if (Strings.isNullOrEmpty(pass)) {
            msg = getString(R.string.msg_password);
            errView = password;
        } else if (Strings.isNullOrEmpty(confirm1)) {
            msg = getString(R.string.msg_password_confirm);
            errView = confirm;
        } else if (!confirm1.equals(pass)) {
            msg = getString(R.string.msg_password_match);
            errView = password;
        }

        // msg stays null only when every check passed; the progress dialog stays up until
        // onCreateAccountEvent dismisses it.
        if (msg == null) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.msg_creating_account));
            jobManager.addJobInBackground(new CreateAccountJob(first, last, emailAddress, pass));
        } else {
            showNotification(msg, errView);
        }
    }

    @Optional
    @OnClick(R.id.already_registered)
    public void onAlreadyRegistered(View v) {
        finish();
    }

    /**
     * On success it hides the keyboard and re-reads the email and password fields. It writes the
     * email and the password digest under both the login keys and the saved keys, sets the login
     * flag, and logs a completed-registration app event with the email. Only after that does it
     * queue the follow-up login job, so the credentials are already stored when that job is
     * queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAccountEvent(CreateAccountEvent event) {
        Util.dismiss(progressDialog);
        if (event.isSuccess()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(confirm.getWindowToken(), 0);
            String user = email.getText().toString();
            // What gets stored is the digest from AeSimpleMD5, not the typed text.
            String pass = AeSimpleMD5.MD5(password.getText().toString());
            LocalPreferences.set("email", user);
            LocalPreferences.set("password", pass);
            LocalPreferences.set("login", true);
            LocalPreferences.set("savedEmail", user);
            LocalPreferences.set("savedPassword", pass);
            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            Bundle params = new Bundle();
            params.putString("email", user);
            logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
            jobManager.addJobInBackground(new EmailLoginJob(this));

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.title_registration_failure);
            builder.setCancelable(false);
            builder.setPositiveButton( R.string.msg_reg_ok,null);
            AlertDialog dialog = builder.create();
            // An IOException shows the offline text; any other throwable supplies its own message,
            // which is formatted into msg_reg_faiure. A failed event is expected to carry a
            // throwable.
            if (event.getThrowable() instanceof IOException) {
                dialog.setMessage(getString(R.string.msg_reg_faiure, getString(R.string.internet_offline)));
            } else {
                dialog.setMessage(getString(R.string.msg_reg_faiure, event.getThrowable().getMessage()));
            }
            dialog.show();
        }
    }

    /**
     * Being sticky, this still receives a result posted before re-registration after a recreation.
     * Success closes the screen, either at once or after the user confirms when
     * account_created_popup is set. Failure shows the event's message and keeps the form. This
     * handler leaves the sticky event in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(UserLoginEvent event) {
        if (event.isSuccess()) {
            if (getResources().getBoolean(R.bool.account_created_popup)) {
                new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                        .setMessage(R.string.account_created)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            } else {
                finish();
            }
        } else {
            String error = event.getMessage();
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setMessage(error)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
        }
    }

    /**
     * Shows a modal error whose OK button dismisses it and moves focus to the field that failed.
     * view must be non-null; onCreateAccount ensures this because it always sets errView together
     * with msg.
     */
    private void showNotification(String msg, final EditText view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.title_failure)
                .setMessage(msg)
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Util.dismiss(dialog);
                        view.requestFocus();
                    }
                });
        builder.show();
    }
}
