/*
 * Sign-in screen for email and password, with Facebook and Google sign-in handed off to manager
 * objects. onCreate fills the fields from LocalPreferences: remembered credentials if the remember
 * flag is on, otherwise a stored validation email. onLogin rejects blank input, shows a loading
 * dialog and calls login, which writes the credentials to LocalPreferences and queues an
 * EmailLoginJob in the background. The result is handled as a sticky UserLoginEvent on the default
 * EventBus, which this activity receives only while registered between onResume and onPause. When
 * developer options are enabled, a quick series of logo taps opens the endpoint selection screen.
 */
package com.elrirel.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.service.EndpointActivity;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.ui.user.management.FacebookManager;
import com.elrirel.ui.user.management.GoogleManager;
import com.elrirel.ui.widget.LoadingDialog;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.Analytics;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SigninActivity extends BaseActivity2 {
    /**
     * Passed to ForgotPasswordActivity; onActivityResult returns early when this request comes
     * back with RESULT_OK.
     */
    private static final int REQUEST_FORGOT_PASSWORD = 1002;

    // Taps on the signin logo, each within the timeout of the previous one,
    // that open the server endpoint selection activity.
    private static final int ENDPOINT_DIALOG_REQUIRED_TAPS = 5;
    private static final long ENDPOINT_DIALOG_TAP_TIMEOUT_MS = 800L;

    @BindView(R.id.email)
    EditText emailEditText;

    @BindView(R.id.password)
    EditText passwordEditText;

    @BindView(R.id.remember_checkbox)
    CheckBox rememberCheckBox;

    @BindView(R.id.signin_background)
    ImageView ivBackground;

    @BindView(R.id.toggle_password)
    ImageButton togglePassword;

    @BindView(R.id.signin_logo)
    ImageView signinLogo;

    @BindView(R.id.perSubItemInfoCard)
    CardView perSubItemInfoCard;

    private FacebookManager facebookManager;
    private GoogleManager googleManager;

    /**
     * Starts false to match the hidden password input, so the first toggle reveals the password.
     */
    private boolean isVisiblePassword = false;

    /**
     * Taps counted so far in the current run; onLogoTapped resets it after a gap or once the
     * screen opens.
     */
    private int logoTapCounter = 0;
    /**
     * Wall-clock time of the previous logo tap, compared against the timeout to decide whether a
     * run continues.
     */
    private long lastLogoTapTime = 0L;

    public static void start(Context context) {
        Intent intent = new Intent(context, SigninActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);

        FirebaseCrashlytics.getInstance().log("Signing Activity Loaded");

        // The "login" flag is written by login from the remember checkbox, so remembered values
        // are filled only after a sign-in with remember checked.
        if (LocalPreferences.getBoolean("login", false)) {
            emailEditText.setText(LocalPreferences.getString("savedEmail", null));
            // The saved password is the MD5 hex written by login; login sees it still equals
            // savedPassword and does not hash it a second time.
            passwordEditText.setText(LocalPreferences.getString("savedPassword", null));
        } else if (!TextUtils.isEmpty(LocalPreferences.getString("email_validate"))) {
            // Without remembered credentials, a non-empty "email_validate" value is used to
            // pre-fill just the email field.
            emailEditText.setText(LocalPreferences.getString("email_validate", null));
        }

        // Only the Facebook manager is given the saved state; the Google manager is built from the
        // activity alone.
        facebookManager = new FacebookManager(this, savedInstanceState);
        googleManager = new GoogleManager(this);

        Analytics.instance().signinLoginView();

        // Tapping the info card closes this screen.
        perSubItemInfoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        // Only registered when SHOW_DEV_OPTIONS is true.
        if (signinLogo != null && ElriRelApplication.SHOW_DEV_OPTIONS) {
            signinLogo.setOnClickListener(v -> onLogoTapped());
        }
    }

    /**
     * Counts taps in a run, restarting it whenever the gap since the previous tap exceeds the
     * timeout.
     */
    private void onLogoTapped() {
        long now = System.currentTimeMillis();
        // Example: taps at 0, 500, 1200, 1900 and 2500 ms are each 800 ms or less apart, so the
        // fifth opens EndpointActivity; a gap of 900 ms would reset the count before that tap was
        // added.
        if (now - lastLogoTapTime > ENDPOINT_DIALOG_TAP_TIMEOUT_MS) {
            logoTapCounter = 0;
        }
        lastLogoTapTime = now;
        logoTapCounter++;
        if (logoTapCounter >= ENDPOINT_DIALOG_REQUIRED_TAPS) {
            // Reset before launching, so five fresh taps are needed to open the screen again.
            logoTapCounter = 0;
            startActivity(new Intent(this, EndpointActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the subscriber is sticky, a UserLoginEvent posted while this activity was paused
        // is delivered as soon as it registers here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering while paused stops event handling on an inactive screen; the sticky event
        // stays on the bus until the next onResume registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The background view is bound optionally, so a layout without it skips the image load.
        if (ivBackground != null) {
            Picasso.get().load(getString(R.string.url_login_screen_background)).into(ivBackground);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Google is disconnected on every stop; onGoogleButton and googleLogin connect again when
        // they are next called.
        googleManager.disconnect();
    }

    @Optional
    @OnClick(R.id.login_facebook)
    public void onLoginFacebook() {
        facebookManager.connect();
    }

    /**
     * Google sign-in button
     */
    @Optional
    @OnClick(R.id.login_google)
    public void onGoogleButton(View view) {
        googleManager.connect();
    }

    /**
     * Does the same as onGoogleButton but is not bound to a click, so other classes in this
     * package can start Google sign-in.
     */
    void googleLogin() {
        googleManager.connect();
    }

    @Optional
    @OnClick(R.id.toggle_password)
    public void onPasswordToggle() {
        if (isVisiblePassword) {
            isVisiblePassword = false;
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Moves the cursor back to the end after the input type change, in both branches.
            passwordEditText.setSelection(passwordEditText.length());
            togglePassword.setImageDrawable(getResources().getDrawable(R.drawable.icon_password_visible));
        } else {
            isVisiblePassword = true;
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordEditText.setSelection(passwordEditText.length());
            togglePassword.setImageDrawable(getResources().getDrawable(R.drawable.icon_password_visible_off));
        }
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        boolean isRemember = rememberCheckBox.isChecked();

        // If either field is blank, a failure dialog is shown and nothing is stored or queued.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
            AlertDialog dialog = builder.setTitle(R.string.title_failure)
                    .setMessage(R.string.msgUsernameOrPasswordInvalid)
                    .setPositiveButton(R.string.ok, null).create();
            dialog.show();
        } else {
            // The loading dialog stays up until onUserLoginEvent ends it.
            LoadingDialog.startLoading(this);
            login(email, password, isRemember);
        }
    }

    /**
     * Writes credentials to LocalPreferences before queueing EmailLoginJob. The stored password is
     * always the MD5 hex, whether or not remember is checked.
     */
    private void login(String email, String password, boolean isRemember) {
        // Only the MD5 hex is kept; a remembered password is filled in already hashed.
        if (!password.equals(LocalPreferences.getString("savedPassword", null))) {
            // Example: a typed password that differs from savedPassword is hashed; a field still
            // holding the remembered hash matches and is kept as is. With nothing saved, getString
            // returns the null default and equals(null) is false, so the password is hashed.
            password = AeSimpleMD5.MD5(password);
        }
        // Read back by the next onCreate to decide whether the remembered values are filled in.
        LocalPreferences.set("login", isRemember);

        if (isRemember) {
            LocalPreferences.set("savedEmail", email);
            LocalPreferences.set("savedPassword", password);
        } else {
            // Clearing to empty strings means a later matching check in login only passes when
            // remember was checked last time.
            LocalPreferences.set("savedEmail", "");
            LocalPreferences.set("savedPassword", "");
        }

        LocalPreferences.set("email", email);
        LocalPreferences.set("password", password);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard so it does not cover the loading dialog.
        imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);

        // Runs off the main thread; the result is handled later by onUserLoginEvent.
        ElriRelApplication.getJobManager().addJobInBackground(new EmailLoginJob(this));
    }

    @OnClick(R.id.forgotPassword)
    public void onForgotPassword(View view) {
        // The current email text goes along with the request code, whose OK result is ignored in
        // onActivityResult.
        ForgotPasswordActivity.start(this, REQUEST_FORGOT_PASSWORD, emailEditText.getText().toString());
    }

    @OnClick(R.id.remember_checkbox_layout)
    public void onCheckboxLayout(View view) {
        // Makes the whole row toggle the checkbox, not just the box itself.
        rememberCheckBox.setChecked(!rememberCheckBox.isChecked());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(UserLoginEvent event) {
        // The loading dialog ends for both success and failure.
        LoadingDialog.endLoading();
        if (event.isSuccess()) {
            finish();
        } else {
            // Connection errors show the offline text; other failures show the event's own
            // message, both placed into the msg_reg_faiure format.
            String errorMsg = event.isConnectionError() ? getString(R.string.msg_reg_faiure, getString(R.string.internet_offline)) : getString(R.string.msg_reg_faiure, event.getMessage());
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setMessage(errorMsg)
                    .setPositiveButton(R.string.ok, null).create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook results are forwarded only for RESULT_OK with data, while Google results are
        // forwarded for any result code as long as data is present.
        if (requestCode == REQUEST_FORGOT_PASSWORD && resultCode == RESULT_OK) {
            return;
        } else if (requestCode == FacebookManager.REQUEST_CODE && resultCode == RESULT_OK) {
            // Facebook login request code
            if (data != null) {
                facebookManager.handleActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == GoogleManager.REQUEST_CODE) {
            if (data != null) {
                // Need to catch request from the google sign-in activity.
                googleManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
