package com.elrirel.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.coaching.event.WorkoutCountDownEvent;
import com.elrirel.ui.main.coaching.event.WorkoutSegmentChangedEvent;
import com.elrirel.workouts.Session;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkoutProgressTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopJobs() throws Exception {
        com.elrirel.login.Flow.stopJobs();
        com.elrirel.workouts.StrengthWorkoutTest.forgetPlays();
    }

    @Test
    public void workoutMovesThroughItsSegmentsWithTheMusic() throws Exception {
        Session.signIn();
        EventBus.getDefault().removeAllStickyEvents();
        HostCodecs.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutByModalityListActivity.start(main, 1, "Running");
        WorkoutByModalityListActivity list = Robolectric.buildActivity(WorkoutByModalityListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Session.await(list, () -> Session.findText(list.getWindow().getDecorView(), "Easy 5K") != null);
        Session.click(list, "Easy 5K");
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView genres = details.findViewById(R.id.workout_details_mygenres);
        Session.await(() -> genres.getAdapter() != null && genres.getAdapter().getItemCount() > 0);
        details.findViewById(R.id.workout_details_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Intent start = Session.startedService(MusicService2.class);
        MusicService2 service = Robolectric.buildService(MusicService2.class, start).create().startCommand(0, 1).get();

        Session.await(() -> service.isPlaying() && segment() != null);
        assertEquals("Warm up", segment().getSegment().getName());
        assertEquals(3, segment().getExcerciseCount());
        // the workout follows the music: paused music holds the workout's clock
        MusicServiceTest.sessionCallback(service).onPause();
        int elapsed = countdown().getTotalTimeElapsed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(elapsed, countdown().getTotalTimeElapsed());
        MusicServiceTest.sessionCallback(service).onPlay();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        assertEquals("Main set", segment().getSegment().getName());
        assertEquals(2, segment().getExcerciseNumber());
        assertEquals(600 - (countdown().getTotalTimeElapsed() - 600), countdown().getTimeLeft());
        // (the unpaid demo account hears 30 s of each mix: its premium gate pauses the music, and so the workout,
        // before the workout's end, so the finish is not reached here)
    }

    private static WorkoutSegmentChangedEvent segment() {
        return EventBus.getDefault().getStickyEvent(WorkoutSegmentChangedEvent.class);
    }

    private static WorkoutCountDownEvent countdown() {
        return EventBus.getDefault().getStickyEvent(WorkoutCountDownEvent.class);
    }
}
