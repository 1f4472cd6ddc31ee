/*
 * Drives the interval workout editor through its own buttons and list. Each test signs in, opens
 * the editor from the main screen, and checks the outcome in the rounds table, the stored sound
 * preference and the activity the editor starts. Both tests use openEditor to get there, and both
 * depend on the editor seeding one round when it opens.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.shawnlin.numberpicker.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.interval.IntervalActivityNew;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.IntervalCountdownActivity2;
import com.elrirel.util.preferences.LocalPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntervalEditorTest {

    @Before
    public void setUp() throws Exception {
        // Both tests build the main screen first, so each needs a signed-in session before any
        // activity exists.
        Session.signIn();
    }

    private static IntervalActivityNew openEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // start only records the editor's intent on the main activity's shadow; the next line
        // takes that intent, so the editor is built with whatever extras start put on it.
        IntervalActivityNew.start(main);
        return Robolectric.buildActivity(IntervalActivityNew.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void editorAddsRoundsPicksASoundAndStartsTheCountdown() throws Exception {
        IntervalActivityNew editor = openEditor();
        assertEquals("a first round is seeded", 1, ElriRelDB.intervalRounds().getAllRounds().size());

        editor.findViewById(R.id.addRoundBtn).performClick();
        // One click adds one round, so the seeded 1 becomes 2.
        assertEquals(2, ElriRelDB.intervalRounds().getAllRounds().size());

        editor.findViewById(R.id.intervalSoundSettingValueWork).performClick();
        ((NumberPicker) editor.findViewById(R.id.sound_picker)).setValue(2);
        // Done commits the picker's value. The value 2 then shows up twice: as the stored work
        // sound id and as the label text checked below.
        editor.findViewById(R.id.timeSetDoneBtn).performClick();
        assertEquals(2, LocalPreferences.getDefaultWorkSoundId());
        assertEquals("Start Whistle", ((TextView) editor.findViewById(R.id.intervalSoundSettingValueWork)).getText().toString());

        // The countdown is started for a result, so the check reads
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        editor.findViewById(R.id.startWorkOutBtn).performClick();
        assertEquals(IntervalCountdownActivity2.class.getName(),
                shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void roundsAreDrawnInTheListAndOneOfTwoIsDeleted() throws Exception {
        IntervalActivityNew editor = openEditor();
        Flow.click(editor.findViewById(R.id.addRoundBtn));
        RecyclerView list = editor.findViewById(R.id.intervalListView);
        // A child count of 2 shows the RecyclerView has laid out two rows: the seeded round and
        // the added one.
        assertEquals("both rounds are rows of the list", 2, list.getChildCount());
        assertTrue("a round is drawn with a height", list.getChildAt(0).getHeight() > 0);

        // Deleting the second row's round leaves one round in the table and one row in the list,
        // so the list is shown to follow the database.
        Flow.click(list.getChildAt(1).findViewById(R.id.deleteRound));
        assertEquals(1, ElriRelDB.intervalRounds().getAllRounds().size());
        assertEquals(1, list.getChildCount());
    }
}
