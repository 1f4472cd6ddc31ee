package com.elrirel.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.tables.Point;
import com.elrirel.model.tables.Segment;
import com.elrirel.model.tables.Workout;
import com.elrirel.model.tables.WorkoutTipPoints;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.main.coaching.event.WorkoutCountDownEvent;
import com.elrirel.ui.main.coaching.event.WorkoutFinishedEvent;
import com.elrirel.ui.main.coaching.event.WorkoutSegmentChangedEvent;
import com.elrirel.ui.main.workkouts.WorkoutCuesCacheExecutor;
import com.elrirel.ui.nowPlaying.event.WorkoutServiceControlEvent;
import com.elrirel.util.preferences.LocalPreferences;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Runs a cardio workout alongside the music: counts the workout's seconds while the music plays,
 * moves through its segments, plays its audio cues at their times, and tells the screens about it
 * (sticky WorkoutSegmentChangedEvent and WorkoutCountDownEvent every second, WorkoutFinishedEvent and
 * WorkoutServiceControlEvent at the end). Progress is kept in the WorkoutState preference.
 */
public class WorkoutServiceController {

    private static final long TICK_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;

    private Workout workout;
    private WorkoutState state;
    private List<Segment> segments = new ArrayList<>();
    private List<Point> points = new ArrayList<>();
    private int totalTime;
    private int currentSegmentIndex = -1;
    private boolean running = false;
    private MediaPlayer cuePlayer;

    public WorkoutServiceController(Context context) {
        this.context = context;
    }

    /**
     * Starts the workout with the given id from its beginning. With enableTips the tip cues are
     * played too, not only the instructions.
     */
    public void startWorkout(Context context, long workoutId, boolean enableTips) {
        stopWorkout();
        Workout loaded = ElriRelDB.workouts().getWorkoutById(workoutId);
        if (loaded == null) {
            Timber.w("workout %d not found", workoutId);
            return;
        }
        workout = loaded;
        segments = new ArrayList<>(workout.getSegmentList());
        points = workout.getAllPointsSortedByTime();
        totalTime = 0;
        for (Segment segment : segments) {
            totalTime = Math.max(totalTime, segment.getStartTime() + segment.getDuration());
        }
        if (totalTime == 0) {
            totalTime = workout.getTimeMinutes() * 60;
        }
        state = new WorkoutState(false, workoutId, enableTips);
        state.save();
        currentSegmentIndex = -1;
        running = true;
        onSecond();
        handler.postDelayed(tick, TICK_MS);
    }

    /**
     * Stops the running workout, if any. The stopped workout stays readable: the finish screen asks for
     * the finished run's data after stopping it.
     */
    public void stopWorkout() {
        handler.removeCallbacks(tick);
        running = false;
        releaseCuePlayer();
        if (workout != null) {
            EventBus.getDefault().removeStickyEvent(WorkoutCountDownEvent.class);
            EventBus.getDefault().removeStickyEvent(WorkoutSegmentChangedEvent.class);
            LocalPreferences.setWorkoutState(null);
        }
        state = null;
        segments = new ArrayList<>();
        points = new ArrayList<>();
        currentSegmentIndex = -1;
    }

    /** The workout being done, or null. */
    public Workout getWorkout() {
        return workout;
    }

    /** How much of the workout is done, 0..100. */
    public int getPercentCompleted() {
        if (state == null || totalTime <= 0) {
            return 0;
        }
        return Math.min(100, state.getTimeElapsed() * 100 / totalTime);
    }

    private void onTick() {
        if (!running) {
            return;
        }
        if (isMusicPaused()) {
            if (!Boolean.TRUE.equals(state.isPaused())) {
                state.setPaused(true);
            }
        } else {
            if (Boolean.TRUE.equals(state.isPaused())) {
                state.setPaused(false);
            }
            state.incrementTimeElapsed();
            onSecond();
        }
        if (running) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** The workout follows the music: it pauses while the player is paused or stopped. */
    private boolean isMusicPaused() {
        MediaSessionCompat session = ElriRelApplication.getMediaSession();
        if (session == null || session.getController() == null || session.getController().getPlaybackState() == null) {
            return false;
        }
        int playbackState = session.getController().getPlaybackState().getState();
        return playbackState == PlaybackStateCompat.STATE_PAUSED || playbackState == PlaybackStateCompat.STATE_STOPPED;
    }

    /** Publishes the state at the current second: segment, countdown, cues, or the end. */
    private void onSecond() {
        int elapsed = state.getTimeElapsed();
        if (elapsed >= totalTime) {
            finishWorkout();
            return;
        }

        int index = segmentIndexAt(elapsed);
        if (index >= 0 && index != currentSegmentIndex) {
            currentSegmentIndex = index;
            state.setCurrentSegmentIndex(index);
            state.setSegmentNumber(index + 1);
            EventBus.getDefault().postSticky(new WorkoutSegmentChangedEvent(segments.get(index), index + 1, segments.size()));
        }
        Segment segment = index >= 0 ? segments.get(index) : null;
        int timeLeft = segment == null ? totalTime - elapsed : segment.getStartTime() + segment.getDuration() - elapsed;
        EventBus.getDefault().postSticky(new WorkoutCountDownEvent(segment, timeLeft, elapsed, totalTime));

        for (Point point : points) {
            if (point.getStartTime() == elapsed && (state.isEnableTips() || !(point instanceof WorkoutTipPoints))) {
                state.incrementActionIndex();
                playCue(point);
            }
        }
    }

    private int segmentIndexAt(int second) {
        for (int i = 0; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            if (second >= segment.getStartTime() && second < segment.getStartTime() + segment.getDuration()) {
                return i;
            }
        }
        return -1;
    }

    private void finishWorkout() {
        Workout finished = workout;
        handler.removeCallbacks(tick);
        running = false;
        EventBus.getDefault().postSticky(new WorkoutCountDownEvent(null, 0, totalTime, totalTime));
        EventBus.getDefault().postSticky(new WorkoutFinishedEvent(finished));
        EventBus.getDefault().postSticky(new WorkoutServiceControlEvent(WorkoutServiceControlEvent.WORKOUT_FINISHED));
    }

    /** Plays a cue from the downloaded cue files; a cue that was not downloaded is skipped. */
    private void playCue(Point point) {
        File file = WorkoutCuesCacheExecutor.getLocalFile(context, point.getStoredFilename());
        if (!file.exists()) {
            Timber.w("cue not downloaded: %s", point.getStoredFilename());
            return;
        }
        releaseCuePlayer();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            player.setOnCompletionListener(mp -> releaseCuePlayer());
            player.prepare();
            player.start();
            cuePlayer = player;
        } catch (IOException | IllegalStateException e) {
            Timber.e(e, "cue not played");
            player.release();
        }
    }

    private void releaseCuePlayer() {
        if (cuePlayer != null) {
            cuePlayer.release();
            cuePlayer = null;
        }
    }
}
