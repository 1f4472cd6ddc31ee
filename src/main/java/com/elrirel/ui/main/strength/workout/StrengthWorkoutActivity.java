/*
 * Runs one strength workout screen: it pages through a workout's sections and their exercise
 * lists, and drives a music player and interval timer beside them. The workout id comes from the
 * launching intent or, failing that, from the id and position saved in private preferences on the
 * last pause. A saved-instance bundle can then override that position. onStart loads the sections
 * from the database, builds the pager, and restores the active section and exercise;
 * onSectionChanged and onExerciseChanged keep the shared State object and the per-section index
 * list in step. Playback, favorites and interval events arrive through a MusicPlayingController2
 * callback and EventBus. Ending the workout opens a finish screen whose result closes this
 * activity.
 */
package com.elrirel.ui.main.strength.workout;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.api.ElriRelService;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.FavoriteType;
import com.elrirel.model.tables.Exercise;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Section;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.event.IntervalPhaseChangeEvent;
import com.elrirel.service.event.IntervalTickEvent;
import com.elrirel.service.event.MixesEndedEvent;
import com.elrirel.service.music.MusicService;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForGenreProvider;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.interval.IntervalActivityNew;
import com.elrirel.ui.main.coaching.CustomMusicController;
import com.elrirel.ui.main.coaching.WorkoutChooseMusicActivity;
import com.elrirel.ui.main.coaching.jobs.TrackWorkoutAdvanceJob;
import com.elrirel.ui.main.coaching.jobs.TrackWorkoutStartJob;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.ViewModelWithArgumentsFactory;
import com.elrirel.ui.main.strength.exercise.ExerciseListAdapter;
import com.elrirel.ui.nowPlaying.MusicPlayingController2;
import com.elrirel.ui.nowPlaying.NowPlayingMusicActivity2;
import com.elrirel.ui.nowPlaying.TrackListActivity;
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.dialog.SaveToFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.event.MixFavouriteToListEvent;
import com.elrirel.ui.organize_favorites.task.AddMixToCustomListViewModel;
import com.elrirel.ui.organize_favorites.task.RemoveMixFavoriteViewModel;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.ElriRelRateDialog;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.ColorFilterTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Base activity hooks such as onServiceConnected, onMixPreparedEvent, onPlaybackStateChanged and
 * onExoPlayerIsPlayingChanged are overridden or called here, so the playback plumbing is shared
 * with BaseActivity2.
 */
public class StrengthWorkoutActivity extends BaseActivity2 {
    private static final String KEY_STARTED_FROM_PROGRAM = "startedFromProgram";
    private static final int REQ_FINISH = 1;
    /**
     * Used both as the intent extra name and as the preferences key in onPause, so a launch
     * without the extra can resume the last saved workout.
     */
    protected static final String KEY_WORKOUT_ID = "workoutId";
    /**
     * Key for the Gson JSON form of State, in the preferences file and in the instance-state
     * bundle.
     */
    private static final String KEY_STATE = "state";


    private static final int INITIAL_SECTION_INDEX = 0;
    private static final int INITIAL_EXERCISE_INDEX = 0;
    /**
     * Matches the -1 default given to getLongExtra and getLong in onCreate, so a missing extra or
     * preference reads as invalid.
     */
    private static final long INVALID_WORKOUT_ID = -1;


    /**
     * Radius for the blur applied to the header image behind the screen; sampling is fixed at 1 in
     * setBackgroundImage.
     */
    private static final int BLUR_RADIUS = 20;
    private static final int BLUR_COLOR = -1157627904;
    /**
     * Bundle key for activeExerciseIndexBySection, which survives recreation separately from
     * State.
     */
    private static final String KEY_EXERCISE_INDEX_LIST = "index_list";
    @BindView(R.id.strength_workout_indicator)
    TextView tvIndicator;
    @BindView(R.id.strength_workout_videos)
    ViewPager viewPager;
    @BindView(R.id.strength_workout_exercise_list)
    RecyclerView rvExerciseList;
    @BindView(R.id.strength_workout_hint_overlay)
    View vHintLayout;
    @BindView(R.id.flag_finish)
    ImageView flagfinish;
    @BindView(R.id.track_info)
    TextView track_info;
    @BindView(R.id.track_info_subtitle)
    TextView track_info_subtitle;

    @BindView(R.id.mini_player_title)
    TextView tvMiniPlayerTitle;

    @BindView(R.id.maxi_player_title)
    TextView tvMaxiPlayerTitle;

    @BindView(R.id.mini_player_play_pause_button)
    ImageView vMiniPlayButton;

    @BindView(R.id.play_button)
    ImageView vMaxiPlayButton;

    @BindView(R.id.musicAnimationView)
    LottieAnimationView musicAnimationView;

    @BindView(R.id.mini_player_icon)
    ImageView ivMiniPlayerIcon;

    @BindView(R.id.strenght_workout_mini_player)
    View vMiniPlayerWrapper;

    @BindView(R.id.strenght_workout_maxi_player)
    View vMaxiPlayerWrapper;

    @BindView(R.id.activity_info_wrapper)
    ViewGroup vgInfoWrapper;

    @BindView(R.id.activity_set_intervals_title)
    TextView tvSetIntervalsTitle;

    @BindView(R.id.strenght_workout_intervals_active_title)
    View vIntervalsActiveTitle;


    @BindView(R.id.background)
    ImageView background;

    @BindView(R.id.mainLayout)
    FrameLayout mainLayout;
    private SectionVideoPagerAdapter pagerAdapter;
    /**
     * Fragment of the section page now shown. onSectionChanged stops its video before replacing
     * it, and onExerciseChanged tells it which exercise to highlight.
     */
    private ExerciseVideoFragment currentFragment;
    private MusicPlayingController2 musicPlayingController;
    private CustomMusicController customMusicController;
    private List<Section> sections;
    /**
     * Current section and exercise position. It is written by onSectionChanged and
     * onExerciseChanged, and persisted in onPause and onSaveInstanceState.
     */
    private State state;
    private Long workoutId;
    /**
     * One active exercise index per section, so returning to a section re-highlights the exercise
     * last chosen there. It is built in onStart with one zero per section unless restored from the
     * bundle.
     */
    private ArrayList<Integer> activeExerciseIndexBySection;
    /**
     * Private preferences file named after this class; it holds only the last workout id and State
     * for resuming.
     */
    private SharedPreferences prefs;
    private boolean startedFromProgram;
    private Workout workout;

    private MenuItem addOrRemoveMenuItem;
    /**
     * djId and enhanced_tracklist are filled from NowPlayingInfoEvent in the callback and handed
     * to TrackListActivity by onTracklist.
     */
    private String djId;
    private String enhanced_tracklist;
    /**
     * Replaced on each add or remove request with a freshly keyed view model, see
     * addMixToFavoriteList.
     */
    private AddMixToCustomListViewModel addMixToFavoriteListViewModel;
    private RemoveMixFavoriteViewModel removeMixFavoriteViewModel;
    /**
     * Kept so onStart can remove the previous listener before adding a new one; otherwise each
     * restart would stack another listener and call onSectionChanged several times per page
     * change.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Launches the screen for a workout. startedFromProgram later picks which finish activity
     * opens when the user ends the workout.
     */
    public static void start(Context context, long workoutId, boolean startedFromProgram) {
        Intent intent = new Intent(context, StrengthWorkoutActivity.class);
        intent.putExtra(KEY_WORKOUT_ID, workoutId);
        intent.putExtra(KEY_STARTED_FROM_PROGRAM, startedFromProgram);
        context.startActivity(intent);
    }


    /**
     * Only defers to the base class; no extra work is done on service connection here.
     */
    @Override
    public void onServiceConnected(MusicService musicService) {
        super.onServiceConnected(musicService);

    }

    /**
     * Resolves the workout id in order: intent extra first, then the saved preference. The saved
     * State is only read from preferences when the intent had no id, so an explicit launch always
     * starts fresh unless a saved-instance bundle restores it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_strength_workout);
        findViewById(R.id.flag_finish).setVisibility(View.VISIBLE);
        findViewById(R.id.change_music).setVisibility(View.VISIBLE);
        // Defaults to false, so a launch without the flag ends through the single-session finish
        // screen.
        startedFromProgram = getIntent().getBooleanExtra(KEY_STARTED_FROM_PROGRAM, false);
        workoutId = getIntent().getLongExtra(KEY_WORKOUT_ID, -1);
        prefs = getSharedPreferences(StrengthWorkoutActivity.class.getName(), Context.MODE_PRIVATE);
        if (workoutId == INVALID_WORKOUT_ID) {
            workoutId = prefs.getLong(KEY_WORKOUT_ID, -1);
            String value = prefs.getString(KEY_STATE, null);
            if (!TextUtils.isEmpty(value)) {
                state = new Gson().fromJson(value, State.class);
            }
        }
        if (workoutId == INVALID_WORKOUT_ID) { // reached here, both intent and prefs contain invalid data
            String message = "Workout ID does not exist!";
            Timber.w(message);
            FirebaseCrashlytics.getInstance().log(message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Loaded before any UI that reads it. The music controller bundle and later header, title
        // and share text all depend on this workout object.
        workout = ElriRelDB.workouts().getWorkoutById(workoutId);

        // Keeps the display on for the whole workout, since the user follows videos without
        // touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The controller observes this activity's lifecycle, and onDestroy removes it again.
        musicPlayingController = new MusicPlayingController2(this, musicPlayingControllerCallback);
        getLifecycle().addObserver(musicPlayingController);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CustomMusicController.KEY_WORKOUT, workout);
        // The factory passes the workout in the bundle so the view model can be built with it; the
        // same instance is returned for this activity across recreation.
        customMusicController = new ViewModelProvider(this, new ViewModelWithArgumentsFactory(bundle)).get(CustomMusicController.class);

        // Each true value from the view model opens the music chooser with no preselected
        // arguments.
        customMusicController.isChooseOwnMusic().observe(this, isChooseOwnMusic -> {
            if (isChooseOwnMusic) {
                WorkoutChooseMusicActivity.start(this, null, null, null, null);
            }
        });

        // When music has been prepared, the static strength-mode flag is set first and then the
        // music service starts with a next-mix provider for this workout.
        customMusicController.getMixPreparedEvent().observe(this, event -> {
            Log.v("ChooseMusic", "getMixPreparedEvent");
            ElriRelApplication.STRENGTH_WORKOUT_MODE = true;
            // Favorites play from the given mix id list, starting at the chosen mix. Every other
            // source plays by genre from the source id, and then the base class also receives a
            // copy of the event carrying the workout image.
            if (event.getSource() == MixPreparedEvent.SOURCE_FAVORITES) {
                Log.v("ChooseMusic", "SOURCE_FAVORITES");
                MusicService2.Companion.start(this, new NextMixFromListProvider(event.getMixIdList(), event.getStartMixId()), workoutId, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
            } else {
                MusicService2.Companion.start(this, new NextMixForGenreProvider(event.getSourceId()), workoutId, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                super.onMixPreparedEvent(new MixPreparedEvent(event.getSource(), event.getSourceId(), event.getTitle(), event.getMixIdList(), null, workout.getImage()));
            }
        });

        customMusicController.isMusicChoosen().observe(this, isMusicChosen -> {
            if (isMusicChosen) {
                Log.v("ChooseMusic", "isMusicChoosen");
            }
        });

        rvExerciseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        rvExerciseList.addItemDecoration(decoration);

        // A bundle from a recreation overrides any State read from preferences above, and also
        // restores the per-section index list.
        if (savedInstanceState != null) {
            String value = savedInstanceState.getString(KEY_STATE, null);
            if (!TextUtils.isEmpty(value)) {
                state = new Gson().fromJson(value, State.class);
            }
            activeExerciseIndexBySection = savedInstanceState.getIntegerArrayList(KEY_EXERCISE_INDEX_LIST);
        }
        // Reached on a fresh launch, or when no usable JSON was stored; the workout then opens at
        // section 0, exercise 0.
        if (state == null) {
            state = new State(workoutId, INITIAL_SECTION_INDEX, INITIAL_EXERCISE_INDEX);
        }
        tvSetIntervalsTitle.setVisibility(View.VISIBLE);
        vgInfoWrapper.setVisibility(View.GONE);
        // isHintDisplayedAndSet returns false only the first time it runs for this activity, so
        // the hint overlay shows on the first launch only.
        vHintLayout.setVisibility(isHintDisplayedAndSet() ? View.GONE : View.VISIBLE);

        // Change image to fullsize
        ivMiniPlayerIcon.setImageResource(R.drawable.imgpsh_fullsize);

        OnSwipeTouchListener rvListener = new OnSwipeTouchListener(viewPager);
        rvExerciseList.addOnItemTouchListener(rvListener);

        // Registered last, after all LiveData observers above are attached.
        getLifecycle().addObserver(customMusicController);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // commit writes synchronously, so the id and position are stored before the activity can
        // be killed in the background, and a later launch without an id can resume here.
        prefs.edit().putLong(KEY_WORKOUT_ID, workoutId).putString(KEY_STATE, new Gson().toJson(state)).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver calls in onCreate so neither controller outlives this
        // activity's lifecycle.
        getLifecycle().removeObserver(musicPlayingController);
        getLifecycle().removeObserver(customMusicController);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered per start and unregistered in onStop, so sticky events such as
        // MixFavouriteToListEvent are delivered when the screen becomes visible again.
        EventBus.getDefault().register(this);
        setHeaderTitle(workout.getTitle());
        // Sections are reread on every start, while the per-section index list is built only once
        // when absent. A restored list therefore keeps its old length even if the section count
        // changed.
        sections = ElriRelDB.workouts().getSections(this.workout.id);
        if (activeExerciseIndexBySection == null) {
            activeExerciseIndexBySection = new ArrayList<>(Collections.nCopies(sections.size(), 0));
            // A saved section index past the current section count, e.g. after the workout's
            // sections changed, is logged and reported instead of thrown. Every section then
            // starts at exercise 0, and the workout opens at its first section below.
            if (state.sectionIndex < activeExerciseIndexBySection.size()) {
                activeExerciseIndexBySection.set(state.sectionIndex, state.exerciseIndex);
            } else {
                String message = String.format("out of bounds state.sectionIndex %d activeExerciseIndexBySection.size() %d", state.sectionIndex, activeExerciseIndexBySection.size());
                Timber.w(message);
                FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(message));
            }
        }

        // Removing null on the first start has no effect; on later starts it drops the listener
        // from the previous start.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onSectionChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);

        // With no sections no adapter is set, and onSectionChanged also does nothing, so the
        // screen shows only header and music UI.
        if (sections.size() > 0) {
            // A saved section past the end falls back to the first section and exercise. For
            // example, a saved index of 4 with 3 sections opens section 0, exercise 0.
            if (state.sectionIndex >= sections.size()) {
                state.sectionIndex = INITIAL_SECTION_INDEX;
                state.exerciseIndex = INITIAL_EXERCISE_INDEX;
            }
            // A new adapter is built on each start with the current section list and active
            // indexes.
            pagerAdapter = new SectionVideoPagerAdapter(this, getSupportFragmentManager(), sections, activeExerciseIndexBySection);
            pagerAdapter.setActiveExerciseIndexBySection(activeExerciseIndexBySection);
            viewPager.setAdapter(pagerAdapter);
            // The pager is positioned first so instantiateItem in onSectionChanged returns the
            // fragment for the shown page.
            viewPager.setCurrentItem(state.sectionIndex);
            viewPager.setPageMargin(-30);
            viewPager.setClipToPadding(false);
            // Called directly so the indicator, exercise list and current fragment are set even if
            // no page-selected callback fires for the initial page. The exercise is then reapplied
            // for the restored section.
            onSectionChanged(state.sectionIndex);
            onExerciseChanged(state.sectionIndex, state.exerciseIndex);
        }

        String bgImageUrl = Util.getImageUrl(workout.getHeaderImage());
        setBackgroundImage(bgImageUrl);

        // A start-tracking job is queued in the background on every onStart, not only on first
        // launch.
        jobManager.addJobInBackground(new TrackWorkoutStartJob(workoutId.intValue()));
    }

    protected void setBackgroundImage(String url) {
        // Loads the image into the full-screen background, blurred and then tinted with
        // BLUR_COLOR; the two transformations run in the order added.
        Picasso.get()
                .load(Uri.parse(url))
                .transform(new BlurTransformation(this, BLUR_RADIUS, 1))
                .transform(new ColorFilterTransformation(BLUR_COLOR))
                .into(background);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops event delivery while hidden; the callback and view models still receive updates
        // through the lifecycle.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index list is saved separately from State because State holds only the current
        // section and exercise.
        outState.putIntegerArrayList(KEY_EXERCISE_INDEX_LIST, activeExerciseIndexBySection);
        outState.putString(KEY_STATE, new Gson().toJson(state));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.strength_workout, menu);
        // Kept so onPrepareOptionsMenu can update the favorite item's title and icon after
        // invalidateOptionsMenu.
        addOrRemoveMenuItem = menu.findItem(R.id.menu_add_or_remove_favorite);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, including ids not listed, so no item falls through to the
        // superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.menu_change_music: {
                customMusicController.onChooseOwnMusic();
                break;
            }
            case R.id.menu_add_or_remove_favorite:
                // A mix already favorited asks for confirmation and then removes it. Otherwise a
                // bottom sheet lets the user pick a list.
                if (musicPlayingController.isFavorite()) {
                    Util.showAlertDialog(StrengthWorkoutActivity.this, getResources().getString(R.string.remove_from_favorites), getResources().getString(R.string.remove_from_favorites_desc), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            removeMixFromFavoriteList(musicPlayingController.getMixId());
                        }
                    });
                } else {
                    SaveToFavoriteListBottomSheetDialog saveToFavoriteListBottomSheetDialog = new SaveToFavoriteListBottomSheetDialog(StrengthWorkoutActivity.this, this, musicPlayingController.getMixId());
                    saveToFavoriteListBottomSheetDialog.setOnSaveToListClickListener(new Function3<String, String, String, Unit>() {
                        @Override
                        public Unit invoke(String favoriteListId, String mixId, String favoriteListName) {
                            // An empty list id means no custom list was chosen, so only the plain
                            // favorite status is toggled. A non-empty id adds the mix to that list
                            // and to favorites through the server.
                            if (favoriteListId.isEmpty()) {
                                musicPlayingController.toggleMixFavoriteStatus();
                            } else {
                                addMixToFavoriteList(favoriteListId, mixId, favoriteListName);
                            }
                            return null;
                        }
                    });
                    saveToFavoriteListBottomSheetDialog.show();
                }
                break;
            case R.id.menu_skip_to_next: {
                musicPlayingController.onSkip(6);
                break;
            }
            case R.id.menu_share_mix_twitter: {
                musicPlayingController.onShareMixTwitter();
                break;
            }
            case R.id.menu_share_mix_facebook: {
                musicPlayingController.onShareMixFacebook();
                break;
            }
            case R.id.menu_share_mix: {
                musicPlayingController.onShareMix();
                break;
            }
            case R.id.menu_tweet_dj: {
                musicPlayingController.onTweetDj();
                break;
            }
            case R.id.menu_share_workout: {
                // The share text is the workout message followed by a space and the workout URL
                // built from the workout id.
                ShareManager.shareOther(StrengthWorkoutActivity.this, ShareManager.getShareWorkoutMessage(getResources(), 1, workout.getName()) + " " + getResources().getString(R.string.workout_url, String.valueOf(workout.id)));
                break;
            }
            case R.id.menu_flag_finish: {
                onWorkoutFinishAttempt();
                break;
            }
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Null until onCreateOptionsMenu has run. After that each invalidateOptionsMenu, such as
        // from setFavoriteIcon, refreshes the item from the controller's current favorite state.
        if (addOrRemoveMenuItem != null) {
            setFavoriteMenuItemDescription(addOrRemoveMenuItem, musicPlayingController.isFavorite());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    protected void setFavoriteMenuItemDescription(MenuItem addOrRemoveMenuItem, boolean isFavorite) {
        // Title and icon always change together, so the item reads remove when favorited and add
        // otherwise.
        addOrRemoveMenuItem.setTitle(isFavorite ? R.string.menu_remove_mix_from_favorites : R.string.menu_add_mix_to_favorites);
        addOrRemoveMenuItem.setIcon(isFavorite ? R.drawable.icon_favorites_red3x : R.drawable.icon_favorites3x);
    }

    /**
     * Makes sectionIndex current. It stops the previous fragment's video, updates State and the
     * page indicator, and rebuilds the exercise list for that section from the database.
     */
    public void onSectionChanged(final int sectionIndex) {
        if (sections.size() > 0) {
            if (currentFragment != null) {
                currentFragment.stopVideo();
            }
            state.sectionIndex = sectionIndex;
            // instantiateItem returns the page already created by the adapter for this position,
            // so this is the fragment being shown.
            currentFragment = (ExerciseVideoFragment) pagerAdapter.instantiateItem(viewPager, sectionIndex);
            // One-based position against the adapter's count; section index 1 of 5 shows "2 of 5".
            tvIndicator.setText((sectionIndex + 1) + " of " + pagerAdapter.getCount());
            Section section = sections.get(sectionIndex);
            List<Exercise> exercises = ElriRelDB.workouts().getExercisesBySection(section.getId());

            // The list receives this section's saved active exercise, or null if the index list is
            // shorter than the sections. The final argument is true only for the last section,
            // where the list offers the finish-workout action.
            rvExerciseList.setAdapter(new ExerciseListAdapter(this, section, exercises, sectionIndex < activeExerciseIndexBySection.size() ? activeExerciseIndexBySection.get(sectionIndex) : null, new ExerciseListAdapter.CallBack() {
                @Override
                public void onExerciseClick(int exerciseIndex, Exercise exercise) {
                    onExerciseChanged(sectionIndex, exerciseIndex);
                }

                @Override
                public void onFinishWorkoutClick() {
                    onWorkoutFinishAttempt();
                }
            }, sectionIndex == sections.size() - 1));
        }
    }

    /**
     * Records the chosen exercise in State and in the per-section list, and highlights it in the
     * current fragment. Out-of-range sections are logged and reported instead of crashing, and
     * nothing changes.
     */
    private void onExerciseChanged(final int sectionIndex, final int exerciseIndex) {
        if (sectionIndex >= 0 && sectionIndex < activeExerciseIndexBySection.size()) {
            state.exerciseIndex = exerciseIndex;
            activeExerciseIndexBySection.set(sectionIndex, exerciseIndex);
            currentFragment.setActiveExerciseIndex(exerciseIndex);
        } else {
            String message = String.format("out of bounds onExerciseChanged changed sectionIndex %d activeExerciseIndex %d", sectionIndex, exerciseIndex);
            Timber.w(message);
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(message));
        }
    }

    /**
     * Reads whether the flag existed before writing it, so the first call returns false and every
     * later call returns true. It uses the activity's own preferences, not the file in prefs.
     */
    private boolean isHintDisplayedAndSet() {
        boolean displayed = getPreferences(Context.MODE_PRIVATE).contains("hint_displayed");
        getPreferences(Context.MODE_PRIVATE).edit().putBoolean("hint_displayed", true).commit();
        return displayed;
    }

    @OnClick(R.id.activity_description)
    public void onActivity() {
        IntervalActivityNew.start(this);
    }

    @OnClick(R.id.next_track_button)
    public void onNextTrackClick(View v) {
        // Skips through the shared media session's transport controls rather than the music
        // controller used by the menu skip.
        ElriRelApplication.getMediaSession().getController().getTransportControls().skipToNext();
    }

    @OnClick(R.id.change_music)
    protected void onchangeMusicButtonClick() {
        customMusicController.onChooseOwnMusic();
    }

    @OnClick(R.id.flag_finish)
    protected void onFinishWorkoutClick() {
        onWorkoutFinishAttempt();
    }

    /**
     * Confirms before ending. Only the positive button acts, and the negative button just closes
     * the dialog. Every span uses the same bundled typeface through CustomTFSpan.
     */
    private void onWorkoutFinishAttempt() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        //Yes button clicked
                        MusicService2.Companion.mediaPause("User ended the workout");
                        // Music is paused before the finish screen opens. The finish screen is
                        // started for REQ_FINISH, so its result reaches onActivityResult, which
                        // closes this screen.
                        if (!startedFromProgram) {
                            StrengthFinishSingleSessionActivity.start(StrengthWorkoutActivity.this, StrengthFinishSingleSessionActivity.class, REQ_FINISH, workoutId, musicPlayingController.getMixId());
                        } else {
                            StrengthFinishProgramActivity.start(StrengthWorkoutActivity.this, StrengthFinishProgramActivity.class, REQ_FINISH, workoutId, musicPlayingController.getMixId());
                        }
                        // Queued when the user confirms, independent of what the finish screen
                        // later returns.
                        jobManager.addJobInBackground(new TrackWorkoutAdvanceJob(workoutId.intValue(), workout.getTitle(), 100));
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/anek/anek_latin_regular.ttf");
        CustomTFSpan customTypefaceSpan = new CustomTFSpan(tf);
        SpannableString title = new SpannableString(getResources().getString(R.string.end_workout_title));
        // The span covers the whole string, 0 to length, so the title, message and both buttons
        // are fully drawn in the loaded font.
        title.setSpan(customTypefaceSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString message = new SpannableString(getResources().getString(R.string.end_workout_message));
        message.setSpan(customTypefaceSpan, 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString positiveButton = new SpannableString(getResources().getString(R.string.yes));
        positiveButton.setSpan(customTypefaceSpan, 0, positiveButton.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString negativeButton = new SpannableString(getResources().getString(R.string.no));
        negativeButton.setSpan(customTypefaceSpan, 0, negativeButton.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlertDialog.Builder builder = new AlertDialog.Builder(StrengthWorkoutActivity.this, R.style.MyAlertDialogTheme);
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, dialogClickListener)
                .setNegativeButton(negativeButton, dialogClickListener)
                .create()
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for REQ_FINISH, including cancel, closes the workout and opens the
        // now-playing screen.
        if (requestCode == REQ_FINISH) {
            finish(); // close workout
            NowPlayingMusicActivity2.start(this, null, "");
        }
    }


    /**
     * Returning true consumes the touch, so taps on the overlay do not reach the views beneath it.
     */
    @OnTouch(R.id.strength_workout_hint_overlay)
    public boolean onHintTouch() {
        vHintLayout.setVisibility(View.GONE);
        return true;
    }

    /**
     * With intervalMode set, the header switches to interval layout and shows a work or rest label
     * and icon from isWorking. Otherwise it returns to listen mode. The time is displayed in both
     * cases.
     */
    public void onIntervalPhaseChange(boolean intervalMode, boolean isWorking, int milliseconds) {
        if (intervalMode) {
            musicPlayingControllerCallback.setIntervalMode();
            activityDescription.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            activityDescription.setPadding((int) getResources().getDimension(R.dimen.default_padding), 0, 0, 0);
            activityDescription.setText(isWorking ? R.string.work_period : R.string.rest_period);
            activityIcon.setImageResource(isWorking ? R.drawable.icon_work : R.drawable.icon_rest);
        } else {
            musicPlayingControllerCallback.setListenMode();
        }
        displayTime(milliseconds);
    }

    @BindView(R.id.activity_description)
    TextView activityDescription;

    @BindView(R.id.activity_time)
    TextView activityTime;

    @BindView(R.id.activity_icon)
    ImageView activityIcon;

    protected void displayTime(int milliseconds) {
        int minutes = milliseconds / 60;
        int seconds = milliseconds % 60;
        activityTime.setText(String.format("%02d:%02d", minutes, seconds));
    }

    @OnClick({R.id.strenght_workout_mini_player, R.id.strenght_workout_maxi_player})
    public void onChangePlayerVisibility(View target) {
        // Tapping the mini player hides it and shows the maxi player, and tapping the maxi player
        // does the reverse, so exactly one is visible.
        boolean isMini = target.getId() == R.id.strenght_workout_mini_player;
        vMiniPlayerWrapper.setVisibility(isMini ? View.GONE : View.VISIBLE);
        vMaxiPlayerWrapper.setVisibility(isMini ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.track_list_button)
    public void onTracklist(View target) {
        // Non-coach users, stored as "0", are gated by Util.isAppPremium, and coaches by
        // LocalPreferences.isPremium. Either failing check shows the locked-feature dialog
        // instead.
        if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
            if (Util.isAppPremium()) {
                // Passes the mini player title and the DJ and tracklist values captured in
                // onPlayingInfo; they stay null until that event has arrived.
                TrackListActivity.startForResult(StrengthWorkoutActivity.this, 100, musicPlayingController.getMixId(), tvMiniPlayerTitle.getText().toString(), djId, enhanced_tracklist);
            } else {
                Util.showLockFeatureDialog(StrengthWorkoutActivity.this);
            }
        } else {
            if (LocalPreferences.isPremium()) {
                TrackListActivity.startForResult(StrengthWorkoutActivity.this, 100, musicPlayingController.getMixId(), tvMiniPlayerTitle.getText().toString(), djId, enhanced_tracklist);
            } else {
                Util.showLockFeatureDialog(StrengthWorkoutActivity.this);
            }
        }
    }

    @OnClick({R.id.mini_player_play_pause_button, R.id.play_button})
    public final void onPlayPauseClick(View v) {
        // Both the mini and maxi buttons route here, and the icons change only when a play-state
        // callback comes back.
        musicPlayingController.onPlayPause();
    }

    @Override
    public void onExoPlayerIsPlayingChanged(boolean isPlaying) {
        displayPlayOrPauseButton(isPlaying);
    }

    /**
     * Both player buttons and the music animation are set from one flag, so mini and maxi views
     * never disagree.
     */
    public void displayPlayOrPauseButton(boolean isNowPlaying) {
        vMiniPlayButton.setImageResource(isNowPlaying ? R.drawable.ic_pause_big : R.drawable.ic_play_big);
        vMaxiPlayButton.setImageResource(isNowPlaying ? R.drawable.icon_large_pause : R.drawable.icon_large_play);
        if (isNowPlaying) {
            musicAnimationView.playAnimation();
        } else {
            musicAnimationView.cancelAnimation();
        }
    }


    /**
     * Receives playback, interval and favorite updates from MusicPlayingController2 and maps them
     * onto this screen's views and fields.
     */
    private MusicPlayingController2.Callback musicPlayingControllerCallback = new MusicPlayingController2.Callback() {
        @Override
        public void displayTrackInfo(String primary, String secondary, String tertiary) {
            // Both strings must be non-empty to show track info. Otherwise the track lines are
            // cleared but the mini player title keeps its last text.
            if (!TextUtils.isEmpty(primary) && !TextUtils.isEmpty(secondary)) {
                tvMiniPlayerTitle.setText(primary);
                track_info.setText(primary);
                track_info_subtitle.setText(secondary);
            } else {
                track_info.setText("");
                track_info_subtitle.setText("");
            }
        }

        @Override
        public void displayDuration(long sectionDuration) {

        }

        @Override
        public void onPlayingInfo(NowPlayingInfoEvent nowPlayingInfoEvent) {
            djId = nowPlayingInfoEvent.getDjId();
            enhanced_tracklist = nowPlayingInfoEvent.getEnhanced_tracklist();
        }

        @Override
        public void onIntervalPhaseChange(IntervalPhaseChangeEvent event) {
            // Every phase change from the service puts the screen in interval mode with the new
            // phase's full duration.
            StrengthWorkoutActivity.this.onIntervalPhaseChange(true, event.isWorking(), event.getPhaseDurarion());
        }

        @Override
        public void onIntervalTick(IntervalTickEvent event) {
            // Shows time left in the phase: a phase of 60 with 15 elapsed displays the value 45.
            displayTime(event.getPhaseDuration() - event.getTimeElapsed());
        }

        @Override
        public void onMixesEnded(MixesEndedEvent event) {

        }

        @Override
        public void setListenMode() {
            tvSetIntervalsTitle.setVisibility(View.VISIBLE);
            vgInfoWrapper.setVisibility(View.GONE);
            vIntervalsActiveTitle.setVisibility(View.GONE);
        }

        @Override
        public void setIntervalMode() {
            tvSetIntervalsTitle.setVisibility(View.GONE);
            vgInfoWrapper.setVisibility(View.VISIBLE);
            vIntervalsActiveTitle.setVisibility(View.GONE);
        }

        @Override
        public void onFavoriteStatusChanged(FavoriteChangedEvent event) {
            setFavoriteIcon(event.isFavorite());
            // The review prompt and "added" message appear only for a real mix favorite: not a
            // status check and not a removal. The menu icon is refreshed in every case.
            if (event.getFavoriteType() == FavoriteType.MIX && !event.isCheckOnly() && event.isFavorite()) {
                if(ConnectionDetector.isConnected(StrengthWorkoutActivity.this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(StrengthWorkoutActivity.this)){
                    ElriRelRateDialog.Companion.launchInAppReview(StrengthWorkoutActivity.this);
                }
                Util.showFavoriteAddedDialog(mainLayout, "Mix added to Favorites.", new View.OnClickListener() {
                    @Override
                        public void onClick(View v) {
                            FavoriteMixesActivity.start(StrengthWorkoutActivity.this, FavoriteMixesActivity.REQ_PLAY);
                        }
                });
            }
        }

        @Override
        public void onIntervalServiceControlEvent(IntervalServiceControlEvent event) {
            // Only TIMER_STOPPED switches the header back to listen mode. Other actions leave it
            // unchanged.
            if (event.getAction() == IntervalServiceControlEvent.TIMER_STOPPED) {
                setListenMode();
            }
        }

        @Override
        public void onPlayStateChange(boolean playing) {
            displayPlayOrPauseButton(playing);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            // The base activity handles the state first. Then playing shows the plain finish flag
            // and pause icon, and paused shows the orange flag and play icon; other states change
            // nothing here.
            StrengthWorkoutActivity.super.onPlaybackStateChanged(state);
            switch (state.getState()) {
                case PlaybackStateCompat.STATE_PLAYING: {
                    flagfinish.setImageResource(R.drawable.icon_flag_segment);
                    displayPlayOrPauseButton(true);
                    break;
                }
                case PlaybackStateCompat.STATE_PAUSED: {
                    displayPlayOrPauseButton(false);
                    flagfinish.setImageResource(R.drawable.icon_flag_segment_orange);
                    break;
                }
            }
        }

        @Override
        public void setFavoriteIcon(boolean isFavorite) {
            // Rebuilds the options menu so onPrepareOptionsMenu rereads the favorite state from
            // the controller.
            StrengthWorkoutActivity.this.invalidateOptionsMenu();
        }
    };

    private void addMixToFavoriteList(String listId, String mixId, String listName) {
        // Each call gets its own view model, so a result from an earlier call is not delivered
        // again.
        addMixToFavoriteListViewModel = new ViewModelProvider(this).get(AddMixToCustomListViewModel.class.getName() + ":" + System.nanoTime(), AddMixToCustomListViewModel.class);
        // A favorite-changed event is posted on every emission, even an empty or null result. The
        // review prompt, confirmation and analytics run only when the returned lists are
        // non-empty.
        addMixToFavoriteListViewModel.getCustomLists().observe(this, customLists -> {
            EventBus.getDefault().post(new FavoriteChangedEvent(mixId, true, FavoriteType.MIX, true));
            if (customLists != null && !customLists.isEmpty()) {
                if(ConnectionDetector.isConnected(StrengthWorkoutActivity.this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(StrengthWorkoutActivity.this)){
                    ElriRelRateDialog.Companion.launchInAppReview(StrengthWorkoutActivity.this);
                }

                String mComment = String.format("Mix successfully added to \"%s\" and Favorites.", listName);
                Util.showFavoriteAddedDialog(mainLayout, mComment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrganizeFavoriteMixActivity.Companion.start(StrengthWorkoutActivity.this, listId, listName, 600);
                    }
                });
                // Analytics runs only if the mix is in the local database. Tags are split on
                // commas, and each tracklist entry contributes one artist and one track, in the
                // same order.
                final Mix mix = ElriRelDB.mix().getMix(mixId);
                if(mix != null){
                    Analytics.instance().favorited(mix);
                    ArrayList<String> tagsList = new ArrayList<>();
                    ArrayList<String> artistList = new ArrayList<>();
                    ArrayList<String> trackList = new ArrayList<>();
                    String[] tags = mix.getTags().split(",");
                    for (String tag : tags) {
                        tagsList.add(tag);
                    }
                    for (Tracklist track : mix.getTracklists()) {
                        artistList.add(track.getArtist());
                        trackList.add(track.getTrack());
                    }
                    try {
                        MixPanelApi.trackMixAddedToFavoriteList(
                                ElriRelApplication.Instance().getApplicationContext(),
                                MixPanelManager.coachName,
                                MixPanelManager.isCoach,
                                MixPanelManager.locationOfMixPlayed,
                                mix.getDj() != null ? mix.getDj().getName() : "",
                                mix.getGenreName(),
                                mix.getTitle(),
                                MixPanelManager.programName,
                                tagsList,
                                artistList,
                                trackList,
                                MixPanelManager.workoutTitle,
                                mix.getLength(),
                                MixPanelManager.tab,
                                MixPanelManager.row,
                                MixPanelManager.stationName,
                                listName
                        );
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });

        // Only non-empty error messages are shown, so a cleared or empty value produces no dialog.
        addMixToFavoriteListViewModel.getErrorMessage().observe(this, errorMessage -> {
            if (!TextUtils.isEmpty(errorMessage)) {
                Util.showErrorDialog(StrengthWorkoutActivity.this, errorMessage);
            }
        });
        ElriRelService api = ElriRelApplication.Instance().getDataHelper().getFitService();
        addMixToFavoriteListViewModel.addMixToFavoriteList(api, listId, mixId);
    }

    private void removeMixFromFavoriteList(String mixId) {
        // Keyed with System.nanoTime like the add path, so each removal observes a fresh view
        // model and its own result.
        removeMixFavoriteViewModel = new ViewModelProvider(this).get(RemoveMixFavoriteViewModel.class.getName() + ":" + System.nanoTime(), RemoveMixFavoriteViewModel.class);
        removeMixFavoriteViewModel.isSuccess().observe(this, isSuccess -> {
            if (isSuccess) {
                // Only a successful removal marks the mix as not favorite; failure is reported
                // through the error observer below.
                EventBus.getDefault().post(new FavoriteChangedEvent(mixId, false, FavoriteType.MIX, true));
            }
        });

        removeMixFavoriteViewModel.getErrorMessage().observe(this, errorMessage -> {
            if (!TextUtils.isEmpty(errorMessage)) {
                Util.showErrorDialog(StrengthWorkoutActivity.this, errorMessage);
            }
        });
        ElriRelService api = ElriRelApplication.Instance().getDataHelper().getFitService();
        removeMixFavoriteViewModel.removeMixFavorite(api, mixId);
    }

    /**
     * Sticky so an event posted while this screen was stopped is delivered on the next register in
     * onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMixFavouriteToListEvent(MixFavouriteToListEvent mixFavouriteToListEvent) {
        // Removed first so the same sticky event is not handled again on a later onStart.
        EventBus.getDefault().removeStickyEvent(mixFavouriteToListEvent);
        EventBus.getDefault().post(new FavoriteChangedEvent(mixFavouriteToListEvent.getId(), true, FavoriteType.MIX, true));
        if(ConnectionDetector.isConnected(StrengthWorkoutActivity.this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(StrengthWorkoutActivity.this)){
            ElriRelRateDialog.Companion.launchInAppReview(StrengthWorkoutActivity.this);
        }

        String mComment = String.format("Mix successfully added to \"%s\" and Favorites.", mixFavouriteToListEvent.getListName());
        Util.showFavoriteAddedDialog(mainLayout, mComment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrganizeFavoriteMixActivity.Companion.start(StrengthWorkoutActivity.this, mixFavouriteToListEvent.getListId(), mixFavouriteToListEvent.getListName(), 600);
            }
        });
    }

    /**
     * Serialized with Gson into preferences and the instance bundle. sectionIndex and
     * exerciseIndex are zero-based and may be out of range after the workout changes, which
     * onStart and onExerciseChanged check.
     */
    class State {

        long workoutId;
        int sectionIndex;
        int exerciseIndex;

        public State(long workoutId, int sectionIndex, int exerciseIndex) {
            this.workoutId = workoutId;
            this.sectionIndex = sectionIndex;
            this.exerciseIndex = exerciseIndex;
        }
    }

    /**
     * Span that draws text in a given Typeface object instead of a font family name.
     */
    public class CustomTFSpan extends TypefaceSpan {
        private Typeface typeface;

        public CustomTFSpan(Typeface typeface) {
            // The family name passed to the superclass is empty because both overrides below
            // replace the typeface directly.
            super("");
            this.typeface = typeface;
        }

        /**
         * Overriding both draw and measure keeps text measured and drawn with the same font, so
         * layout widths match what is painted.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeFace(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeFace(paint, typeface);
        }

        private void applyTypeFace(Paint paint, Typeface tf) {
            paint.setTypeface(tf);
        }
    }
}
