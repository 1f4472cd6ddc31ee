/*
 * Settings hub that fills an account panel from locally stored preferences and lets the user
 * change options, open help and legal pages, share the app, send a bug report, clear cached music
 * data and log out. onResume registers with EventBus and rebuilds all shown state, and onPause
 * unregisters, so the two subscribers update the screen only while it is in the foreground. The
 * explicit-mixes option goes through a background ChangeSettingJob, and its SettingsChangedEvent
 * sets the checkbox. Screen-on is stored locally at once, and notifications are handed to the
 * system settings page.
 */
package com.elrirel.ui.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.model.User;
import com.elrirel.ui.StartUpActivity;
import com.elrirel.ui.subscription.ProPremiumActivity;
import com.elrirel.ui.user.SocialConnectActivity;
import com.elrirel.ui.user.event.SettingsChangedEvent;
import com.elrirel.ui.user.task.ChangeSettingJob;
import com.elrirel.ui.widget.SideMenu;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Account and app settings: account panel (free or premium), subscription, connections, app
 * options, help links, legal and logout.
 */
public class ElriRelSettingsActivity extends AppCompatActivity {
    /**
     * The Facebook id goes between these two parts to form the profile picture address.
     */
    private static final String URL_FACEBOOK_IMAGE = "https://graph.facebook.com/";
    private static final String URL_FACEBOOK_IMAGE_END = "/picture?type=large";

    @BindView(R.id.layoutFreeAccountInfoMain)
    LinearLayout layoutFreeAccountInfoMain;
    @BindView(R.id.imgUser)
    ImageView imgUser;
    @BindView(R.id.valUserName)
    TextView valUserName;
    @BindView(R.id.valAccountType)
    TextView valAccountType;
    @BindView(R.id.layoutProAccountInfoMain)
    RelativeLayout layoutProAccountInfoMain;
    @BindView(R.id.imgProUser)
    ImageView imgProUser;
    @BindView(R.id.valProUserName)
    TextView valProUserName;
    @BindView(R.id.valProAccountType)
    TextView valProAccountType;
    @BindView(R.id.layoutManageSubscription)
    RelativeLayout layoutManageSubscription;
    @BindView(R.id.subscriptionStatus)
    TextView subscriptionStatus;
    @BindView(R.id.checkEnableExplicitMixes)
    CheckBox checkEnableExplicitMixes;
    @BindView(R.id.checkPushNotifications)
    CheckBox checkPushNotifications;
    @BindView(R.id.checkScreenOnDuringWorkout)
    CheckBox checkScreenOnDuringWorkout;
    @BindView(R.id.elriRelVersion)
    TextView valElriRelVersion;
    @BindView(R.id.unlockElriRelPro)
    RelativeLayout unlockElriRelPro;

    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so
     * the flag is added only for such contexts, for example an application context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ElriRelSettingsActivity.class);
        if (!(context instanceof android.app.Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.enter, R.anim.no_animation);

        // If the package lookup fails, the version view keeps its layout text, and the bug report
        // body later copies that text.
        try {
            valElriRelVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w("Could not get Version Name from Package Manager");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the calls paired, because EventBus
        // throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // Refreshed on every return, since the account or the system settings may have changed.
        setUserDetails();
        // The explicit option counts as on when the preference was never written.
        checkEnableExplicitMixes.setChecked(LocalPreferences.getBoolean("settings.explicit", true));
        checkScreenOnDuringWorkout.setChecked(LocalPreferences.isKeepScreenOnDuringWorkout());
        // The checkbox mirrors the system state; this screen never stores it.
        checkPushNotifications.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    private void setUserDetails() {
        // The greedy pattern removes everything from the first opening parenthesis to the last
        // closing one, then trims, so "Runner (coach)" becomes "Runner" and "A (x) B (y)" becomes
        // "A".
        String userName = LocalPreferences.getString("userName", "")
                .replaceAll("\\(.*\\)", "")
                .trim();
        String accountType;
        // A missing account_type counts as "0", the trial; any value other than 0, 1 and 2 is
        // shown as stored.
        switch (LocalPreferences.getString("account_type", "0")) {
            case "0":
                accountType = getString(R.string.user_trial);
                break;
            case "1":
                accountType = getString(R.string.user_free);
                break;
            case "2":
                accountType = getString(R.string.user_premium);
                break;
            default:
                accountType = LocalPreferences.getString("account_type", "");
                break;
        }
        User user = null;
        // The user JSON is parsed only when it is present; without it, user stays null and the
        // subscription shows as active.
        if (!TextUtils.isEmpty(LocalPreferences.getUserJson())) {
            user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
        }

        boolean premium = LocalPreferences.isPremium();
        // Exactly one of the free and pro panels is visible; the manage-subscription row shows
        // only for premium, and the upgrade row only without it.
        layoutFreeAccountInfoMain.setVisibility(premium ? View.GONE : View.VISIBLE);
        layoutProAccountInfoMain.setVisibility(premium ? View.VISIBLE : View.GONE);
        layoutManageSubscription.setVisibility(premium ? View.VISIBLE : View.GONE);
        unlockElriRelPro.setVisibility(premium ? View.GONE : View.VISIBLE);

        // Both panels get the same name and account type, so whichever one is visible is filled.
        valUserName.setText(userName);
        valProUserName.setText(userName);
        valAccountType.setText(accountType);
        valProAccountType.setText(accountType);

        // Only the exact string "true" marks the account as expired; any other value, or no user
        // at all, shows Active.
        if (user != null && "true".equals(user.getAccountexpired())) {
            subscriptionStatus.setText("Expired");
            subscriptionStatus.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.google_plus_red)));
            subscriptionStatus.setTextColor(Color.WHITE);
        } else {
            subscriptionStatus.setText("Active");
            subscriptionStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EBA746")));
            subscriptionStatus.setTextColor(Color.parseColor("#121212"));
        }

        // A stored Facebook id takes priority over the Google photo.
        String facebookId = LocalPreferences.getString("facebookId");
        String googlePlusPhoto = LocalPreferences.getString("google_plus_photo");
        String imageUrl = null;
        if (!Strings.isNullOrEmpty(facebookId)) {
            imageUrl = URL_FACEBOOK_IMAGE + facebookId + URL_FACEBOOK_IMAGE_END;
        } else if (!Strings.isNullOrEmpty(googlePlusPhoto)) {
            imageUrl = googlePlusPhoto;
        }
        // With neither an id nor a photo, nothing is loaded and the image view keeps what the
        // layout gave it. Otherwise Picasso loads the picture into the image of the visible panel
        // and shows the placeholder while loading.
        if (imageUrl != null) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.placeholder_square).noFade().into(premium ? imgProUser : imgUser);
        }
    }

    public void onAccountInfo(View view) {
        ManageSubscriptionActivity.start(this);
    }

    public void onEditAccount(View view) {
        EditAccountActivity.start(this);
    }

    public void onLinkGoogleAccount(View view) {
        startActivity(new Intent(this, SocialConnectActivity.class));
    }

    public void onLinkFaceBookAccount(View view) {
        startActivity(new Intent(this, SocialConnectActivity.class));
    }

    /**
     * Opens a mail to support with the account and device details filled in.
     */
    public void onSubmitBugReport(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the choice to apps that send mail. The body carries the
        // stored user id, the version shown on screen, the device model and the Android release.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_recipient)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Bug report");
        intent.putExtra(Intent.EXTRA_TEXT, "User: " + LocalPreferences.getString("userID", "")
                + "\nVersion: " + valElriRelVersion.getText()
                + "\nDevice: " + android.os.Build.MODEL + " (Android " + android.os.Build.VERSION.RELEASE + ")\n\n");
        // Starting only when some app resolves the intent avoids the exception that startActivity
        // raises when no app can handle it.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Empties the cache folder and drops the stored download times, so music data is loaded again.
     */
    public void onClearAppCache(View view) {
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setMessage("Clear the app cache? Music data will be loaded again.")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This runs only after OK. The cache folder itself stays and only its
                        // contents go; the download times and stored music rows are cleared so
                        // they are fetched again.
                        deleteContents(getCacheDir());
                        LocalPreferences.resetDownloadTimers();
                        LocalPreferences.clearMusicRowResults();
                        Toast.makeText(ElriRelSettingsActivity.this, "App cache cleared", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * Deletes depth first: a folder's children are removed before the folder itself, since a
     * folder can only be deleted once it is empty. listFiles gives null when dir is not a folder
     * or cannot be read, and then nothing happens.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }

    public void onUpgrade(View view) {
        ProPremiumActivity.start(this);
    }

    public void onLegal(View view) {
        ElriRelLegalActivity.start(this);
    }

    public void onBack(View view) {
        finish();
    }

    public void onShareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store page address built from this app's package name;
        // createChooser with a null title lets the user pick any app that accepts plain text.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, null));
    }

    public void onShareAppInstagram() {
        openUrl(getString(R.string.url_instagram));
    }

    /**
     * Only the contact, tutorial and troubleshooting rows open a page; any other view id does
     * nothing.
     */
    public void onMessaging(View view) {
        switch (view.getId()) {
            case R.id.layoutContactUs:
                openUrl(getString(R.string.url_contact));
                break;
            case R.id.layoutTutorial:
                openUrl(getString(R.string.url_tutorial));
                break;
            case R.id.layoutTroubleShooting:
                openUrl(getString(R.string.url_troubleshooting));
                break;
        }
    }

    private void openUrl(String url) {
        Intent defaultBrowser = new Intent(Intent.ACTION_VIEW);
        defaultBrowser.setData(Uri.parse(url));
        startActivity(defaultBrowser);
    }

    /**
     * Signs out and restarts from the splash, which opens the login screen.
     */
    public void onLogout(View view) {
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setMessage("Are you sure you want to log out?")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The start-up screen is launched from this still-open activity before
                        // finish() removes it from the back stack.
                        SideMenu.doLogout(ElriRelSettingsActivity.this);
                        StartUpActivity.start(ElriRelSettingsActivity.this);
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    public void onSettings(View view) {
        switch (view.getId()) {
            case R.id.layoutEnableExplicitMixes:
                // The checkbox follows the SettingsChangedEvent posted once the server took the
                // change.
                ElriRelApplication.getJobManager().addJobInBackground(
                        new ChangeSettingJob(!checkEnableExplicitMixes.isChecked(), ChangeSettingJob.Type.EXPLICIT));
                break;
            case R.id.layoutScreenOnDuringWorkout:
                // Screen-on is local only: the inverted preference is saved and the checkbox is
                // set at once, so a second tap turns it back.
                boolean keepScreenOn = !LocalPreferences.isKeepScreenOnDuringWorkout();
                LocalPreferences.setKeepScreenOnDuringWorkout(keepScreenOn);
                checkScreenOnDuringWorkout.setChecked(keepScreenOn);
                break;
            case R.id.layoutPushNotifications:
                // Notifications are allowed or blocked in the system settings of the app.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // EXTRA_APP_PACKAGE names this app, so the system page opens on this app's own
                // notification settings; onResume updates the checkbox on return.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChangedEvent(SettingsChangedEvent event) {
        // Only the explicit type is handled here; MAIN mode delivers on the UI thread, so the
        // checkbox can be set directly.
        if (event.getType() == ChangeSettingJob.Type.EXPLICIT) {
            checkEnableExplicitMixes.setChecked(event.isEnable());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadingProgressEvent(LoadingProgressEvent event) {
        // A toast appears only once loading has ended without success; progress events and
        // successful ones are ignored.
        if (!event.isLoading() && !event.isSuccess()) {
            Toast.makeText(this, event.getErrorMessage(this), Toast.LENGTH_SHORT).show();
        }
    }
}
