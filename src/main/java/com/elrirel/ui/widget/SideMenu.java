/*
 * Side-menu drawer view that fills itself from LocalPreferences when it is built: which items show
 * for the current client, the Garmin label, the profile photo, version, username, the explicit and
 * keep-screen toggles, and the account-type line with its upgrade items. Clicks take one of four
 * paths: they start an activity or a browser intent, post an EventBus event, queue a background
 * job on the application's job manager, or hand off to the Callback set by setOnCallbackListener.
 * The @Subscribe methods run on the main thread and refresh parts of the view when matching events
 * arrive, provided the view is registered with the default EventBus. Fast taps on the profile
 * image are counted to toggle the developer and share-log sections, whose state is also written to
 * static flags on ElriRelApplication.
 */
package com.elrirel.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.elrirel.BaseElriRelApplication;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseFrameActivity;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.model.User;
import com.elrirel.service.EndpointActivity;
import com.elrirel.service.event.EndpointChangedEvent;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicServiceControlEvent;
import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.login.UserSignUpActivity;
import com.elrirel.ui.login.event.LogoutEvent;
import com.elrirel.ui.login.event.ToastEvent;
import com.elrirel.ui.login.task.GetTrackingEmailJob;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.ui.subscription.PremiumActivity;
import com.elrirel.ui.subscription.ProPremiumActivity;
import com.elrirel.ui.subscription.event.UpgradeEvent;
import com.elrirel.ui.subscription.task.RemoveProductJob;
import com.elrirel.ui.user.event.SettingsChangedEvent;
import com.elrirel.ui.user.management.GoogleManager;
import com.elrirel.ui.user.task.ChangeSettingJob;
import com.elrirel.util.Constants;
import com.elrirel.util.ShareManager;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import hotchemi.android.rate.AppRate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Menu panel inflated from widget_side_menu into this RelativeLayout. The delegating click
 * handlers call listener directly, so setOnCallbackListener must be called before those items can
 * be tapped.
 */
public class SideMenu extends RelativeLayout {

    /**
     * A run of 5 quick profile taps toggles the share-log item. This counter advances together
     * with the developer-mode counter.
     */
    private static final int SHARE_LOG_MODE_REQUIRED_TAPS = 5;
    /**
     * The profile picture URL is this prefix, the stored facebookId and the suffix below. For
     * example, id "123" gives graph.facebook.com/123/picture?type=large.
     */
    private static final String URL_FACEBOOK_IMAGE = "https://graph.facebook.com/";
    private static final String URL_FACEBOOK_IMAGE_END = "/picture?type=large";

    /**
     * Tap count at which a hint toast appears, five taps before developer mode toggles.
     */
    private static final int DEV_MODE_NOTIFICATION_TAPS = 15;
    private static final int DEV_MODE_REQUIRED_TAPS = 20;
    /**
     * A gap of more than 1000 ms between two profile taps resets both tap counters, so every tap
     * in a run must come within a second of the one before it.
     */
    private static final long MAX_TAP_DELAY_MS = 1000;

    /**
     * Host callback for actions this view does not handle itself. It stays null until
     * setOnCallbackListener is called.
     */
    private Callback listener;

    @BindView(R.id.txt_edit_profile) View vEditProfile;
    @BindView(R.id.txt_feedback) View vFeedback;
    @BindView(R.id.profile_image) ImageView profileImage;
    @BindView(R.id.txt_garmin_connect_disconnect) TextView vGarminConnectDisconnect;
    @BindView(R.id.check_keep_screen_holder) View vKeepScreen;
    @BindView(R.id.txt_cancel_subscription) View vCancelSubscription;

    @BindView(R.id.check_explicit) CheckBox explicitMixes;
    @BindView(R.id.check_explicit_desc) TextView explicitDesc;
    @BindView(R.id.check_keep_screen) CheckBox cbKeepScreen;

    /**
     * Tap counters and the time of the last tap in milliseconds. Only onProfile and the two check
     * methods read or change them.
     */
    private int devModeCounter = 0;
    private int shareLogModeModeCounter = 0;
    private long lastProfileTap = 0;

    /**
     * Context passed to the constructor. The edit-profile branch uses it to start the web view or
     * the sign-up screen.
     */
    private final Context mContext;

    public SideMenu(Context context) {
        this(context, null);
    }

    public SideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnCallbackListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Main constructor. It inflates the layout, binds the views and then reads every preference
     * the menu shows, ending with setPremium.
     */
    public SideMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        inflate(context, R.layout.widget_side_menu, this);
        // The layout-editor preview returns here, before ButterKnife binds anything, so the bound
        // fields stay null and no preference or package lookups run.
        if (isInEditMode())
            return;
        ButterKnife.bind(this);
        // When Constants.CLIENT_ELRIREL equals "elrirel", edit-profile is shown and feedback,
        // keep-screen and Garmin are hidden. Any other value reverses all four.
        vEditProfile.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? VISIBLE : GONE);
        vFeedback.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? GONE : VISIBLE);
        vKeepScreen.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? GONE : VISIBLE);
        vGarminConnectDisconnect.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? GONE : VISIBLE);
        // The Garmin item is enabled only once Garmin health is initialized. It reads "disconnect"
        // when a device address is stored and "connect" otherwise.
        vGarminConnectDisconnect.setEnabled(LocalPreferences.isGarminHealthInitialized());
        vGarminConnectDisconnect.setText(LocalPreferences.getGarminDeviceAddress() != null
                ? R.string.menu_garmin_disconnect : R.string.menu_garmin_connect);


        String google_plus_user = LocalPreferences.getString("google_plus_user_id");
        String google_plus_photo = LocalPreferences.getString("google_plus_photo");

        // A stored Google user ID with no stored photo starts a GoogleManager connection. This
        // needs an Activity context. The photo is not loaded in this pass.
        if (!Strings.isNullOrEmpty(google_plus_user) && Strings.isNullOrEmpty(google_plus_photo) && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            GoogleManager googleManager = new GoogleManager(activity);
            googleManager.connect();
        }

        // Photo priority: a Facebook ID wins. If neither Google value is stored, the image is
        // hidden. Otherwise the stored Google photo URL is loaded. Both loads show a placeholder
        // and skip the fade.
        String facebookId = LocalPreferences.getString("facebookId");
        if (!Strings.isNullOrEmpty(facebookId)) {
            String facebookImageUrl = URL_FACEBOOK_IMAGE + facebookId + URL_FACEBOOK_IMAGE_END;

            Picasso.get()
                    .load(facebookImageUrl)
                    .placeholder(R.drawable.placeholder_square)
                    .noFade()
                    .into(profileImage);

        } else if (Strings.isNullOrEmpty(google_plus_user) && Strings.isNullOrEmpty(google_plus_photo)) {
            profileImage.setVisibility(GONE);
        } else {
            Picasso.get()
                    .load(google_plus_photo)
                    .placeholder(R.drawable.placeholder_square)
                    .noFade()
                    .into(profileImage);
        }

        // FLAG_DEBUGGABLE comes from the installed app's ApplicationInfo. Debug builds, or the
        // static application flags, open the developer and share-log sections at start. Otherwise
        // those sections keep whatever visibility the layout gives them.
        boolean isDebuggable = (0 != (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if(isDebuggable || BaseElriRelApplication.SHOW_DEV_OPTIONS){
            setDeveloperMenu(true);
        }

        if(isDebuggable || BaseElriRelApplication.SHOW_SHARE_LOG) {
            setShareLogMenu(true);
        }

        setEndpoint();

        // Reads versionName for this package. If the package is not found, it logs a warning and
        // leaves the version text unchanged.
        try {
            String packageName = context.getPackageName();
            String versionName = getContext().getPackageManager().getPackageInfo(packageName, 0).versionName;

            TextView version = findViewById(R.id.version);
            version.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w("Could not get Version Name from Package Manager");
        }

        // The greedy pattern removes everything from the first "(" to the last ")", then trims.
        // For example, "Ann (a) Lee (b)" becomes "Ann". A missing name falls back to "".
        String username = LocalPreferences.getString("userName", "")
                .replaceAll("\\(.*\\)", "")
                .trim();
        TextView textView = findViewById(R.id.username);
        textView.setText(username);

        // The listener is attached before setChecked, so the stored value updates the description.
        // The direct call below covers the case where the stored value equals the current state,
        // because setChecked only notifies listeners when the state changes.
        explicitMixes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setExplicitDescription(isChecked);
            }
        });
        // The explicit setting defaults to true when nothing is stored.
        explicitMixes.setChecked(LocalPreferences.getBoolean("settings.explicit", true));
        setExplicitDescription(LocalPreferences.getBoolean("settings.explicit", true));
        cbKeepScreen.setChecked(LocalPreferences.isKeepScreenOnDuringWorkout());
        setPremium();

    }

    /**
     * Keeps the caption under the explicit checkbox in step with its checked state. It runs on
     * every change and once at setup.
     */
    private void setExplicitDescription(boolean isChecked) {
        explicitDesc.setText(isChecked ? R.string.menu_explicit_mixes_yes : R.string.menu_explicit_mixes_no);
    }


    @OnClick(R.id.btn_database_dump)
    public void onDatabaseDump() {
        listener.onDatabaseDump();
    }

    /**
     * Posts MOVE_NEAR_END to the music service, then posts a SideMenuToggleEvent so the frame
     * activity can toggle the menu.
     */
    @OnClick(R.id.txt_move_end)
    public void onMoveNearEnd(View view) {
        EventBus.getDefault().post(new MusicServiceControlEvent(MusicServiceControlEvent.MOVE_NEAR_END));
        EventBus.getDefault().post(new BaseFrameActivity.SideMenuToggleEvent());
    }

    @OnClick(R.id.txt_rate_us)
    public void onShowRating(View view) {
        // The rating dialog needs an Activity. With any other context the tap does nothing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            AppRate.with(getContext()).showRateDialog(activity);
        }
    }

    @OnClick(R.id.txt_splash)
    public void onShowSplash(View view) {
        // Starts StartUpActivity with the IS_TEST extra set to true.
        Intent actStartUp = new Intent(getContext(), StartUpActivity.class);
        actStartUp.putExtra("IS_TEST", true);

        getContext().startActivity(actStartUp);
    }

    @OnClick(R.id.txt_feedback)
    public void onFeedback() {
        // Builds the feedback email from string resources. The subject is formatted with the
        // stored userName, or "" when none is stored.
        ShareManager.shareEmail(getContext(),
                getContext().getString(R.string.feedback_recipient),
                getContext().getString(R.string.feedback_subject, LocalPreferences.getString("userName", "")),
                getContext().getString(R.string.feedback_body));
    }

    @OnClick(R.id.txt_share_app)
    public void onShareApp() {
        listener.onShareApp();
    }

    @OnClick(R.id.txt_share_app_facebook)
    public void onShareAppFacebook() {
        listener.onLikeAppFacebook();
    }

    @OnClick(R.id.txt_share_app_instagram)
    public void onShareAppInstagram() {
        listener.onInstagramFollow();
    }

    @OnClick({R.id.txt_contact, R.id.txt_edit_profile, R.id.txt_help, R.id.txt_tutorial, R.id.txt_feedback})
    public void onMessaging(View view) {
        String url = null;
        // contact, help and tutorial each open their URL with ACTION_VIEW. edit_profile depends on
        // the account. txt_feedback is bound here too, but no case matches it, so this method does
        // nothing for it.
        switch (view.getId()) {
            case R.id.txt_contact:
                url = getContext().getString(R.string.url_contact);

                //Anytime you click this, it will go to this URL
                Intent defaultBrowser = new Intent(Intent.ACTION_VIEW);
                defaultBrowser.setData(Uri.parse(url));
                getContext().startActivity(defaultBrowser);
                break;
            case R.id.txt_edit_profile:
                // Trial or premium users get the profile web page. Everyone else goes to sign-up.
                if (LocalPreferences.isTrialOrPremium()) {
                    url = getContext().getString(R.string.url_profile);
                    // The {token} placeholder is replaced with the stored token, then the user ID
                    // is appended. For example, a template "x?t={token}&id=" with token "abc" and
                    // ID "42" becomes "x?t=abc&id=42".
                    url = url.replace("{token}", LocalPreferences.getString("token", ""));
                    url += LocalPreferences.getString("userID");
                    CustomWebViewActivity.startActivity(mContext.getApplicationContext(), url, "Edit Profile");
                } else {
                    UserSignUpActivity.start(mContext);
                }
                break;
            case R.id.txt_help:
                url = getContext().getString(R.string.url_troubleshooting);

                //Anytime you click this, it will go to this URL
                Intent defaultBrowser1 = new Intent(Intent.ACTION_VIEW);
                defaultBrowser1.setData(Uri.parse(url));
                getContext().startActivity(defaultBrowser1);
                break;
            case R.id.txt_tutorial:
                url = getContext().getString(R.string.url_tutorial);

                //Anytime you click this, it will go to this URL
                Intent defaultBrowser2 = new Intent(Intent.ACTION_VIEW);
                defaultBrowser2.setData(Uri.parse(url));
                getContext().startActivity(defaultBrowser2);
                break;

        }
    }

    @OnClick(R.id.txt_legal)
    public void onLegal(View view) {
        // This local listener hides the listener field. The neutral button opens the privacy URL
        // and the positive button opens the terms URL. Any other "which" leaves url null, so
        // nothing opens.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String url = null;
                switch (which) {
                    case DialogInterface.BUTTON_NEUTRAL:
                        url = getContext().getString(R.string.url_privacy);
                        break;
                    case DialogInterface.BUTTON_POSITIVE:
                        url = getContext().getString(R.string.url_tos);
                        break;
                }
                if (url != null) {
                    Intent defaultBrowser = new Intent(Intent.ACTION_VIEW);
                    defaultBrowser.setData(Uri.parse(url));
                    getContext().startActivity(defaultBrowser);
                }
            }
        };
        // Framework AlertDialog styled with MyAlertDialogTheme. It has no negative button, so only
        // the two URL choices or a dismiss end it.
        new android.app.AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme)
                .setTitle(R.string.legal_title)
                .setPositiveButton(R.string.legal_tos, listener)
                .setMessage(R.string.legal_message)
                .setNeutralButton(R.string.legal_privacy, listener)
                .create()
                .show();
    }

    @OnClick(R.id.txt_settings)
    public void openSettings(View v) {
        ElriRelSettingsActivity.start(getContext());
    }

    /**
     * Both upgrade items open the same ProPremiumActivity.
     */
    @OnClick({R.id.txt_upgrade, R.id.txt_upgrade1})
    public void onUpgrade(View view) {
        ProPremiumActivity.start(getContext());
    }

    @OnClick(R.id.txt_logout)
    public void onLogout(View view) {
        doLogout(getContext());
    }

    /**
     * Static logout sequence. It logs out of Facebook's LoginManager, clears the stored sign-in
     * data, posts LogoutEvent for subscribers, then stops playback through MusicService with the
     * tag "doLogout".
     */
    public static void doLogout(Context context) {
        LoginManager.getInstance().logOut();

        LocalPreferences.signOut(); //clean up token info

        EventBus.getDefault().post(new LogoutEvent());

        MusicService.Companion.mediaStop("doLogout");
    }

    /**
     * Explicit does not flip the checkbox here. It queues a ChangeSettingJob with the inverted
     * value, and in this class only onSettingsChangedEvent sets the box afterwards. Keep-screen is
     * written straight to preferences and the checkbox.
     */
    @OnClick({R.id.explicit_holder, R.id.check_keep_screen_holder})
    public void onSettings(View v) {
        switch (v.getId()) {
            case R.id.explicit_holder:
                boolean explicitChecked = !explicitMixes.isChecked();
                ElriRelApplication.getJobManager().addJobInBackground(new ChangeSettingJob(explicitChecked, ChangeSettingJob.Type.EXPLICIT));
                break;
            case R.id.check_keep_screen_holder:
                // Inverts the stored value rather than the checkbox, so the preference stays the
                // source of truth.
                final boolean keepScreenChecked = !LocalPreferences.isKeepScreenOnDuringWorkout();
                LocalPreferences.setKeepScreenOnDuringWorkout(keepScreenChecked);
                cbKeepScreen.setChecked(keepScreenChecked);
                break;
        }

    }

    @OnClick(R.id.profile_image)
    public void onProfile(View view) {
        // Example: taps 300 ms apart keep counting. A pause of 1500 ms resets both counters to 0,
        // and this tap then makes them 1.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastProfileTap > MAX_TAP_DELAY_MS) {
            devModeCounter = 0;
            shareLogModeModeCounter = 0;
        }
        lastProfileTap = currentTime;

        devModeCounter ++;
        shareLogModeModeCounter ++;

        // The developer check runs first. At tap 20 it clears the share-log counter before
        // checkShareLogMode looks at it.
        checkDevMode();
        checkShareLogMode();
    }

    /**
     * When exactly 5 taps have been counted, it resets the counter and flips the share-log item
     * based on its current visibility.
     */
    private void checkShareLogMode() {
        if (shareLogModeModeCounter == SHARE_LOG_MODE_REQUIRED_TAPS) {
            shareLogModeModeCounter = 0;
            setShareLogMenu(! (findViewById(R.id.dev_share_log_data).getVisibility() == View.VISIBLE));
        }
    }

    /**
     * Trace of one unbroken run. Taps 5, 10 and 15 flip the share-log item. Tap 15 also shows the
     * hint toast. At tap 20 both counters reset and both sections are set to the opposite of the
     * endpoint item's current visibility.
     */
    private void checkDevMode() {
        if (devModeCounter == DEV_MODE_REQUIRED_TAPS) {
            devModeCounter = 0;
            shareLogModeModeCounter = 0;
            boolean show = ! (findViewById(R.id.dev_endpoint).getVisibility() == View.VISIBLE);
            setDeveloperMenu(show);
            setShareLogMenu(show);
        } else if (devModeCounter == DEV_MODE_NOTIFICATION_TAPS) {
            Toast.makeText(getContext(), R.string.dev_mode_almost_there, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens EndpointActivity. A later EndpointChangedEvent refreshes the shown URL through
     * setEndpoint.
     */
    @OnClick(R.id.txt_endpoint)
    public void onServer(View view) {
        final Intent intent = new Intent(getContext(), EndpointActivity.class);
        getContext().startActivity(intent);
    }

    /**
     * Opens PremiumActivity.
     */
    @OnClick(R.id.dev_test_upgrade)
    public void onTestUpgrade(View view) {
        PremiumActivity.start(getContext());
    }

    @OnClick(R.id.txt_cancel_subscription)
    public void onCancelSubscription() {
        // Only the positive button queues product removal. The negative button just closes the
        // appcompat dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        removeProduct();
                        break;
                }
            }
        };
        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.subscription_cancel_title))
                .setMessage(getContext().getString(R.string.subscription_cancel_message))
                .setPositiveButton(getContext().getString(R.string.subscription_cancel_yes), listener)
                .setNegativeButton(getContext().getString(R.string.subscription_cancel_no), listener)
                .create()
                .show();
    }

    @OnClick(R.id.dev_share_log_data)
    public void onShareLogData() {
        listener.onShareLogData();
    }

    @OnClick(R.id.dev_get_email)
    public void onTrackingEmail(View view) {
        // Shows a toast at once, then queues GetTrackingEmailJob with this view's context.
        Toast.makeText(getContext(), "Getting email", Toast.LENGTH_SHORT).show();
        ElriRelApplication.getJobManager().addJobInBackground(new GetTrackingEmailJob(getContext()));
    }

    @OnClick(R.id.txt_garmin_connect_disconnect)
    public void onGarminConnectDisconnect(View view) {
        listener.onGarminConnectDisconnect();
    }

    /**
     * Shows the message the event builds from this view's context as a short toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToastEvent(ToastEvent event) {
        Toast.makeText(getContext(), event.getMessage(getContext()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the stored account_type "0", "1" and "2" to the trial, free and premium labels. A
     * missing value defaults to "0", so it reads as trial.
     */
    public void setPremium() {
        String strAccountType;
        // Stays -1 for any string other than the three known ones, which sends the second switch
        // to its default.
        int AccType = -1;
        String accountType = LocalPreferences.getString("account_type", "0");
        switch (accountType) {
            case "0":
                AccType = 0;
                break;
            case "1":
                AccType = 1;
                break;
            case "2":
                AccType = 2;
                break;
            default:
                break;
        }

        switch (AccType) {
            case 0:
                strAccountType = getContext().getString(R.string.user_trial);
                break;
            case 1:
                strAccountType = getContext().getString(R.string.user_free);
                break;
            case 2:
                // The cancel item is shown only for premium accounts on clients other than
                // "elrirel". This method never hides it again.
                vCancelSubscription.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? GONE : VISIBLE);
                strAccountType = getContext().getString(R.string.user_premium);
                break;
            default:
                // unknown account types are shown as stored
                strAccountType = accountType;
                break;
        }
        ((TextView) findViewById(R.id.accountType)).setText(strAccountType);
        ((TextView) findViewById(R.id.accountType)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.text_standard));
        // A stored user JSON whose storeName is "Free Listening Time" replaces the label with that
        // text, sized with the action_text_size dimension.
        if (LocalPreferences.getUserJson() != null) {
            User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
            if (user != null && !TextUtils.isEmpty(user.getStoreName()) && user.getStoreName().equals("Free Listening Time")) {
                ((TextView) findViewById(R.id.accountType)).setText("Free Listening Time");
                ((TextView) findViewById(R.id.accountType)).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.action_text_size));
            }
        }
        // Upgrade text and icon show for any type other than "2" and hide for "2". The block
        // further down forces both visible again for a "Free Listening Time" store name, even on
        // type "2".
        if (accountType != null && !"2".equals(accountType))
            findViewById(R.id.txt_upgrade).setVisibility(View.VISIBLE);
        if (accountType != null && !"2".equals(accountType))
            findViewById(R.id.upgrade_icon).setVisibility(View.VISIBLE);
        else {
            findViewById(R.id.txt_upgrade).setVisibility(View.GONE);
            findViewById(R.id.upgrade_icon).setVisibility(View.GONE);
        }
        // The user JSON is parsed a second time here, independent of the parse above.
        if (LocalPreferences.getUserJson() != null) {
            User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
            if (user != null && !TextUtils.isEmpty(user.getStoreName()) && user.getStoreName().equals("Free Listening Time")) {
                findViewById(R.id.txt_upgrade).setVisibility(View.VISIBLE);
                findViewById(R.id.upgrade_icon).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Public refresh that repeats the constructor's setup steps except the version label. It
     * reapplies client visibility, Garmin state, photo, developer flags, endpoint, username,
     * toggles and account type.
     */
    public void setPremiumWithUpgrade() {
        vEditProfile.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? VISIBLE : GONE);
        vFeedback.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? GONE : VISIBLE);
        vKeepScreen.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? GONE : VISIBLE);
        vGarminConnectDisconnect.setVisibility(Constants.CLIENT_ELRIREL.equals("elrirel") ? GONE : VISIBLE);
        vGarminConnectDisconnect.setEnabled(LocalPreferences.isGarminHealthInitialized());
        vGarminConnectDisconnect.setText(LocalPreferences.getGarminDeviceAddress() != null
                ? R.string.menu_garmin_disconnect : R.string.menu_garmin_connect);

        String google_plus_user = LocalPreferences.getString("google_plus_user_id");
        String google_plus_photo = LocalPreferences.getString("google_plus_photo");

        if (!Strings.isNullOrEmpty(google_plus_user) && Strings.isNullOrEmpty(google_plus_photo) && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            GoogleManager googleManager = new GoogleManager(activity);
            googleManager.connect();
        }

        String facebookId = LocalPreferences.getString("facebookId");
        if (!Strings.isNullOrEmpty(facebookId)) {
            String facebookImageUrl = URL_FACEBOOK_IMAGE + facebookId + URL_FACEBOOK_IMAGE_END;

            Picasso.get()
                    .load(facebookImageUrl)
                    .placeholder(R.drawable.placeholder_square)
                    .noFade()
                    .into(profileImage);

        } else if (Strings.isNullOrEmpty(google_plus_user) && Strings.isNullOrEmpty(google_plus_photo)) {
            profileImage.setVisibility(GONE);
        } else {
            Picasso.get()
                    .load(google_plus_photo)
                    .placeholder(R.drawable.placeholder_square)
                    .noFade()
                    .into(profileImage);
        }

        // This only ever shows the sections. A section hidden by the tap gesture stays as it is
        // unless a flag or debuggable build applies.
        boolean isDebuggable = (0 != (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if(isDebuggable || BaseElriRelApplication.SHOW_DEV_OPTIONS){
            setDeveloperMenu(true);
        }

        if(isDebuggable || BaseElriRelApplication.SHOW_SHARE_LOG) {
            setShareLogMenu(true);
        }

        setEndpoint();

        String username = LocalPreferences.getString("userName", "")
                .replaceAll("\\(.*\\)", "")
                .trim();
        TextView textView = findViewById(R.id.username);
        textView.setText(username);

        // Setting a new checked-change listener replaces the previous one, so repeated refreshes
        // do not stack listeners.
        explicitMixes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setExplicitDescription(isChecked);
            }
        });
        explicitMixes.setChecked(LocalPreferences.getBoolean("settings.explicit", true));
        setExplicitDescription(LocalPreferences.getBoolean("settings.explicit", true));
        cbKeepScreen.setChecked(LocalPreferences.isKeepScreenOnDuringWorkout());
        setPremium();
    }

    /**
     * Shows or hides dev_options and dev_endpoint together. It also stores the choice in the
     * static ElriRelApplication.SHOW_DEV_OPTIONS, which keeps the value beyond this view instance.
     */
    private void setDeveloperMenu(boolean show) {
        findViewById(R.id.dev_options).setVisibility(show ? VISIBLE : GONE);
        findViewById(R.id.dev_endpoint).setVisibility(show ? VISIBLE : GONE);
        ElriRelApplication.SHOW_DEV_OPTIONS = show;
    }

    /**
     * Same pattern for the share-log item and ElriRelApplication.SHOW_SHARE_LOG.
     */
    private void setShareLogMenu(boolean show) {
        findViewById(R.id.dev_share_log_data).setVisibility(show ? VISIBLE : GONE);
        ElriRelApplication.SHOW_SHARE_LOG = show;
    }

    /**
     * Writes the current Constants.API_URL into the endpoint item. It is called at setup and on
     * each EndpointChangedEvent.
     */
    public void setEndpoint() {
        final TextView view = findViewById(R.id.dev_endpoint);
        view.setText(Constants.API_URL);
    }

    /**
     * Recomputes the account label and upgrade items after an upgrade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(UpgradeEvent event) {
        setPremium();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndpointChangedEvent(EndpointChangedEvent event) {
        setEndpoint();
    }

    /**
     * Only a finished, failed load shows its error as a toast. Loads that are still running or
     * that succeeded show nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingProgressEvent(LoadingProgressEvent event) {
        if (!event.isLoading() && !event.isSuccess()) {
            Toast.makeText(getContext(), event.getErrorMessage(getContext()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EXPLICIT sets the checkbox, and its listener then updates the caption. GARMIN_CONNECTION
     * only relabels the Garmin item. Any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChangedEvent(SettingsChangedEvent event) {
        switch (event.getType()) {
            case EXPLICIT:
                explicitMixes.setChecked(event.isEnable());
                break;
            case GARMIN_CONNECTION:
                vGarminConnectDisconnect.setText(event.isEnable() ? R.string.menu_garmin_disconnect : R.string.menu_garmin_connect);
                break;
        }
    }

    /**
     * Queues RemoveProductJob in the background. It is reached only from the cancel dialog's
     * positive button.
     */
    private void removeProduct() {
        ElriRelApplication.getJobManager().addJobInBackground(new RemoveProductJob());
    }

    /**
     * Lighter refresh that updates only the username, with the same parenthesis stripping, and the
     * account-type section.
     */
    public void setPremiumWithUpgrade1() {
        String username = LocalPreferences.getString("userName", "")
                .replaceAll("\\(.*\\)", "")
                .trim();
        TextView textView = findViewById(R.id.username);
        textView.setText(username);
        setPremium();
    }

    /**
     * Actions the host must carry out for this menu. Each method is called straight from the
     * matching click handler.
     */
    public interface Callback {
        void onInstagramFollow();

        void onLikeAppFacebook();

        void onShareApp();

        void onDatabaseDump();

        void onShareLogData();

        void onGarminConnectDisconnect();
    }

}
