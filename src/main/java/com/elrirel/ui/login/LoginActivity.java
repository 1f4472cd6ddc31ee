/*
 * Entry screen that shows the onboarding fragment, offers Facebook, email and account-creation
 * actions, and opens MainActivity once a login succeeds. With autologin set and no
 * trialRegistration extra, onCreate queues a login job for each provider that has stored
 * credentials, on the application-wide JobManager. Login results arrive as a sticky
 * UserLoginEvent; onUserLoginEvent removes the sticky copy and, on success, closes this screen and
 * starts MainActivity. The bus registration spans onResume to onPause.
 */
package com.elrirel.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.login.task.EmailLoginJob;
import com.elrirel.ui.login.task.FacebookLoginJob;
import com.elrirel.ui.login.task.GoogleLoginJob;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.onboarding.EmailVerificationActivity;
import com.elrirel.ui.onboarding.OnBoardingBannerFragment;
import com.elrirel.ui.onboarding.OnBoardingFirstStepFragment;
import com.elrirel.ui.onboarding.OnBoardingGetStartedInterface;
import com.elrirel.ui.onboarding.OnBoardingProPerSelectionActivity;
import com.elrirel.ui.user.management.FacebookManager;
import com.elrirel.ui.user.management.GoogleManager;
import com.elrirel.util.Analytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity2 implements OnBoardingGetStartedInterface {
    @BindView(R.id.login_walkthrough_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.helpText)
    TextView helpText;
    @BindView(R.id.helpTextBtn)
    LinearLayout helpTextBtn;

    int unicode = 0x1F60A;


    /**
     * Intent extra key read in onCreate to decide whether stored credentials are tried right away.
     */
    private static final String KEY_AUTOLOGIN = "autologin";

    private FacebookManager facebookManager;
    private GoogleManager googleManager;
    private OnBoardingFirstStepFragment onBoardingFirstStepFragment;
    private OnBoardingBannerFragment onBoardingBannerFragmentStep1;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when from is not an Activity, such as an application context,
     * because Android requires a new task to start an activity from such a context.
     */
    public static void start(Context from ,boolean autoLogin) {

        Intent intent = new Intent(from, LoginActivity.class);
        intent.putExtra(KEY_AUTOLOGIN, autoLogin);
        if ((!(from instanceof Activity))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().log("LoginActivity onCreate");

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // A trialRegistration launch skips auto-login entirely. Otherwise email, Facebook and
        // Google are each checked on their own, so more than one job can be queued and each posts
        // its own result.
        if(!getIntent().getBooleanExtra("trialRegistration",false)) {
            if (getIntent().getBooleanExtra(KEY_AUTOLOGIN, false)) {
                if (EmailLoginJob.hasCredentials()) {
                    ElriRelApplication.getJobManager().addJobInBackground(new EmailLoginJob(this));
                }
                if (FacebookLoginJob.hasCredentials()) {
                    ElriRelApplication.getJobManager().addJobInBackground(new FacebookLoginJob(this));
                }
                if (GoogleLoginJob.hasCredentials()) {
                    ElriRelApplication.getJobManager().addJobInBackground(new GoogleLoginJob(this));
                }
            }
        }

        facebookManager = new FacebookManager(this, savedInstanceState);
        googleManager = new GoogleManager(this);
        Analytics.instance().mainLoginView();

        onBoardingFirstStepFragment = OnBoardingFirstStepFragment.newInstance();
        onBoardingBannerFragmentStep1 = OnBoardingBannerFragment.newInstance(getString(R.string.ob_step1_maintitle), getString(R.string.ob_step1_description),
                2);

        // Routes the fragment's get-started, email-verification and login callbacks to the
        // interface methods below.
        onBoardingFirstStepFragment.setOnBoardingGetStartedInterface(this);
        replaceFragment(onBoardingFirstStepFragment);

        // Both buttons call shareLogDataForContact, with false for refreshing app data and true
        // for contacting support, and then cancel the dialog.
        helpTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog dialog =new AlertDialog.Builder(LoginActivity.this,R.style.MyAlertDialogTheme).create();
                dialog.setTitle("ElriRel");
                dialog.setMessage("If you are having any issue, please try refreshing the app data. If that does not work, our support team will be happy to assist you.");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,"Refresh App Data",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        shareLogDataForContact(false);
                        dialogInterface.cancel();
                    }
                });

                dialog.setButton(DialogInterface.BUTTON_NEUTRAL,"Contact Support",new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        shareLogDataForContact(true);
                        dialogInterface.cancel();
                    }
                });

                dialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering first delivers any sticky UserLoginEvent still held, including one from a
        // login that finished while the screen was paused. The handler removes the sticky copy, so
        // the explicit lookup below finds it again only if it was not already handled.
        EventBus.getDefault().register(this);
        UserLoginEvent event = EventBus.getDefault().getStickyEvent(UserLoginEvent.class);
        if (event != null) {
            onUserLoginEvent(event);
        }
        // Restores the help button that the navigation handlers hide before leaving this screen.
        helpTextBtn.setVisibility(View.VISIBLE);

        getIntent().getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A Facebook result is forwarded only when the result is RESULT_OK, so a cancelled
        // Facebook flow is not passed on. A Google result is forwarded whatever its result code.
        if (requestCode == FacebookManager.REQUEST_CODE && resultCode == RESULT_OK) {
            if (facebookManager != null) {
                facebookManager.handleActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == GoogleManager.REQUEST_CODE) {
            googleManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the GoogleManager created in onCreate and disconnects it each time the screen
        // stops.
        googleManager.disconnect();
    }

    /**
     * Removes the sticky event first so it is not delivered again to this or any later sticky
     * subscriber. On success it closes this screen and opens MainActivity; a failure gets no
     * reaction here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(UserLoginEvent event) {
        EventBus.getDefault().removeStickyEvent(UserLoginEvent.class);
        if (event.isSuccess()) {
            finish();
            MainActivity.start(this);
        }
    }

    /**
     * commitAllowingStateLoss lets the swap go through even after state was saved, though the
     * change may then be lost if the activity is restored.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Optional
    @OnClick(R.id.facebook)
    public void onFacebookButton(View view) {
        facebookManager.connect();
    }

    @OnClick(R.id.email)
    public void onEmailLogin(View view) {
        SigninActivity.start(this);
    }

    @OnClick(R.id.create_new_account)
    public void onCreateAccount(View view) {
        helpTextBtn.setVisibility(View.INVISIBLE);
        CreateAccountActivity.start(this);
    }

    @Override
    public void onGetStartedClick() {
        helpTextBtn.setVisibility(View.INVISIBLE);
        OnBoardingProPerSelectionActivity.newInstance(this);
    }

    @Override
    public void onVerifyEmail(String email) { helpTextBtn.setVisibility(View.INVISIBLE);EmailVerificationActivity.newInstance(this, email);
    }

    @Override
    public void onLoginClick() {
        helpTextBtn.setVisibility(View.INVISIBLE);
        SigninActivity.start(this);
    }

    /**
     * Only fires while resumed. Loading shows the bar; otherwise it becomes GONE and takes no
     * layout space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingProgressEvent(LoadingProgressEvent event) {
        showProgresIndicatorVisibility(event.isLoading());
    }

    protected void showProgresIndicatorVisibility(boolean isVisible) {
        progress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

}
