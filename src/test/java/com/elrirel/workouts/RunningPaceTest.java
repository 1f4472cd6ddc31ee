/*
 * Follows a runner from the main screen's Running music tab into Detect My Pace. It feeds the step
 * counter readings at 165 steps a minute until pace detection finishes, then checks that the found
 * pace reaches the music service and a mix is played for it. The pace service and the music
 * service are built by hand, then bound or started from the intents the activities record. setUp
 * signs in and makes each media player report a one-second clip and treat calls in the wrong state
 * as errors.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.service.PaceDetectionService;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.running.DetectMyPaceActivity;
import com.elrirel.ui.main.running.PaceDetectActivity;
import com.elrirel.ui.nowPlaying.NowPlayingRunningActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class RunningPaceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Session.signIn();
        // The host's clips each play for one second, and its players report a call in a wrong state as an
        // error, as a device does.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The listener runs for each player created afterwards, so every player the screens make
        // gets the emulated invalid-state behaviour.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    @Test
    public void detectMyPaceCountsStepsAndPlaysMusicOfThatPace() throws Exception {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // Adds the step counter that receives the readings sent in the loop below.
        shadowOf(sensors).addSensor(counter);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView musicTabs = main.findViewById(R.id.tabsList);
        // Waits until the strip holds more than one tab and the home content has drawn, so
        // position 1 exists to scroll to.
        Session.await(main, () -> musicTabs.getAdapter() != null && musicTabs.getAdapter().getItemCount() > 1
                && Flow.findText(main.getWindow().getDecorView(), "Recently Played Mixes") != null);
        // The music tabs fill the strip's width: the runner swipes to the second one, "Running".
        musicTabs.scrollToPosition(1);
        // The scrolled-to tab gets its holder only after layout runs, so the test polls until it
        // exists.
        Session.await(main, () -> musicTabs.findViewHolderForAdapterPosition(1) != null);
        musicTabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        Session.await(main, () -> Flow.findText(main.getWindow().getDecorView(), "Detect My Pace") != null);
        Session.click(main, "Detect My Pace");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetectMyPaceActivity.class.getName(), intent.getComponent().getClassName());
        DetectMyPaceActivity entry = Robolectric.buildActivity(DetectMyPaceActivity.class, intent).setup().get();

        entry.findViewById(R.id.start_running).performClick();
        ShadowActivity.IntentForResult detect = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(PaceDetectActivity.class.getName(), detect.intent.getComponent().getClassName());
        // The pace service is created by hand. The bind registration below makes bindService calls
        // for this component reach this instance.
        PaceDetectionService service = Robolectric.buildService(PaceDetectionService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PaceDetectionService.class),
                service.onBind(new Intent(app, PaceDetectionService.class)));
        PaceDetectActivity pace = Robolectric.buildActivity(PaceDetectActivity.class, detect.intent).setup().get();

        // A runner at 165 steps a minute: 11 steps every 4 s, counted from the counter's value at boot.
        for (int second = 0; second < 12 && !pace.isFinishing(); second++) {
            // The loop stops once the screen finishes and sends at most 12 readings. (second + 1)
            // / 4 is integer division: seconds 0 to 2 send 5000, seconds 3 to 6 send 5011, and
            // seconds 7 to 10 send 5022. That is 11 steps per 4 s, or 165 a minute.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter,
                    new float[] {5000 + 11 * ((second + 1) / 4)}).build());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // After second 7's reading and its idle, 8 s have passed and the counter stands 22
            // above 5000, matching the steps asserted.
            if (second == 7) {
                assertEquals(22, service.getPaceDetectionServiceController().getSteps());
                assertEquals(165, service.getPaceDetectionServiceController().getAverageStepPerMinute());
                assertEquals("12:30", ((TextView) pace.findViewById(R.id.now_playing_pace)).getText().toString());
            }
        }
        // The screen may finish during the loop or after it; the wait covers both cases.
        Session.await(pace, pace::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pace).getResultCode());
        assertEquals(165, shadowOf(pace).getResultIntent().getIntExtra(PaceDetectActivity.EXTRA_BPM, 0));

        // Hands the detection result back to the entry, which then starts the music service and
        // the running screen.
        shadowOf(entry).receiveResult(detect.intent, Activity.RESULT_OK, shadowOf(pace).getResultIntent());
        Intent play = Session.startedService(MusicService2.class);
        assertNotNull("mixes of that pace play", play);
        assertEquals(NowPlayingRunningActivity2.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // Built from the intent the entry sent, so the service starts with what the entry chose
        // for that pace.
        MusicService2 music = Robolectric.buildService(MusicService2.class, play).create().startCommand(0, 1).get();
        // A mix may be set only after startCommand returns, so the test polls until one is
        // present.
        Session.await(() -> music.getCurrentMix() != null);
        assertEquals("the stand-in's mix at 165 BPM", "Electro Stride Vol. 3", music.getCurrentMix().getTitle());
    }
}
