package com.elrirel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.music.Host;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.favorites.task.LoadFavoritesJob;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;
import com.elrirel.ui.organize_favorites.dialog.ShareFavoriteListBottomSheetDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoriteListsTest {

    /**
     * Static and run once before any test in the class, so StandIns.start always comes before
     * every Host.login call.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    @Test
    public void createOpenAndShareAList() throws Throwable {
        Host.login();
        OrganizeFavoritesActivity hub = Robolectric.buildActivity(OrganizeFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoritesActivity.class)).setup().get();
        // The decor view is taken once and searched later, so the list row that appears after
        // creation is found in the same window tree.
        View root = hub.getWindow().getDecorView();
        hub.findViewById(R.id.btnCreateNewList).performClick();
        // The dialog is fetched right after the click because getLatestDialog returns whichever
        // dialog was shown most recently.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.inputListName)).setText("Leg Day");
        sheet.findViewById(R.id.btnCreateList).performClick();
        // The list is created asynchronously, so the test waits for its row instead of checking
        // for it at once.
        assertTrue("the new list is shown among my lists", Host.waitFor(() -> Flow.findText(root, "Leg Day") != null));

        View row = Flow.findText(root, "Leg Day");
        // findText returns the matching text view, so the loop climbs parent views until it
        // reaches the view that contains layoutFavoriteList, the part whose click opens the list.
        while (row.findViewById(R.id.layoutFavoriteList) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.layoutFavoriteList).performClick();
        // Robolectric records the started intent instead of launching it, so the test takes the
        // intent from the shadow and builds the activity itself from it.
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(OrganizeFavoriteMixActivity.class.getName(), open.getComponent().getClassName());
        OrganizeFavoriteMixActivity list = Robolectric.buildActivity(OrganizeFavoriteMixActivity.class, open).setup().get();
        assertEquals("Leg Day", ((TextView) list.findViewById(R.id.valTitle)).getText().toString());
        list.findViewById(R.id.imgShareList).performClick();
        // The share sheet is shown only after the server answers, so the test waits for a dialog
        // of that type.
        assertTrue("a share link from the server is offered",
                Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareFavoriteListBottomSheetDialog));
    }

    @Test
    public void theRecentFavoritesHeaderShowsOnceTheFavoritesArrive() throws Throwable {
        Host.login();
        // The list holds mix 101, so the server has at least one favorite mix for the download to
        // bring back.
        EditListsTest.createList("Spin " + System.nanoTime(), "101"); // the server now holds a favorite mix
        ElriRelDB.favoritesDAO().clear(); // none downloaded to the device yet
        OrganizeFavoritesActivity hub = Flow.open(new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoritesActivity.class),
                OrganizeFavoritesActivity.class);
        View header = hub.findViewById(R.id.recentlyFavorited);
        // The local table was just cleared, so the header starts hidden.
        assertEquals(View.GONE, header.getVisibility());
        // The header view reference stays valid, so its visibility can be polled after the
        // download job stores the favorites.
        LoadFavoritesJob.downloadFavorites(true);
        assertTrue("the header back once they are stored", Host.waitFor(() -> header.getVisibility() == View.VISIBLE));
    }
}
