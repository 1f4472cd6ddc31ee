/*
 * Walks from the Programs tab into a locked program's schedule and taps one of its workouts to
 * reach the purchase screen. It then tries to buy with no billing store on the host and closes the
 * screen. openLockedProgram is the path into the schedule; it waits for the grid of program tiles
 * and then for the schedule's content before returning. The outcome checked is a cancelled result
 * and program 902 still marked unavailable in the database.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.strength.program.BuyProgramActivity;
import com.elrirel.ui.main.strength.program.ProgramScheduleActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProgramPurchaseTest {

    @Test
    public void buyingALockedProgramEndsUnpaidAndItStaysLocked() throws Exception {
        Session.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        // The Programs entry appears only after tab 1 is selected, so the test waits for it before
        // clicking.
        Session.await(() -> main.findViewById(R.id.mTabPrograms) != null);
        main.findViewById(R.id.mTabPrograms).performClick();
        ProgramScheduleActivity schedule = openLockedProgram(main);

        View workout = Flow.findText(schedule.getWindow().getDecorView(), "Full Body Strength");
        // The found view is the workout's title text. Climbing its parents reaches the first
        // ancestor that holds the workout image, which is the workout's row.
        while (workout.findViewById(R.id.program_workout_image) == null) {
            workout = (View) workout.getParent();
        }
        workout.findViewById(R.id.program_workout_image).performClick();
        // A locked workout opens the purchase screen for a result, and that result is later handed
        // back to the schedule.
        ShadowActivity.IntentForResult buy = shadowOf(schedule).getNextStartedActivityForResult();
        assertEquals(BuyProgramActivity.class.getName(), buy.intent.getComponent().getClassName());
        BuyProgramActivity store = Robolectric.buildActivity(BuyProgramActivity.class, buy.intent).setup().get();
        assertNotNull(Flow.findText(store.getWindow().getDecorView(), "Buy Leo Brandt's Program"));

        com.elrirel.login.Flow.click(store.findViewById(R.id.buy_program_buy));
        // the host has no Play Store: the billing library answers on its own thread when its reconnection fails
        // first (no toast can show there), else on the main thread once its 30 s wait for the store ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        String toast = ShadowToast.getTextOfLatestToast();
        // The check accepts either no toast, from the answer on the billing thread, or the
        // connection message, from the answer on the main thread.
        assertTrue(toast, toast == null || toast.equals("Could not connect to the Play Store."));
        com.elrirel.login.Flow.click(store.findViewById(R.id.buy_program_close));
        // Passes the purchase screen's result code back to the schedule, as the system does once
        // the screen closes.
        shadowOf(schedule).receiveResult(buy.intent, shadowOf(store).getResultCode(), null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(store).getResultCode());
        // Program 902 is the one that was opened; its available flag stays false because no
        // purchase completed.
        assertFalse("the unpaid program stays locked", ElriRelDB.programs().getById(902L).getAvailable());
    }

    /** Taps the locked program "Strong in 14" on the Programs tab and waits for its schedule. */
    static ProgramScheduleActivity openLockedProgram(MainActivity main) throws Exception {
        // the host's media player: the schedule's header prepares the program's video
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // One-slot holder, so the polling lambda can pass the found grid out.
        RecyclerView[] grid = new RecyclerView[1];
        Session.await(() -> {
            grid[0] = main.findViewById(R.id.container).findViewById(R.id.grid);
            // the Programs tab's grid of program tiles (the Cardio tab's grid may still be shown)
            return grid[0] != null && grid[0].findViewHolderForAdapterPosition(2) != null
                    && grid[0].findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.program_continue) != null;
        });
        // Position 2 is the locked program's tile. Once it shows its continue view, it is bound
        // and can take the click.
        grid[0].findViewHolderForAdapterPosition(2).itemView.performClick();
        ProgramScheduleActivity schedule = Robolectric.buildActivity(ProgramScheduleActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Returns only after the schedule lists its workouts, since the caller searches that list.
        Session.await(schedule, () -> Flow.findText(schedule.getWindow().getDecorView(), "Full Body Strength") != null);
        return schedule;
    }
}
