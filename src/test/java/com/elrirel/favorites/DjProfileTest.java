/*
 * Opens DJInfoActivity under Robolectric with a "DJ_ID" extra and checks the profile against what
 * the server returns for that DJ. The tests cover grouping by genre, the label for an id the
 * server lacks, a follower count that rises after favoriting, and for DJ 301 its counts, sort
 * orders, favorite and share buttons and the paywall on play. Each test signs in first and waits
 * with Host.waitFor, because the profile and its mixes load asynchronously. Sort choices go
 * through the dialog opened by the filter text, where one layout is clicked per order.
 */
package com.elrirel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.music.Host;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.dj.DJInfoActivity;
import com.elrirel.ui.subscription.ProPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall window lays out every mix row, so child 0 is the top row and text lookups reach all of
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class DjProfileTest extends Flow.Case {

    /**
     * Reads the title of the first laid-out child. This is the list's first item only while
     * nothing has scrolled.
     */
    private static String firstMix(RecyclerView mixes) {
        return ((TextView) mixes.getChildAt(0).findViewById(R.id.opmi_mix_title)).getText().toString();
    }

    @Test
    public void genreSortGroupsTheDjsMixesUnderTheirGenres() throws Throwable {
        Host.login();
        DJInfoActivity dj = Robolectric.buildActivity(DJInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DJInfoActivity.class).putExtra("DJ_ID", "303")).setup().get();
        RecyclerView mixes = dj.findViewById(R.id.grid);
        // DJ 303 has three mixes, so three children means the grid has finished loading.
        assertTrue(Host.waitFor(() -> mixes.getChildCount() == 3));
        dj.findViewById(R.id.filterText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.genreSelectionLayout).performClick();
        // Polls until the Pop and Disco headers appear. "Unsorted" must stay absent, since every
        // mix of this DJ has a genre.
        assertTrue("the mixes under Pop and Disco", Host.waitFor(() -> Flow.findText(mixes, "Pop") != null
                && Flow.findText(mixes, "Disco") != null && Flow.findText(mixes, "Unsorted") == null));
    }

    @Test
    public void djTheServerDoesNotKnowShowsAsUnknown() throws Throwable {
        Host.login();
        DJInfoActivity dj = Robolectric.buildActivity(DJInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DJInfoActivity.class).putExtra("DJ_ID", "999")).setup().get();
        RecyclerView mixes = dj.findViewById(R.id.grid);
        // An adapter on the grid shows that loading finished even for an id the server does not
        // know. Only then is the name checked for the unknown_dj string.
        assertTrue(Host.waitFor(() -> mixes.getAdapter() != null));
        assertEquals(dj.getString(R.string.unknown_dj), ((TextView) dj.findViewById(R.id.dj_info_name)).getText().toString());
    }

    @Test
    public void favoritingTheDjRaisesTheProfilesFollowerCount() throws Throwable {
        Host.login();
        // The intent is kept so that a second activity can be built for the same DJ and read the
        // follower count fresh.
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), DJInfoActivity.class).putExtra("DJ_ID", "304");
        DJInfoActivity dj = Robolectric.buildActivity(DJInfoActivity.class, profile).setup().get();
        TextView followers = dj.findViewById(R.id.dj_info_follower_count);
        assertTrue(Host.waitFor(() -> "DJ Rhyme".contentEquals(((TextView) dj.findViewById(R.id.dj_info_name)).getText())));
        // Read only after the name has appeared, so the count comes from the loaded profile and
        // not from the layout's initial text.
        int before = Integer.parseInt(followers.getText().toString());
        dj.findViewById(R.id.dj_info_favorite_button).performClick();
        assertTrue("the DJ stored as a favorite", Host.waitFor(() -> ElriRelDB.favoritesDAO().getDjList().stream().anyMatch(d -> d.getId() == 304L)));
        // A new profile screen has to fetch the count again, so before + 1 proves the favorite
        // reached the server and not just this screen.
        DJInfoActivity again = Robolectric.buildActivity(DJInfoActivity.class, profile).setup().get();
        TextView followersAgain = again.findViewById(R.id.dj_info_follower_count);
        assertTrue("one follower more", Host.waitFor(() -> String.valueOf(before + 1).contentEquals(followersAgain.getText())));
    }

    @Test
    public void djProfileShowsInfoSortsFavoritesSharesAndLocksPlay() throws Throwable {
        Host.login();
        // Twenty plays make mix 101 the most played while it stays the oldest. The newest-first
        // and most-played orders therefore put different mixes on top.
        for (int i = 0; i < 20; i++) {
            ElriRelApplication.Instance().getDataHelper().track(ElriRelData.TrackType.MIX, "101"); // the oldest mix, most played
        }
        DJInfoActivity dj = Robolectric.buildActivity(DJInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DJInfoActivity.class)
                        .putExtra("DJ_ID", "301").putExtra("requestCode", 101)).setup().get();
        assertTrue("the DJ's info", Host.waitFor(() -> "DJ Nova".contentEquals(((TextView) dj.findViewById(R.id.dj_info_name)).getText())));
        assertEquals("3", ((TextView) dj.findViewById(R.id.dj_info_mixes_count)).getText().toString());
        RecyclerView mixes = dj.findViewById(R.id.grid);
        assertTrue(Host.waitFor(() -> mixes.getChildCount() == 3));
        assertEquals("newest first", "House Burn Vol. 3", firstMix(mixes));

        dj.findViewById(R.id.filterText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mostPlayedSelectionLayout).performClick();
        assertTrue("most played first", Host.waitFor(() -> mixes.getChildCount() == 3 && "House Ignite Vol. 1".equals(firstMix(mixes))));

        dj.findViewById(R.id.filterText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.genreSelectionLayout).performClick();
        // Item count after one genre sort, headers included. Choosing the genre sort a second time
        // must give the same count and not append the groups again.
        int byGenre = mixes.getAdapter().getItemCount();
        dj.findViewById(R.id.filterText).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.genreSelectionLayout).performClick();
        assertEquals("choosing the genre sort again lists each mix once", byGenre, mixes.getAdapter().getItemCount());

        dj.findViewById(R.id.dj_info_favorite_button).performClick();
        assertTrue("the DJ stored as a favorite", Host.waitFor(() -> ElriRelDB.favoritesDAO().getDjList().stream().anyMatch(d -> d.getId() == 301L)));

        dj.findViewById(R.id.dj_info_share_button).performClick();
        Intent share = shadowOf(dj).getNextStartedActivity();
        // The share button starts a chooser that wraps the text intent in EXTRA_INTENT. The shared
        // text must end with the dj_url string for 301.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue("the DJ's link shared", text.getStringExtra(Intent.EXTRA_TEXT).endsWith(dj.getString(R.string.dj_url, "301")));

        // Tapping a mix on a free account opens ProPremiumActivity and does not play it.
        Host.tap(Flow.findText(mixes, "House Tempo Vol. 2"));
        assertEquals("a free account is sent to the paywall", ProPremiumActivity.class.getName(),
                shadowOf(dj).getNextStartedActivity().getComponent().getClassName());
    }
}
