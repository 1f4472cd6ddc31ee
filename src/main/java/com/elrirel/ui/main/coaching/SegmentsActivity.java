/*
 * Full-screen view of one workout: trainer header, total time, a single-column list of segments
 * with live countdown, and now-playing controls. It is launched through start with a workout id,
 * an optional active segment id and a mix title. onCreate loads the workout and registers for
 * EventBus events, and every onStart rebuilds the list adapter and replays the sticky countdown
 * and segment events into it. Playback actions and the finish flow talk to the playback service
 * through BaseActivity2.mediaControllerCompat commands, whose replies arrive asynchronously in
 * ResultReceivers. Finishing sets result code 1, which the caller can use to close its own screen.
 */
package com.elrirel.ui.main.coaching;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.activity.BaseLoadGridActivity;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.Segment;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.event.IntervalPhaseChangeEvent;
import com.elrirel.service.event.IntervalTickEvent;
import com.elrirel.service.event.MixesEndedEvent;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.main.coaching.event.WorkoutCountDownEvent;
import com.elrirel.ui.main.coaching.event.WorkoutSegmentChangedEvent;
import com.elrirel.ui.main.coaching.jobs.TrackWorkoutAdvanceJob;
import com.elrirel.ui.nowPlaying.ControlBarButtons;
import com.elrirel.ui.nowPlaying.MusicPlayingController2;
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.util.SegmentUtils;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SegmentsActivity extends BaseLoadGridActivity implements MusicPlayingController2.Callback, ControlBarButtons.CallBack {

    private static final String EXTRA_WORKOUT_ID = "workoutId";
    private static final String EXTRA_MIX_TITLE = "mixTitle";
    private static final String EXTRA_ACTIVE_SEGMENT = "activeSegment";
    private static final long INVALID_WORKOUT_ID = -1L;
    /**
     * With one span, the grid lays segments out as a single vertical column, one per row.
     */
    private static final int INVALID_SEGMENT_ID = -1;
    private static final int SPAN_SIZE = 1;

    protected ControlBarButtons controlBarButtons;
    protected MusicPlayingController2 musicPlayingController;

    private Workout workout;
    /**
     * Id of the segment currently playing, first read from the intent and then updated by
     * segment-change events so a rebuilt adapter starts on the latest segment.
     */
    private long activeSegmentId;
    private String mixTitle;
    private SegmentListAdapter adapter;

    /**
     * Last DJ id received from the playback info callback.
     */
    private String djId = "";

    @BindView(R.id.coach_image)
    ImageView coachImage;
    @BindView(R.id.coach_name)
    TextView coachName;
    @BindView(R.id.intensity)
    TextView tvName;
    @BindView(R.id.valTime)
    TextView valTime;
    @BindView(R.id.imgDj)
    ImageView imgDj;
    @BindView(R.id.mixName)
    TextView mixName;
    @BindView(R.id.djName)
    TextView dJName;
    @BindView(R.id.forward)
    ImageView forward;
    @BindView(R.id.play_button)
    ImageView playButton;
    @BindView(R.id.parentLayout)
    ImageView parentLayout;
    @BindView(R.id.imgShare)
    ImageView imgShare;

    /**
     * The active-segment extra is added only for a non-null id, so onCreate's default of -1
     * applies when none is given. The result arrives in the caller's onActivityResult under
     * requestCode.
     */
    public static void start(Activity activity, long workoutId, Long segmentId, String mixTitle, int requestCode) {
        Intent intent = new Intent(activity, SegmentsActivity.class);
        intent.putExtra(EXTRA_WORKOUT_ID, workoutId);
        intent.putExtra(EXTRA_MIX_TITLE, mixTitle);
        if (segmentId != null) {
            intent.putExtra(EXTRA_ACTIVE_SEGMENT, segmentId.longValue());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_SIZE);
        // Every position takes the full single span, so no item ever shares a row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return SPAN_SIZE;
            }
        });
        getGrid().setLayoutManager(layoutManager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is also set in finish; setting it here as well keeps the slide-down
        // when back navigation goes through this path.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segments);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setHeaderTitle("");
        ButterKnife.bind(this);
        // Slides the screen in from the bottom, matching the slide-out-down used when it closes.
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);

        setEdgeToEdgeUI();


        // A missing extra yields -1, which the database lookup below is not expected to match,
        // leading to the null branch.
        long workoutId = getIntent().getLongExtra(EXTRA_WORKOUT_ID, -1L);


        workout = ElriRelDB.workouts().getWorkoutById(workoutId);

        if (workout == null) {
            // The missing workout is reported to Crashlytics with its id before the activity
            // closes.
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("workout not found. Workout ID=" + workoutId));
            finish();
        }

        activeSegmentId = getIntent().getLongExtra(EXTRA_ACTIVE_SEGMENT, -1);
        mixTitle = getIntent().getStringExtra(EXTRA_MIX_TITLE);

        // Registration must come before loadData runs in onStart, so the subscribers below are
        // live as soon as the adapter exists.
        EventBus.getDefault().register(this);

        controlBarButtons = new ControlBarButtons(this);
        musicPlayingController = new MusicPlayingController2(this, this);
        // The controller is also added as a lifecycle observer. onDestroy calls it directly, then
        // removes it.
        getLifecycle().addObserver(musicPlayingController);
    }

    /**
     * Draws content behind the status and navigation bars with light-coloured bar icons. The
     * branches pick the API available: insets-controller calls from Android R, legacy system-UI
     * flags with transparent bar colours before that, contrast enforcement from Q and EdgeToEdge
     * from Upside Down Cake.
     */
    private void setEdgeToEdgeUI() {
        final Window window = getWindow();
        final View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            EdgeToEdge.enable(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat windowInsetsController =
                    new WindowInsetsControllerCompat(window, window.getDecorView());
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(false);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just the first, so returning to the screen rebuilds the adapter
        // from the stored workout.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        musicPlayingController.onDestroy();
        getLifecycle().removeObserver(musicPlayingController);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {

        tvName.setText(workout.getName());
        coachName.setText(workout.getTrainerName());

        // Total time for the header is computed from the workout's full segment list.
        valTime.setText(SegmentUtils.Companion.findSegmentTime((ArrayList<Segment>) workout.getSegmentList()));

        // The same trainer image is loaded twice: blurred with radius 10 as the background, and
        // plain into the circular coach view.
        Picasso.get().load(Util.getImageUrl(workout.getTrainerImage())).placeholder(R.drawable.placeholder_square).transform(new BlurTransformation(this, 10)).into(parentLayout);

        Picasso.get().load(Util.getImageUrl(workout.getTrainerImage())).into(coachImage);

        Timber.tag("SegmentList").v("SegmentList ==> %s", new Gson().toJson(workout));
        // A new adapter is built from activeSegmentId, which segment events may have updated since
        // the intent was read.
        adapter = new SegmentListAdapter(workout.getSegmentList(), activeSegmentId);
        getGrid().setAdapter(adapter);
        getGrid().setVisibility(View.VISIBLE);

        // Sticky events hold the last countdown and segment change posted before this screen
        // existed, so replaying them here brings a new adapter up to date at once instead of
        // waiting for the next tick.
        WorkoutCountDownEvent workoutCountDownEvent = EventBus.getDefault().getStickyEvent(WorkoutCountDownEvent.class);
        if (workoutCountDownEvent != null) this.onWorkoutCountDownEvent(workoutCountDownEvent);

        WorkoutSegmentChangedEvent workoutSegmentChangedEvent = EventBus.getDefault().getStickyEvent(WorkoutSegmentChangedEvent.class);
        if (workoutSegmentChangedEvent != null) this.onWorkoutSegmentChangedEvent(workoutSegmentChangedEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutCountDownEvent(WorkoutCountDownEvent event) {
        // Events can arrive before loadData has created the adapter, so they are ignored until it
        // exists.
        if (adapter != null) {
            adapter.setTimeRemaining(event.getTimeLeft());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutSegmentChangedEvent(WorkoutSegmentChangedEvent event) {
        if (adapter != null) {
            // The field is updated only once an adapter exists, so events received earlier change
            // neither the list nor the id used to build it.
            adapter.setActiveSegmentId(activeSegmentId, event.getSegment().getId());
            activeSegmentId = event.getSegment().getId();
        }
    }

    @Override
    public void onFavoriteStatusChanged(FavoriteChangedEvent event) {
    }

    @Override
    public void onFavoriteStatusChanged() {
    }


    @Override
    public void setFavoriteIcon(boolean show) {

    }

    @Override
    public void onSkipToNextMixClick() {
        // Skips forward through the playback controller. Both the forward button and the
        // control-bar callback end up here.
        musicPlayingController.onSkip(6);
    }

    @OnClick(R.id.forward)
    @Optional
    public void forward() {
        onSkipToNextMixClick();
    }

    @Override
    public void onPlayPauseClick() {
        if (musicPlayingController != null) {
            musicPlayingController.onPlayPause();
        }
    }

    @Override
    public void displayTrackInfo(String title, String artist, String genre) {
        // The genre argument, not the artist, is what goes into the DJ name view.
        mixName.setText(title);
        dJName.setText(genre);
    }

    @Override
    public void onPlayStateChange(boolean playing) {
        displayPlayOrPauseButton(playing);
    }

    @Override
    public void onPlayingInfo(NowPlayingInfoEvent event) {
        djId = event.getDjId();
        DJ dj = ElriRelDB.dj().getDJ(event.getDjId());
        // The DJ thumbnail is loaded only when the DJ is in the local database and has a non-empty
        // thumbnail, so otherwise imgDj keeps whatever it showed before.
        if (null != dj && !TextUtils.isEmpty(dj.getThumbnail())) {

            Picasso.get().load(Util.getImageUrl(dj.getThumbnail())).resize(getResources().getDimensionPixelSize
                    (R.dimen.nowplaying_dj_circle_size), getResources().getDimensionPixelSize(R.dimen.nowplaying_dj_circle_size))
                    .into(imgDj);
        }

    }

    @Override
    public void displayDuration(long duration) {
    }

    @Override
    public void onConnected(MediaControllerCompat mediaController) {
        super.onConnected(mediaController);

        // Only playing and paused states change the button. Any other state, such as buffering,
        // leaves its current icon.
        if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            displayPlayOrPauseButton(true);
        } else if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
            displayPlayOrPauseButton(false);
        }
    }

    private void displayPlayOrPauseButton(boolean play) {
        // While playing, the button shows the pause icon, so it always offers the opposite action.
        playButton.setImageResource(play ? R.drawable.icon_large_pause : R.drawable.icon_large_play);

    }

    @OnClick(R.id.imgShare)
    @Optional
    public void shareWorkout() {

        // Asks the playback service for its current workout instead of using the field, so the
        // shared link reflects the workout actually playing.
        BaseActivity2.mediaControllerCompat.sendCommand("get_workout", null, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);

                switch (resultCode) {
                    // Only RESULT_OK produces a share. The message is the shared text for that
                    // workout name followed by the workout URL string filled in with its id.
                    case Activity.RESULT_OK:
                        Workout workout = resultData.getParcelable("workout_data");
                        ShareManager.shareOther(SegmentsActivity.this,
                                ShareManager.getShareWorkoutMessage(getResources(), 1, workout.getName())
                                        + " " + getResources().getString(R.string.workout_url, String.valueOf(workout.id)));
                        break;
                }
            }
        });

    }


    @OnClick(R.id.play_button)
    @Optional
    public void playPause() {
        onPlayPauseClick();
    }


    @OnClick(R.id.finish_workout_button)
    @Optional
    protected void onWorkoutFinishAttempt() {
        // The percentage comes from the playback service asynchronously. Nothing happens unless it
        // replies with RESULT_OK.
        BaseActivity2.mediaControllerCompat.sendCommand("get_percent_completed", null, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);

                if (resultCode == Activity.RESULT_OK) {
                    int percentCompleted = resultData.getInt("percent_completed");
                    // For example, 75 or more finishes at once, while 74 asks for confirmation
                    // first. The same stop-music setting applies on both paths.
                    if (percentCompleted >= 75) {
                        onFinishWorkoutConfirmed(getResources().getBoolean(R.bool.stop_music_on_workout_finished));
                    } else {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both buttons share this listener, and only the positive one
                                // finishes the workout; "no" just dismisses the dialog.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    onFinishWorkoutConfirmed(getResources().getBoolean(R.bool.stop_music_on_workout_finished));
                                }
                            }
                        };
                        new AlertDialog.Builder(SegmentsActivity.this, R.style.MyAlertDialogTheme)
                                .setTitle(R.string.end_workout_title)
                                .setMessage(R.string.end_workout_message)
                                .setPositiveButton(R.string.yes, dialogClickListener)
                                .setNegativeButton(R.string.no, dialogClickListener)
                                .create()
                                .show();
                    }
                }
            }
        });
    }

    private void onFinishWorkoutConfirmed(boolean shouldStopMusic) {
        Timber.v("workout finish confirmed");

        if (shouldStopMusic) {
            // Music is paused only when the boolean resource asks for it; otherwise playback
            // continues after the workout ends.
            BaseActivity2.mediaControllerCompat.getTransportControls().pause();
        }

        //tell the music players service this active workout has ended.
        BaseActivity2.mediaControllerCompat.sendCommand("stop_workout", null, null);
        BaseActivity2.mediaControllerCompat.sendCommand("get_workout_pacedetection_data", null, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);

                if (resultCode == Activity.RESULT_OK) {
                    Workout workout = resultData.getParcelable("workout_data");
                    int steps = resultData.getInt("attr_steps");
                    float distanceMiles = resultData.getFloat("attr_distance_miles");
                    // A result code of RESULT_OK is the only one acted on. Any other result records
                    // nothing.
                    int totalSeconds = resultData.getInt("attr_run_duration_seconds");
                    int avgSpm = resultData.getInt("attr_avg_stpes_per_minute");

                    // Math.toIntExact throws ArithmeticException if the workout id does not fit in
                    // an int. The job is queued in the background, so recording happens off the
                    // main thread.
                    ElriRelApplication.getJobManager().addJobInBackground(new TrackWorkoutAdvanceJob
                            (Math.toIntExact(workout.getId()), workout.getTitle(), workout.getTimeMinutes(), distanceMiles, totalSeconds, workout.getCaloriesBurned()));
                }
            }
        });

        // Clears the keep-screen-on flag before leaving, so the display can sleep again once the
        // workout ends.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Result code 1 tells the launching screen that the workout was finished here, not just
        // closed.
        setResult(1);

        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A child screen opened with request code 1 passes its close through: this screen also
            // returns result 1 and finishes.
            case 1:
                setResult(1);
                finish();
                break;
        }
    }


    /**
     * The music-change and next-track callbacks have empty bodies, so these control-bar actions do
     * nothing on this screen.
     */
    @Override
    public void onChangeMusic() {
    }

    @Override
    public void onNextTrackClick() {
    }

    /**
     * Interval and listen mode switches are ignored here; the segment list has no mode-specific
     * display.
     */
    @Override
    public void setIntervalMode() {
    }

    @Override
    public void setListenMode() {
    }

    /**
     * Pause-run and finish clicks from the control bar are no-ops here. Finishing goes only
     * through the finish button and onWorkoutFinishAttempt.
     */
    @Override
    public void onPauseRun() {

    }

    @Override
    public void onFinishWorkoutClick() {

    }

    @Override
    public void onTracklist() {

    }

    /**
     * End-of-mixes and interval events are received but not handled, so the list is driven only by
     * the EventBus countdown and segment events.
     */
    @Override
    public void onMixesEnded(MixesEndedEvent mixesEndedEvent) {

    }

    @Override
    public void onIntervalPhaseChange(IntervalPhaseChangeEvent event) {

    }

    @Override
    public void onIntervalTick(IntervalTickEvent event) {

    }

    @Override
    public void onIntervalServiceControlEvent(IntervalServiceControlEvent event) {

    }
}
