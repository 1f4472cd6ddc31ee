/*
 * Robolectric tests of the music tab's first page tiles: a carousel DJ tile, a marketing tile, and
 * the view-all screens of the genre and workout-category rows. StandIns start once per class; each
 * test signs in, builds a fresh MainActivity, waits for "Trending Mixes" as a sign the tab has
 * loaded, taps something, and checks the next intent recorded by the activity's shadow, sometimes
 * building that activity to check what it lists. rowAfter finds a header-less row by its position
 * below a titled one. tearDown ends the activity's lifecycle and stops jobs, so nothing carries
 * into the next test.
 */
package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.dj.DJInfoActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackActivity;
import com.elrirel.ui.main.music.mixes.view_all_genres.ViewAllGenreActivity;
import com.elrirel.ui.main.music.mixes.view_all_workout.ViewAllWorkoutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The carousel and marketing rows, and the "view all" of the genre and workout-category rows of the music tab's first tab ("Spotlight" and the header-less "Go Pro" row after it). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class TilesTest {

    /**
     * Runs once before any test in the class.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
        // Flow.stopJobs is called only when the application already has a job manager.
        if (ElriRelApplication.getJobManager() != null) {
            Flow.stopJobs();
        }
    }

    /**
     * Kept so tearDown can drive the same activity through its remaining lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Throwable {
        Host.login();
        // setup() takes MainActivity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Pause, stop and destroy are called in the lifecycle's own order.
        controller.pause().stop().destroy();
        Flow.stopJobs();
    }

    @Test
    public void carouselTileOfTypeDjsOpensTheDjsProfile() throws Exception {
        View root = main.getWindow().getDecorView();
        // The "Trending Mixes" row being found is taken as the sign that the tab's rows have
        // loaded.
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        Host.tap(MusicTabTest.firstTile(root, "Spotlight"));
        // The tap starts no activity on the host; the shadow keeps the intent for the checks
        // below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DJInfoActivity.class.getName(), next.getComponent().getClassName());
        // The DJ id travels as a string extra.
        assertEquals("303", next.getStringExtra("DJ_ID"));
    }

    @Test
    public void marketingTileOpensItsUrl() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // The marketing row has no title of its own, so it is found as the first non-empty row
        // below "Spotlight".
        Host.tap(rowAfter(root, "Spotlight").getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        // An ACTION_VIEW intent with the tile's URL as its data opens the URL outside the app.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://elrirel.example/pro", next.getDataString());
    }

    @Test
    public void viewAllOfTheGenreRowListsEveryGenreAndOneOpensItsOrderedPlayback() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // viewAll is given the row title, the button id and the message for the case where the row
        // lacks a view-all button.
        ViewAllGenreActivity all = MusicTabTest.viewAll(main, "Browse All Genres", R.id.btnViewAll,
                "ten genres earn the row its view all", ViewAllGenreActivity.class);
        RecyclerView genres = all.findViewById(R.id.genre_list);
        // The genre row's view all lists 11 genres.
        assertEquals("every genre of the row", 11, genres.getAdapter().getItemCount());
        Host.tap(Flow.findText(genres, "Techno"));
        Intent playback = shadowOf(all).getNextStartedActivity();
        assertEquals(GenreOrderedPlaybackActivity.class.getName(), playback.getComponent().getClassName());
        // genreId is a string extra; "Techno" maps to "7".
        assertEquals("7", playback.getStringExtra("genreId"));
        // The playback screen is built from the recorded intent, as the system would start it.
        GenreOrderedPlaybackActivity genre = Robolectric.buildActivity(GenreOrderedPlaybackActivity.class, playback).setup().get();
        TextView topMix = genre.findViewById(R.id.gop_mix_title);
        // The top mix title starts with "Electro", a Techno mix.
        assertTrue("a Techno (Electro) mix on top", Host.waitFor(() -> topMix.getText().toString().startsWith("Electro")));
    }

    @Test
    public void viewAllOfTheWorkoutCategoryRowListsEveryCategoryAndOneOpensItsWorkouts() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // A genre row keeps its workout header gone, so the workout view all belongs only to the
        // workout row.
        assertEquals("no workout view all on a genre row", View.GONE, MusicTabTest.row(root, "Browse All Genres")
                .findViewById(R.id.headerWorkout).getVisibility());
        ViewAllWorkoutActivity all = MusicTabTest.viewAll(main, "Workouts", R.id.btnWorkoutViewAll,
                "ten categories earn the row its view all", ViewAllWorkoutActivity.class);
        RecyclerView categories = all.findViewById(R.id.genre_list);
        // The workout category row's view all lists 10 categories.
        assertEquals("every workout category of the row", 10, categories.getAdapter().getItemCount());
        Host.tap(Flow.findText(categories, "Cycling"));
        Intent list = shadowOf(all).getNextStartedActivity();
        assertEquals(WorkoutByModalityListActivity.class.getName(), list.getComponent().getClassName());
        // modalityId is a long extra; the -1 default makes a missing extra fail the check instead
        // of passing as 0.
        assertEquals(2L, list.getLongExtra("modalityId", -1));
        WorkoutByModalityListActivity workouts = Robolectric.buildActivity(WorkoutByModalityListActivity.class, list).setup().get();
        // The modality screen lists the cycling workout "Spin Climb" once it loads.
        assertTrue("the cycling workouts listed", Host.waitFor(() -> Flow.findText(workouts.getWindow().getDecorView(), "Spin Climb") != null));
    }

    /** The tiles of the first row below the row with the given title (a row without a header, such as marketing). */
    private static RecyclerView rowAfter(View root, String rowTitle) {
        // The music tab's grid, scoped to mixContainer because search also has a view with id
        // grid.
        RecyclerView grid = root.findViewById(R.id.mixContainer).findViewById(R.id.grid);
        MusicTabTest.scrollToRow(root, rowTitle);
        // Scrolls to the last row, then idles the main looper so the resulting layout runs before
        // any children are read.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The view holding the title text is nested inside its row.
        View row = Flow.findText(grid, rowTitle);
        // Walks up the parents until reaching the grid's direct child, the row itself.
        while (row.getParent() != grid) {
            row = (View) row.getParent();
        }
        // The titled row's own tile list, so it is not picked by the search below.
        RecyclerView own = row.findViewById(R.id.mr_horizontal_list);
        // Checks the laid-out children after the titled row, in order.
        for (int i = grid.indexOfChild(row) + 1; i < grid.getChildCount(); i++) {
            RecyclerView tiles = grid.getChildAt(i).findViewById(R.id.mr_horizontal_list);
            // Skips children with no tile list, the titled row's own list, and lists with no
            // laid-out tiles.
            if (tiles != null && tiles != own && tiles.getChildCount() > 0) {
                return tiles;
            }
        }
        // Reached when no later laid-out child has tiles.
        throw new AssertionError("no row below " + rowTitle);
    }
}
