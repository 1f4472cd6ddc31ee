/*
 * Drives the favorites screens of a free account under Robolectric, with setup and checks going
 * straight to the server through the app's REST interface and the local FavoritesDAO. The first
 * test favorites mix 103 by creating a list that holds it, pulls favorites into the local tables,
 * then goes from the hub to the all-favorites pager and through one row's menu. Playing the row
 * leads to the paywall, a nickname is written locally, and "add to list" puts the mix on a server
 * list. The test ends by failing queued offline downloads so the app's polling stops. The second
 * test checks that a DJ favorite's menu closes without calling its listener.
 */
package com.elrirel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.music.Host;
import com.elrirel.model.tables.FavoriteDj;
import com.elrirel.model.tables.FavoriteMix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.Favorite;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.favorites.NickActivity;
import com.elrirel.ui.favorites.task.LoadFavoritesJob;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;
import com.elrirel.ui.organize_favorites.dialog.DefaultFavoriteMenuBottomSheetDialog;
import com.elrirel.ui.organize_favorites.listener.OnDefaultFavoriteMenuListener;
import com.elrirel.ui.subscription.ProPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The 6000dp-tall window lets each list lay out all of its rows at once, so text lookups find rows
 * without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class AllFavoritesTest extends Flow.Case {

    @Test
    public void favoritesBrowserLocksPlayForFreeAccountAndItsMenuNamesAndFilesAMix() throws Throwable {
        Host.login();
        // The nanoTime stamp makes the list names unique to this run, so lookups by name cannot
        // match lists left on the server by other tests.
        String stamp = String.valueOf(System.nanoTime()), target = "Intervals " + stamp;
        EditListsTest.createList("Faves " + stamp, "103"); // favorites the mix on the server
        // An empty list that serves as the destination for "add to list"; its id is kept so the
        // server can be asked for its mixes later.
        String targetId = EditListsTest.createList(target, null);
        // Fills the local favorites tables before the hub opens, so the pager and
        // FavoritesDAO.getFavMixById("103") both find the mix.
        LoadFavoritesJob.downloadFavorites(true);
        OrganizeFavoritesActivity hub = Robolectric.buildActivity(OrganizeFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoritesActivity.class)).setup().get();
        hub.findViewById(R.id.layoutDefaultList).performClick();
        // The default-list row starts FavoriteMixesActivity; Flow.open builds that screen from the
        // intent the hub recorded.
        FavoriteMixesActivity all = Flow.open(shadowOf(hub).getNextStartedActivity(), FavoriteMixesActivity.class);
        View pager = all.findViewById(R.id.favorites_pager);
        // The pager fills asynchronously, so the test polls until the title shows before it checks
        // that the empty-list text is absent.
        assertTrue("the favorite listed", Host.waitFor(() -> Flow.findText(pager, "House Burn Vol. 3") != null));
        assertNull("no empty text over a filled list", Flow.findText(pager, all.getString(R.string.msgNoFavorites)));

        Host.tap(Flow.findText(pager, "House Burn Vol. 3"));
        assertEquals("a free account is sent to the paywall", ProPremiumActivity.class.getName(),
                shadowOf(all).getNextStartedActivity().getComponent().getClassName());

        // rowPart climbs from the title to the menu button of that same row, so the menu opened
        // belongs to mix 103.
        EditListsTest.rowPart(pager, "House Burn Vol. 3", R.id.gf_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutCreateNickName).performClick();
        NickActivity nick = Flow.open(shadowOf(all).getNextStartedActivity(), NickActivity.class);
        ((EditText) nick.findViewById(R.id.fav_mix_nickname)).setText("Sunday burner");
        Flow.click(nick.findViewById(R.id.fav_mix_create));
        assertEquals("Sunday burner", ElriRelDB.favoritesDAO().getFavMixById("103").getNick());

        EditListsTest.rowPart(pager, "House Burn Vol. 3", R.id.gf_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutAddToList).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        // The list picker loads the user's lists after it opens, so the test waits for the target
        // name before clicking its row.
        assertTrue(Host.waitFor(() -> Flow.findText(pick.getWindow().getDecorView(), target) != null));
        EditListsTest.rowPart(pick.getWindow().getDecorView(), target, R.id.layoutFavoriteList).performClick();
        // Checked on the server. The lambda cannot throw the checked exception from mixesOf, so it
        // is rethrown as an AssertionError.
        assertTrue("the mix added to the list", Host.waitFor(() -> {
            try {
                return EditListsTest.mixesOf(targetId).contains("103");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        ShadowDownloadManager downloads = shadowOf(ElriRelApplication.Instance().getSystemService(DownloadManager.class));
        // Queuing any download is enough here; which favorites count as "top" is not checked.
        assertTrue("the top favorites queued for offline", Host.waitFor(() -> downloads.getRequestCount() > 0));
        // the host's download manager never finishes: failed downloads must end the app's polling
        assertTrue(Host.waitFor(() -> FavoritesSyncTest.failDownloads(downloads) >= 0
                && !FavoritesSyncTest.polling("DownloadFavoriteMix", "downloadTop5Favorite")));
    }

    @Test
    public void aFavoriteDjsMenuOpensAndItsActionsOnlyClose() throws Throwable {
        Host.login();
        OrganizeFavoritesActivity hub = Robolectric.buildActivity(OrganizeFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoritesActivity.class)).setup().get();
        List<FavoriteMix> passed = new ArrayList<>();
        // Every listener method records its argument, so an empty list afterwards proves that no
        // action reached the listener. The Favorite wraps a blank FavoriteDj, which has no mix to
        // pass.
        DefaultFavoriteMenuBottomSheetDialog menu = new DefaultFavoriteMenuBottomSheetDialog(hub, new Favorite(new FavoriteDj()),
                new OnDefaultFavoriteMenuListener() {
                    @Override public void onAddToList(FavoriteMix mix) { passed.add(mix); }
                    @Override public void onRemoveFromFavorites(FavoriteMix mix) { passed.add(mix); }
                    @Override public void onCreateNickname(FavoriteMix mix) { passed.add(mix); }
                    @Override public void onDownloadMix(FavoriteMix mix) { passed.add(mix); }
                    @Override public void onShareWithFriends(FavoriteMix mix) { passed.add(mix); }
                });
        menu.show();
        menu.findViewById(R.id.layoutAddToList).performClick();
        // The click must dismiss the sheet even though there is nothing for it to act on.
        assertFalse(menu.isShowing());
        assertTrue("no mix to act on", passed.isEmpty());
    }
}
