/*
 * Takes a paced run to its pause screen. The test adds a step-counter sensor and hands Detect My
 * Pace a found pace of 120. It then builds and binds the music service that this starts, feeds 24
 * simulated seconds of counter readings and ends the run. HostMediaController routes the running
 * screen's media commands to the service's session callback through a static field; the test sets
 * it and the teardown clears it. The checks cover the pause screen's time, distance and pace, the
 * paused pace clock and the continue result.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.session.MediaController;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.player.HostCodecs;
import com.elrirel.service.PaceDetectionServiceController;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.running.DetectMyPaceActivity;
import com.elrirel.ui.main.running.PaceDetectActivity;
import com.elrirel.ui.main.running.RunFinishActivity2;
import com.elrirel.ui.nowPlaying.NowPlayingRunningActivity2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * h1600dp runs the test on a screen 1600 dp tall. The shadow replaces Robolectric's media
 * controller for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = PauseRunTest.HostMediaController.class)
public class PauseRunTest {

    /**
     * The host's media controller: Robolectric's hands no command on to the session; this one gives each to the
     * player's session callback on the main looper, as the session's binder does.
     */
    @Implements(MediaController.class)
    public static class HostMediaController extends ShadowMediaController {
        /**
         * Shared between the test and the shadow: it is set once the service exists and cleared in
         * the teardown. While it is null, commands are dropped.
         */
        static MediaSessionCompat.Callback player;

        @Implementation
        protected void sendCommand(String command, Bundle args, ResultReceiver cb) {
            // Read once into a local, so the posted lambda keeps its callback even if the field is
            // cleared before the post runs.
            MediaSessionCompat.Callback session = player;
            if (session != null) {
                // Posting defers the command until the test idles the main looper, after the call
                // that sent it has returned.
                new Handler(Looper.getMainLooper()).post(() -> session.onCommand(command, args, cb));
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopJobs() throws Exception {
        // Cleared first, so a later test's controller sends nothing to this test's destroyed
        // service.
        HostMediaController.player = null;
        Flow.stopJobs();
        StrengthWorkoutTest.forgetPlays();
    }

    @Test
    public void endingARunPausesItAndShowsItsTimeDistanceAndPace() throws Exception {
        Session.signIn();
        // Sticky events left on the static default bus would otherwise carry into this run.
        EventBus.getDefault().removeAllStickyEvents();
        HostCodecs.install();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // Adds a step counter to the sensor manager; the loop below sends its readings to whatever
        // listeners have registered.
        shadowOf(sensors).addSensor(counter);

        // the run starts as Detect My Pace starts it, once the runner's pace (120 steps a minute) is found
        DetectMyPaceActivity entry = Robolectric.buildActivity(DetectMyPaceActivity.class).setup().get();
        entry.findViewById(R.id.start_running).performClick();
        ShadowActivity.IntentForResult detect = shadowOf(entry).getNextStartedActivityForResult();
        // Feeds back the detection result as a RESULT_OK carrying 120. The entry reacts by
        // starting the music service and the running screen, both read below.
        shadowOf(entry).receiveResult(detect.intent, Activity.RESULT_OK, new Intent().putExtra(PaceDetectActivity.EXTRA_BPM, 120));
        MusicService2 service = Robolectric.buildService(MusicService2.class, Session.startedService(MusicService2.class))
                .create().startCommand(0, 1).get();
        java.lang.reflect.Field callback = MusicService2.class.getDeclaredField("playbackCallback");
        callback.setAccessible(true);
        // The callback is set before the bind, so any command the running screen sends can reach
        // the player from the start.
        HostMediaController.player = (MediaSessionCompat.Callback) callback.get(service);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        Session.await(service::isPlaying);
        // The running screen's intent is the one the entry started after receiving the result.
        NowPlayingRunningActivity2 running = Flow.open(shadowOf(entry).getNextStartedActivity(), NowPlayingRunningActivity2.class);
        PaceDetectionServiceController pace = service.getPaceDetectionServiceController();
        // Readings sent before detection runs would reach no listener, so the loop waits for it.
        Session.await(running, pace::isDetectionRunning);

        // 24 s at 120 steps a minute: 8 steps every 4 s (the free account's 30 s of the mix are not over)
        for (int second = 1; second <= 24; second++) {
            // second / 4 is integer division: seconds 1 to 3 send 5000, seconds 4 to 7 send 5008,
            // and second 24 sends 5048. That is 48 steps over 24 s, 2 a second, or 120 a minute.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter,
                    new float[] {5000 + 8 * (second / 4)}).build());
            // Each reading is followed by one simulated second, so 24 passes produce the "00:24"
            // checked below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Flow.click(running.findViewById(R.id.flag_finish));
        // Ending the run asks for confirmation, and the positive button gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult[] pause = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult removes the intent it returns, so each poll inspects the
        // next one until the pause screen's appears. The one-slot array lets the lambda hand that
        // intent out.
        Session.await(running, () -> (pause[0] = shadowOf(running).getNextStartedActivityForResult()) != null
                && pause[0].intent.getComponent().getClassName().equals(RunFinishActivity2.class.getName()));
        RunFinishActivity2 paused = Flow.open(pause[0].intent, RunFinishActivity2.class);
        assertEquals("00:24", ((TextView) paused.findViewById(R.id.pause_run_total_time)).getText().toString());
        // 48 steps times 78 over 100000 is 0.03744, which "%.02f" formats as 0.04 in the default
        // locale.
        assertEquals(String.format("%.02f", 48 * 78 / 100000f),
                ((TextView) paused.findViewById(R.id.pause_run_distance)).getText().toString());
        assertEquals("120", ((TextView) paused.findViewById(R.id.pause_run_spm)).getText().toString());
        // Runs what the pause screen posted to the main looper; after that the pace clock is
        // expected to be paused.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the run's clock stops", pace.isPaused());

        Flow.click(paused.findViewById(R.id.pause_run_continue_run));
        // Continue sets RESULT_CONTINUE for the running screen and closes the pause screen.
        assertEquals(RunFinishActivity2.RESULT_CONTINUE, shadowOf(paused).getResultCode());
        assertTrue(paused.isFinishing());
    }
}
