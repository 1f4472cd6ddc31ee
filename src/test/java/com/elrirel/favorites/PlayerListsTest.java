/*
 * Drives the now playing screen's favorite controls against the app's own music service and list
 * API. setUp signs in and clears sticky EventBus events before each test. play then starts
 * MusicService2 for one mix, binds the built service for the app and opens
 * NowPlayingMusicActivity2 once the mix title shows. The tests tap the heart or the menu row,
 * which must open SaveToFavoriteListBottomSheetDialog while the mix is not a favorite. They check
 * each result three ways: the snackbar text, the list names the API reports for the mix via
 * listsOfMix, and the heart's drawable id via favoriteIcon.
 */
package com.elrirel.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.media.MediaBrowserServiceCompat;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.login.Flow;
import com.elrirel.player.HostCodecs;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.nowPlaying.NowPlayingMusicActivity2;
import com.elrirel.ui.organize_favorites.dialog.CreateFavoriteListWithMixBottomSheetDialog;
import com.elrirel.ui.organize_favorites.dialog.SaveToFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.model.CreateFavoriteListRequestBody;
import com.elrirel.ui.organize_favorites.model.GetOrganizeFavoriteListResponse;
import com.elrirel.util.preferences.LocalPreferences;
import com.elrirel.workouts.Session;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The player's favorite button: save the playing mix to one of my lists, to a new list, or remove it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerListsTest {

    /**
     * The Robolectric application; play uses it to start the service and to register the built
     * service for bindService, so the screen's binding reaches that same instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by play and read by every other helper, so each test must call play first.
     */
    private NowPlayingMusicActivity2 nowPlaying;

    /**
     * Runs once for the class, before setUp signs in for any test.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        com.elrirel.StandIns.start();
    }

    /**
     * Runs before each test; clearing sticky events matters because EventBus hands a sticky event
     * to every new subscriber on registration, so a screen could otherwise receive an event left
     * over from an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        Session.signIn();
        EventBus.getDefault().removeAllStickyEvents();
        HostCodecs.install();
    }

    /** The mix plays (as a music row starts it) and its now playing screen opens, as the mini player opens it. */
    private void play(String mixId, String title) throws Exception {
        // Starts playback, as a tapped music row does, through a NextMixFromListProvider that
        // holds only this mix.
        MusicService2.Companion.start(app, new NextMixFromListProvider(Collections.singletonList(mixId), null, null, null),
                null, "Music", "Row", "");
        // Robolectric runs no service life cycle by itself, so the service is built from its start
        // intent and create and onStartCommand are called by hand.
        MusicService2 service = Robolectric.buildService(MusicService2.class, Session.startedService(MusicService2.class))
                .create().startCommand(0, 1).get();
        // Hands the service's MediaBrowser binder to bindService calls for MusicService2, so the
        // now playing screen connects to this running instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService2.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // The screen is opened only after the service reports playing, so it has a current mix to
        // show.
        Session.await(service::isPlaying);
        NowPlayingMusicActivity2.start(app, null, "");
        // Builds the screen from the intent NowPlayingMusicActivity2.start put on the
        // application's started-activity queue.
        nowPlaying = Robolectric.buildActivity(NowPlayingMusicActivity2.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Seeing the title shows the screen got the mix's details from the bound service.
        Session.await(nowPlaying, () -> Flow.findText(nowPlaying.getWindow().getDecorView(), title) != null);
    }

    /**
     * Also runs Flow.stopJobs after the idling, which ends background jobs and resets the default
     * EventBus.
     */
    @After
    public void stopJobs() throws Exception {
        // the snackbar manager outlives the test: let its snackbar time out, or the next test's snackbar waits behind it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Flow.stopJobs();
    }

    @Test
    public void favoriteSavesThePlayingMixToAPickedListOfMine() throws Exception {
        play("102", "House Tempo Vol. 2");
        String token = LocalPreferences.getString("token", "");
        // Creates the list "Gym" through the API with the stored session token, so the sheet has
        // one list of mine to offer.
        ElriRelApplication.Instance().getDataHelper().getFitService()
                .createOrganizeFavoriteList(new CreateFavoriteListRequestBody(token, "Gym", null)).execute();
        // The overflow menu must show the add-to-favorites row before openSheet taps it.
        Flow.click(nowPlaying.findViewById(R.id.imgMenu));
        assertTrue(nowPlaying.findViewById(R.id.layoutAddMixToFavorites).isShown());
        SaveToFavoriteListBottomSheetDialog sheet = openSheet(R.id.menu_add_mix_favorite);
        // The sheet loads the lists asynchronously, so the test waits for the name before looking
        // up its row.
        Session.await(() -> Flow.findText(sheet.listFavorites, "Gym") != null);
        View row = Flow.findText(sheet.listFavorites, "Gym");
        // The matched TextView sits inside the row; parents are climbed until one contains
        // layoutFavoriteList, the row's clickable part.
        while (row.findViewById(R.id.layoutFavoriteList) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.layoutFavoriteList).performClick();
        // The snackbar names both the list and Favorites, so one tap did both steps.
        Session.await(nowPlaying, () -> Flow.findText(nowPlaying.getWindow().getDecorView(),
                "Mix successfully added to \"Gym\" and Favorites.") != null);
        // The API now reports exactly one list holding mix 102, and it is "Gym".
        assertEquals("the stand-in's list holds the mix", Collections.singletonList("Gym"), listsOfMix("102"));
        assertEquals(R.drawable.icon_favorites_filled, favoriteIcon());
    }

    @Test
    public void newListFromTheSheetHoldsThePlayingMixAndTheRemoveConfirmUnfavoritesIt() throws Exception {
        play("101", "House Ignite Vol. 1");
        // Here the sheet opens from the heart itself; its create button opens a second sheet for a
        // new list.
        Flow.click(openSheet(R.id.nowplaying_favorite).btnCreateNewList);
        Dialog create = ShadowDialog.getLatestDialog();
        assertTrue(create instanceof CreateFavoriteListWithMixBottomSheetDialog);
        // Submitting with an empty name must show the error and leave the sheet open.
        create.findViewById(R.id.btnCreateList).performClick();
        Session.await(() -> Flow.findText(create.getWindow().getDecorView(), "Please add a list name") != null);
        assertTrue("an empty name is refused", create.isShowing());
        ((EditText) create.findViewById(R.id.inputListName)).setText("Leg Day");
        create.findViewById(R.id.btnCreateList).performClick();
        // Creating the list also adds the playing mix and makes it a favorite, as the snackbar
        // text shows.
        Session.await(nowPlaying, () -> Flow.findText(nowPlaying.getWindow().getDecorView(),
                "Mix successfully added to \"Leg Day\" and Favorites.") != null);
        assertEquals(Collections.singletonList("Leg Day"), listsOfMix("101"));
        assertEquals(R.drawable.icon_favorites_filled, favoriteIcon());

        // now a favorite: the same button asks to remove it
        Flow.click(nowPlaying.findViewById(R.id.nowplaying_favorite));
        // For a favorite, the heart opens a confirm dialog with the remove text instead of the
        // sheet.
        assertEquals(nowPlaying.getString(R.string.remove_from_favorites_desc), Flow.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal answers asynchronously, so the test waits for the empty heart.
        Session.await(() -> favoriteIcon() == R.drawable.icon_favorites_empty);
        assertTrue("the stand-in forgot the favorite", listsOfMix("101").isEmpty());
        // Once the mix is no longer a favorite, the heart opens the list sheet again.
        Flow.click(nowPlaying.findViewById(R.id.nowplaying_favorite));
        assertTrue("no longer a favorite: the button offers the lists again",
                ShadowDialog.getLatestDialog() instanceof SaveToFavoriteListBottomSheetDialog);
    }

    /** Taps the player's favorite button or its menu's "add to favorites" row. */
    private SaveToFavoriteListBottomSheetDialog openSheet(int button) {
        // Flow.click idles the main looper, so the dialog is already shown when getLatestDialog
        // reads it.
        Flow.click(nowPlaying.findViewById(button));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the favorite button offers my lists", sheet instanceof SaveToFavoriteListBottomSheetDialog);
        return (SaveToFavoriteListBottomSheetDialog) sheet;
    }

    private int favoriteIcon() {
        // Robolectric records which resource a drawable was created from, so the heart's state
        // compares directly with R.drawable ids.
        return shadowOf(((ImageView) nowPlaying.findViewById(R.id.nowplaying_favorite)).getDrawable()).getCreatedFromResId();
    }

    /** The names of my lists that hold the mix, as the stand-in answers. */
    private static List<String> listsOfMix(String mixId) throws Exception {
        // Asks the API which of my lists hold the mix, using the stored token; an empty
        // custom_list gives an empty result, which the remove check relies on.
        GetOrganizeFavoriteListResponse body = ElriRelApplication.Instance().getDataHelper().getFitService()
                .getListsOfMix(LocalPreferences.getString("token", ""), mixId).execute().body();
        List<String> names = new ArrayList<>();
        for (GetOrganizeFavoriteListResponse.CustomList list : body.getCustom_list()) {
            names.add(list.name);
        }
        return names;
    }
}
