/*
 * Robolectric test that opens the Running workout list from the main screen, marks Easy 5K
 * (workout 601) as a favorite with its row's favorite button, then applies the Under 20 min filter
 * through FilterWorkoutActivity. The filter's result is handed back to the list by hand, because
 * Robolectric delivers no activity results itself. The list must then show its empty message while
 * the favorite flag stays stored in the database.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.filter.FilterWorkoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CardioWorkoutListTest {

    @Test
    public void workoutOfAModalityIsMadeFavoriteAndFilteredOutByDuration() throws Exception {
        Session.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutByModalityListActivity list = Session.openWorkoutList(main, 1, "Running", "Easy 5K");
        View root = list.getWindow().getDecorView();

        View row = Flow.findText(root, "Easy 5K");
        // Walks up from the title until an ancestor contains workout_favorite, which is the row
        // holding both views.
        while (row.findViewById(R.id.workout_favorite) == null) {
            row = (View) row.getParent();
        }
        Flow.click(row.findViewById(R.id.workout_favorite));
        // Waits on the stored flag, so the filter step starts only after the favorite is saved.
        Session.await(list, () -> ElriRelDB.workouts().getWorkoutById(601L).getIsFavorite());

        Flow.click(list.findViewById(R.id.workoutlist_filter));
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(FilterWorkoutActivity.class.getName(), asked.intent.getComponent().getClassName());
        FilterWorkoutActivity filter = Robolectric.buildActivity(FilterWorkoutActivity.class, asked.intent).setup().get();
        Session.click(filter, "Under 20 min");
        Flow.click(filter.findViewById(R.id.workout_filter_apply));
        // Applying must set RESULT_OK, and the filter's result Intent carries the chosen duration
        // back to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());

        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Session.await(list, () -> Flow.findText(root, "No matching workouts") != null);
        assertNull("the 30-minute workout is filtered out", Flow.findText(root, "Easy 5K"));
        // Filtering hides the row but must not clear the favorite, so workout 601 is still found
        // in the favorite list.
        assertNotNull(ElriRelDB.workouts().getFavoriteList().stream().filter(w -> w.getId() == 601L).findFirst().orElse(null));
    }
}
