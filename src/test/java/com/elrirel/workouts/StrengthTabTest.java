/*
 * Tests the strength part of the workouts tab on a tall 1600dp screen. It follows a category's
 * "see all" list to a workout's details, and a program's schedule to its details and exercise
 * video. Each test begins from setUp, which signs in, builds MainActivity, selects the second tab
 * and waits until the strength tab view exists. Every hop is checked on the intent the previous
 * screen queued, and the next screen is then built from that intent by Robolectric, which never
 * launches started activities on its own.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.strength.main_screen.see_all.SeeAllStrengthWorkoutActivity;
import com.elrirel.ui.main.strength.program.ProgramDetailsActivity;
import com.elrirel.ui.main.strength.program.ProgramScheduleActivity;
import com.elrirel.ui.main.strength.workout_strenght_details.WorkoutStrengthDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StrengthTabTest {

    /**
     * Main screen built in setUp. Each test finds it with the tab at index 1 selected and
     * mTabStrength present.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Session.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        // The tab's views can be missing right after selection. await idles the main looper for up
        // to 10 s until mTabStrength exists, then fails.
        Session.await(() -> main.findViewById(R.id.mTabStrength) != null);
    }

    @Test
    public void strengthCategoriesOpenAWorkoutsDetails() throws Exception {
        main.findViewById(R.id.mTabStrength).performClick();
        // The "Beginner" heading can appear only after loading, so the test waits for it first.
        // The heading's direct parent holds that category's see_all button.
        Session.await(main, () -> Flow.findText(main.getWindow().getDecorView(), "Beginner") != null);
        ((View) Flow.findText(main.getWindow().getDecorView(), "Beginner").getParent()).findViewById(R.id.see_all).performClick();
        Intent seeAll = shadowOf(main).getNextStartedActivity();
        assertEquals(SeeAllStrengthWorkoutActivity.class.getName(), seeAll.getComponent().getClassName());
        // The category list is built from the intent main queued, and the test waits until "Core
        // Blast" shows in it.
        SeeAllStrengthWorkoutActivity category = Robolectric.buildActivity(SeeAllStrengthWorkoutActivity.class, seeAll).setup().get();
        Session.await(category, () -> Flow.findText(category.getWindow().getDecorView(), "Core Blast") != null);

        // Walks up from the title until an ancestor contains workout_image, the card's tappable
        // picture. If no ancestor has it, the walk reaches a parent that is not a View and fails.
        View card = Flow.findText(category.getWindow().getDecorView(), "Core Blast");
        while (card.findViewById(R.id.workout_image) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.workout_image).performClick();
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals(WorkoutStrengthDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read with -1 as its default, so an intent without workoutId fails against
        // 606 instead of passing by accident.
        assertEquals(606L, next.getLongExtra("workoutId", -1));
        WorkoutStrengthDetailsActivity details = Robolectric.buildActivity(WorkoutStrengthDetailsActivity.class, next).setup().get();
        // The details screen built from that intent must show the same title.
        assertNotNull(Flow.findText(details.getWindow().getDecorView(), "Core Blast"));
    }

    @Test
    public void programsTabOpensALockedProgramsScheduleAndDetails() throws Exception {
        main.findViewById(R.id.mTabPrograms).performClick();
        // ProgramPurchaseTest.openLockedProgram is reused here. It starts from main with the
        // programs tab tapped and returns a built ProgramScheduleActivity.
        ProgramScheduleActivity schedule = ProgramPurchaseTest.openLockedProgram(main);
        // The schedule's details button must start ProgramDetailsActivity. Its "Strong in 14"
        // title is awaited because it can show only after setup.
        schedule.findViewById(R.id.program_schedule_details).performClick();
        Intent next = shadowOf(schedule).getNextStartedActivity();
        assertEquals(ProgramDetailsActivity.class.getName(), next.getComponent().getClassName());
        ProgramDetailsActivity details = Robolectric.buildActivity(ProgramDetailsActivity.class, next).setup().get();
        Session.await(() -> Flow.findText(details.getWindow().getDecorView(), "Strong in 14") != null);
    }

    @Test
    public void programsScheduleVideoShowsItsPlayButtonOncePrepared() throws Exception {
        main.findViewById(R.id.mTabPrograms).performClick();
        ProgramScheduleActivity schedule = ProgramPurchaseTest.openLockedProgram(main);
        // the host draws no texture surface: the video prepares before any surface is available
        Session.await(schedule, () -> schedule.findViewById(R.id.exercise_video_progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, schedule.findViewById(R.id.exercise_video_play_button).getVisibility());
    }
}
