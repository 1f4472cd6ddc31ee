/*
 * Drives, under Robolectric, the path from a modality's workout list through the details screen
 * and the countdown to the music service. Each test signs in, builds MainActivity, opens the list
 * for modality 1 ("Running") and clicks "Easy 5K". It then builds the details activity from the
 * captured intent, so the extras the list wrote are the ones the details screen reads. In the
 * first test, a countdown that finishes with RESULT_OK must start MusicService2 for workout 601.
 * In the second, a genre picked before a pause/resume that reloads the genre list must still be
 * the one handed to the music service.
 */
package com.elrirel.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForGenreProvider;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutCountdownActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.music.mixes.MyGenresListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The h1600dp qualifier gives a tall screen, so a RecyclerView lays out more rows before any
 * scrolling is needed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WorkoutDetailsTest {

    @Before
    public void setUp() throws Exception {
        Session.signIn();
    }

    @Test
    public void workoutOfAModalityStartsAfterTheCountdownWithMusic() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutByModalityListActivity list = Session.openWorkoutList(main, 1, "Running", "Easy 5K");
        // The list was opened with no filter, so this note must be absent.
        assertNull("no filter, so no empty-filter note", Flow.findText(list.getWindow().getDecorView(), "No matching workouts"));

        Session.click(list, "Easy 5K");
        // Robolectric records a started activity instead of launching it; the intent is taken here
        // and built into a real activity at the next steps.
        Intent detailsIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), detailsIntent.getComponent().getClassName());
        WorkoutDetailsActivity details = Robolectric.buildActivity(WorkoutDetailsActivity.class, detailsIntent).setup().get();
        assertNotNull(Flow.findText(details.getWindow().getDecorView(), "Easy 5K"));
        RecyclerView genres = details.findViewById(R.id.workout_details_mygenres);
        // Start is pressed only once the genre adapter holds at least one item, so the start path
        // runs with genres loaded.
        Session.await(() -> genres.getAdapter() != null && genres.getAdapter().getItemCount() > 0);

        details.findViewById(R.id.workout_details_start).performClick();
        // In Robolectric's paused looper mode, work the click posts runs only when the main looper
        // is idled; without this, no activity-for-result would be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult countdown = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(WorkoutCountdownActivity.class.getName(), countdown.intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check. The countdown gets the id under
        // "key_workout_id", and the service later gets it under "workout_id".
        assertEquals(601L, countdown.intent.getLongExtra("key_workout_id", -1));

        // This delivers onActivityResult to the details screen, as if the countdown had ended with
        // RESULT_OK and no data.
        shadowOf(details).receiveResult(countdown.intent, Activity.RESULT_OK, null);
        Intent player = Session.startedService(MusicService2.class);
        assertNotNull("the finished countdown starts the workout's music", player);
        assertEquals(601L, player.getLongExtra("workout_id", -1));
    }

    @Test
    public void theChosenGenreStaysWhenTheScreenComesBack() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WorkoutByModalityListActivity list = Session.openWorkoutList(main, 1, "Running", "Easy 5K");
        Session.click(list, "Easy 5K");
        ActivityController<WorkoutDetailsActivity> screen = Robolectric.buildActivity(WorkoutDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        WorkoutDetailsActivity details = screen.get();
        RecyclerView genres = details.findViewById(R.id.workout_details_mygenres);
        // More than one genre is needed so that position 1 exists to be chosen.
        Session.await(() -> genres.getAdapter() != null && genres.getAdapter().getItemCount() > 1);
        genres.scrollToPosition(1);
        // scrollToPosition only requests a layout, so the view holder for position 1 exists only
        // after the activity has laid it out.
        Session.await(details, () -> genres.findViewHolderForAdapterPosition(1) != null);
        // The adapter is kept so the reload can be told apart by identity at 87, and so the
        // selection can be read from it.
        RecyclerView.Adapter<?> loaded = genres.getAdapter();
        genres.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Appending "" turns the id into the String form that getGenreId() is compared against.
        String chosen = ((MyGenresListAdapter) loaded).getSelectedMyGenre().getId() + "";

        // the genres load again when the screen comes back
        screen.pause().resume();
        // The check is meaningful only once the genre list has been replaced by a new adapter.
        Session.await(() -> genres.getAdapter() != loaded && genres.getAdapter().getItemCount() > 1);
        details.findViewById(R.id.workout_details_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Intent player = Session.startedService(MusicService2.class);
        // The provider comes back as a Parcelable extra, and its genre id must match the one read
        // before the pause.
        assertEquals("the chosen genre plays", chosen, ((NextMixForGenreProvider) player.getParcelableExtra("next_mix_provider")).getGenreId());
    }
}
