/*
 * Tests receiving, copying, following and unfollowing favorite lists that another account owns.
 * The setups sign in a fresh account with Flow.signInNewAccount and create a list holding mix 102
 * with EditListsTest.createList. They read that list back through the API, then return to the demo
 * account with Host.login, so the token in LocalPreferences switches between the two accounts.
 * listOfAnotherUser and followed wrap these API reads for reuse. List names carry System.nanoTime
 * so they do not collide with lists from other tests or runs.
 */
package com.elrirel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.api.ElriRelService;
import com.elrirel.login.Flow;
import com.elrirel.music.Host;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.organize_favorites.activity.FollowedListMixActivity;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;
import com.elrirel.ui.organize_favorites.activity.SharedFavoriteListMixActivity;
import com.elrirel.ui.organize_favorites.dialog.ReceiveShareFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.model.FollowListRequestBody;
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse;
import com.elrirel.ui.organize_favorites.model.RemoveAllMixesRequestBody;
import com.elrirel.ui.subscription.ProPremiumActivity;
import com.elrirel.util.Constants;
import com.elrirel.util.preferences.LocalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Same tall-screen qualifier as the search test, so list rows are laid out for findText.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SharedListsTest extends Flow.Case {

    /** Another account creates a list with one mix; returns it as the demo account (logged in again) sees it. */
    static GetOrganizeFavoriteListResponse.CustomList listOfAnotherUser(String name) throws Throwable {
        Flow.signInNewAccount("pw123456");
        EditListsTest.createList(name, "102");
        // The fresh account owns only the list just created, so the first custom_list entry is it;
        // it is read while the owner's token is still stored.
        GetOrganizeFavoriteListResponse.CustomList list = ElriRelApplication.Instance().getDataHelper().getFitService()
                .getOrganizeFavoriteLists(LocalPreferences.getString("token", "")).execute().body().getCustom_list().get(0);
        // Switches the stored token back to the demo account; the returned list keeps the owner's
        // id for later calls.
        Host.login();
        return list;
    }

    /**
     * Lists the demo account follows, as the API reports them for the current token.
     */
    static List<GetOrganizeFavoriteListResponse.CustomList> followed() throws Exception {
        return ElriRelApplication.Instance().getDataHelper().getFitService()
                .getOrganizeFavoriteLists(LocalPreferences.getString("token", "")).execute().body().getFollowed_lists();
    }

    @Test
    public void receiveASharedListByItsCodeThenSaveACopyAndFollowIt() throws Throwable {
        String name = "Tempo " + System.nanoTime();
        Flow.signInNewAccount("pw123456"); // another account owns the list and asks the server for its share link
        EditListsTest.createList(name, "102");
        ElriRelService api = ElriRelApplication.Instance().getDataHelper().getFitService();
        String token = LocalPreferences.getString("token", "");
        // The share URL is fetched while the owner's token is stored, since the list belongs to
        // that account.
        String link = api.getShareLink(token, api.getOrganizeFavoriteLists(token).execute().body().getCustom_list().get(0).id)
                .execute().body().share_url;
        Host.login();
        // CATEGORY_BROWSABLE makes resolution match only activities whose intent filter accepts
        // links opened from a browser, as a tapped link would.
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks the manifest's intent filter, not an
        // explicitly named class.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tapped, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertTrue("the link opens the app's exported main screen", target.exported && MainActivity.class.getName().equals(target.name));
        // The screen starts with the resolved component and the link as its data, as the system
        // would launch it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tapped.setClassName(target.packageName, target.name)).setup().get();
        assertTrue("the link's list previewed", Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReceiveShareFavoriteListBottomSheetDialog));
        ReceiveShareFavoriteListBottomSheetDialog sheet = (ReceiveShareFavoriteListBottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(name, ((TextView) sheet.findViewById(R.id.listName)).getText().toString());
        sheet.findViewById(R.id.btnViewList).performClick();
        Intent view;
        // MainActivity may start other screens first, so intents are taken off the queue until the
        // shared-list screen's intent appears.
        do {
            view = shadowOf(main).getNextStartedActivity();
        } while (!SharedFavoriteListMixActivity.class.getName().equals(view.getComponent().getClassName()));

        SharedFavoriteListMixActivity shared = Robolectric.buildActivity(SharedFavoriteListMixActivity.class, view).setup().get();
        assertTrue(Host.waitFor(() -> Flow.findText(shared.findViewById(R.id.listFavorites), "House Tempo Vol. 2") != null));
        // Save as my own copies the list into the demo account; the snackbar names the list.
        shared.findViewById(R.id.btnSaveAsMyOwn).performClick();
        assertTrue(Host.waitForSnackbar(shared.getWindow().getDecorView(), name + " has been added to your favorites"));
        // 600 ms of fake time lets the delayed move to OrganizeFavoritesActivity fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(OrganizeFavoritesActivity.class.getName(), shadowOf(shared).getNextStartedActivity().getComponent().getClassName());
        assertTrue("a copy among my lists", EditListsTest.myListNames().contains(name));

        // A second screen built from the same intent tries the other button, which saves and
        // follows.
        SharedFavoriteListMixActivity again = Robolectric.buildActivity(SharedFavoriteListMixActivity.class, view).setup().get();
        again.findViewById(R.id.btnSaveAndFollow).performClick();
        assertTrue(Host.waitForSnackbar(again.getWindow().getDecorView(), name + " has been added to your favorites"));
        assertTrue("the list followed", followed().stream().anyMatch(l -> name.equals(l.name)));
    }

    @Test
    public void aLinkWithAnUnknownCodeShowsTheServersMessageAndNoPreview() throws Throwable {
        Host.login();
        // A share URL on the API base with a code no list has, sent straight to MainActivity.
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.API_URL + "share/NOSUCHCODE"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, tapped).setup();
        assertTrue("the server's message shown", Host.waitFor(() -> "This shared list no longer exists.".equals(Flow.dialogMessage())));
        // Every shown dialog is checked, not only the latest, so a preview hidden behind the
        // message dialog would still fail the test.
        assertTrue("no preview", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ReceiveShareFavoriteListBottomSheetDialog));
    }

    @Test
    public void viewPlayAndUnfollowAFollowedList() throws Throwable {
        String name = "Climb " + System.nanoTime();
        GetOrganizeFavoriteListResponse.CustomList list = listOfAnotherUser(name);
        // Following goes through the API directly, so the hub shows the list without the share
        // flow.
        assertTrue(ElriRelApplication.Instance().getDataHelper().getFitService()
                .followList(new FollowListRequestBody(list.id)).execute().body().success);
        OrganizeFavoritesActivity hub = Robolectric.buildActivity(OrganizeFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoritesActivity.class)).setup().get();
        View lists = hub.findViewById(R.id.listFollowed);
        assertTrue("the followed list on the hub", Host.waitFor(() -> Flow.findText(lists, name) != null));
        // The tap goes to the row's clickable part next to the name, which opens the followed
        // list's screen.
        EditListsTest.rowPart(lists, name, R.id.layoutFavoriteList).performClick();
        FollowedListMixActivity followed = Flow.open(shadowOf(hub).getNextStartedActivity(), FollowedListMixActivity.class);
        assertTrue(Host.waitFor(() -> Flow.findText(followed.findViewById(R.id.listFavorites), "House Tempo Vol. 2") != null));
        // The header shows the one follower just added.
        assertTrue(Flow.texts(followed.findViewById(R.id.noOfMixes)).contains("1 followers"));

        followed.findViewById(R.id.btnPlayAll).performClick();
        // Play all on a followed list sends the free demo account to ProPremiumActivity instead of
        // playing.
        assertEquals("a free account is sent to the paywall", ProPremiumActivity.class.getName(),
                shadowOf(followed).getNextStartedActivity().getComponent().getClassName());

        followed.findViewById(R.id.btnUnFollowList).performClick();
        // Unfollowing asks for confirmation first, and the positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitForSnackbar(followed.getWindow().getDecorView(), name + " has been unfollowed from your favorites"));
        // 1600 ms of fake time lets the screen close itself after its snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(followed.isFinishing());
        assertTrue("no longer followed", followed().stream().noneMatch(l -> name.equals(l.name)));
    }

    @Test
    public void aSecondSaveOfAListItsOwnerDeletedWaitsForItsOwnAnswer() throws Throwable {
        String name = "Gone " + System.nanoTime();
        Flow.signInNewAccount("pw123456"); // another account shares a list, then deletes it
        String id = EditListsTest.createList(name, "102");
        ElriRelService api = ElriRelApplication.Instance().getDataHelper().getFitService();
        String token = LocalPreferences.getString("token", "");
        // The owner reads the share code, then deletes the list, so the code and id now point at
        // nothing.
        String code = api.getOrganizeFavoriteLists(token).execute().body().getCustom_list().get(0).share_code;
        api.deleteList(new RemoveAllMixesRequestBody(token, id)).execute();
        Host.login();
        // The shared screen is opened directly with the extras a link would fill, for the deleted
        // list.
        SharedFavoriteListMixActivity shared = Robolectric.buildActivity(SharedFavoriteListMixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SharedFavoriteListMixActivity.class)
                        .putExtra(SharedFavoriteListMixActivity.LIST_ID, id).putExtra(SharedFavoriteListMixActivity.LIST_NAME, name)
                        .putExtra(SharedFavoriteListMixActivity.OWNER_NAME, "Ann").putExtra(SharedFavoriteListMixActivity.SHARE_CODE, code))
                .setup().get();
        shared.findViewById(R.id.btnSaveAsMyOwn).performClick();
        // The first save fails with the server's message in a dialog.
        assertTrue(Host.waitFor(() -> "This shared list no longer exists.".equals(Flow.dialogMessage())));
        shared.findViewById(R.id.btnSaveAsMyOwn).performClick();
        // A second tap must show its own progress dialog, still waiting, rather than close on the
        // earlier answer.
        assertTrue("the earlier answer is not taken for this one",
                ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
