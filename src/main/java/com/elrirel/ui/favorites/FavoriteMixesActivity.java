/*
 * Shows favourites in a tabbed pager and is opened for a result with a request code that decides
 * what picking a mix does. With the choose-music code, a prepared mix is handed back as a sticky
 * MusicChoosenEvent and the screen closes instead of playing it; any other code leaves mix
 * handling to the base activity. The screen is registered with the event bus only between onStart
 * and onStop, so sticky prepared-mix events posted while it was hidden arrive when it returns.
 */
package com.elrirel.ui.favorites;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.ui.main.coaching.event.MusicChoosenEvent;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.ElriRelRateDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteMixesActivity extends BaseActivity2 {

    public static int REQ_PLAY = 101;
    public static int REQ_CHOOSE_MUSIC = 102;

    private static final String KEY_REQUEST_CODE = "req_code";
    /**
     * Request code read from the start intent; it is 0 when the extra is absent, which selects the
     * default handling.
     */
    private int requestCode;

    public int getRequestCode() {
        return this.requestCode;
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FavoriteMixesActivity.class);
        intent.putExtra(KEY_REQUEST_CODE, requestCode);
        // The same code goes into the extra and into startActivityForResult, so the screen's own
        // mode matches the code the caller gets back.
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.favorites_pager)
    ViewPager viewPager;
    @BindView(R.id.favorites_tablayout)
    TabLayout tabLayout;

    public FavoriteMixesActivity() {
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK with no data; finish() also applies the exit transition.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The portrait lock is driven by a resource, so only configurations that flag
        // portrait_only are locked.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_favorite_mixes);

        final Intent intent = getIntent();
        // Slides the screen in on entry; finish() pairs this with the exit animation.
        overridePendingTransition(R.anim.enter, R.anim.no_animation);

        setEdgeToEdgeUI();

        setHeaderTitle(R.string.all_favorites);

        // Read before the event bus registration in onStart, so sticky events delivered at
        // registration are routed by the right mode.
        requestCode = intent.getIntExtra(KEY_REQUEST_CODE, 0);

        viewPager.setAdapter(new FavoritesPagerAdapter(this, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        Analytics.instance().favoritesViewed();

        // Static analytics context: the tab becomes Favorites, and the row and station name are
        // cleared for later events.
        MixPanelManager.tab = "Favorites";
        MixPanelManager.row = "";
        MixPanelManager.stationName = "";

        if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this))
            ElriRelRateDialog.Companion.launchInAppReview(this);
    }

    private void setEdgeToEdgeUI() {
        final Window window = getWindow();
        final View decorView = window.getDecorView();

        // Each API check is independent: on API 34 and up, EdgeToEdge.enable runs first and the
        // API 30 branch runs after it, so that branch's settings are applied last.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            EdgeToEdge.enable(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
            // ensure status bar text color stays white
            windowInsetsController.setAppearanceLightStatusBars(false);
            // ensure navigation bar buttons color stays white
            windowInsetsController.setAppearanceLightNavigationBars(false);
        } else {
            // Before API 30, the older layout flags let content draw under the bars, and the bars
            // are made transparent.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMixPreparedEvent(MixPreparedEvent event) {

        // Compares the field set from the intent, unlike onActivityResult, which compares its own
        // parameter.
        if (requestCode == REQ_CHOOSE_MUSIC) {
            // The sticky event is removed first, so it is not redelivered on the next registration
            // whether or not preparation succeeded; a failed preparation in this mode is dropped.
            EventBus.getDefault().removeStickyEvent(MixPreparedEvent.class);
            if (event.isSuccess()) {
                Log.v("ChooseMusic", "onMixPreparedEvent");
                // We don't want to play the track! Just want to pass it back to the activity which requested
                onMusicChoosen(event.getSource(), event.getSourceId(), event.getTitle(), event.getMixIdList());
                return;
            }
        } else {
            super.onMixPreparedEvent(event);
        }
    }

    private void onMusicChoosen(int source, String sourceId, String title, List<String> mixes) {
        Log.v("ChooseMusic", "onMusicChoosen");
        // Posted sticky so the requesting screen can receive it after this one finishes.
        EventBus.getDefault().postSticky(new MusicChoosenEvent(source, sourceId, title, mixes));
        setChoosingMusicForWorkout(false);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The requestCode parameter here is the child's result code,
        // not the field. The DJ page's back arrow also answers RESULT_OK, without a "mixid": then
        // nothing was chosen.
        if (resultCode == RESULT_OK && requestCode == REQ_CHOOSE_MUSIC && data != null && data.getStringExtra("mixid") != null) {

            String mixId = data.getStringExtra("mixid");
            String mixTitle = data.getStringExtra("mixtitle");

            // Wraps the returned id and title as a favourites selection whose list holds just that
            // id, passes it through the same handler a bus event would reach, and then also posts
            // it sticky.
            MixPreparedEvent event = new MixPreparedEvent(MixPreparedEvent.SOURCE_FAVORITES, mixId, mixTitle, Collections.singletonList(mixId), mixId, null);

            onMixPreparedEvent(event);
            EventBus.getDefault().postSticky(event);
        }

    }
}
