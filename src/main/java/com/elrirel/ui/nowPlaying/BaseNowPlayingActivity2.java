/*
 * Base screen for the now-playing player. It inflates the layout and a swappable control bar,
 * attaches a MusicPlayingController2 to the lifecycle, and shows playback state, track text, mix
 * time and progress, interval-timer progress and a blurred background image. Input arrives in
 * three ways: controller callbacks, EventBus events registered in onResume and dropped in
 * onDestroy, and ButterKnife click handlers on the menu and control bar. Favorite changes go
 * through bottom-sheet and confirmation dialogs to per-call view models, which post
 * FavoriteChangedEvent on success. Premium and close events end the screen; while it is paused,
 * the paywall launch waits for onResume.
 */
package com.elrirel.ui.nowPlaying;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.api.ElriRelService;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.FavoriteType;
import com.elrirel.model.tables.Genre;
import com.elrirel.model.tables.LastMix;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.event.ClosePlayerScreenEvent;
import com.elrirel.service.event.IntervalPhaseChangeEvent;
import com.elrirel.service.event.IntervalTickEvent;
import com.elrirel.service.event.MixesEndedEvent;
import com.elrirel.service.event.PremiumReminderEvent;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.interval.IntervalActivityNew;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackViewModel;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.MixSection;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.ViewModelWithArgumentsFactory;
import com.elrirel.ui.nowPlaying.center_widget.BaseCenterInfoView;
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.dialog.SaveToFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.event.CreateDialogCloseEvent;
import com.elrirel.ui.organize_favorites.event.MixFavouriteToListEvent;
import com.elrirel.ui.organize_favorites.task.AddMixToCustomListViewModel;
import com.elrirel.ui.organize_favorites.task.RemoveMixFavoriteViewModel;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.elrirel.ui.subscription.event.PremiumExpiredEvent;
import com.elrirel.ui.widget.CircleProgress;
import com.elrirel.ui.widget.LineProgress;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.ElriRelRateDialog;
import com.elrirel.util.PlayerImageOverlay;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.ColorFilterTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalTime;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Subclasses must implement createCenterInfoview and may override the layout getters and the empty
 * workout hooks. Several paths test for BaseNowPlayingCoachActivity2 or NowPlayingRunningActivity2
 * to change what is shown.
 */
public abstract class BaseNowPlayingActivity2
        extends BaseActivity2
        implements MusicPlayingController2.Callback,
                   ControlBarButtons.CallBack {
    
    /**
     * Shown in the title line whenever no complete title and artist pair is available, and after
     * all mixes have ended.
     */
    protected static final String EMPTY_TRACK_NAME = "";
    /**
     * Joda pattern used for both the mix total in displayDuration and the current position in
     * onPlaybackStateChanged. HH gives a two-digit hour even for short mixes, so 125,000 ms
     * becomes 00:02:05.
     */
    private static final String TIME_FORMAT = "HH:mm:ss";
    
    /**
     * Used both as an intent extra and as a shared-preferences key. The preferences file is named
     * after this base class, so every subclass shares one stored URL.
     */
    private static final String KEY_BACKGROUND_IMAGE_URL = "bgimage";
    private static final String KEY_PLAYER_ACTIVE = "playerActive";
    /**
     * Intent extra holding the workout title that onCreate puts into workoutTitleToolbar.
     */
    private static final String KEY_TITLE = "title";
    /**
     * The radius is handed to BlurTransformation with a sampling of 1. BLUR_COLOR is the colour
     * filter applied to the blurred background afterwards.
     */
    private static final int BLUR_RADIUS = 20;
    private static final int BLUR_COLOR = 0x66000000;

    /**
     * Request code passed to TrackListActivity.startForResult from onTracklist.
     */
    private static final int REQ_TRACKLIST = 100;
    
    @BindView(R.id.background) ImageView background;
    @BindView(R.id.player_image) ImageView playerImage;
    @BindView(R.id.segment_progress) LineProgress segmentProgress;
    @Nullable @BindView(R.id.segmentName) TextView segmentName;
    @Nullable @BindView(R.id.segmentDesc) TextView segmentDesc;
    @Nullable @BindView(R.id.segmentDetails) LinearLayout segmentDetails;
    @Nullable @BindView(R.id.mainLayout) ConstraintLayout mainLayout;
    @Nullable @BindView(R.id.menuLayout) FrameLayout menuLayout;
    @Nullable @BindView(R.id.button_menu) View buttonMenu;
    @Nullable @BindView(R.id.progress_info) View vMusicCountdownBar;
    @Nullable @BindView(R.id.cancelMenu) TextView cancelMenu;
    @Nullable @BindView(R.id.menu_change_music) LinearLayout menu_change_music;
    @Nullable @BindView(R.id.menu_add_or_remove_favorite) LinearLayout menu_add_or_remove_favorite;
    @Nullable @BindView(R.id.menu_skip_to_next) LinearLayout menu_skip_to_next;
    @Nullable @BindView(R.id.menu_flag_finish) LinearLayout menu_flag_finish;
    @Nullable @BindView(R.id.menu_share_workout) LinearLayout menu_share_workout;
    @Nullable @BindView(R.id.menu_tweet_dj) LinearLayout menu_tweet_dj;
    @Nullable @BindView(R.id.menu_share_mix_twitter) LinearLayout menu_share_mix_twitter;
    @Nullable @BindView(R.id.menu_share_mix_facebook) LinearLayout menu_share_mix_facebook;
    @Nullable @BindView(R.id.menu_share_mix) LinearLayout menu_share_mix;
    @Nullable @BindView(R.id.imgMenu) ImageView imgMenu;
    @Nullable@BindView(R.id.imgCast)  MediaRouteButton imgCast;
    @Nullable @BindView(R.id.img_add_or_remove_favorite) ImageView img_add_or_remove_favorite;
    @Nullable @BindView(R.id.text_add_or_remove_favorite) TextView text_add_or_remove_favorite;
    @Nullable @BindView(R.id.menu_start_run) LinearLayout ivRunningMan;
    @Nullable @BindView(R.id.now_playing_logo) ImageView ivLogo;
    @Nullable @BindView(R.id.activity_icon) ImageView activityIcon;
    @Nullable @BindView(R.id.activity_title) TextView activityTitle;
    @Nullable @BindView(R.id.activity_time) TextView activityTime;
    @Nullable @BindView(R.id.activity_description) TextView activityDescription;
    @Nullable @BindView(R.id.arrow_up) View vArrowUp;
    @Nullable @BindView(R.id.activity_info_wrapper) ViewGroup vgInfoWrapper;
    @Nullable @BindView(R.id.activity_set_intervals_title) TextView tvSetIntervalsTitle;
    @Nullable @BindView(R.id.workout_info_wrapper) View workoutInfoWrapper;
    @Nullable @BindView(R.id.workout_title_toolbar) TextView workoutTitleToolbar;
    @Nullable @BindView(R.id.layout_now_playing_share) View vShare;
    @Nullable @BindView(R.id.layout_now_playing_cooldown) View vCoolDown;
    @Nullable @BindView(R.id.layout_now_playing_jump_back) View vJumpBack;
    @Nullable @BindView(R.id.music_description_wrapper) View vMusicDescWrapper;
    @Nullable @BindView(R.id.now_playing_jump_back) ImageView imageJumpBack;
    @Nullable @BindView(R.id.musicAnimationView) LottieAnimationView musicAnimationView;
    @Nullable @BindView(R.id.workout_progress) CircleProgress workoutProgress;
    @Nullable @BindView(R.id.music_by_logo) ImageView ivMusicBy;
    @Nullable @BindView(R.id.mix_progress) LineProgress mixProgress;
    @Nullable @BindView(R.id.mix_time_total) TextView mixTimetotal;
    @Nullable @BindView(R.id.mix_time_current) TextView mixTimeCurrent;
    @Nullable @BindView(R.id.now_playing_stub) ViewStub centerInfoViewStub;
    @Nullable @BindView(R.id.track_info) TextView trackInfo;
    @Nullable @BindView(R.id.track_info_subtitle) TextView trackInfoSubTitle;

    /**
     * Set and inflated in onCreate from createCenterInfoview. It stays null when the subclass
     * returns null, and displayTime checks for that.
     */
    BaseCenterInfoView centerInfoView;

    /**
     * Holds the control bar views that ButterKnife binds to the stub inflated in onCreate. The
     * play button and favorite icon are updated through it.
     */
    protected ControlBarButtons controlBarButtons;

    /**
     * The background URL in use. onCreate sets it from the intent or from preferences, and every
     * onStart re-reads it from preferences.
     */
    private String backgroundImageUrl;

    /**
     * Filled by onPlayingInfo from NowPlayingInfoEvent. djId and enhanced_tracklist are forwarded
     * to TrackListActivity. These fields, together with intervalMode and mixTitle, are what the
     * generated StateSaver writes to and restores from a Bundle.
     */
    protected String currentMixId;
    protected String djId;
    protected String djName;
    protected String enhanced_tracklist;
    private SessionManagerListener<CastSession> mSessionManagerListener;
    private CastSession castSession;
    private boolean isCasting = false;
    private CastContext castContext;

    /**
     * Created in onCreate and registered as a lifecycle observer. It holds the mix id and favorite
     * state and carries out play/pause and menu actions. This activity receives its Callback
     * methods.
     */
    protected MusicPlayingController2 musicPlayingController;
    /**
     * True between setIntervalMode and setListenMode. While it is false, displayTime updates the
     * timer only on coach or running subclasses.
     */
    protected boolean intervalMode;

    protected String mixTitle;

    private MenuItem addOrRemoveMenuItem;
    private RemoveMixFavoriteViewModel removeMixFavoriteViewModel;
    private AddMixToCustomListViewModel addMixToFavoriteListViewModel;
    /**
     * isPausedScreen is true from onPause until the next onResume. isStartPremium records that a
     * premium event arrived, so onResume can open the paywall that was held back while the screen
     * was paused.
     */
    private boolean isPausedScreen = false;
    private boolean isStartPremium = false;
    /**
     * Launches the given subclass with the background URL and title as extras, which onCreate
     * reads back. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task instead of stacking a
     * second one.
     */
    protected static void start(Class<? extends BaseNowPlayingActivity2> activityClass, Context context, String
            backgroundImageUrl,
                                String
            title) {
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(KEY_BACKGROUND_IMAGE_URL, backgroundImageUrl);
        intent.putExtra(KEY_TITLE, title);

        context.startActivity(intent);

    }

    /**
     * Layout passed to setContentView in onCreate. A replacement layout must still contain
     * now_playing_control_bar_stub, because onCreate looks it up and configures it without a null
     * check.
     */
    protected int getContentViewId() {
        return R.layout.activity_now_playing;
    }

    /**
     * Layout inflated into the control bar stub in onCreate and bound to controlBarButtons.
     */
    protected int getControlBarId() {
        return R.layout.widget_nowplaying_control_bar;
    }

    /**
     * Syncs the play/pause icon with the session once the media controller connects. Only PLAYING
     * and PAUSED change it; any other state, or a null playback state, leaves the icon as it was.
     */
    @Override
    public void onConnected(@NonNull MediaControllerCompat mediaControllerCompat) {
        super.onConnected(mediaControllerCompat);

        if (mediaControllerCompat != null) {
            PlaybackStateCompat playbackStateCompat = mediaControllerCompat.getPlaybackState();
            
            if (playbackStateCompat != null) {
                if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING) {
                    displayPlayOrPauseButton(true);
                } else if (playbackStateCompat.getState() == PlaybackStateCompat.STATE_PAUSED)  {
                    displayPlayOrPauseButton(false);
                }
            }
        }
    }

    /**
     * Lays the window out under the system bars. From API 29 the navigation bar keeps a contrast
     * scrim, and from API 34 EdgeToEdge is enabled. From API 30 insets go through WindowCompat and
     * an insets controller; below that, legacy layout flags and transparent bar colours give the
     * same full-screen layout.
     */
    private void setEdgeToEdgeUI() {
        Window window = getWindow();
        View decorView = window.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            EdgeToEdge.enable(this);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            // Light system bar icons
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
        } else {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(flags);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Order matters here. The content view must be set before the control bar stub is looked up,
     * and the stub's layout must be set before it is inflated. musicPlayingController must also
     * exist before the favorite row text is picked from isFavorite.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A resource flag locks some builds to portrait.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(getContentViewId());
        setEdgeToEdgeUI();
        // The control bar is inflated from a ViewStub so subclasses can swap its layout through
        // getControlBarId. ButterKnife binds its views into controlBarButtons, not into the
        // activity.
        controlBarButtons = new ControlBarButtons(this);
        ViewStub controlBarStub = findViewById(R.id.now_playing_control_bar_stub);
        controlBarStub.setLayoutResource(getControlBarId());
        ButterKnife.bind(controlBarButtons,
                         controlBarStub.inflate());

        musicPlayingController = new MusicPlayingController2(this,
                                                             this);
        // Registered as a lifecycle observer so the controller receives this activity's lifecycle
        // events; onDestroy removes it again.
        getLifecycle().addObserver(musicPlayingController);

        if (workoutTitleToolbar != null) {
            workoutTitleToolbar.setVisibility(View.VISIBLE);
            workoutTitleToolbar.setText(getIntent().getStringExtra(KEY_TITLE));
        }
        
        // A URL in the intent wins and is persisted, so later onStart calls and later launches see
        // it. Otherwise the last stored URL is used, or null if none was saved.
        if (getIntent().hasExtra(KEY_BACKGROUND_IMAGE_URL)) {
            backgroundImageUrl = getIntent().getStringExtra(KEY_BACKGROUND_IMAGE_URL);
            saveBackground(backgroundImageUrl);
        } else {
            backgroundImageUrl = getSharedPreferences(BaseNowPlayingActivity2.class.getName(),
                                                      MODE_PRIVATE).getString(KEY_BACKGROUND_IMAGE_URL,
                                                                              null);
        }
        
        // Both the mix progress bar and the countdown wrapper follow music_countdown_bar_visible.
        // The bar turns INVISIBLE and keeps its space, while the wrapper turns GONE.
        if(mixProgress!=null)
            mixProgress.setVisibility(getResources().getBoolean(R.bool.music_countdown_bar_visible) ? View.VISIBLE : View.INVISIBLE);

        if(vMusicCountdownBar!=null)
            vMusicCountdownBar.setVisibility(getResources().getBoolean(R.bool.music_countdown_bar_visible) ? View.VISIBLE : View.GONE);

        // The next-track button is shown only when the skip_to_next flag is set.
        if(controlBarButtons.nextTrack!=null)
            controlBarButtons.nextTrack.setVisibility(getResources().getBoolean(R.bool.skip_to_next)?View.VISIBLE:View.GONE);

        // The center widget comes from the subclass and is inflated only when one is returned.
        centerInfoView = createCenterInfoview(centerInfoViewStub);
        if(centerInfoView != null){ centerInfoView.inflate();}

        vMusicDescWrapper.setVisibility(!getResources().getBoolean(R.bool.music_by_visible) ? View.VISIBLE : View.INVISIBLE);

        // The background is applied here only when a URL exists and player_background_image is on;
        // onStart applies it again on every start.
        if(backgroundImageUrl!=null&&getResources().getBoolean(R.bool.player_background_image)){
            setBackgroundImage(backgroundImageUrl);
        }

        // The menu's favorite row starts from the controller's current favorite state.
        text_add_or_remove_favorite.setText(musicPlayingController.isFavorite() ? R.string.menu_remove_mix_from_favorites : R.string.menu_add_mix_to_favorites);
        img_add_or_remove_favorite.setImageResource(musicPlayingController.isFavorite() ? R.drawable.icon_favorites_red3x : R.drawable.icon_favorites3x);

        // CastContext.getSharedInstance can throw. The exception is logged and castContext stays
        // null, but the cast button is still set up when the layout has one.
        try {
            castContext = CastContext.getSharedInstance(this);
        } catch (Exception e) {
            Timber.e(e, "Failed to initialize CastContext");
        }

        if (imgCast != null) {
            CastButtonFactory.setUpMediaRouteButton(this, imgCast);
        }
    }

    /**
     * Registration is guarded because onResume runs many times while unregister happens only in
     * onDestroy, and EventBus throws on a second register of the same subscriber. The play icon is
     * refreshed from the controller. A premium event that arrived while paused is acted on now:
     * the paywall chosen by is_coach opens and this screen finishes. Both flags are then cleared
     * so the redirect happens only once.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        displayPlayOrPauseButton(musicPlayingController.isPlayerActive());
        if (isStartPremium && isPausedScreen){
            if ("0".equals(LocalPreferences.getString("is_coach",
                    "0"))) {
                IndividualPremiumActivity.start(this);
            } else {
                ProPayWallActivity.start(this);
            }
            finish();
        }
        isPausedScreen = false;
        isStartPremium = false;
    }

    /**
     * Marks the screen as paused, so premium events only set isStartPremium and onResume performs
     * the redirect.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPausedScreen = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Releases the controller, detaches it from the lifecycle and unregisters from EventBus,
     * undoing what onCreate and onResume set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        musicPlayingController.onDestroy();
        getLifecycle().removeObserver(musicPlayingController);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes the URL with apply, which returns at once and writes asynchronously. onCreate and
     * onStart read it back from the same class-named file and key.
     */
    protected void saveBackground(String backgroundImageUrl) {
        getSharedPreferences(BaseNowPlayingActivity2.class.getName(),
                             MODE_PRIVATE).edit()
                                          .putString(KEY_BACKGROUND_IMAGE_URL,
                                                     backgroundImageUrl)
                                          .apply();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Re-reads the stored URL on every start. If no URL is stored or the background flag is off, a
     * random URL is shown instead. setBackgroundImage then stores that random URL, so the next
     * start with the flag on reuses it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        backgroundImageUrl = getSharedPreferences(BaseNowPlayingActivity2.class.getName(),
                                                  MODE_PRIVATE).getString(KEY_BACKGROUND_IMAGE_URL,
                                                                          null);
        if(backgroundImageUrl!=null&&getResources().getBoolean(R.bool.player_background_image)){
            setBackgroundImage(backgroundImageUrl);
        }
        else {
            setBackgroundImage(Util.getRandomBackgroundImageUrl());
        }
    }

    /**
     * Protected counterpart of displayPlayOrPauseButton with the same icon and animation switch.
     */
    protected void setPlayingIcon(boolean isPlaying) {
        
        controlBarButtons.playButton.setImageResource(isPlaying ? R.drawable.icon_large_pause : R.drawable.icon_large_play);

        if(isPlaying){
            musicAnimationView.playAnimation();
        }else{
            musicAnimationView.cancelAnimation();
        }
    }

    /**
     * Clears both track lines once the mixes have run out.
     */
    @Override
    public void onMixesEnded(MixesEndedEvent event) {
        trackInfo.setText(EMPTY_TRACK_NAME);
        trackInfoSubTitle.setText("");
    }

    /**
     * Called once in onCreate with the center stub, which is null if the layout lacks it. It may
     * return null to show no center widget.
     */
    protected abstract BaseCenterInfoView createCenterInfoview(ViewStub centerInfoViewStub);

    /**
     * Switches to the running player: it sets player mode 2, opens the running screen with the
     * current background, releases this controller and finishes.
     */
    @Optional
    @OnClick(R.id.workoutactivity)
    public void onStartRunning() {
        ElriRelApplication.setPlayerMode(2);
        NowPlayingRunningActivity2.start(this, backgroundImageUrl);
        musicPlayingController.onDestroy();
        finish();
    }

    @Optional
    @OnClick(R.id.layout_now_playing_share)
    public void onShare() {
        musicPlayingController.onShareMix();
    }

    /**
     * Builds a cool-down playlist from genre 5060 and hands it to MusicService2. The genre id and
     * the last mix played from that genre go into the view model's arguments. The view model loads
     * the genre's sections, and the observer below starts playback when data arrives. It then
     * finishes the screen whether or not any mixes were found.
     */
    @Optional
    @OnClick(R.id.layout_now_playing_cooldown)
    public void onCoolDown() {
        Log.v("CoolDown","onCoolDown()");
        Bundle bundle = new Bundle();

        // Cool down mixes are played from genre 5060
        LastMix lastMix = ElriRelDB.lastMix().getLastMixForType("genre", "5060");
        bundle.putString(GenreOrderedPlaybackViewModel.Companion.getKEY_GENRE_ID(), "5060");
        bundle.putString(GenreOrderedPlaybackViewModel.Companion.getKEY_PREVIUS_MIX_ID(),
                lastMix == null ? null : lastMix.getMixId());
        // The view model is scoped to this activity, so a second tap is ignored while the first
        // one is handled.
        if (viewModel != null) {
            return;
        }
        viewModel = new ViewModelProvider(this, new ViewModelWithArgumentsFactory(bundle)).get(GenreOrderedPlaybackViewModel.class);
        viewModel.getData().observe(this, mixSections -> {
            Log.v("CoolDown","observe ");
            if (viewModel.getData().getValue() != null) {
                Log.v("CoolDown","mixSections != null ");
                // Flattens every section's mixes into one id list and remembers the flat index of
                // the top mix. If no id matches, pos stays 0 and the order is unchanged; if
                // several match, the last one wins.
                List<String> mixes = new ArrayList<>();
                int pos = 0, counter = 0;
                for (MixSection mixSection : viewModel.getData().getValue()) {
                    for (int i = 0; i < mixSection.getMixes().size(); i++) {
                        Mix m = mixSection.getMixes().get(i);
                        String id = m.getId();
                        if (id.equalsIgnoreCase(viewModel.getTopMix().getValue().getId())) {
                            pos = counter;
                        }
                        mixes.add(id);
                        counter ++;
                    }
                }

                if (!mixes.isEmpty()) {
                    // Start the playlist from the top mix and wrap around
                    ArrayList<String> reOrderedMixes = new ArrayList<>(mixes.subList(pos, mixes.size()));
                    reOrderedMixes.addAll(mixes.subList(0, pos));
                    // The skip count of the mix that plays first is reset before playback starts.
                    ElriRelDB.mixesSkip().resetSkipCount(reOrderedMixes.get(0));
                    // Playback is tagged with genre source 5060 and the current MixPanelManager
                    // tab, row and station.
                    MusicService2.Companion.start(BaseNowPlayingActivity2.this, new NextMixFromListProvider(reOrderedMixes, null, "genre", "5060"), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                    // The analytics context is rewritten for a genre play: the genre title when it
                    // is known, or empty otherwise, with empty workout, program and coach fields
                    // and isCoach set to False.
                    Genre genre = ElriRelDB.genre().getGenreById("5060");
                    if(genre != null) {
                        MixPanelManager.genreOfMixPlayed = genre.getTitle();
                    } else {
                        MixPanelManager.genreOfMixPlayed = "";
                    }

                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                } else {
                    Timber.w("The mix list is empty!");
                }
            } else {
                Timber.w("The mix section is empty!");
            }
            // Runs on every delivery of data, including empty results.
            finish();
        });
        getLifecycle().addObserver(viewModel);
    }

    /**
     * Non-null once onCoolDown has run. Nothing here resets it, so a cool-down starts at most once
     * per activity instance.
     */
    private GenreOrderedPlaybackViewModel viewModel;

    @Optional
    @OnClick(R.id.activity_info_wrapper)
    public void onActivity(){
        // Opens the interval setup screen when the activity info area is tapped.
        IntervalActivityNew.start(this);
    }

    /**
     * The event handler passes elapsed time in the timeLeft slot, so the percent grows through the
     * phase and displayTime receives the seconds still to go. Example: cycleTime 60 with 15
     * elapsed gives 100*15/60 = 25 percent and 45, shown as 00:45. A cycleTime of 0 gives 0
     * percent instead of dividing by zero.
     */
    protected void onIntervalTick(boolean isWorking, int timeLeft, int totalTime, int cycleTime, int setNumber) {
        setWorkoutPercent((cycleTime > 0) ? (100 * timeLeft) / cycleTime : 0);
        displayTime(cycleTime - timeLeft, cycleTime);
    }
    /**
     * The six-argument form that onIntervalTick(IntervalTickEvent) calls. It computes the same
     * percent and time as the five-argument form and is protected, so a subclass can override it
     * to use roundCount.
     */
    protected void onIntervalTick(boolean isWorking, int timeLeft, int totalTime, int cycleTime, int setNumber, int roundCount) {
        setWorkoutPercent((cycleTime > 0) ? (100 * timeLeft) / cycleTime : 0);
        displayTime(cycleTime - timeLeft, cycleTime);
    }

    /**
     * Switches between interval and listen mode, then updates the phase display for screens other
     * than coach ones. The event handler always passes isStart true, so the listen branch is
     * reached only from other callers.
     */
    public void onIntervalPhaseChange(boolean isStart, boolean isWorkPeriod, int cycleTime, int totalTime) {
        if (isStart) {
            setIntervalMode();
        } else {
            setListenMode();
        }

        // Coach screens skip this block. Other screens, on a start, left-align the description
        // with zero start padding and show the work or rest text with its matching icon.
        if (!(this instanceof BaseNowPlayingCoachActivity2)) {
            if (isStart) {
                activityDescription.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                int s16dp = 0;
                activityDescription.setPadding(s16dp, 0, 0, 0);
                activityDescription.setText(isWorkPeriod ? R.string.work_period : R.string.rest_period);
                activityIcon.setImageResource(isWorkPeriod ? R.drawable.icon_work : R.drawable.icon_rest);
            }

            // Phase changed. Reset time and percent
            setWorkoutPercent(0);
            // Passing cycleTime as the time left shows the full phase at the start, so 90 shows as
            // 01:30.
            displayTime(cycleTime, cycleTime);
        }
    }

    /**
     * Formats seconds as minutes and seconds with no hour field, so 3725 shows as 62:05. The
     * center widget is updated too when it exists. Outside interval mode, only coach and running
     * screens update the timer; other screens ignore the call.
     */
    protected void displayTime(int timeLeft, int cycleTime) {
        if (intervalMode || this instanceof BaseNowPlayingCoachActivity2 || this instanceof NowPlayingRunningActivity2) {
            if (centerInfoView != null) {

                centerInfoView.setTime(timeLeft);
            }
            activityTime.setText(String.format("%02d:%02d", timeLeft / 60, timeLeft % 60));
        }
    }

    protected void setWorkoutPercent(int percent) {
        if (workoutProgress != null) {
            workoutProgress.setPercent(percent);
        }
    }

    /**
     * Opens the bottom menu with a slide-in. The add and remove favorite rows are swapped to match
     * the controller's state. The finish, change-music and share-workout rows and their dividers
     * are shown only in player mode 3.
     */
    @Optional
    @OnClick(R.id.button_menu)
    public void onMenuClick() {
        if (musicPlayingController.isFavorite()) {
            findViewById(R.id.layoutAddMixToFavorites).setVisibility(View.GONE);
            findViewById(R.id.layoutRemoveMixFromFavorites).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutAddMixToFavorites).setVisibility(View.VISIBLE);
            findViewById(R.id.layoutRemoveMixFromFavorites).setVisibility(View.GONE);
        }
        if (LocalPreferences.getPlayerMode() != 3) {
            findViewById(R.id.menu_flag_finish).setVisibility(View.GONE);
            findViewById(R.id.menu_change_music).setVisibility(View.GONE);
            findViewById(R.id.menu_share_workout).setVisibility(View.GONE);
            findViewById(R.id.divider_flag_finish).setVisibility(View.GONE);
            findViewById(R.id.divider_change_music).setVisibility(View.GONE);
            findViewById(R.id.divider_share_workout).setVisibility(View.GONE);
        } else {
            findViewById(R.id.menu_flag_finish).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_change_music).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_share_workout).setVisibility(View.VISIBLE);
            findViewById(R.id.divider_flag_finish).setVisibility(View.VISIBLE);
            findViewById(R.id.divider_change_music).setVisibility(View.VISIBLE);
            findViewById(R.id.divider_share_workout).setVisibility(View.VISIBLE);
        }
        menuLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);

        menuLayout.startAnimation(animation);
    }

    /**
     * Slides the menu out and sets it GONE only when the animation ends, because a GONE view would
     * not draw the slide.
     */
    @Optional
    @OnClick(R.id.cancelMenu)
    public void onMenuCancel() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menuLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        menuLayout.startAnimation(animation);

    }

    /**
     * This and each menu handler below forward their own view id to the controller, which performs
     * the action, then close the menu.
     */
    @Optional
    @OnClick(R.id.menu_add_or_remove_favorite)
    public void onMenuAddOrRemoveFavoriteClick() {
        musicPlayingController.onMenuItemSelected(R.id.menu_add_or_remove_favorite);
        onMenuCancel();
    }

    @Optional
    @OnClick(R.id.menu_skip_to_next)
    public void onMenuSkipToNextClick() {
        musicPlayingController.onMenuItemSelected(R.id.menu_skip_to_next);
        onMenuCancel();
    }

    @Optional
    @OnClick(R.id.menu_change_music)
    public void onMenuChangeMusicClick() {
        musicPlayingController.onMenuItemSelected(R.id.menu_change_music);
        onMenuCancel();
    }

    @Optional
    @OnClick(R.id.menu_flag_finish)
    public void onMenuFlagFinishClick() {
        musicPlayingController.onMenuItemSelected(R.id.menu_flag_finish);
        onMenuCancel();
    }

    @Optional
    @OnClick(R.id.menu_tweet_dj)
    public void onMenuTweetDJClick() {
        musicPlayingController.onMenuItemSelected(R.id.menu_tweet_dj);
        onMenuCancel();
    }

    @Optional
    @OnClick(R.id.menu_share_mix_twitter)
    public void onMenuShareMixTwitterClick() {
        musicPlayingController.onMenuItemSelected(R.id.menu_share_mix_twitter);
        onMenuCancel();
    }

    @Optional
    @OnClick(R.id.menu_share_mix_facebook)
    public void onMenuShareMixFacebookClick() {
        musicPlayingController.onMenuItemSelected(R.id.menu_share_mix_facebook);
        onMenuCancel();
    }

    @Optional
    @OnClick(R.id.menu_share_mix)
    public void onMenuShareMixClick() {
        musicPlayingController.onMenuItemSelected(R.id.menu_share_mix);
        onMenuCancel();
    }

    @Optional
    @OnClick(R.id.menu_share_workout)
    public void onMenuShareWorkoutClick() {

        musicPlayingController.onMenuItemSelected(R.id.menu_share_workout);
        onMenuCancel();
    }

    /**
     * Handles only mix favorites. The icon and options menu follow every such event, including
     * check-only ones. A review prompt can appear only for a real add (not check-only), only when
     * the device is connected, and only when ElriRelRateDialog allows it.
     */
    @Override
    public void onFavoriteStatusChanged(FavoriteChangedEvent event) {
        // Mix favorite status has changed
        if (event.getFavoriteType() == FavoriteType.MIX) {
            setFavoriteIcon(event.isFavorite());
            invalidateOptionsMenu();

            if (event.getFavoriteType() == FavoriteType.MIX && !event.isCheckOnly()) {
                if (event.isFavorite()) {
                    if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
                        ElriRelRateDialog.Companion.launchInAppReview(this);
                    }
                }
            }
        }
    }


    @Override
    public void onIntervalPhaseChange(IntervalPhaseChangeEvent event) {
        Log.v("BaseNowPlayingActivity2", "onIntervalPhaseChange");
        onIntervalPhaseChange(true, event.isWorking(), event.getPhaseDurarion(), event.getTotalDuration());
    }

    @Override
    public void onIntervalTick(IntervalTickEvent event) {
        onIntervalTick(event.isWorking(), event.getTimeElapsed(), event.getTotalTime(), event.getPhaseDuration(), event.getSet(),event.getRoundCount());
    }

    /**
     * Stores the URL, then loads it twice: sharp with PlayerImageOverlay into playerImage, and
     * blurred and tinted into background. playerImage's tag holds the URL last loaded, so a repeat
     * call with the same URL (compared ignoring case) loads nothing. When the layout has no
     * playerImage, neither image is loaded.
     */
    protected void setBackgroundImage(String imageUrl) {
        if (imageUrl == null) {
            Timber.w("setBackgroundImage url is null");
            return;
        }

        saveBackground(imageUrl);

        // Reload only when the image differs from the one already shown
        if (playerImage != null
            && (playerImage.getTag() == null || !imageUrl.equalsIgnoreCase(playerImage.getTag().toString()))) {
            playerImage.setVisibility(View.VISIBLE);
            playerImage.setTag(imageUrl);
            Picasso.get()
                   .load(Uri.parse(imageUrl))
                   .transform(new PlayerImageOverlay())
                   .into(playerImage);

            Picasso.get()
                    .load(Uri.parse(imageUrl))
                    .transform(new BlurTransformation(this,
                                                      BLUR_RADIUS,
                                                      1))
                   .transform(new ColorFilterTransformation(BLUR_COLOR))
                   .into(background);
        }
    }

    /**
     * Flips the controller's favorite state, then shows isChecked on the icon. The icon follows
     * the caller's value rather than reading back the new state.
     */
    protected void setFavorite(boolean isChecked) {
        musicPlayingController.toggleMixFavoriteStatus();

        if (controlBarButtons.favorite != null) {
            setFavoriteIcon(isChecked);
        }
    }

    /**
     * Hides the set-intervals prompt and shows the activity info area.
     */
    @Override
    public void setIntervalMode() {

        intervalMode = true;

        if (tvSetIntervalsTitle != null) {
            tvSetIntervalsTitle.setVisibility(View.GONE);
        }
        if (vgInfoWrapper != null) {
            vgInfoWrapper.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses setIntervalMode. In player mode 1 it also shows the share and cool-down buttons;
     * other modes leave their visibility as it was.
     */
    @Override
    public void setListenMode() {

        intervalMode = false;

        if (tvSetIntervalsTitle != null) {
            tvSetIntervalsTitle.setVisibility(View.VISIBLE);
        }
        if (vgInfoWrapper != null) {
            vgInfoWrapper.setVisibility(View.GONE);
        }

        if (LocalPreferences.getPlayerMode() == 1) {
            if (vShare != null) {
                vShare.setVisibility(View.VISIBLE);
            }

            if (vCoolDown != null) {
                vCoolDown.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both the player's isPlaying change and the session's play state drive the same icon update.
     */
    @Override
    public void onExoPlayerIsPlayingChanged(boolean playing) {
        Timber.v("onExoPlayerIsPlayingChanged " + playing);
        displayPlayOrPauseButton(playing);
    }

    @Override
    public void onPlayStateChange(boolean playing) {
        Timber.v("onPlayStateChange " + playing);
        displayPlayOrPauseButton(playing);
    }

    /**
     * Shows pause while playing and play otherwise, and starts or cancels the music animation to
     * match.
     */
    private void displayPlayOrPauseButton(boolean playing) {
        controlBarButtons.playButton.setImageResource(playing ? R.drawable.icon_large_pause
                : R.drawable.icon_large_play);

        if(playing){
            musicAnimationView.playAnimation();
        }else{
            musicAnimationView.cancelAnimation();
        }
    }

    /**
     * Shows the title and artist only when both are non-empty. If either is missing, both lines
     * are cleared instead of showing half the pair.
     */
    @Override
    public void displayTrackInfo(String songTitle, String artistName, String tracklist) {
        if (!TextUtils.isEmpty(songTitle)
            && !TextUtils.isEmpty(artistName)) {
            trackInfo.setText(songTitle);
            trackInfoSubTitle.setText(artistName);
        } else {
            trackInfo.setText(EMPTY_TRACK_NAME);
            trackInfoSubTitle.setText("");
        }
    }

    /**
     * Formats the mix length with TIME_FORMAT, so 3,725,000 ms becomes 01:02:05, and stores the
     * parsed value in the view's tag. onPlaybackStateChanged divides by that tag to get the
     * progress percent. Nothing happens when the layout has no total-time view.
     */
    @Override
    public void displayDuration(long duration) {
        if(mixTimetotal== null)
            return;

        Log.v("BaseNowPlayingActivity","MixTimeTotal:- "+duration);

        LocalTime localTime = LocalTime.fromMillisOfDay(duration);
        String durationStr = localTime.toString(TIME_FORMAT);

        mixTimetotal.setText(durationStr);
        mixTimetotal.setTag(Tracklist.getTimepointInSec(durationStr));
    }

    @Override
    public void onPlayingInfo(NowPlayingInfoEvent event) {
        djName = event.getDjName();
        mixTitle = event.getMixTitle();
        djId = event.getDjId();
        enhanced_tracklist = event.getEnhanced_tracklist();
        currentMixId = event.getMixId();
    }

    /**
     * A null state counts as position 0. The position text is updated when the view exists. The
     * progress bar is set only after displayDuration has stored a positive total.
     */
    @Override
    public void onPlaybackStateChanged(@Nullable PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        int playbackState = state == null ? PlaybackStateCompat.STATE_NONE : state.getState();
        long position = state == null ? 0 : state.getPosition();

        Log.v("BaseNowPlayingActivity2", "onPlaybackStateChanged");

        if(mixTimeCurrent!=null){
            // Format the position as HH:mm:ss, independent of the local time zone
             String formattedDuration = LocalTime.fromMillisOfDay(position).toString(TIME_FORMAT);

             mixTimeCurrent.setText(formattedDuration);
        }

        if(mixProgress!=null&&mixTimetotal!=null
                &&mixTimetotal.getTag()!=null
                &&(Long)mixTimetotal.getTag() > 0) {

            // Percent equals position in ms times 100, divided by 1000, divided by the total
            // seconds in the tag. For example, 90,000 ms into a 180 s mix gives 9,000,000 / 1000 /
            // 180 = 50. Multiplying before dividing keeps integer precision.
            mixProgress.setPercent((int) (position * 100L / 1000L / (Long)mixTimetotal.getTag()));
        }
    }

    protected void setLogoVisibility(int visibility) {
        if (ivLogo != null) {
            ivLogo.setVisibility(visibility);
        }
    }

    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);
    }

    /**
     * Opens the save-to-list sheet for the current mix. The callback treats an empty list id as a
     * plain favorite and toggles the controller's state; a non-empty id adds the mix to that
     * custom list. The menu closes as soon as the sheet is shown.
     */
    @Optional
    @OnClick(R.id.menu_add_mix_favorite)
    public void onMenuAddMixFavoriteClick() {
        SaveToFavoriteListBottomSheetDialog bottomSheetDialog = new SaveToFavoriteListBottomSheetDialog(this,this, this.musicPlayingController.getMixId());
        bottomSheetDialog.setOnSaveToListClickListener(new Function3<String, String, String, Unit>() {
            @Override
            public Unit invoke(String listId, String mixId, String listName) {
                if (listId.isEmpty()) {
                    musicPlayingController.toggleMixFavoriteStatus();
                } else {
                    addMixToFavoriteList(listId, mixId, listName);
                }
                return null;
            }
        });
        bottomSheetDialog.show();

        onMenuCancel();
    }

    /**
     * Asks for confirmation before removing. The mix id is read when the user confirms, so it is
     * whichever mix is current at that moment.
     */
    @Optional
    @OnClick(R.id.menu_remove_mix_favorite)
    public void onMenuRemoveMixFavoriteClick() {
        Util.showAlertDialog(this,
                getResources().getString(R.string.remove_from_favorites),
                getResources().getString(R.string.remove_from_favorites_desc),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        removeMixFromFavoriteList(musicPlayingController.getMixId());
                    }
                });
        onMenuCancel();
    }

    /**
     * Callback form without an event. It does nothing when there is no mix id, asks to confirm
     * removal when the mix is already a favorite, and otherwise opens the same save-to-list sheet
     * as the menu.
     */
    @Override
    public void onFavoriteStatusChanged() {
        if (!TextUtils.isEmpty(musicPlayingController.getMixId())) {
            if (musicPlayingController.isFavorite()) {
                Util.showAlertDialog(this, getResources().getString(R.string.remove_from_favorites),
                        getResources().getString(R.string.remove_from_favorites_desc),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                removeMixFromFavoriteList(musicPlayingController.getMixId());
                            }
                        });
            } else {
                SaveToFavoriteListBottomSheetDialog bottomSheetDialog = new SaveToFavoriteListBottomSheetDialog(this,this, this.musicPlayingController.getMixId());
                bottomSheetDialog.setOnSaveToListClickListener(new Function3<String, String, String, Unit>() {
                    @Override
                    public Unit invoke(String listId, String mixId, String listName) {
                        if (listId.isEmpty()) {
                            musicPlayingController.toggleMixFavoriteStatus();
                        } else {
                            addMixToFavoriteList(listId, mixId, listName);
                        }
                        return null;
                    }
                });
                bottomSheetDialog.show();
            }
        }
    }
    /**
     * Sticky, so it is delivered even if posted before this screen registered. While
     * TrackListActivity is visible, the event is left in place. Otherwise it is removed first, so
     * a later registration does not reopen the sheet, and then the save-to-list sheet opens for
     * the current mix.
     */
    @Subscribe(sticky = true,threadMode= ThreadMode.MAIN)
    public void onCreateDialogCloseEvent(CreateDialogCloseEvent createDialogCloseEvent) {
        if (TrackListActivity.isActivityVisible) {
            Log.d("EventBus", "Event already removed, skipping...");
            return;
        }
        EventBus.getDefault().removeStickyEvent(createDialogCloseEvent);
        SaveToFavoriteListBottomSheetDialog bottomSheetDialog = new SaveToFavoriteListBottomSheetDialog(this,this, this.musicPlayingController.getMixId());
        bottomSheetDialog.setOnSaveToListClickListener(new Function3<String, String, String, Unit>() {
            @Override
            public Unit invoke(String listId, String mixId, String listName) {
                if (listId.isEmpty()) {
                    musicPlayingController.toggleMixFavoriteStatus();
                } else {
                    addMixToFavoriteList(listId, mixId, listName);
                }
                return null;
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Adds mixId to the custom list id on the server through a fresh view model. Any value the
     * observer receives counts as done and posts a mix FavoriteChangedEvent. Only a non-empty list
     * result goes on to offer a review prompt, show a confirmation that links to the list's
     * organize screen, and report the add to analytics when the mix is in the local database.
     * Error messages with text are shown in a dialog.
     */
    private void addMixToFavoriteList(String id, String mixId, String listName) {
        // Each call gets its own view model, so a result from an earlier call is not delivered
        // again.
        addMixToFavoriteListViewModel = new ViewModelProvider(this).get(AddMixToCustomListViewModel.class.getName() + ":" + System.nanoTime(), AddMixToCustomListViewModel.class);
        addMixToFavoriteListViewModel.getCustomLists().observe(this, customLists -> {
            // Posted on every delivery, even when the list is empty or null.
            EventBus.getDefault().post(new FavoriteChangedEvent(mixId, true, FavoriteType.MIX, true));
            if (customLists != null && !customLists.isEmpty()) {
                if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
                    ElriRelRateDialog.Companion.launchInAppReview(this);
                }
                // For example, a list named Run gives: Mix successfully added to "Run" and
                // Favorites.
                String message = String.format("Mix successfully added to \"%s\" and Favorites.", listName);
                Util.showFavoriteAddedDialog(mainLayout, message, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrganizeFavoriteMixActivity.Companion.start(BaseNowPlayingActivity2.this, id, listName, 600);
                    }
                });
                Mix mix = ElriRelDB.mix().getMix(mixId);
                if (mix != null) {
                    Analytics.instance().favorited(mix);

                    ArrayList<String> mixTags = new ArrayList<>();
                    ArrayList<String> artistsList = new ArrayList<>();
                    ArrayList<String> tracksList = new ArrayList<>();

                    // Tags are split on commas with no trimming, so "a, b" yields "a" and " b".
                    // Artists and track titles are taken from the mix's tracklists in order.
                    String[] tags = mix.getTags().split(",");

                    for(String tagName : tags) {
                        mixTags.add(tagName);
                    }

                    for(Tracklist track : mix.getTracklists()) {
                        artistsList.add(track.getArtist());
                        tracksList.add(track.getTrack());
                    }

                    try {
                        MixPanelApi.trackMixAddedToFavoriteList(ElriRelApplication.Instance().getApplicationContext(), MixPanelManager.coachName, MixPanelManager.isCoach,  MixPanelManager.locationOfMixPlayed, mix.getDj() != null ? mix.getDj().getName() : "", mix.getGenreName(), mix.getTitle(), MixPanelManager.programName, mixTags, artistsList, tracksList, MixPanelManager.workoutTitle, mix.getLength(), MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName, listName);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });

        addMixToFavoriteListViewModel.getErrorMessage().observe(this, errorMessage -> {
            // Null or empty messages are ignored, so only a message with text opens a dialog.
            if (!TextUtils.isEmpty(errorMessage)) {
                Util.showErrorDialog(this, errorMessage);
            }
        });

        // Both observers are attached before the request goes out through the app's shared
        // service.
        ElriRelService fitService = ElriRelApplication.Instance().getDataHelper().getFitService();
        addMixToFavoriteListViewModel.addMixToFavoriteList(fitService, id, mixId);
    }

    /**
     * Mirrors addMixToFavoriteList for removal. It uses its own uniquely keyed view model, a
     * success observer that posts a non-favorite mix event so icons update, and an error dialog.
     */
    private void removeMixFromFavoriteList(String mixId) {
        removeMixFavoriteViewModel = new ViewModelProvider(this).get(RemoveMixFavoriteViewModel.class.getName() + ":" + System.nanoTime(), RemoveMixFavoriteViewModel.class);
        removeMixFavoriteViewModel.isSuccess().observe(this, isSuccess -> {
            if (isSuccess) {
                EventBus.getDefault().post(new FavoriteChangedEvent(mixId, false, FavoriteType.MIX, true));
            }
        });
        removeMixFavoriteViewModel.getErrorMessage().observe(this, errorMessage -> {
            if (!TextUtils.isEmpty(errorMessage)) {
                Util.showErrorDialog(this, errorMessage);
            }
        });

        ElriRelService fitService = ElriRelApplication.Instance().getDataHelper().getFitService();

        removeMixFavoriteViewModel.removeMixFavorite(fitService, mixId);
    }

    /**
     * Sticky event reporting a mix already added to a list. It is removed at once so it is handled
     * only once, then handled like a successful addMixToFavoriteList, without the server call or
     * analytics.
     */
    @Subscribe(sticky = true,threadMode= ThreadMode.MAIN)
    public void onMixFavouriteToListEvent(MixFavouriteToListEvent mixFavouriteToListEvent) {
        EventBus.getDefault().removeStickyEvent(mixFavouriteToListEvent);
        EventBus.getDefault().post(new FavoriteChangedEvent(mixFavouriteToListEvent.getId(), true, FavoriteType.MIX, true));
        if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
            ElriRelRateDialog.Companion.launchInAppReview(this);
        }
        String message = String.format("Mix successfully added to \"%s\" and Favorites.",  mixFavouriteToListEvent.getListName());
        Util.showFavoriteAddedDialog(mainLayout, message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrganizeFavoriteMixActivity.Companion.start(BaseNowPlayingActivity2.this, mixFavouriteToListEvent.getListId(), mixFavouriteToListEvent.getListName(), 600);
            }
        });

    }

    /**
     * Skips within the current mix through BaseActivity2's shared controller, or through the
     * application's media session controller when that is null.
     */
    @Override
    public void onNextTrackClick() {
        Log.v("MusicPlayingController","onNextTrackClick()");
        if (BaseActivity2.mediaControllerCompat != null) {
            BaseActivity2.mediaControllerCompat.getTransportControls().skipToNext();
            Log.v("MusicPlayingController","skipToNext()");
        } else {
            ElriRelApplication.getMediaSession().getController().getTransportControls().skipToNext();
            Log.v("MusicPlayingController","skipToNext(1)");
        }
    }

    @Override
    public void onSkipToNextMixClick() {
        musicPlayingController.onSkip(6);
    }

    @Override
    public void onFinishWorkoutClick() {
    }

    /**
     * Overridden by subclasses to finish the workout.
     * */
    protected void onFinishWorkoutMenuSelected() {
    }

    /**
     * Asks the media session for the current mix with the get_current_mix command. The tracklist
     * opens only for an OK result that carries mix_data. Users with is_coach 0 need
     * Util.isAppPremium and coaches need LocalPreferences.isPremium; anyone else sees the
     * locked-feature dialog. When the returned mix has no id, the controller's mix id is used.
     * Nothing happens when no controller is connected.
     */
    @Override
    public void onTracklist() {
        if(BaseActivity2.mediaControllerCompat != null){
            // The Handler binds to the thread calling onTracklist, so onReceiveResult runs there
            // and can start activities and show dialogs.
            BaseActivity2.mediaControllerCompat.sendCommand("get_current_mix",null,  new ResultReceiver(new Handler()){
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    if (Activity.RESULT_OK == resultCode) {
                        Mix mixObject = resultData.getParcelable("mix_data");
                        if (mixObject != null) {
                            if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                                if (Util.isAppPremium()) {
                                    TrackListActivity.startForResult(BaseNowPlayingActivity2.this,
                                            REQ_TRACKLIST,
                                            TextUtils.isEmpty(mixObject.getId()) ? musicPlayingController.getMixId() : mixObject.getId(),
                                            mixObject != null ? mixObject.getTitle() : "",
                                            djId,
                                            enhanced_tracklist);
                                } else {
                                    Util.showLockFeatureDialog(BaseNowPlayingActivity2.this);
                                }
                            } else {
                                if (LocalPreferences.isPremium()) {
                                    TrackListActivity.startForResult(BaseNowPlayingActivity2.this,
                                            REQ_TRACKLIST,
                                            TextUtils.isEmpty(mixObject.getId()) ? musicPlayingController.getMixId() : mixObject.getId(),
                                            mixObject != null ? mixObject.getTitle() : "",
                                            djId,
                                            enhanced_tracklist);
                                } else {
                                    Util.showLockFeatureDialog(BaseNowPlayingActivity2.this);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPlayPauseClick() {
        if(musicPlayingController != null){
            musicPlayingController.onPlayPause();
        }
    }

    /**
     * Shows the filled or empty favorites icon on the control bar, when the layout has that
     * button.
     */
    @Override
    public void setFavoriteIcon(boolean favorite) {
        if (controlBarButtons.favorite != null) {
            controlBarButtons.favorite.setImageResource(favorite ? R.drawable.icon_favorites_filled : R.drawable.icon_favorites_empty);
        }
    }

    @Override
    public void onIntervalServiceControlEvent(IntervalServiceControlEvent event) {
        // Only TIMER_STOPPED returns to listen mode. Other actions are ignored here.
        if (event.getAction() == IntervalServiceControlEvent.TIMER_STOPPED) {
            setListenMode();
        }
    }

    @Override
    public void onPauseRun() {
    }

    @Override
    public void onChangeMusic() {
    }

    /**
     * The metadata duration feeds displayDuration, which also sets the total that the progress
     * percent divides by. The super call runs afterward in every case.
     */
    @Override
    public void onMetadataChanged(MediaMetadataCompat mediaMetadata) {
        if (mediaMetadata == null) {
            Timber.v("onMetadataChanged metadata is null");
        } else {
            Timber.v("onMetadataChanged %s %s", mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE), mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            displayDuration(mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        }
        super.onMetadataChanged(mediaMetadata);
    }

    /**
     * Sends the user to a paywall and closes the player: the individual premium screen when
     * is_coach is 0, otherwise the pro paywall. While the screen is paused, only isStartPremium is
     * set, and onResume performs the redirect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onPremiumReminderEvent(PremiumReminderEvent event) {
        Timber.e("PremiumReminderEvent received");
        isStartPremium = true;
        if (isPausedScreen) {
            return;
        }
        if ("0".equals(LocalPreferences.getString("is_coach",
                "0"))) {
            IndividualPremiumActivity.start(this);
        } else {
            ProPayWallActivity.start(this);
        }
        finish();
    }

    /**
     * Any ClosePlayerScreenEvent finishes this screen at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePlayerScreenEvent(ClosePlayerScreenEvent event) {
        Timber.e("ClosePlayerScreenEvent received");
        finish();
    }
    /**
     * Same flow as onPremiumReminderEvent, triggered by expired premium.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPremiumExpiredEvent(PremiumExpiredEvent event) {
        Timber.e("onPremiumExpiredEvent received");
        isStartPremium = true;
        if (isPausedScreen) {
            return;
        }
        if ("0".equals(LocalPreferences.getString("is_coach",
                "0"))) {
            IndividualPremiumActivity.start(this);
        } else {
            ProPayWallActivity.start(this);
        }
        finish();
    }
}
