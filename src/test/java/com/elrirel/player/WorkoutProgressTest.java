package com.elrirel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import com.elrirel.R;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.CardioFinishActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.coaching.event.WorkoutCountDownEvent;
import com.elrirel.ui.main.coaching.event.WorkoutSegmentChangedEvent;
import com.elrirel.ui.main.running.PauseRunData;
import com.elrirel.ui.nowPlaying.BufferingActivity;
import com.elrirel.ui.nowPlaying.NowPlayingCoachActivity2;
import com.elrirel.ui.nowPlaying.PlayActivity;
import com.elrirel.ui.subscription.ProPremiumActivity;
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
        WorkoutDetailsActivity details = Session.openDetails(Session.openWorkoutList(main, 1, "Running", "Easy 5K"), "Easy 5K");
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

    /** The paid account's workout ends on the finish screen that the coach screen opens on WorkoutFinishedEvent. */
    @Test
    @Config(shadows = HostSessionCommands.class)
    public void paidAccountsWorkoutRunsToItsEndAndOpensTheFinishScreen() throws Exception {
        Session.signIn();
        EventBus.getDefault().removeAllStickyEvents();
        HostCodecs.install();
        // Test-only: Play answers that the demo account already owns the subscription (the app's restore path)
        Robolectric.buildActivity(ProPremiumActivity.class).setup().get().onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutDetailsActivity details = Session.openDetails(Session.openWorkoutList(main, 2, "Cycling", "Quick Spin"), "Quick Spin");
        details.findViewById(R.id.workout_details_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the countdown screen, which ran out
        }
        MusicService2 service = Robolectric.buildService(MusicService2.class, Session.startedService(MusicService2.class))
                .create().startCommand(0, 1).get();
        HostSessionCommands.deliverTo((android.media.session.MediaSession) MusicService2.Companion.getMediaSession().getMediaSession());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        Robolectric.buildActivity(PlayActivity.class).setup();
        NowPlayingCoachActivity2 nowPlaying = Robolectric.buildActivity(NowPlayingCoachActivity2.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Session.await(() -> service.isPlaying() && segment() != null);

        // The 4-minute workout (on a device an unpaid account's music stops at 30 s, and the workout with it; the
        // host's music advances in real time, not in the looper's) ends: the coach screen asks the player for the
        // run; the buffering overlay that the music's loading shows on the way (the looper's clock outruns it) is passed
        Intent finish = null;
        for (int second = 0; second < 300 && finish == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
            for (Intent next; finish == null && (next = shadowOf(nowPlaying).getNextStartedActivity()) != null; ) {
                finish = next.getComponent().getClassName().equals(BufferingActivity.class.getName()) ? null : next;
            }
        }
        assertNotNull("the finished workout opens its finish screen", finish);
        assertEquals(CardioFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(607L, ((PauseRunData) finish.getParcelableExtra(CardioFinishActivity.KEY_DATA)).getWorkout().getId());
        assertTrue(nowPlaying.isFinishing());
        // the whole run (its segments fill its 4 minutes) is reported as complete: it counts in the workout history
        Session.await(() -> ElriRelDB.workouts().getWorkoutById(607L).getIsCompleted());
    }

    private static WorkoutSegmentChangedEvent segment() {
        return EventBus.getDefault().getStickyEvent(WorkoutSegmentChangedEvent.class);
    }

    private static WorkoutCountDownEvent countdown() {
        return EventBus.getDefault().getStickyEvent(WorkoutCountDownEvent.class);
    }
}
