package com.elrirel.base.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.birbit.android.jobqueue.JobManager;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.User;
import com.elrirel.model.ZipData;
import com.elrirel.service.event.PremiumReminderEvent;
import com.elrirel.service.music.Callback;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.login.event.UserLoginEvent;
import com.elrirel.ui.nowPlaying.PlayActivity;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.elrirel.ui.subscription.event.UpgradeEvent;
import com.elrirel.ui.user.event.ZipDataEvent;
import com.elrirel.ui.user.task.HelpSendZipFileJob;
import com.elrirel.ui.user.task.SendZipFileJob;
import com.elrirel.ui.widget.SideMenu;
import com.elrirel.util.ShareManager;
import com.elrirel.util.SupportLogs;
import com.elrirel.util.preferences.LocalPreferences;
import com.evernote.android.state.StateSaver;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;
import timber.log.Timber;

/**
 * Base of the app's screens. After setContentView it binds the ButterKnife views, installs the
 * toolbar as action bar, wires the side menu, and shows the upgrade prompt or the premium badge. It
 * holds the Play Billing client and the media controller of the music player, plays a prepared mix
 * list, and sends the support logs.
 *
 * While resumed it is registered on EventBus, unless the subclass already registered itself; so is the
 * side menu.
 */
@RuntimePermissions
public class BaseActivity2 extends AppCompatActivity
        implements PurchasesUpdatedListener, SideMenu.Callback, Callback {

    /** Controller of the music player's media session, shared by all screens. */
    public static MediaControllerCompat mediaControllerCompat;

    /** A screen is picking music for a workout: a prepared mix is then handed back, not played. */
    private static boolean choosingMusicForWorkout = false;

    @Nullable Toolbar toolbar;
    @Nullable TextView toolbar_centered_title;
    @Nullable LinearLayout upgrade_layout;
    @Nullable RelativeLayout app_icon;
    @Nullable RelativeLayout user_icon;
    @Nullable ImageView imgPremium;
    @Nullable ImageView imgUser;
    @Nullable ImageView upgrade_icon;
    @Nullable TextView txt_upgrade;
    @Nullable SideMenu sidemenu;

    protected JobManager jobManager;
    protected BillingClient billingClient;

    /** The activity is paused (between onPause and onResume). */
    protected boolean isPaused = false;

    private Unbinder unbinder;
    private MusicService musicService;
    private boolean registeredByBase = false;
    private final SupportLogSubscriber supportLogSubscriber = new SupportLogSubscriber();

    /** Receives the result of a support log upload while the screen is resumed. */
    public class SupportLogSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onZipDataEvent(ZipDataEvent event) {
            onSupportLogSent(event);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StateSaver.restoreInstanceState(this, savedInstanceState);
        jobManager = ElriRelApplication.getJobManager();

        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Timber.v("billing setup: %d %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Timber.v("billing service disconnected");
            }
        });
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    /** Binds the views of the new content and sets up the shared parts of the screen. */
    private void bindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (toolbar_centered_title != null && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        if (sidemenu != null) {
            sidemenu.setOnCallbackListener(this);
        }
        showUpgradeViews();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        showUpgradeViews();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // subclasses that register themselves do it in onStart or onResume, before this runs
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            registeredByBase = true;
        }
        if (!EventBus.getDefault().isRegistered(supportLogSubscriber)) {
            EventBus.getDefault().register(supportLogSubscriber);
        }
        // the side menu's own subscriptions (settings, account, endpoint) follow the screen
        if (sidemenu != null && !EventBus.getDefault().isRegistered(sidemenu)) {
            EventBus.getDefault().register(sidemenu);
        }
    }

    @Override
    protected void onPause() {
        isPaused = true;
        if (registeredByBase) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            registeredByBase = false;
        }
        if (EventBus.getDefault().isRegistered(supportLogSubscriber)) {
            EventBus.getDefault().unregister(supportLogSubscriber);
        }
        if (sidemenu != null && EventBus.getDefault().isRegistered(sidemenu)) {
            EventBus.getDefault().unregister(sidemenu);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseActivity2PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    // ------------------------------------------------------------------ header

    public void setHeaderTitle(String title) {
        if (toolbar_centered_title != null) {
            toolbar_centered_title.setText(title);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        } else {
            setTitle(title);
        }
    }

    public void setHeaderTitle(@StringRes int title) {
        setHeaderTitle(getString(title));
    }

    /** The title of a workout screen: the workout's name, in the header. */
    public void setWorkoutHeaderTitle(String title) {
        setHeaderTitle(title);
    }

    /** Hides the search entry of the header (the screen is the search itself). */
    public void hideSearch() {
        View search = findViewById(R.id.search);
        if (search != null) {
            search.setVisibility(View.GONE);
        }
    }

    public void toastError(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        Timber.e(throwable);
        String message = throwable.getMessage();
        Toast.makeText(this, message == null || message.isEmpty() ? getString(R.string.msgUnknownError) : message,
                Toast.LENGTH_LONG).show();
    }

    // ------------------------------------------------------------------ account

    /**
     * Shows the upgrade prompt to free and trial accounts (and on "Free Listening Time"), and the
     * premium badge to premium accounts.
     */
    private void showUpgradeViews() {
        boolean premium = "2".equals(LocalPreferences.getString("account_type", "0"));
        String userJson = LocalPreferences.getUserJson();
        if (userJson != null) {
            User user = new Gson().fromJson(userJson, User.class);
            if (user != null && "Free Listening Time".equals(user.getStoreName())) {
                premium = false;
            }
        }
        if (upgrade_layout != null) {
            upgrade_layout.setVisibility(premium ? View.GONE : View.VISIBLE);
        }
        if (app_icon != null) {
            app_icon.setVisibility(premium ? View.VISIBLE : View.GONE);
        }
        if (imgPremium != null) {
            imgPremium.setVisibility(premium ? View.VISIBLE : View.GONE);
        }
    }

    /** Opens the paywall that fits the account: individual, or pro for coaches. */
    public void onUpgrade(View view) {
        if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
            IndividualPremiumActivity.start(this);
        } else {
            ProPayWallActivity.start(this);
        }
    }

    /** The account changed after a profile update: the menu and the upgrade views follow it. */
    public void setPremiumWithUpgrade() {
        if (sidemenu != null) {
            sidemenu.setPremiumWithUpgrade();
        }
        showUpgradeViews();
    }

    /**
     * Takes away the login result held from the previous sign-in, so the next login's result is
     * the one screens receive.
     */
    public void takeLoginResponse() {
        EventBus.getDefault().removeStickyEvent(UserLoginEvent.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpgradeEvent(UpgradeEvent event) {
        showUpgradeViews();
    }

    /** The free listening time is over: the paywall is shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPremiumReminderEvent(PremiumReminderEvent event) {
        onUpgrade(null);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Timber.v("onPurchasesUpdated %d %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
    }

    // ------------------------------------------------------------------ music

    public static MediaControllerCompat getMediaControllerCompat() {
        return mediaControllerCompat;
    }

    public void setChoosingMusicForWorkout(boolean choosing) {
        choosingMusicForWorkout = choosing;
    }

    /**
     * A mix list is ready: it is played and the player opens. While a screen is picking music for a
     * workout the event is left for that screen instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMixPreparedEvent(MixPreparedEvent event) {
        if (choosingMusicForWorkout) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        if (!event.isSuccess()) {
            toastError(event.getThrowable());
            return;
        }
        if (event.getMixIdList() == null || event.getMixIdList().isEmpty()) {
            return;
        }
        MusicService2.Companion.start(this,
                new NextMixFromListProvider(event.getMixIdList(), event.getStartMixId()),
                (Long) null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
        startActivity(new Intent(this, PlayActivity.class));
    }

    public MusicService getMusicService() {
        return musicService;
    }

    @Override
    public void onServiceConnected(@NonNull MusicService musicService) {
        this.musicService = musicService;
    }

    @Override
    public void onConnected(MediaControllerCompat controllerCompat) {
        mediaControllerCompat = controllerCompat;
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
    }

    @Override
    public void onExoPlayerIsPlayingChanged(boolean isPlaying) {
    }

    // ------------------------------------------------------------------ side menu

    @Override
    public void onInstagramFollow() {
        ShareManager.openInstagramProfile(this, getString(R.string.instagram_app_handle));
    }

    @Override
    public void onLikeAppFacebook() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page_url))));
    }

    @Override
    public void onShareApp() {
        ShareManager.shareOther(this, getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + getPackageName());
    }

    @Override
    public void onDatabaseDump() {
        BaseActivity2PermissionsDispatcher.databaseDumpWithPermissionCheck(this);
    }

    @Override
    public void onShareLogData() {
        BaseActivity2PermissionsDispatcher.shareLogDataWithPermissionCheck(this);
    }

    @Override
    public void onGarminConnectDisconnect() {
        // no Garmin device support in this build
        Timber.i("Garmin connect is not available");
    }

    // ------------------------------------------------------------------ support logs

    /** Uploads the app's log files. */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void shareLogData() {
        ZipData zipData = SupportLogs.zipLogs(this, false);
        if (zipData != null) {
            jobManager.addJobInBackground(new SendZipFileJob(zipData));
        }
    }

    /**
     * Uploads the logs and the database for support; then either opens an e-mail to support
     * (isSendEmail) or refreshes the app's data.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void shareLogDataForContact(boolean isSendEmail) {
        ZipData zipData = SupportLogs.zipLogs(this, true);
        if (zipData != null) {
            jobManager.addJobInBackground(new HelpSendZipFileJob(zipData, isSendEmail));
        }
    }

    /** Uploads a copy of the database. */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void databaseDump() {
        ZipData zipData = SupportLogs.zipDatabase(this);
        if (zipData != null) {
            jobManager.addJobInBackground(new SendZipFileJob(zipData));
        }
    }

    private void onSupportLogSent(ZipDataEvent event) {
        if (event.getZipDataResponse() == null || !event.getZipDataResponse().isSuccess()) {
            Toast.makeText(this, R.string.msgUnknownError, Toast.LENGTH_LONG).show();
            return;
        }
        if (event.isSendEmail()) {
            SupportLogs.emailSupport(this, event.getZipDataResponse().getFileUri());
        } else {
            // refresh: every cached list is downloaded again
            LocalPreferences.resetDownloadTimers();
            LocalPreferences.clearMusicRowResults();
        }
    }
}
