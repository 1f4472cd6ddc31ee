/*
 * Drives the music area of MainActivity on a 400dp by 6000dp screen, so long lists lay out many
 * rows at once. Host handles sign-in, taps and waiting, and MusicTabTest provides the row lookup
 * and mix-title helpers. The tests walk from the DJs tab into a DJ profile and its sort sheet, to
 * the spotlight view-all screen, and from the trainer row's view all to a trainer profile. Along
 * the way they check the names, counts and order of the data the app loads, and that a free
 * account tapping a mix is sent to ProPremiumActivity.
 */
package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.music.djs.DJInfoFragment;
import com.elrirel.ui.main.music.djs.view_all_dj.ViewAllSpotlightDJsActivity;
import com.elrirel.ui.main.music.instructor.InstructorInfoFragment;
import com.elrirel.ui.main.music.instructor.InstructorPlaylistsFragment;
import com.elrirel.ui.subscription.ProPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class DjsTabTest extends Flow.Case {

    /** Signs in and opens the DJs tab. */
    private static MainActivity djsTab() throws Throwable {
        Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // viewPager is a static field on BaseMainActivity; page 2 is the DJs tab this helper
        // opens.
        BaseMainActivity.viewPager.setCurrentItem(2);
        return main;
    }

    @Test
    public void djListLoadsAndADjProfileSortsItsMixesAndLocksPlayForTheFreeAccount() throws Throwable {
        MainActivity main = djsTab();
        View root = main.findViewById(R.id.djContainer);
        // Host.waitFor returns whether the condition came true in time, so its result is asserted;
        // the list fills asynchronously.
        assertTrue("DJs of the stand-in listed", Host.waitFor(() -> Flow.findText(root, "DJ Nova") != null));
        Host.tap(Flow.findText(root, "DJ Nova"));
        assertTrue("the DJ profile opens", Host.waitFor(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.djContainer) instanceof DJInfoFragment));
        // After the tap, djContainer holds the DJInfoFragment, and its view is the root searched
        // for the mixes and the sort control.
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.djContainer).getView();
        assertNotNull(profile);
        assertTrue("the DJ's mixes listed", Host.waitFor(() -> Flow.findText(profile, "House Ignite Vol. 1") != null));
        RecyclerView mixes = profile.findViewById(R.id.grid);
        // Before any sorting, the grid is in newest-first order, so "House Burn Vol. 3" comes
        // first.
        assertEquals("newest first", "House Burn Vol. 3", MusicTabTest.firstMixTitle(mixes));
        profile.findViewById(R.id.filterText).performClick();
        // The sort sheet opened by filterText is added to the DJ fragment's child manager under
        // the "sorting_selection" tag; choosing most played must move "House Ignite Vol. 1" to the
        // top.
        Fragment dj = main.getSupportFragmentManager().findFragmentById(R.id.djContainer);
        assertTrue(Host.waitFor(() -> dj.getChildFragmentManager().findFragmentByTag("sorting_selection") != null));
        dj.getChildFragmentManager().findFragmentByTag("sorting_selection").getView().findViewById(R.id.mostPlayedSelectionLayout).performClick();
        assertTrue("most played first", Host.waitFor(() -> "House Ignite Vol. 1".equals(MusicTabTest.firstMixTitle(mixes))));
        // With a free account, tapping the first mix starts ProPremiumActivity instead of playing
        // it.
        Host.tap(mixes.getChildAt(0));
        assertEquals("the free account is offered premium instead of the mix",
                ProPremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allOfTheDjsSpotlightListsTheSpotlightDjs() throws Throwable {
        MainActivity main = djsTab();
        View root = main.findViewById(R.id.djContainer);
        assertTrue(Host.waitFor(() -> Flow.findText(root, "DJ Sol") != null));
        // The view-all button is looked up in the parent of the "DJs Spotlight" title, so it
        // belongs to that row and not to another row's identical button.
        Host.tap(((View) Flow.findText(root, "DJs Spotlight").getParent()).findViewById(R.id.btnViewAll));
        ViewAllSpotlightDJsActivity all = Flow.open(shadowOf(main).getNextStartedActivity(), ViewAllSpotlightDJsActivity.class);
        RecyclerView grid = all.findViewById(R.id.genre_list);
        // The adapter count is read at once and must be 4; the name is then waited for because
        // binding happens later.
        assertEquals("the stand-in's four spotlight DJs", 4, grid.getAdapter().getItemCount());
        assertTrue(Host.waitFor(() -> Flow.findText(grid, "DJ Sol") != null));
    }

    @Test
    public void viewAllOfTheTrainerRowListsTheTrainerPlaylistsAndATrainerOpensTheProfile() throws Throwable {
        Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        View root = main.getWindow().getDecorView();
        // scrollToRow returns null until the "Trainer Playlists" row is on screen, so the wait
        // repeats until it appears; row then fetches the same row.
        assertTrue(Host.waitFor(() -> MusicTabTest.scrollToRow(root, "Trainer Playlists") != null));
        View viewAll = MusicTabTest.row(root, "Trainer Playlists").findViewById(R.id.btnViewAll);
        assertEquals("ten trainers earn the row its view all", View.VISIBLE, viewAll.getVisibility());
        viewAll.performClick();
        assertTrue("the trainer playlists open over the rows", Host.waitFor(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.mixContainer) instanceof InstructorPlaylistsFragment));
        View list = main.getSupportFragmentManager().findFragmentById(R.id.mixContainer).getView();
        assertTrue("the trainers listed", Host.waitFor(() -> Flow.findText(list, "Coach Maya") != null));
        assertNotNull(Flow.findText(list, "EXPLORE TRAINERS"));
        RecyclerView trainers = list.findViewById(R.id.mr_horizontal_list);
        // Ten items together with the absence of "DJ Nova" show that the list holds trainers only.
        assertEquals("only the trainers, not the DJs", 10, trainers.getAdapter().getItemCount());
        assertNull(Flow.findText(list, "DJ Nova"));
        Host.tap(Flow.findText(list, "Coach Maya"));
        assertTrue("the trainer's profile opens", Host.waitFor(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.djContainer) instanceof InstructorInfoFragment));
        View profile = main.getSupportFragmentManager().findFragmentById(R.id.djContainer).getView();
        // The trainer's profile replaces the content of djContainer, and its grid's first mix must
        // be "Pop Flow Vol. 3".
        assertTrue("her mixes listed", Host.waitFor(() -> "Pop Flow Vol. 3".equals(MusicTabTest.firstMixTitle(profile.findViewById(R.id.grid)))));
    }
}
