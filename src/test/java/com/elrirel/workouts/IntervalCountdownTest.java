/*
 * Robolectric test that opens the interval editor from the main screen, starts a workout and
 * follows IntervalCountdownActivity2 on the main looper's virtual clock. After 2 seconds the
 * countdown must still show its message, and 5 seconds later it must have finished with RESULT_OK;
 * that result is then passed back to the editor by hand. Time moves only when the test idles the
 * looper, so the two idleFor calls decide when each check runs.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.interval.IntervalActivityNew;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.IntervalCountdownActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntervalCountdownTest {

    @Test
    public void countdownFromTheEditorRunsOutWithItsMessage() throws Exception {
        Session.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntervalActivityNew.start(main);
        IntervalActivityNew editor = Robolectric.buildActivity(IntervalActivityNew.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Flow.click(editor.findViewById(R.id.startWorkOutBtn));
        // The countdown is started for a result, so the editor's request is read from the shadow
        // instead of a plain started Intent.
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(IntervalCountdownActivity2.class.getName(), asked.intent.getComponent().getClassName());
        IntervalCountdownActivity2 countdown = Robolectric.buildActivity(IntervalCountdownActivity2.class, asked.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of virtual time in, the countdown must still be running and showing its
        // starting message.
        assertFalse("still counting", countdown.isFinishing());
        assertEquals("Intervals starting in", ((TextView) countdown.findViewById(R.id.workout_countdown_message)).getText().toString());

        // By seven seconds in total the countdown must have run out, closing itself with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        // Gives the editor the countdown's result, as a device would, so the check below sees how
        // the editor reacts to it.
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // No player screen has connected to the player, so no timer can be handed over: the editor stays.
        assertFalse(editor.isFinishing());
    }
}
