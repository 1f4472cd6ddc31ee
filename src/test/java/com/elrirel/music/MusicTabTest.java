/*
 * Drives the main screen's music tab under Robolectric: each test logs in, builds MainActivity,
 * waits for the rows to arrive, then taps tiles, links and buttons and checks which activity or
 * service the app started and what the opened screens show. The helpers at the end find a row by
 * its visible title: scrollToRow scrolls the grid until that text is bound, row climbs from the
 * title to the row's mainLayout container, and rowSize and firstTile read that row's horizontal
 * list. Started activities and services are read from Robolectric's shadows, which hand out queued
 * starts one at a time, so each read consumes the start it returns.
 */
package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.elrirel.ui.subscription.ProPremiumActivity;
import com.elrirel.ui.dj.DJInfoActivity;
import com.elrirel.ui.main.music.djs.DJInfoDirectFragment;
import com.elrirel.ui.main.music.djs.view_all_dj.ViewAllDJsActivity;
import com.elrirel.ui.main.music.instructor.InstructorInfoFragment;
import com.elrirel.ui.main.music.mixes.MixListActivity;
import com.elrirel.ui.main.music.mixes.MixesFragment;
import com.elrirel.ui.main.music.mixes.UpdateRequiredBottomSheetDialog;
import com.elrirel.ui.main.music.mixes.edit_my_genres.EditMyGenresActivity;
import com.elrirel.ui.main.music.running.RunningGenreActivity;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackActivity;
import com.elrirel.util.Constants;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The 6000 dp tall window lets the RecyclerViews lay out many more rows and tiles at once, so
 * fewer of them have to be scrolled into view before they can be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class MusicTabTest {

    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
        if (ElriRelApplication.getJobManager() != null) {
            Flow.stopJobs(); // screens of earlier test classes stay subscribed and would take this class's sticky events
        }
    }

    /**
     * Kept so tearDown can drive the screen through pause, stop and destroy; main is the activity
     * this controller built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Throwable {
        // Login runs before the activity is built, so MainActivity starts with stored credentials
        // and a signed-in user; a failed login throws AssertionError before any screen opens.
        Host.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() runs create, start and resume and makes the window visible, so the fragments and
        // views exist when the tests read them through getDecorView.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
    }

    /** Closes the screen, so its fragments leave EventBus and cannot take the next test's events. */
    @After
    public void tearDown() throws InterruptedException {
        // Stopping jobs after the screen is destroyed keeps work queued by this test's screens
        // from finishing into the next test.
        controller.pause().stop().destroy();
        Flow.stopJobs();
    }

    @Test
    public void musicRowsLoadAndTappingAMixPlaysIt() throws Exception {
        View root = main.getWindow().getDecorView();
        // The rows load asynchronously after setup, so the tests that read rows first wait for the
        // "Trending Mixes" title to be bound.
        assertTrue("music rows of the first tab", Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // a mix tile shows its picture as Picasso resized it (the placeholder would be 96 dp): loaded over https
        RoundedImageView art = firstTile(root, "Trending Mixes").findViewById(R.id.mri_image);
        // The featured tile height in pixels; the poll passes only once the drawable is a
        // RoundedDrawable whose source bitmap has exactly that width, so the loaded and resized
        // picture is shown rather than a placeholder.
        int size = main.getResources().getDimensionPixelSize(R.dimen.musicrow_item_featured_redesign_height);
        assertTrue("the mix's thumbnail loads from the stand-in", Flow.poll(() -> art.getDrawable() instanceof RoundedDrawable
                && ((RoundedDrawable) art.getDrawable()).getSourceBitmap().getWidth() == size, Duration.ofMillis(100), 100));
        // Host.tap climbs from the tile to its nearest ancestor with a click listener, as a finger
        // on the tile would.
        Host.tap(firstTile(root, "Trending Mixes"));
        Application app = RuntimeEnvironment.getApplication();
        // startedService drains the queue of started services until MusicService2 turns up; other
        // services started on the way are discarded.
        assertTrue("playback of the mix started", Host.waitFor(() -> startedService(app, MusicService2.class)));
    }

    @Test
    public void aTapInContinueListeningQueuesOnlyThatMix() throws Throwable {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        RecyclerView trending = row(root, "Trending Mixes").findViewById(R.id.mr_horizontal_list);
        Host.tap(trending.getChildAt(0));
        // Position 1 may not be laid out yet; scrolling to it and idling the main looper lets the
        // RecyclerView bind it, so findViewHolderForAdapterPosition(1) returns a holder.
        trending.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(trending.findViewHolderForAdapterPosition(1).itemView);
        // Destroying the screen and logging in again rebuilds MainActivity from scratch, so its
        // rows are fetched anew with the listening from the two taps above.
        tearDown();
        setUp();
        View again = main.getWindow().getDecorView();
        assertTrue("the two mixes listened to", Host.waitFor(() -> rowSize(again, "Continue Listening") == 2));
        // The result of this first call is discarded; only the intent read after the tap below is
        // checked.
        com.elrirel.workouts.Session.startedService(MusicService2.class);
        Host.tap(firstTile(again, "Continue Listening"));
        Intent play = com.elrirel.workouts.Session.startedService(MusicService2.class);
        // The play intent's next_mix_provider extra is read back as a NextMixFromListProvider; a
        // list of size 1 means the tap queued only the tapped mix, not both mixes of the row.
        assertEquals(1, ((NextMixFromListProvider) play.getParcelableExtra("next_mix_provider")).getMixList().size());
    }

    @Test
    public void genreTileOpensOrderedPlaybackThatPlaysTheGenre() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        Host.tap(firstTile(root, "Browse All Genres"));
        // getNextStartedActivity pops the oldest recorded start, so this is the intent the genre
        // tile fired; a second call would return a later one.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GenreOrderedPlaybackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("genreId"));

        // Robolectric records startActivity without launching anything, so the genre screen is
        // built by hand from the captured intent.
        GenreOrderedPlaybackActivity genre = Robolectric.buildActivity(GenreOrderedPlaybackActivity.class, next).setup().get();
        TextView topMix = genre.findViewById(R.id.gop_mix_title);
        // A top mix titled "House…" ties what is shown to the genre id "1" that the tile passed.
        assertTrue("the genre's top mix shown", Host.waitFor(() -> topMix.getText().toString().startsWith("House")));
        genre.findViewById(R.id.gop_play).performClick();
        assertTrue("the genre's mixes play", Host.waitFor(() -> startedService(RuntimeEnvironment.getApplication(), MusicService2.class)));
        // Starting playback closes the genre screen.
        assertTrue(genre.isFinishing());
    }

    @Test
    public void aTempoWithoutMixesOpensAnEmptyOrderedPlayback() throws Exception {
        // The same screen opened by tempo alone: a title and a bpm extra, no genreId.
        Intent slow = new Intent(RuntimeEnvironment.getApplication(), GenreOrderedPlaybackActivity.class)
                .putExtra("title", "Slow").putExtra("bpm", "60");
        GenreOrderedPlaybackActivity tempo = Robolectric.buildActivity(GenreOrderedPlaybackActivity.class, slow).setup().get();
        // Waiting for an adapter first separates "loaded with nothing" from "not loaded yet"; with
        // no mix near 60 BPM the adapter exists but holds zero items.
        assertTrue("the tempo's mixes loaded", Host.waitFor(() -> tempo.getGrid().getAdapter() != null));
        assertEquals("no mix lies near 60 BPM", 0, tempo.getGrid().getAdapter().getItemCount());
    }

    @Test
    public void viewAllOfAMixRowListsItsMixes() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // btnViewAll carries its own listener, so performClick on it suffices without climbing as
        // Host.tap does.
        row(root, "Trending Mixes").findViewById(R.id.btnViewAll).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MixListActivity.class.getName(), next.getComponent().getClassName());
        MixListActivity all = Robolectric.buildActivity(MixListActivity.class, next).setup().get();
        assertTrue("the row's mixes listed", Host.waitFor(() -> Flow.findText(all.getWindow().getDecorView(), "Electro Rise Vol. 1") != null));
    }

    @Test
    public void allMixesOfTheList4MixesCardListsItsMixes() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        View card = row(root, "Twenty-Minute Mixes");
        // The card's list shows four items while the full list below also holds a fifth mix,
        // "Latin Summit Vol. 1".
        assertEquals("the card lists four of its five mixes", 4, ((RecyclerView) card.findViewById(R.id.mr_horizontal_list)).getAdapter().getItemCount());
        Host.tap(card.findViewById(R.id.btnViewAllMixes));
        MixListActivity all = Flow.open(shadowOf(main).getNextStartedActivity(), MixListActivity.class);
        assertTrue("the fifth mix listed too", Host.waitFor(() -> Flow.findText(all.getWindow().getDecorView(), "Latin Summit Vol. 1") != null));
    }

    @Test
    public void getStartedOnTheAiDjCardOpensTheUpdateSheet() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // btnGetStarted is looked up inside the "AI DJ" row, since the card holding it is found by
        // its title.
        Host.tap(row(root, "AI DJ").findViewById(R.id.btnGetStarted));
        // getLatestDialog returns the last dialog shown; the instanceof check also fails when no
        // dialog was shown at all.
        assertTrue("the update sheet", ShadowDialog.getLatestDialog() instanceof UpdateRequiredBottomSheetDialog);
    }

    @Test
    public void editMyGenresSavesThePickedGenresAndTheRowShowsThem() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // mr_edit in the "My Genres" row starts EditMyGenresActivity, whose intent is then popped
        // and built by hand below.
        row(root, "My Genres").findViewById(R.id.mr_edit).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EditMyGenresActivity.class.getName(), next.getComponent().getClassName());
        EditMyGenresActivity edit = Robolectric.buildActivity(EditMyGenresActivity.class, next).setup().get();
        View screen = edit.getWindow().getDecorView();
        assertTrue("the genres to pick from", Host.waitFor(() -> Flow.findText(screen, "Latin") != null));
        Host.tap(Flow.findText(screen, "Hip Hop"));
        Host.tap(Flow.findText(screen, "Rock"));
        // finish() is what starts the save: with two genres picked, the screen refuses to close
        // and shows a message instead.
        edit.finish();
        // Idling runs the posted work so the message dialog is shown before Flow.dialogMessage
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("two genres are too few", "Please pick at least 3 genres.", Flow.dialogMessage());
        // With too few genres the finish was refused, so the screen is not finishing.
        assertFalse(edit.isFinishing());
        // A third genre makes the pick valid; the next finish() saves over the network, so
        // isFinishing is polled rather than checked once.
        Host.tap(Flow.findText(screen, "Latin"));
        edit.finish();
        assertTrue("saved, the screen closes", Host.waitFor(edit::isFinishing));
        // Once saved, the music tab fetches its rows again; the My Genres row then holds three
        // tiles.
        assertTrue("the music tab reloads its rows: My Genres holds the three picked genres", Host.waitFor(() ->
                rowSize(root, "My Genres") == 3));
    }

    @Test
    public void typingInEditMyGenresAfterTheGenresFailedToLoadKeepsTheScreenOpen() throws Exception {
        // Constants.API_URL is a mutable static shared by every test in the JVM, so it is saved
        // here and put back in finally even when an assertion fails.
        String apiUrl = Constants.API_URL;
        Constants.API_URL = apiUrl + "gone/"; // the server answers 404 on every path of this endpoint
        try {
            // Built without an intent; the genre load fails against the broken path and an
            // unknown-error toast is shown.
            EditMyGenresActivity edit = Robolectric.buildActivity(EditMyGenresActivity.class).setup().get();
            assertTrue("the failed load is told", Host.waitFor(() ->
                    ShadowToast.showedToast(edit.getString(R.string.msgUnknownError))));
            ((TextView) edit.findViewById(R.id.searchGenre)).setText("Rock");
            assertFalse(edit.isFinishing());
        } finally {
            Constants.API_URL = apiUrl;
        }
    }

    @Test
    public void aFailedSaveOfMyGenresHidesTheProgressIndicator() throws Exception {
        // This time the genres load from the working URL first, and the URL is broken only
        // afterwards, so that only the save fails.
        EditMyGenresActivity edit = Robolectric.buildActivity(EditMyGenresActivity.class).setup().get();
        View screen = edit.getWindow().getDecorView();
        assertTrue("the genres to pick from", Host.waitFor(() -> Flow.findText(screen, "Latin") != null));
        Host.tap(Flow.findText(screen, "House"));
        Host.tap(Flow.findText(screen, "Pop"));
        Host.tap(Flow.findText(screen, "Electro"));
        String apiUrl = Constants.API_URL;
        Constants.API_URL = apiUrl + "gone/"; // the server answers 404 on every path of this endpoint
        try {
            edit.finish();
            assertTrue("the failed save is told", Host.waitFor(() ->
                    ShadowToast.showedToast(edit.getString(R.string.msgUnknownError))));
            // The progress indicator shown for the save must be GONE after the failure, and the
            // screen must stay open for another try.
            assertTrue("the indicator goes", Host.waitFor(() -> edit.findViewById(R.id.progress).getVisibility() == View.GONE));
            assertFalse(edit.isFinishing());
        } finally {
            Constants.API_URL = apiUrl;
        }
    }

    @Test
    public void bpmAndRunTilesOpenPlaybackByTempoAndRunningViewAllListsTheRunningGenres() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // Run Club is found by its text inside the tab strip, then tapped through its clickable
        // ancestor.
        Host.tap(Flow.findText(main.findViewById(R.id.tabsList), "Run Club"));
        // scrollToRow returns null until the Running tab's rows are bound, so the poll retries
        // until the "Tempo" row can be scrolled into view.
        assertTrue("rows of the Running tab", Host.waitFor(() -> scrollToRow(root, "Tempo") != null));
        Host.tap(firstTile(root, "Tempo"));
        Intent byBpm = shadowOf(main).getNextStartedActivity();
        assertEquals(GenreOrderedPlaybackActivity.class.getName(), byBpm.getComponent().getClassName());
        // The tempo tile passes its BPM as a string extra: "124" for the House tile.
        assertEquals("the House tile's tempo", "124", byBpm.getStringExtra("bpm"));
        GenreOrderedPlaybackActivity tempo = Robolectric.buildActivity(GenreOrderedPlaybackActivity.class, byBpm).setup().get();
        TextView topMix = tempo.findViewById(R.id.gop_mix_title);
        // Several genres have mixes near 124 BPM, so the top title may start with any of the four
        // names.
        assertTrue("a mix near 124 BPM on top", Host.waitFor(() -> topMix.getText().toString().matches("(House|Pop|Rock|Electro) .*")));

        // The second tile of "Run by BPM" is bound by scrolling and idling as above, then tapped;
        // it starts the same tempo screen with "90".
        RecyclerView runs = row(root, "Run by BPM").findViewById(R.id.mr_horizontal_list);
        runs.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(runs.findViewHolderForAdapterPosition(1).itemView);
        Intent byRun = shadowOf(main).getNextStartedActivity();
        assertEquals(GenreOrderedPlaybackActivity.class.getName(), byRun.getComponent().getClassName());
        assertEquals("the Warm Up range starts at 90 BPM", "90", byRun.getStringExtra("bpm"));

        // The Running row's view all starts RunningGenreActivity, built by hand from the popped
        // intent.
        row(root, "Running").findViewById(R.id.btnViewAll).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        assertEquals(RunningGenreActivity.class.getName(), all.getComponent().getClassName());
        RunningGenreActivity running = Robolectric.buildActivity(RunningGenreActivity.class, all).setup().get();
        assertTrue("the running genres listed", Host.waitFor(() -> Flow.findText(running.getWindow().getDecorView(), "Latin") != null));
    }

    @Test
    public void runningViewAllListsTheRunningGenresAgainAfterTheProcessWasRecreated() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        Host.tap(Flow.findText(main.findViewById(R.id.tabsList), "Run Club"));
        assertTrue("rows of the Running tab", Host.waitFor(() -> row(root, "Running") != null));
        row(root, "Running").findViewById(R.id.btnViewAll).performClick();
        Intent all = shadowOf(main).getNextStartedActivity();
        // RunningGenreActivity keeps its items in a static field; clearing it by reflection (set
        // with a null target, as the field is static) makes the screen load the genres itself, as
        // it would in a fresh process.
        java.lang.reflect.Field items = RunningGenreActivity.class.getDeclaredField("musicRowRunningItems");
        items.setAccessible(true);
        items.set(null, null); // a new process holds none of the old one's static fields
        RunningGenreActivity running = Robolectric.buildActivity(RunningGenreActivity.class, all).setup().get();
        assertTrue("the running genres listed", Host.waitFor(() -> Flow.findText(running.getWindow().getDecorView(), "Latin") != null));
    }

    @Test
    public void djTileOpensTheProfileWhoseMixesSortAndPlayOnlyWithPremium() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // The first DJ tile replaces the rows in mixContainer with DJInfoDirectFragment; the swap
        // happens after the tap, hence the wait.
        Host.tap(firstTile(root, "DJs"));
        assertTrue("DJ Nova's profile opens over the rows", Host.waitFor(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.mixContainer) instanceof DJInfoDirectFragment));
        DJInfoDirectFragment profile = (DJInfoDirectFragment) main.getSupportFragmentManager().findFragmentById(R.id.mixContainer);
        RecyclerView mixes = profile.getView().findViewById(R.id.grid);
        assertTrue("newest mix first", Host.waitFor(() -> "House Burn Vol. 3".equals(firstMixTitle(mixes))));
        // filterText opens the sorting choice as a child fragment tagged "sorting_selection",
        // added asynchronously, so the test waits for it before clicking.
        profile.getView().findViewById(R.id.filterText).performClick();
        assertTrue(Host.waitFor(() -> profile.getChildFragmentManager().findFragmentByTag("sorting_selection") != null));
        Fragment sort = profile.getChildFragmentManager().findFragmentByTag("sorting_selection");
        sort.getView().findViewById(R.id.mostPlayedSelectionLayout).performClick();
        assertTrue("most played mix first", Host.waitFor(() -> "House Ignite Vol. 1".equals(firstMixTitle(mixes))));
        // Tapping a mix with the free demo account starts ProPremiumActivity instead of playback.
        Host.tap(mixes.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("the free account is offered premium instead", ProPremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void viewAllOfTheDjRowListsItsDjsAndOneOpensItsProfile() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        // viewAll asserts the button is visible, clicks it and opens the screen it started.
        ViewAllDJsActivity all = viewAll(main, "DJs", R.id.btnViewAll, "fourteen DJs earn the row its view all",
                ViewAllDJsActivity.class);
        RecyclerView djs = all.findViewById(R.id.genre_list);
        assertEquals("every DJ of the row", 14, djs.getAdapter().getItemCount());
        // The tap goes through the DJ's name text to its clickable tile; the profile intent
        // carries the DJ id as the string "302".
        Host.tap(Flow.findText(djs, "DJ Pulse"));
        Intent profile = shadowOf(all).getNextStartedActivity();
        assertEquals(DJInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("302", profile.getStringExtra("DJ_ID"));
    }

    @Test
    public void trainerTileOpensTheTrainerProfileWithTheTrainersMixes() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        RecyclerView djs = row(root, "DJs").findViewById(R.id.mr_horizontal_list);
        // The trainer sits at position 2 of the DJs row, so it is scrolled into view and bound
        // before its name is looked up inside that tile.
        djs.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(Flow.findText(djs.findViewHolderForAdapterPosition(2).itemView, "Coach Maya"));
        assertTrue("the trainer's profile opens over the rows", Host.waitFor(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.mixContainer) instanceof InstructorInfoFragment));
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.mixContainer).getView();
        RecyclerView mixes = profile.findViewById(R.id.grid);
        // The trainer's profile opens into mixContainer like a DJ's, with its mixes newest first.
        assertTrue("her newest mix first", Host.waitFor(() -> "Pop Flow Vol. 3".equals(firstMixTitle(mixes))));
        Host.tap(mixes.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("the free account is offered premium instead", ProPremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void upgradeInTheHeaderAndTheListeningBannerOpenThePaywalls() throws Exception {
        // The loop keeps upgrade_layout from the last MixesFragment among the main screen's
        // fragments; it runs before the rows load, since the header does not depend on them.
        View header = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            header = fragment instanceof MixesFragment ? fragment.getView().findViewById(R.id.upgrade_layout) : header;
        }
        assertEquals("the free account is offered the upgrade", View.VISIBLE, header.getVisibility());
        // Flow.click goes straight to the header view, which carries the listener itself.
        Flow.click(header);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IndividualPremiumActivity.class.getName(), next.getComponent().getClassName());

        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        RecyclerView grid = root.findViewById(R.id.mixContainer).findViewById(R.id.grid);
        // The "Go Pro" banner sits among the rows, so the grid is scrolled one position at a time
        // until the banner text is bound or the end of the list is reached.
        for (int i = 0; i < grid.getAdapter().getItemCount() && Flow.findText(grid, "Go Pro") == null; i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Flow.findText(grid, "Go Pro").performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals("the listening banner's offer", ProPayWallActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void featuredTilePlaysItsRowAndWorkoutCategoryTileListsItsWorkouts() throws Exception {
        View root = main.getWindow().getDecorView();
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Trending Mixes") != null));
        Host.tap(firstTile(root, "Featured"));
        assertTrue("the free account plays the featured mixes", Host.waitFor(() -> startedService(RuntimeEnvironment.getApplication(), MusicService2.class)));

        Host.tap(firstTile(root, "Workouts"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkoutByModalityListActivity.class.getName(), next.getComponent().getClassName());
        WorkoutByModalityListActivity list = Robolectric.buildActivity(WorkoutByModalityListActivity.class, next).setup().get();
        assertTrue("the running workouts listed", Host.waitFor(() -> Flow.findText(list.getWindow().getDecorView(), "Easy 5K") != null));
    }

    /**
     * Returns null while the grid has no child yet, so a poll such as
     * "title".equals(firstMixTitle(...)) simply retries instead of throwing.
     */
    static String firstMixTitle(RecyclerView mixes) {
        View first = mixes.getChildAt(0);
        return first == null ? null : ((TextView) first.findViewById(R.id.opmi_mix_title)).getText().toString();
    }

    /** Scrolls the music grid down, as a finger would, until the row with the given title is on screen. */
    /** Taps the view all of the row under this title, which the row's size shows, and opens the screen it starts. */
    static <T extends Activity> T viewAll(MainActivity main, String rowTitle, int button, String shown, Class<T> screen) {
        // shown is the assertion message used if the row's button is not visible.
        View viewAll = row(main.getWindow().getDecorView(), rowTitle).findViewById(button);
        assertEquals(shown, View.VISIBLE, viewAll.getVisibility());
        viewAll.performClick();
        return Flow.open(shadowOf(main).getNextStartedActivity(), screen);
    }

    /**
     * Scrolls the music grid down, as a finger would, until the row with the given title is on
     * screen, and returns that title view or null.
     */
    static TextView scrollToRow(View root, String rowTitle) {
        RecyclerView grid = root.findViewById(R.id.mixContainer).findViewById(R.id.grid);
        // The loop stops once the title is found, at the end of the adapter, or at once while the
        // grid has no adapter yet; e.g. if the title is first bound after scrollToPosition(5), the
        // check before step 6 finds it and no further scrolling happens.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount() && Flow.findText(grid, rowTitle) == null; i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return Flow.findText(grid, rowTitle);
    }

    /** The whole music row (its header, tiles and links) whose shown title is the given text, null while it is not there. */
    static View row(View root, String rowTitle) {
        View row = scrollToRow(root, rowTitle);
        // Climbs parents from the title view until the row container with id mainLayout; a null
        // title gives null.
        while (row != null && row.getId() != R.id.mainLayout) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** How many tiles the music row with the given title holds, -1 while it is not there. */
    static int rowSize(View root, String rowTitle) {
        View row = row(root, rowTitle);
        // -1 separates a row not yet there, or an unbound list, from a loaded row with zero tiles.
        RecyclerView list = row == null ? null : row.findViewById(R.id.mr_horizontal_list);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The first tile of the music row with the given title. */
    static View firstTile(View root, String rowTitle) {
        RecyclerView list = row(root, rowTitle).findViewById(R.id.mr_horizontal_list);
        // Fails with a message when the row's list has no bound tile yet.
        assertNotNull("the row's tiles", list.getChildAt(0));
        return list.getChildAt(0);
    }

    /** Whether the app has started the given service since the last look (other services are passed over). */
    static boolean startedService(Application app, Class<?> service) {
        // getNextStartedService pops each queued start, so a match consumes it and everything
        // before it; with queued starts [other, MusicService2, MusicService2], three calls return
        // true, true and then false.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
