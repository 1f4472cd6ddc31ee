package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkoutsTabTest {

    @Before
    public void setUp() throws Exception {
        Session.signIn();
    }

    @Test
    public void cardioTabShowsModalitiesAndCoachesAndOpensAModality() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        Session.await(main, () -> Flow.findText(main.getWindow().getDecorView(), "Running") != null
                && Flow.findText(main.getWindow().getDecorView(), "Maya Torres") != null);

        Session.click(main, "Running");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("a modality opens its workouts", next);
        assertEquals(WorkoutByModalityListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("modalityId", -1));
    }
}
