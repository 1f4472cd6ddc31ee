/*
 * Robolectric tests of offline favorites. Opening the hub syncs server favorites into the local
 * database, and the download entry in a list's mix menu queues a DownloadManager request. The test
 * then sets the shadowed request's progress and sends the completion broadcast, and expects the
 * local path recorded and stray files deleted. The second test fails each queued download and
 * waits until neither the background top-five download loop nor the list screen's download poll is
 * still running. The polling helper detects running code by scanning thread stacks, and
 * failDownloads marks the requests failed.
 */
package com.elrirel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.music.Host;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.task.LoadFavoritesJob;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;

import java.io.File;
import java.nio.file.Files;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The very tall screen qualifier lets long lists lay out more rows at once, so findText can reach
 * the rows it searches for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class FavoritesSyncTest extends Flow.Case {

    @Test
    public void hubSyncsFavoritesAndAListMixDownloadsForOffline() throws Throwable {
        Host.login();
        String name = "Offline " + System.nanoTime();
        // The returned list id is passed by hand into the list screen's intent below.
        String listId = EditListsTest.createList(name, "104"); // favorited on the server, not yet on the phone
        OrganizeFavoritesActivity hub = Robolectric.buildActivity(OrganizeFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoritesActivity.class)).setup().get();
        assertTrue("the synced favorite among the recent ones", Host.waitFor(() ->
                Flow.findText(hub.findViewById(R.id.listRecentlyFavorited), "Hip Hop Surge Vol. 1") != null));
        // The sync stores mix 104 locally, and the later assertions read its download status and
        // path from this row.
        assertNotNull(ElriRelDB.favoritesDAO().getFavMixById("104"));

        OrganizeFavoriteMixActivity list = Robolectric.buildActivity(OrganizeFavoriteMixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoriteMixActivity.class)
                        .putExtra(OrganizeFavoriteMixActivity.LIST_ID, listId).putExtra(OrganizeFavoriteMixActivity.LIST_NAME, name)).setup().get();
        View mixes = list.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(mixes, "Hip Hop Surge Vol. 1") != null));
        // rowPart finds the menu icon in the row showing that title; clicking it opens the mix
        // menu whose download entry is clicked next.
        EditListsTest.rowPart(mixes, "Hip Hop Surge Vol. 1", R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutDownloadMix).performClick();

        DownloadManager dm = ElriRelApplication.Instance().getSystemService(DownloadManager.class);
        ShadowDownloadManager downloads = shadowOf(dm);
        // Exactly one request shows that the menu's download queued only this mix.
        assertEquals("one download queued", 1, downloads.getRequestCount());
        long id = -1;
        // Request ids are not known in advance, so ids are probed from 0 upward and the loop stops
        // at the first one that exists. For example, if the request has id 0, id becomes 0 on the
        // first pass and the loop ends.
        for (long k = 0; id < 0; k++) {
            if (downloads.getRequest(k) != null) id = k;
        }
        DownloadManager.Request request = downloads.getRequest(id);
        // The request description carries the mix id, which ties this download to mix 104.
        assertEquals("104", shadowOf(request).getDescription().toString());
        // Reporting 1000 of 1000 bytes with a successful status lets the app's progress check see
        // a finished download; the next wait expects download status 1 in the database.
        shadowOf(request).setTotalSize(1000);
        shadowOf(request).setBytesSoFar(1000);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The stray file sits in the same directory as the downloaded one under the name 999,
        // which no favorite in this test uses.
        File done = new File(shadowOf(request).getDestination().getPath()), stray = new File(done.getParentFile(), "999");
        // The destination directory is created so that both file writes below succeed.
        done.getParentFile().mkdirs();
        Files.write(done.toPath(), new byte[1000]); // what the download manager wrote
        Files.write(stray.toPath(), new byte[10]);  // a file no favorite owns
        assertTrue("the progress stored", Host.waitFor(() -> ElriRelDB.favoritesDAO().getFavMixById("104").getDownloadStatus() == 1));

        // The completion broadcast carries the id found above, matching how the system reports a
        // finished download.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        assertTrue("the offline file recorded", Host.waitFor(() ->
                String.valueOf(ElriRelDB.favoritesDAO().getFavMixById("104").getLocalPath()).endsWith("fr/104")));
        assertTrue(done.exists());
        // The completed file must survive while the file no favorite owns is deleted.
        assertFalse("stray offline files removed", stray.exists());
    }

    /** Whether a live thread is running code of the given class and method (a download poll). */
    static boolean polling(String className, String method) {
        // Every live thread's stack is scanned, and a frame matches when its class and method
        // names contain the given substrings, so nested or lambda classes whose names contain them
        // also count. The result turns false once no thread is running such a frame.
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> Arrays.stream(stack).anyMatch(f ->
                f.getClassName().contains(className) && f.getMethodName().contains(method)));
    }

    /** Fails every queued download; returns how many it failed. */
    static int failDownloads(ShadowDownloadManager downloads) {
        int failed = 0;
        // The shadow offers no listing of requests, so ids 0 to 999 are probed. Requests already
        // failed are skipped, so the count covers only newly failed ones: with three queued, a
        // first call returns 3 and a repeat call returns 0.
        for (long k = 0; k < 1000; k++) {
            DownloadManager.Request request = downloads.getRequest(k);
            if (request != null && shadowOf(request).getStatus() != DownloadManager.STATUS_FAILED) {
                shadowOf(request).setStatus(DownloadManager.STATUS_FAILED);
                failed++;
            }
        }
        return failed;
    }

    @Test
    public void failedOfflineDownloadsEndTheirPolling() throws Throwable {
        Host.login();
        ShadowDownloadManager downloads = shadowOf(ElriRelApplication.Instance().getSystemService(DownloadManager.class));
        SetFavoriteJob.mix("106", true); // the heart on a mix: favorite it, then fetch the top favorites for offline
        assertTrue("the top favorites queued for download", Host.waitFor(() -> downloads.getRequestCount() > 0));
        // failDownloads(...) >= 0 is always true, so each check fails every download queued so
        // far. The wait ends only when a request exists and no thread remains inside
        // downloadTop5Favorite.
        assertTrue("each failed download lets the job go on and finish", Host.waitFor(() ->
                failDownloads(downloads) >= 0 && downloads.getRequestCount() > 0 && !polling("DownloadFavoriteMix", "downloadTop5Favorite")));

        String name = "Failing " + System.nanoTime();
        String listId = EditListsTest.createList(name, "107");
        // Favorites are re-downloaded so that the new list's mix 107 is known locally before the
        // list screen opens.
        LoadFavoritesJob.downloadFavorites(true);
        OrganizeFavoriteMixActivity list = Robolectric.buildActivity(OrganizeFavoriteMixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoriteMixActivity.class)
                        .putExtra(OrganizeFavoriteMixActivity.LIST_ID, listId).putExtra(OrganizeFavoriteMixActivity.LIST_NAME, name)).setup().get();
        View mixes = list.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(mixes, "Pop Flow Vol. 1") != null));
        // The count is taken beforehand so the assertion below proves that exactly one new request
        // came from the menu.
        int before = downloads.getRequestCount();
        EditListsTest.rowPart(mixes, "Pop Flow Vol. 1", R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutDownloadMix).performClick();
        assertEquals(before + 1, downloads.getRequestCount());
        // Each check again fails all queued downloads, and the test passes once no thread is
        // inside the screen's onDownloadMix poll.
        assertTrue("the screen's poll ends on failure", Host.waitFor(() ->
                failDownloads(downloads) >= 0 && !polling("OrganizeFavoriteMixActivity", "onDownloadMix")));
    }
}
