/*
 * Checks that a workout reported as finished through the job manager appears in the history of the
 * favourite workouts screen and links back to its details. The test opens the Running list, queues
 * a TrackWorkoutAdvanceJob for workout 601 with 100, and waits until the database marks 601
 * completed. It then opens the favourites screen and expects three things: a "1 workouts
 * completed" count, today's date as a heading, and an entry whose click starts
 * WorkoutDetailsActivity for 601.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.FavoriteWorkoutsActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.coaching.jobs.TrackWorkoutAdvanceJob;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkoutHistoryTest {

    @After
    public void stopJobs() throws Exception {
        com.elrirel.login.Flow.stopJobs();
    }

    @Test
    public void completedWorkoutShowsInTheHistoryOfTheFavoriteWorkoutsScreen() throws Exception {
        Session.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutByModalityListActivity list = Session.openWorkoutList(main, 1, "Running", "Easy 5K");
        // a finished workout is reported as the workout screens do at their end
        ElriRelApplication.getJobManager().addJobInBackground(new TrackWorkoutAdvanceJob(601, "Easy 5K", 100));
        // The job runs in the background, so the test waits on the stored completed flag rather
        // than checking right away.
        Session.await(list, () -> ElriRelDB.workouts().getWorkoutById(601L).getIsCompleted());

        FavoriteWorkoutsActivity favorites = Session.openFavoriteWorkouts(main);
        View root = favorites.getWindow().getDecorView();
        Session.await(favorites, () -> Flow.findText(root, "1 workouts completed") != null);
        // The heading is matched against today's date in the default locale's format, as produced
        // by SimpleDateFormat.getDateInstance().
        assertNotNull("the day of the workout heads it",
                Flow.findText(root, SimpleDateFormat.getDateInstance().format(new Date())));
        Session.click(favorites, "Easy 5K with Maya Torres");
        Intent details = shadowOf(favorites).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Here the details screen gets the id under "workoutId", a different key from the ones
        // used for the countdown and the music service.
        assertEquals(601L, details.getLongExtra("workoutId", -1));
    }
}
