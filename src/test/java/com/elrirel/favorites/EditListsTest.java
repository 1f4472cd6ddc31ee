/*
 * Exercises the user's own favorite lists: the static helpers create, read and fill lists directly
 * through the app's REST interface, and the tests drive the organize screens, sheets and adapters
 * before checking the result on the server. Picker screens are built from the intents their
 * callers recorded. Their results are handed back with receiveResult, because Robolectric does not
 * link separately built activities. Drags are simulated by calling the private ItemTouchHelper
 * callback's onMove then clearView, as a finger drop would. The row-cover tests bind one
 * ViewHolder to different positions in turn, as recycling does, and check that each list keeps its
 * own image, tick and DJ picture.
 */
package com.elrirel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.music.Host;
import com.elrirel.ui.organize_favorites.activity.EditMyFavoritesActivity;
import com.elrirel.ui.organize_favorites.activity.MoveCopyMixToOtherFavoritesActivity;
import com.elrirel.ui.organize_favorites.activity.MoveToOtherFavoritesActivity;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;
import com.elrirel.ui.organize_favorites.adapter.EditOrganizeFavoriteListAdapter;
import com.elrirel.ui.organize_favorites.adapter.MixFavoriteListAdapter;
import com.elrirel.ui.organize_favorites.adapter.OrganizeFavoriteListAdapter;
import com.elrirel.ui.organize_favorites.dialog.EditFavoriteBottomSheetDialog;
import com.elrirel.ui.organize_favorites.dialog.EditFollowedListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.dialog.RemoveFromFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.model.AddMixToFavoriteListRequestBody;
import com.elrirel.ui.organize_favorites.model.CreateFavoriteListRequestBody;
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse;
import com.elrirel.ui.organize_favorites.model.RemoveAllMixesRequestBody;
import com.elrirel.util.preferences.LocalPreferences;
import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

/**
 * Tall by default so all rows lay out. The drop test below overrides this with 600dp so that its
 * list has to scroll.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class EditListsTest {

    /**
     * Runs once before any test in this class, ahead of the first call made through getFitService.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    /** Creates a list through the app's own REST interface; returns its id. */
    static String createList(String name, String mixId) throws Exception {
        // Sends the saved token, or an empty string when none is stored, with the name and an
        // optional first mix. The response lists all of the user's lists.
        List<GetOrganizeFavoriteListResponse.CustomList> lists = ElriRelApplication.Instance().getDataHelper().getFitService()
                .createOrganizeFavoriteList(new CreateFavoriteListRequestBody(LocalPreferences.getString("token", ""), name, mixId))
                .execute().body().custom_lists;
        // The new list is taken to be the last one in the response, so this relies on the server
        // appending new lists at the end.
        return lists.get(lists.size() - 1).id;
    }

    /** The ids of my lists in the server's order. */
    static List<String> myListIds() throws Exception {
        // Kept in the server's order, so a drag's new position can be read as an index.
        List<String> ids = new ArrayList<>();
        for (GetOrganizeFavoriteListResponse.CustomList l : myLists()) {
            ids.add(l.id);
        }
        return ids;
    }

    static List<String> myListNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (GetOrganizeFavoriteListResponse.CustomList l : myLists()) {
            names.add(l.name);
        }
        return names;
    }

    /**
     * A fresh server read on every call, so the helpers above always see the current state and
     * never a cached one.
     */
    static List<GetOrganizeFavoriteListResponse.CustomList> myLists() throws Exception {
        return ElriRelApplication.Instance().getDataHelper().getFitService()
                .getOrganizeFavoriteLists(LocalPreferences.getString("token", "")).execute().body().getCustom_list();
    }

    /** The nearest ancestor of the text's view that holds the given id, and that view. */
    static View rowPart(View root, String text, int id) {
        // The text must be on screen: a null from findText fails at the first findViewById.
        // Climbing stops at the first ancestor that contains the id, so the view returned belongs
        // to the same row as the text and not to a neighbour.
        View row = Flow.findText(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    @Test
    public void renameReorderAndDeleteMyLists() throws Throwable {
        Host.login();
        String stamp = String.valueOf(System.nanoTime());
        // "first" is created before "second". The drag below must leave first directly after
        // second on the server.
        String first = createList("Warmup " + stamp, null), second = createList("Cooldown " + stamp, null);
        OrganizeFavoritesActivity hub = Robolectric.buildActivity(OrganizeFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoritesActivity.class)).setup().get();
        hub.findViewById(R.id.btnEdit).performClick();
        // The edit button only records an intent, so the edit screen is built from it here.
        EditMyFavoritesActivity edit = Robolectric.buildActivity(EditMyFavoritesActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        View root = edit.findViewById(R.id.listFavorites);
        // The later of the two lists appearing shows that the list has loaded.
        assertTrue(Host.waitFor(() -> Flow.findText(root, "Cooldown " + stamp) != null));

        rowPart(root, "Warmup " + stamp, R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRenameList).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.inputListName)).setText("Sprints " + stamp);
        rename.findViewById(R.id.btnRenameList).performClick();
        assertTrue("the renamed list shown", Host.waitFor(() -> Flow.findText(root, "Sprints " + stamp) != null));

        // drag the renamed list below the other one, as the touch helper does
        RecyclerView list = edit.findViewById(R.id.listFavorites);
        // ItemTouchHelper attaches itself as the RecyclerView's first item decoration. Its private
        // mCallback is read by reflection so onMove and clearView can be called directly.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        RecyclerView.ViewHolder from = list.findContainingViewHolder(rowPart(root, "Sprints " + stamp, R.id.iconMenu));
        RecyclerView.ViewHolder to = list.findContainingViewHolder(rowPart(root, "Cooldown " + stamp, R.id.iconMenu));
        // onMove swaps the two rows in the adapter; clearView ends the drag, which is when the new
        // order is sent to the server.
        drag.onMove(list, from, to);
        drag.clearView(list, from);
        assertTrue("the new order stored", Host.waitFor(() -> {
            try {
                List<String> ids = myListIds();
                // The renamed list must now sit directly after "Cooldown" in the server's order.
                return ids.indexOf(first) == ids.indexOf(second) + 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));

        rowPart(root, "Cooldown " + stamp, R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutDeleteList).performClick();
        // Deleting asks for confirmation; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the deleted list gone", Host.waitFor(() -> Flow.findText(root, "Cooldown " + stamp) == null));
        assertEquals(false, myListIds().contains(second));
        // The old name must not come back after the reload, since the rename has already been
        // stored.
        assertNull(Flow.findText(root, "Warmup " + stamp));
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void aDroppedListLeavesTheListsWhereTheyAre() throws Throwable {
        Host.login();
        // Twelve lists overflow the 600dp window, so the list can scroll and the lowest visible
        // row lies near the bottom edge.
        for (int i = 0; i < 12; i++) {
            createList("Row " + i + " " + System.nanoTime(), null);
        }
        EditMyFavoritesActivity edit = editScreen();
        RecyclerView list = edit.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> list.getChildCount() > 2 && list.canScrollVertically(1)));
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
        // Offset before the drag. A drop must not scroll the list to bring the moved row into
        // view.
        int offset = list.computeVerticalScrollOffset();
        // the lowest row on screen is dragged up one place and dropped at once
        RecyclerView.ViewHolder from = list.getChildViewHolder(list.getChildAt(list.getChildCount() - 1));
        drag.onMove(list, from, list.getChildViewHolder(list.getChildAt(list.getChildCount() - 2)));
        drag.clearView(list, from);
        // Lets posted work and animations run for a second before the offset is compared again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("no scrolling after the drop", offset, list.computeVerticalScrollOffset());
    }

    /**
     * The ids of the mixes on one list, read from the server.
     */
    static List<String> mixesOf(String listId) throws Exception {
        List<String> ids = new ArrayList<>();
        for (com.elrirel.model.response.Mix m : ElriRelApplication.Instance().getDataHelper().getFitService()
                .getMixesFromFavoriteList(LocalPreferences.getString("token", ""), listId).execute().body().getMixes()) {
            ids.add(m.getId());
        }
        return ids;
    }

    @Test
    public void copyAndRemoveAMixInAListThenMoveAllMixes() throws Throwable {
        Host.login();
        String stamp = String.valueOf(System.nanoTime()), from = "Hills " + stamp, to = "Flats " + stamp;
        // The source list starts with mix 101 and the destination list empty.
        String fromId = createList(from, "101"), toId = createList(to, null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoriteMixActivity.class)
                .putExtra(OrganizeFavoriteMixActivity.LIST_ID, fromId).putExtra(OrganizeFavoriteMixActivity.LIST_NAME, from)
                .putExtra("key_request_code", 600);
        OrganizeFavoriteMixActivity list = Robolectric.buildActivity(OrganizeFavoriteMixActivity.class, open).setup().get();
        View mixes = list.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(mixes, "House Ignite Vol. 1") != null));

        rowPart(mixes, "House Ignite Vol. 1", R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutCopyToAnotherList).performClick();
        Intent pick = shadowOf(list).getNextStartedActivity();
        MoveCopyMixToOtherFavoritesActivity copy = Robolectric.buildActivity(MoveCopyMixToOtherFavoritesActivity.class, pick).setup().get();
        View targets = copy.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(targets, to) != null));
        // The copy picker offers every list except the one the mix comes from.
        assertNull("the source list is no destination", Flow.findText(targets, from));
        rowPart(targets, to, R.id.layoutFavoriteList).performClick();
        assertTrue(Host.waitFor(copy::isFinishing));
        // The picker finishes with a result that the list screen needs in order to show its
        // snackbar, so the result is passed over by hand.
        shadowOf(list).receiveResult(pick, shadowOf(copy).getResultCode(), shadowOf(copy).getResultIntent());
        assertTrue(Host.waitForSnackbar(list.getWindow().getDecorView(), "Mix copied to \"" + to + "\""));
        // The copy leaves 101 on the source list as well; the removal step below takes it off
        // there.
        assertEquals(List.of("101"), mixesOf(toId));

        rowPart(mixes, "House Ignite Vol. 1", R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRemoveFromList).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the mix left this list", Host.waitFor(() -> Flow.findText(mixes, "House Ignite Vol. 1") == null));
        assertEquals(List.of(), mixesOf(fromId));

        // The destination list now holds 101 and the source is empty. Moving all mixes of the
        // destination back into the source reverses them.
        EditMyFavoritesActivity edit = editScreen();
        View lists = edit.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(lists, to) != null));
        rowPart(lists, to, R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutMoveAllMixesTo).performClick();
        Intent moveAll = shadowOf(edit).getNextStartedActivity();
        MoveToOtherFavoritesActivity move = Robolectric.buildActivity(MoveToOtherFavoritesActivity.class, moveAll).setup().get();
        View dests = move.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(dests, from) != null));
        rowPart(dests, from, R.id.layoutFavoriteList).performClick();
        assertTrue(Host.waitFor(move::isFinishing));
        shadowOf(edit).receiveResult(moveAll, shadowOf(move).getResultCode(), shadowOf(move).getResultIntent());
        // "1 mixes" is the count the screen reports for this single-mix move.
        assertTrue(Host.waitForSnackbar(edit.getWindow().getDecorView(), "1 mixes added to \"" + from + "\""));
        assertEquals(List.of("101"), mixesOf(fromId));
        // A move, unlike the copy, empties the list it came from.
        assertEquals(List.of(), mixesOf(toId));
    }

    @Test
    public void aFailedMoveThenAnotherReportsTheSecondListAndOneError() throws Throwable {
        Host.login();
        String stamp = String.valueOf(System.nanoTime()), gone = "Gone " + stamp, kept = "Kept " + stamp;
        String fromId = createList("Source " + stamp, "101"), goneId = createList(gone, null);
        createList(kept, null);
        // Both pickers are opened and have loaded the lists before the target is deleted, so each
        // still offers "Gone".
        Activity copy = Robolectric.buildActivity(MoveCopyMixToOtherFavoritesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MoveCopyMixToOtherFavoritesActivity.class).putExtra("sourceListId", fromId).putExtra("mixId", "101").putExtra("action", "copy")).setup().get();
        Activity move = Robolectric.buildActivity(MoveToOtherFavoritesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MoveToOtherFavoritesActivity.class).putExtra("sourceListId", fromId).putExtra("totalMixes", 1)).setup().get();
        assertTrue(Host.waitFor(() -> Flow.findText(copy.findViewById(R.id.listFavorites), kept) != null
                && Flow.findText(move.findViewById(R.id.listFavorites), kept) != null));
        // the list is deleted elsewhere while both screens offer it
        ElriRelApplication.Instance().getDataHelper().getFitService()
                .deleteList(new RemoveAllMixesRequestBody(LocalPreferences.getString("token", ""), goneId)).execute();
        // getShownDialogs accumulates across both screens, so after the second screen two error
        // dialogs are expected in total, one each.
        int errors = 0;
        for (Activity screen : List.of(copy, move)) {
            View targets = screen.findViewById(R.id.listFavorites);
            rowPart(targets, gone, R.id.layoutFavoriteList).performClick();
            // Picking the deleted list shows the server's error and must leave the screen open, so
            // that another list can still be chosen.
            assertTrue(Host.waitFor(() -> "No such list.".equals(Flow.dialogMessage())));
            rowPart(targets, kept, R.id.layoutFavoriteList).performClick();
            assertTrue(Host.waitFor(screen::isFinishing));
            // The second pick must be the one reported back, not the list that failed.
            assertEquals(kept, shadowOf(screen).getResultIntent().getStringExtra("destinationListName"));
            assertEquals("the failure shown once", ++errors, ShadowDialog.getShownDialogs().stream()
                    .filter(d -> Flow.findText(d.getWindow().getDecorView(), "No such list.") != null).count());
        }
    }

    @Test
    public void aReloadLeavesOneDragHelperOnTheList() throws Throwable {
        Host.login();
        String stamp = String.valueOf(System.nanoTime()), name = "Drills " + stamp;
        String id = createList(name, "101");
        OrganizeFavoriteMixActivity list = Robolectric.buildActivity(OrganizeFavoriteMixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoriteMixActivity.class)
                        .putExtra(OrganizeFavoriteMixActivity.LIST_ID, id).putExtra(OrganizeFavoriteMixActivity.LIST_NAME, name)).setup().get();
        RecyclerView mixes = list.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(mixes, "House Ignite Vol. 1") != null));
        rowPart(mixes, "House Ignite Vol. 1", R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRemoveFromList).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("the list reloaded", Host.waitFor(() -> Flow.findText(mixes, "House Ignite Vol. 1") == null));
        // The touch helper is the only decoration, so a count of 1 after the reload means the drag
        // helper was not attached a second time.
        assertEquals(1, mixes.getItemDecorationCount());

        EditMyFavoritesActivity edit = editScreen();
        RecyclerView lists = edit.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(lists, name) != null));
        rowPart(lists, name, R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRenameList).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.inputListName)).setText("Sets " + stamp);
        rename.findViewById(R.id.btnRenameList).performClick();
        assertTrue("the lists reloaded", Host.waitFor(() -> Flow.findText(lists, "Sets " + stamp) != null));
        // The same check on the edit screen after a rename has reloaded its lists.
        assertEquals(1, lists.getItemDecorationCount());
    }

    @Test
    public void removeTheMixFromSomeOfItsLists() throws Throwable {
        Host.login();
        String stamp = String.valueOf(System.nanoTime());
        // Mix 105 is on Legs and Arms only; Core exists to check that lists without the mix are
        // left out.
        String legs = createList("Legs " + stamp, "105"), arms = createList("Arms " + stamp, "105");
        createList("Core " + stamp, null);
        OrganizeFavoritesActivity hub = Robolectric.buildActivity(OrganizeFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrganizeFavoritesActivity.class)).setup().get();
        List<List<String>> chosen = new ArrayList<>();
        RemoveFromFavoriteListBottomSheetDialog none = new RemoveFromFavoriteListBottomSheetDialog(hub, hub, "105");
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        none.setonRemoveFromListClickListener(ids -> { chosen.add(ids); return kotlin.Unit.INSTANCE; });
        none.show();
        none.findViewById(R.id.btnRemoveFromFavorites).performClick();
        // Pressing remove with nothing ticked still calls the listener, with an empty list of ids.
        assertEquals("nothing checked, nothing removed", List.of(List.of()), chosen);

        RemoveFromFavoriteListBottomSheetDialog sheet = new RemoveFromFavoriteListBottomSheetDialog(hub, hub, "105");
        sheet.setonRemoveFromListClickListener(ids -> { chosen.add(ids); return kotlin.Unit.INSTANCE; });
        sheet.show();
        View lists = sheet.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(lists, "Arms " + stamp) != null));
        assertNull("only the lists that hold the mix", Flow.findText(lists, "Core " + stamp));
        rowPart(lists, "Legs " + stamp, R.id.checkBox).performClick();
        rowPart(lists, "Arms " + stamp, R.id.checkBox).performClick();
        sheet.findViewById(R.id.btnRemoveFromFavorites).performClick();
        // Compared as a set, because the order in which the ids come back is not fixed.
        assertEquals(Set.of(legs, arms), new HashSet<>(chosen.get(1)));
    }

    @Test
    public void blankNamesAndEmptyListsAreRefused() throws Throwable {
        Host.login();
        String name = "Empty " + System.nanoTime();
        createList(name, null);
        EditMyFavoritesActivity edit = editScreen();
        View lists = edit.findViewById(R.id.listFavorites);
        assertTrue(Host.waitFor(() -> Flow.findText(lists, name) != null));
        rowPart(lists, name, R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutMoveAllMixesTo).performClick();
        assertTrue(Host.waitFor(() -> Flow.findText(edit.getWindow().getDecorView(), "No mixes found") != null));
        // An empty list shows "No mixes found" and starts no move screen.
        assertNull("nothing to move, no move screen", shadowOf(edit).getNextStartedActivity());

        rowPart(lists, name, R.id.iconMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRenameList).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.inputListName)).setText("   ");
        rename.findViewById(R.id.btnRenameList).performClick();
        // A name of only spaces counts as blank. The dialog stays open and the server keeps the
        // old name.
        assertTrue(Host.waitFor(() -> Flow.findText(rename.getWindow().getDecorView(), "Please add a list name") != null));
        assertTrue(rename.isShowing());
        assertTrue(myListNames().contains(name));
    }

    /** A new list of mine holding those mixes, as the server sends it; its DJ pictures dropped unless wanted. */
    static GetOrganizeFavoriteListResponse.CustomList list(boolean djPictures, String... mixIds) throws Exception {
        // The first mix goes in with the create call and each further one is added by its own
        // request. With no ids the list stays empty.
        String id = createList("Pictures " + System.nanoTime(), mixIds.length == 0 ? null : mixIds[0]);
        for (int i = 1; i < mixIds.length; i++) {
            ElriRelApplication.Instance().getDataHelper().getFitService().addMixToFavoriteList(
                    new AddMixToFavoriteListRequestBody(LocalPreferences.getString("token", ""), id, mixIds[i])).execute();
        }
        // Read back from the server so the list has the same shape the screens receive. get()
        // fails if the new list is missing.
        GetOrganizeFavoriteListResponse.CustomList list = myLists().stream().filter(l -> l.id.equals(id)).findFirst().get();
        // With an empty dj_images list, code that reads the DJ pictures sees none at all.
        if (!djPictures) list.dj_images = List.of();
        return list;
    }

    static Bitmap shown(ImageView view) {
        // Null while nothing is loaded or while the view holds some other kind of drawable, so
        // polls can wait for a loaded bitmap.
        return view.getDrawable() instanceof RoundedDrawable ? ((RoundedDrawable) view.getDrawable()).getSourceBitmap() : null;
    }

    /** The edit screen of a signed-in user, once its list has its layout (rows are made under it). */
    static EditMyFavoritesActivity editScreen() throws Throwable {
        EditMyFavoritesActivity edit = Robolectric.buildActivity(EditMyFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditMyFavoritesActivity.class).putExtra("key_request_code", 600)).setup().get();
        // Rows are only made once the RecyclerView has a layout manager, so callers can create and
        // bind rows against it.
        assertTrue(Host.waitFor(() -> ((RecyclerView) edit.findViewById(R.id.listFavorites)).getLayoutManager() != null));
        return edit;
    }

    @Test
    public void theSheetsOfAListWithoutDjPicturesOpen() throws Throwable {
        Host.login();
        EditMyFavoritesActivity edit = editScreen();
        // Each sheet is opened with a list that has a mix but no DJ pictures; opening must succeed
        // and hide the DJ image.
        for (Dialog sheet : List.of(new EditFavoriteBottomSheetDialog(edit, list(false, "101"), edit), new EditFollowedListBottomSheetDialog(edit, list(false, "101"), edit))) {
            sheet.show();
            assertEquals("no DJ picture", View.INVISIBLE, sheet.findViewById(R.id.djImage).getVisibility());
        }
    }

    @Test
    public void aRowBoundToAnotherListShowsThatListsPicturesAndTick() throws Throwable {
        Host.login();
        EditMyFavoritesActivity edit = editScreen();
        RecyclerView parent = edit.findViewById(R.id.listFavorites);
        // A loaded cover has the row height as its width, which tells a finished image apart from
        // a partial one.
        int size = edit.getResources().getDimensionPixelSize(R.dimen.favorite_item_height);
        // Position 0 has DJ pictures and mix 101, position 1 is empty, and position 2 has 101
        // without DJ pictures.
        ArrayList<GetOrganizeFavoriteListResponse.CustomList> lists = new ArrayList<>(List.of(list(true, "101"), list(false), list(false, "101")));
        for (RecyclerView.Adapter adapter : List.of(new EditOrganizeFavoriteListAdapter(edit, lists, edit), new MixFavoriteListAdapter(edit, lists, edit))) {
            // One ViewHolder is bound to each position in turn, as a recycled row would be.
            RecyclerView.ViewHolder row = adapter.createViewHolder(parent, 0);
            ImageView cover = row.itemView.findViewById(R.id.listImage);
            CheckBox tick = row.itemView.findViewById(R.id.checkBox);
            adapter.bindViewHolder(row, 0);
            assertTrue("the cover loads", Flow.poll(() -> shown(cover) != null && shown(cover).getWidth() == size, Duration.ofMillis(100), 100));
            Bitmap first = shown(cover);
            // Only rows with a checkbox are ticked. The tick set on list 0 must not carry over
            // when the row is bound to list 1.
            if (tick != null) tick.performClick();
            adapter.bindViewHolder(row, 1);
            assertEquals("no DJ picture without mixes", View.INVISIBLE, row.itemView.findViewById(R.id.djImage).getVisibility());
            if (tick != null) assertFalse("the other list is not ticked", tick.isChecked());
            // The empty list gets a default picture of full width, a different bitmap from list
            // 0's cover.
            assertTrue("the default picture", Flow.poll(() -> shown(cover) != first && shown(cover).getWidth() == size, Duration.ofMillis(100), 100));
            adapter.bindViewHolder(row, 0);
            // Rebinding list 0 must show the very same bitmap instance as before.
            assertSame("the cover again", first, shown(cover));
            // Position 2 must bind even though its DJ pictures are missing.
            adapter.bindViewHolder(row, 2); // mixes without a DJ picture
        }
        RecyclerView.Adapter hub = new OrganizeFavoriteListAdapter(edit, lists, edit);
        RecyclerView.ViewHolder row = hub.createViewHolder(parent, 0);
        hub.bindViewHolder(row, 0);
        // Binding the same position twice must not clear the cover that the first bind set.
        hub.bindViewHolder(row, 0);
        assertNotNull("a refreshed row keeps its cover", ((ImageView) row.itemView.findViewById(R.id.listImage)).getDrawable());
    }

    @Test
    public void aRowBoundToAnotherGridAndBackKeepsItsOwnGrid() throws Throwable {
        Host.login();
        EditMyFavoritesActivity edit = editScreen();
        RecyclerView.Adapter grid = new EditOrganizeFavoriteListAdapter(edit,
                new ArrayList<>(List.of(list(true, "101", "102", "103", "104"), list(true, "105", "106", "107", "108"))), edit);
        RecyclerView.ViewHolder row = grid.createViewHolder(edit.findViewById(R.id.listFavorites), 0);
        ImageView cover = row.itemView.findViewById(R.id.listImage);
        grid.bindViewHolder(row, 0);
        // The first list's grid cover is 400 pixels wide once it is ready.
        assertTrue("the first list's grid", Flow.poll(() -> shown(cover) != null && shown(cover).getWidth() == 400, Duration.ofMillis(100), 100));
        grid.bindViewHolder(row, 1);
        // Bound to list 1 and straight back, so list 1's grid load is still pending when the row
        // belongs to list 0 again.
        grid.bindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap again = shown(cover);
        // Polls for ten seconds or so and expects the cover never to change; a late grid for list
        // 1 landing here would fail the test.
        assertFalse("the other list's grid never lands", Flow.poll(() -> shown(cover) != again, Duration.ofMillis(100), 100));
    }
}
