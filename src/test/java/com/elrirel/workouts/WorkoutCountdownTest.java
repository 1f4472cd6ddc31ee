/*
 * Tests the terms dialog that WorkoutCountdownActivity shows before its countdown. Reading the
 * full terms must keep the screen, agreeing must set the accepted flag, and back on the dialog
 * must cancel. Each test signs in first. The first test queues the countdown from a loaded Running
 * list, with request code 101 and workout 601, and builds two screens from that one intent, one
 * for each button. Dialog buttons are pressed through ShadowAlertDialog, and the main looper is
 * idled so their handlers run before the checks.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutCountdownActivity;
import com.elrirel.util.preferences.LocalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkoutCountdownTest {

    @Test
    public void termsComeFirstAndReadingThemKeepsTheCountdown() throws Exception {
        Session.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Running list, opened with modality 1, must show Easy 5K before it serves as the
        // caller the countdown is started from.
        WorkoutByModalityListActivity list = Session.openWorkoutList(main, 1, "Running", "Easy 5K");
        WorkoutCountdownActivity.startForResult(list, 101, 601L, false);
        // The queued for-result intent is reused to build both countdown screens.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;

        WorkoutCountdownActivity reading = Robolectric.buildActivity(WorkoutCountdownActivity.class, intent).setup().get();
        // The neutral button must start a view intent for the full terms and leave the screen
        // running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(reading).getNextStartedActivity().getAction());
        assertFalse("opening the full terms does not cancel the workout", reading.isFinishing());

        WorkoutCountdownActivity countdown = Robolectric.buildActivity(WorkoutCountdownActivity.class, intent).setup().get();
        // A new screen from the same intent shows the dialog again, and its positive button stores
        // the acceptance that await polls through LocalPreferences.isTermsAccepted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.await(countdown, LocalPreferences::isTermsAccepted);
        assertFalse("agreeing starts the countdown", countdown.isFinishing());
    }

    @Test
    public void backOnTheTermsLeavesTheCountdown() throws Exception {
        Session.signIn();
        // The accepted flag is cleared so the terms dialog appears for this run.
        LocalPreferences.setTermsAccepted(false);
        WorkoutCountdownActivity countdown = Robolectric.buildActivity(WorkoutCountdownActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkoutCountdownActivity.class)).setup().get();
        // Back pressed on the dialog, not on the activity, must finish the screen with
        // RESULT_CANCELED for its caller.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back on the terms cancels the workout", countdown.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(countdown).getResultCode());
    }
}
