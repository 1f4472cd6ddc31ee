package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.shawnlin.numberpicker.NumberPicker;
import android.widget.TextView;

import com.elrirel.R;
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
        Session.signIn();
    }

    @Test
    public void editorAddsRoundsPicksASoundAndStartsTheCountdown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntervalActivityNew.start(main);
        IntervalActivityNew editor = Robolectric.buildActivity(IntervalActivityNew.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("a first round is seeded", 1, ElriRelDB.intervalRounds().getAllRounds().size());

        editor.findViewById(R.id.addRoundBtn).performClick();
        assertEquals(2, ElriRelDB.intervalRounds().getAllRounds().size());

        editor.findViewById(R.id.intervalSoundSettingValueWork).performClick();
        ((NumberPicker) editor.findViewById(R.id.sound_picker)).setValue(2);
        editor.findViewById(R.id.timeSetDoneBtn).performClick();
        assertEquals(2, LocalPreferences.getDefaultWorkSoundId());
        assertEquals("Start Whistle", ((TextView) editor.findViewById(R.id.intervalSoundSettingValueWork)).getText().toString());

        editor.findViewById(R.id.startWorkOutBtn).performClick();
        assertEquals(IntervalCountdownActivity2.class.getName(),
                shadowOf(editor).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
