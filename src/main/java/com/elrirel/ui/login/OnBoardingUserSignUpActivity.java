/*
 * Collects sign-up details, validates them, then signs the user up and logs them in through
 * UserProfileUpdateViewModel. The "isPro" extra picks the form: null or "0" shows the Facebook and
 * Google rows and hides the gym, phone, city, state and zip rows, any other value does the
 * reverse, and "1" also makes those five fields required. The sign-up button runs updateUser; a
 * non-null sign-up result chains into loginObUserId with the credentials updateUser saved, and the
 * login result stores the session in LocalPreferences and opens OnboardingActivity. A sticky
 * UserLoginEvent, received only while the activity is resumed, can also end the flow or show a
 * failure dialog.
 */
package com.elrirel.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.AdsConfiguration;
import com.elrirel.model.User;
import com.elrirel.model.response.AdsConfigResponse;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.BaseLoginJob;
import com.elrirel.ui.login.viewmodel.UserProfileUpdateViewModel;
import com.elrirel.ui.onboarding.OnboardingActivity;
import com.elrirel.ui.user.management.FacebookManager;
import com.elrirel.ui.user.management.GoogleManager;
import com.elrirel.util.AeSimpleMD5;
import com.elrirel.util.Analytics;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class OnBoardingUserSignUpActivity extends BaseActivity2 {


    @BindView(R.id.first_name)
    EditText firstName;
    @BindView(R.id.last_name)
    EditText lastName;
    @BindView(R.id.phonNo)
    EditText phonNo;
    @BindView(R.id.gymInfo)
    EditText gymInfo;
    @BindView(R.id.gymInfoLayout)
    RelativeLayout gymInfoLayout;
    @BindView(R.id.cityInfo)
    EditText cityInfo;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.confirm_password)
    EditText confirm;
    @BindView(R.id.zipInfo)
    EditText zipInfo;
    @BindView(R.id.stateInfo)
    EditText stateInfo;

    @BindView(R.id.phoneNoLayout)
    RelativeLayout phoneNoLayout;
    @BindView(R.id.cityInfoLayout)
    RelativeLayout cityInfoLayout;
    @BindView(R.id.stateInfoLayout)
    RelativeLayout stateInfoLayout;
    @BindView(R.id.zipInfoLayout)
    RelativeLayout zipInfoLayput;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.orLayoutId)
    LinearLayout orLayoutId;
    @BindView(R.id.login_google)
    RelativeLayout login_googleLayout;
    @BindView(R.id.login_facebook)
    RelativeLayout login_facebookLayout;


    /**
     * Shown by updateUser while a request runs and closed by the observers on a failed sign-up, a
     * failed login or a successful login.
     */
    private ProgressDialog progressDialog;
    private UserProfileUpdateViewModel userProfileUpdateViewModel;
    /**
     * Copied from the form by updateUser so the login step and the stored email and password hash
     * use exactly what was submitted; empty until the button is pressed.
     */
    private String userEmailAddress = "";
    private String userPassword = "";

    /**
     * The "0" default is replaced in onCreate by the intent extra, which is null when the
     * one-argument start was used; null and "0" then give the same basic form.
     */
    private String isPro = "0";


    /**
     * Sends no "isPro" extra, so isPro ends up null and the basic form is shown;
     * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance in the task instead of
     * stacking a new one.
     */
    public static void start(Context caller) {
        Intent target = new Intent(caller, OnBoardingUserSignUpActivity.class);
        target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        caller.startActivity(target);
    }

    /**
     * Any non-null value other than "0" shows the pro rows, but only "1" makes them required in
     * updateUser.
     */
    public static void start(Context caller, String isPro) {
        Intent target = new Intent(caller, OnBoardingUserSignUpActivity.class);
        target.putExtra("isPro", isPro);
        caller.startActivity(target);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced only where the resource flag says so, so other configurations keep
        // the default orientation.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_update_profile);
        // Binding has to come before the visibility changes below, because the view fields are
        // null until then.
        ButterKnife.bind(this);
        userProfileUpdateViewModel = new ViewModelProvider(this).get(UserProfileUpdateViewModel.class);
        userProfileUpdateViewModel.init();
        if (getIntent() != null) {
            // A missing extra sets isPro to null rather than leaving the "0" default.
            this.isPro = getIntent().getStringExtra("isPro");
        }
        if (isPro == null) {
            orLayoutId.setVisibility(View.VISIBLE);
            login_facebookLayout.setVisibility(View.VISIBLE);
            login_googleLayout.setVisibility(View.VISIBLE);
            gymInfoLayout.setVisibility(View.GONE);
            phoneNoLayout.setVisibility(View.GONE);
            cityInfoLayout.setVisibility(View.GONE);
            stateInfoLayout.setVisibility(View.GONE);
            zipInfoLayput.setVisibility(View.GONE);

        } else if (isPro.equals("0")) {
            orLayoutId.setVisibility(View.VISIBLE);
            login_facebookLayout.setVisibility(View.VISIBLE);
            login_googleLayout.setVisibility(View.VISIBLE);
            gymInfoLayout.setVisibility(View.GONE);
            phoneNoLayout.setVisibility(View.GONE);
            cityInfoLayout.setVisibility(View.GONE);
            stateInfoLayout.setVisibility(View.GONE);
            zipInfoLayput.setVisibility(View.GONE);

        } else {
            orLayoutId.setVisibility(View.GONE);
            login_facebookLayout.setVisibility(View.GONE);
            login_googleLayout.setVisibility(View.GONE);
            gymInfoLayout.setVisibility(View.VISIBLE);
            phoneNoLayout.setVisibility(View.VISIBLE);
            cityInfoLayout.setVisibility(View.VISIBLE);
            stateInfoLayout.setVisibility(View.VISIBLE);
            zipInfoLayput.setVisibility(View.VISIBLE);
        }
        // The managers are created here because the click handlers and onActivityResult call them
        // without null checks.
        facebookManager = new FacebookManager(this, savedInstanceState);
        googleManager = new GoogleManager(this);


        // Prefills the email field with the address stored by the last successful login.
        email.setText(LocalPreferences.getString("email"));
        // On success the sign-up step only marks the profile as updated and starts the login, so
        // the progress dialog stays open until the login result arrives.
        userProfileUpdateViewModel.getLoginResponseLiveData().observe(this, response -> {
            // A failed sign-up posts null.
            if (response == null) {
                Util.dismiss(progressDialog);
                showNotification(getString(R.string.msgUnknownError), email);
                return;
            }
            LocalPreferences.set("user_info_update", true);
            userProfileUpdateViewModel.loginObUserId(userEmailAddress, userPassword);
        });
        userProfileUpdateViewModel.getUserPerProResponseLiveData().observe(this, loginResponse -> {
        });
        // The login result is stored in preferences and then leads to OnboardingActivity; user is
        // taken from the response without a null check.
        userProfileUpdateViewModel.getObLoginResponseLiveData().observe(this, loginResponse -> {
            // A failed login posts null.
            if (loginResponse == null) {
                Util.dismiss(progressDialog);
                showNotification(getString(R.string.msgUnknownError), email);
                return;
            }
            User user = loginResponse.getUser();
            String userId = user.getId();
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.cancel();
            // Read before the email is overwritten below, so the Firebase and AppsFlyer calls get
            // the previously stored address, or the entered one when none is stored.
            String lastUsedEmail = LocalPreferences.getString("email", userEmailAddress);
            BaseLoginJob.setFirebaseUser(user, lastUsedEmail, getApplicationContext());

            Analytics.instance().appsFlyerSession(userId, lastUsedEmail);

            LocalPreferences.set("email", userEmailAddress);

            LocalPreferences.set("token", loginResponse.getToken());
            LocalPreferences.set("age", user.getAge());

            LocalPreferences.set("userID", userId);
            // Any non-zero value counts as requiring premium, e.g. 2 stores true.
            LocalPreferences.set("require_premium", user.getRequirepremium() != 0);
            LocalPreferences.set("account_type", user.getAccountType());

            LocalPreferences.set("is_coach", user.getIs_coach());
            // Only the exact string "true" stores true; null or any other text stores false.
            LocalPreferences.set("account_exp", "true".equals(user.getAccountexpired()));
            LocalPreferences.set("userName", user.getName());
            LocalPreferences.set("needReceipt", user.isNeedReceipt());
            LocalPreferences.set("login_response", loginResponse);


            LocalPreferences.setShowOnboarding(true);
            // Runs both network calls off the main thread; each catches its own IOException, so a
            // failed profile check still lets the ads request run.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ElriRelData elriRelData = ElriRelApplication.Instance().getDataHelper();

                    try {
                        elriRelData.checkUserProfileExplicitSetting();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    AdsConfigResponse adsConfigResponse = null;
                    try {
                        adsConfigResponse = elriRelData.getAdsConfiguration();
                    } catch (IOException e) {
                        Timber.e(e.getMessage());
                    }
                    // When the ads request fails or throws, "settings.ads" keeps whatever value it
                    // had before.
                    if (adsConfigResponse != null) {
                        AdsConfiguration adsCofiguration = adsConfigResponse.getAdsCofiguration();
                        boolean adsEnabled = false;

                        // Ads are on when either flag is exactly 1: female 0 and male 1 gives
                        // true, while both 0, or a value such as 2, gives false.
                        if (adsCofiguration.getAdsFemale() == 1 || adsCofiguration.getAdsMale() == 1) {
                            adsEnabled = true;
                        }

                        LocalPreferences.set("settings.ads", adsEnabled);
                    }
                }
            }).start();
            // Premium is checked before trial, so a premium user is reported only as "Premium".
            if (LocalPreferences.isPremium()) {
                Analytics.instance().status("Premium", "Premium user");
            } else if (LocalPreferences.isTrialOrPremium()) {
                Analytics.instance().status("Trial", "Trial user");
            } else {
                Analytics.instance().status("Free", "Free user");
            }

            LocalPreferences.setUserJson(user);
            BaseLoginJob.setLeanPlumUserFromLocalPreferences();
            LocalPreferences.set("email", userEmailAddress);
            // The password is stored as its MD5 hash, not as typed text.
            LocalPreferences.set("password", AeSimpleMD5.MD5(userPassword));
            LocalPreferences.setLoggedIn(true);
            if ("1".equals(isPro)) {
                OnboardingActivity.start(this);
            } else {
                OnboardingActivity.start(this);
            }
            // Finishing removes this form from the back stack once onboarding has started.
            finish();
        });
        // Set after all observers are registered, so a result posted by the sign-up call always
        // has an observer.
        btnSignUp.setOnClickListener(view -> updateUser());
    }

    /**
     * The Facebook result comes back through onActivityResult, which passes it on only when the
     * result code is RESULT_OK.
     */
    @OnClick(R.id.login_facebook)
    @Optional
    public void onLoginFacebook() {
        facebookManager.connect();

    }

    @OnClick(R.id.login_google)
    @Optional
    public void onGoogleButton(View button) {
        googleManager.connect();
    }


    /* ***************************************** Facebook Helper *************************************************************/

    private FacebookManager facebookManager;
    private GoogleManager googleManager;

    /* ***********************************************************************************************************************/

    /* ********************************************* Bus Event ***************************************************************/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(UserLoginEvent event) {
        // Because the subscription is sticky, an event posted while this screen was paused is
        // delivered on the next register in onResume. Success marks the profile updated and moves
        // to onboarding; failure shows the offline message for connection errors and the event's
        // own message otherwise.
        Log.v("UserSignUp", "onUserLoginEvent");
        if (event.isSuccess()) {
            LocalPreferences.set("user_info_update", true);
            if ("1".equals(isPro)) {
                OnboardingActivity.start(this);
            } else {
                OnboardingActivity.start(this);
            }
            finish();
        } else {
            String error = event.isConnectionError() ? getString(R.string.msg_reg_faiure, getString(R.string.internet_offline)) : getString(R.string.msg_reg_faiure, event.getMessage());
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    .setMessage(error)
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
        }

    }

    /* ***********************************************************************************************************************/

    /* ************************************************** Validation Login **********************************************************/

    private void updateUser() {

        // The checks below run in a fixed order and report only the first problem, so fixing one
        // field can uncover the next.
        String fname = firstName.getText().toString();
        String lName = lastName.getText().toString();
        String emailAddress = email.getText().toString();
        // Saved before validation, so these values change even when a check fails; the login
        // observer reads them later.
        userEmailAddress = emailAddress;
        String passWord = password.getText().toString();
        userPassword = passWord;
        String conformPwd = confirm.getText().toString();
        String phNo = phonNo.getText().toString();
        String city = cityInfo.getText().toString();
        String gymInfo1 = gymInfo.getText().toString();
        String state = stateInfo.getText().toString();
        String zip = zipInfo.getText().toString();


        String msg = null;
        EditText errView = null;


        if (Strings.isNullOrEmpty(fname)) {
            msg = getString(R.string.msg_firstname);
            errView = firstName;
        } else if (Strings.isNullOrEmpty(lName)) {
            msg = getString(R.string.msg_lastname);
            errView = lastName;
        } else if (Strings.isNullOrEmpty(emailAddress)) {
            msg = getString(R.string.msg_email_empty);
            errView = email;
        } else if (!emailAddress.contains("@") || !emailAddress.contains(".")) {
            msg = getString(R.string.msg_email_invalid);
            errView = email;
        } else if (Strings.isNullOrEmpty(phNo) && isPro != null && isPro.equals("1")) {
            msg = "Please enter your phone number.";
            errView = phonNo;
        } else if (Strings.isNullOrEmpty(city) && isPro != null && isPro.equals("1")) {
            msg = "Please enter your city name.";
            errView = cityInfo;
        } else if (Strings.isNullOrEmpty(state) && isPro != null && isPro.equals("1")) {
            msg = "Please enter your state name.";
            errView = stateInfo;
        } else if (Strings.isNullOrEmpty(zip) && isPro != null && isPro.equals("1")) {
            msg = "Please enter your zipcode.";
            errView = zipInfo;
        } else if (Strings.isNullOrEmpty(gymInfo1) && isPro != null && isPro.equals("1")) {
            msg = "Please enter your Gym/Studio name.";
            errView = gymInfo;
        } else if (Strings.isNullOrEmpty(passWord)) {
            msg = getString(R.string.msg_password);
            errView = password;
        } else if (Strings.isNullOrEmpty(conformPwd)) {
            msg = getString(R.string.msg_password_confirm);
            errView = confirm;
        } else if (!conformPwd.equals(passWord)) {
            msg = getString(R.string.msg_password_match);
            errView = password;
        }

        if (msg == null) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.msg_creating_account));

            // isPro is passed unchanged and can therefore be null; the result reaches the sign-up
            // observer in onCreate.
            userProfileUpdateViewModel.userSignUp(fname, lName, city, emailAddress, passWord, gymInfo1, phNo, state, isPro, zip);


        } else {
            showNotification(msg, errView);
        }
    }

    /* ************************************************** Validation Failure **********************************************************/

    private void showNotification(String msg, final EditText errorField) {

        // The dialog cannot be cancelled, so the user must press OK, which closes it and moves
        // focus to the field named in the message.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        alertDialogBuilder.setTitle(R.string.title_failure)
                .setMessage(msg).setIcon(R.mipmap.ic_launcher).setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Util.dismiss(dialog);
                        errorField.requestFocus();
                    }
                });

        // Create & show alert dialog
        alertDialogBuilder.show();
    }

    /* ***********************************************************************************************************************/

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the subscriber is registered only while the
        // activity is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook results are passed on only when the result code is RESULT_OK, while Google
        // results are passed on whatever the result code.
        if (requestCode == FacebookManager.REQUEST_CODE && resultCode == RESULT_OK) {
            facebookManager.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == GoogleManager.REQUEST_CODE) {
            googleManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * super is not called, so the back key leaves this screen open; it closes only through finish
     * after login.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

}
