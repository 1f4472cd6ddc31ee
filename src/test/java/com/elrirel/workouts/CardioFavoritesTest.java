/*
 * Robolectric test that marks workout 601 as a favorite through SetFavoriteJob and waits for the
 * database flag. It then opens the favorites screen from the main activity and checks that the
 * workout is listed under its modality heading and opens its details screen. The database read
 * inside the wait makes the favorites screen open only after the flag is stored.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.FavoriteWorkoutsActivity;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CardioFavoritesTest {

    @Test
    public void favoriteWorkoutIsListedUnderItsModalityAndOpens() throws Exception {
        Session.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutByModalityListActivity list = Session.openWorkoutList(main, 1, "Running", "Easy 5K");
        SetFavoriteJob.workout("601", true);
        // Waits on the stored isFavorite flag rather than on the UI, so the favorites screen's
        // query can see the change when it opens.
        Session.await(list, () -> ElriRelDB.workouts().getWorkoutById(601L).getIsFavorite());

        FavoriteWorkoutsActivity favorites = Session.openFavoriteWorkouts(main);
        View root = favorites.getWindow().getDecorView();
        Session.await(favorites, () -> Flow.findText(root, "Easy 5K with Maya Torres") != null);
        // The Running modality heading must be visible on the favorites screen alongside the
        // entry.
        assertEquals("grouped by modality", View.VISIBLE, Flow.findText(root, "Running").getVisibility());
        Session.click(favorites, "Easy 5K with Maya Torres");
        Intent details = shadowOf(favorites).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
        // With -1 as the default, a missing workoutId extra fails the check.
        assertEquals(601L, details.getLongExtra("workoutId", -1));
    }
}
