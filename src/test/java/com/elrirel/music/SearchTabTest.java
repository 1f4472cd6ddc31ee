/*
 * Robolectric tests of the music search tab: classic search by a typed term or a genre chip, AI
 * search by prompt with its no-match and failed states, and the star rating from a search mix
 * preview. Each test signs in with Host.login, builds MainActivity and moves
 * BaseMainActivity.viewPager to page 3, where the AI search shows first; clicking
 * classicSearchLayout switches to the classic search. The retry test repoints the static
 * Constants.ALGOLIA_PORT at a local HttpServer that fails the first "neural" request and relays
 * every other one. The refusal test changes the static Constants.API_URL. Each test undoes its
 * change in a finally block, because those fields outlive the test.
 */
package com.elrirel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.StandIns;
import com.elrirel.login.Flow;
import com.elrirel.service.music.MusicService2;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.MainActivity;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.TracklistViewModel;
import com.elrirel.ui.main.music.search.instantsearch.activity.AiSearchMixPreviewActivity;
import com.elrirel.util.Constants;
import com.elrirel.workouts.Session;
import com.elrirel.workouts.StrengthWorkoutTest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * The 6000dp-tall default screen gives the RecyclerViews room to lay out their rows without
 * scrolling; one test overrides it with a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class SearchTabTest extends Flow.Case {

    @Test
    public void classicSearchShowsHitsFromAlgolia() throws Throwable {
        // classicSearch returns only after the grid's adapter reports at least one item.
        RecyclerView grid = classicSearch("Hip Hop");
        RecyclerView.Adapter adapter = grid.getAdapter();
        // Creates and binds a holder for position 0 straight from the adapter, so the check does
        // not depend on whether row 0 is already a laid-out child.
        RecyclerView.ViewHolder first = adapter.createViewHolder(grid, adapter.getItemViewType(0));
        adapter.bindViewHolder(first, 0);
        assertTrue("the first hit is a Hip Hop mix", Flow.texts(first.itemView).contains("Hip Hop"));
    }

    /**
     * On a small phone the result sheet peeks below the filter chips; pulled up, it still lays out every hit, in its
     * scroll, the first one on screen.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void resultSheetShowsItsHitsOnAPhoneScreen() throws Throwable {
        RecyclerView grid = classicSearch("Hip Hop");
        // Waits for three laid-out children; a smaller count means some hits were never laid out
        // on the short screen.
        assertTrue("all three Hip Hop hits laid out", Host.waitFor(() -> grid.getChildCount() == 3));
        View sheet = grid.getRootView().findViewById(R.id.searchBottomSheet);
        View chips = grid.getRootView().findViewById(R.id.listOfSubFilters);
        // getLocationInWindow fills {x, y}, so index 1 holds each view's top edge.
        int[] sheetTop = new int[2], chipsTop = new int[2];
        sheet.getLocationInWindow(sheetTop);
        chips.getLocationInWindow(chipsTop);
        // The sheet's top must be at or below the chips' bottom edge; for example, chips at y=200
        // with height 48 need sheetTop[1] >= 248.
        assertTrue("the sheet peeks below the filter chips", sheetTop[1] >= chipsTop[1] + chips.getHeight());
        BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED); // pulled up
        // Runs 1 s of the main looper's fake clock so the expand settles before any positions are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View scroll = grid.getRootView().findViewById(R.id.nestedScroll);
        int[] hit = new int[2], shown = new int[2];
        grid.getChildAt(0).getLocationInWindow(hit);
        scroll.getLocationInWindow(shown);
        // The first hit's top must fall inside the scroll view's span, and that span must end
        // within the root view's height, so the hit is really on the 470dp screen and not only
        // laid out somewhere off it.
        assertTrue("the first hit within the sheet's shown part", hit[1] >= shown[1] && hit[1] < shown[1] + scroll.getHeight()
                && shown[1] + scroll.getHeight() <= grid.getRootView().getHeight());
        // Reads the laid-out child, unlike the first test, to show that the hit drawn on screen is
        // a Hip Hop one.
        assertTrue(Flow.texts(grid.getChildAt(0)).contains("Hip Hop"));
    }

    /** A genre chip picked before anything is typed lists that genre's mixes. */
    @Test
    public void genreChipWithoutATermShowsItsMixes() throws Throwable {
        MainActivity main = openClassicSearch();
        View chips = main.findViewById(R.id.listOfSubFilters);
        // The chips appear only after they load, so this waits for a "Hip Hop" chip before tapping
        // it.
        assertTrue("the genre chips shown", Host.waitFor(() -> Flow.findText(chips, "Hip Hop") != null));
        // The search_term field is still empty here, so any hits can come only from the chip.
        Host.tap(Flow.findText(chips, "Hip Hop"));
        // Looked up under searchContainer because the id grid is also used under mixContainer on
        // the music tab.
        RecyclerView grid = main.findViewById(R.id.searchContainer).findViewById(R.id.grid);
        assertTrue("hits for the chip from the search stand-in",
                Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        RecyclerView.ViewHolder first = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(0));
        grid.getAdapter().bindViewHolder(first, 0);
        assertTrue("the first hit is a Hip Hop mix", Flow.texts(first.itemView).contains("Hip Hop"));
    }

    /** Signs in and opens the search tab's classic search. */
    private static MainActivity openClassicSearch() throws Throwable {
        // Signs in before the activity is built, so MainActivity starts with an account.
        Host.login();
        // setup() takes the activity through create, start and resume before it is returned.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Page 3 of the shared static viewPager is the search tab.
        BaseMainActivity.viewPager.setCurrentItem(3);
        // The wait's result is not asserted; the click on the next line needs the layout to be
        // there.
        Host.waitFor(() -> main.findViewById(R.id.classicSearchLayout) != null);
        main.findViewById(R.id.classicSearchLayout).performClick();
        // Classic search is open once its search_term field can be found.
        assertTrue("classic search shown", Host.waitFor(() -> main.findViewById(R.id.search_term) != null));
        return main;
    }

    /** Opens the search tab's classic search, types the term and waits for hits; the result grid. */
    static RecyclerView classicSearch(String term) throws Throwable {
        MainActivity main = openClassicSearch();
        ((TextView) main.findViewById(R.id.search_term)).setText(term);
        // Scoped to searchContainer for the same reason as in the chip test.
        RecyclerView grid = main.findViewById(R.id.searchContainer).findViewById(R.id.grid);
        assertTrue("hits from the search stand-in",
                Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0));
        return grid;
    }

    /** Signs in and opens the search tab, where the AI search opens first. */
    private static MainActivity aiSearch() throws Throwable {
        Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        BaseMainActivity.viewPager.setCurrentItem(3);
        // inputPrompt is the AI search's field, so finding it right after switching pages shows
        // that the AI search is the tab's first view.
        assertTrue("the AI search opens first", Host.waitFor(() -> main.findViewById(R.id.inputPrompt) != null));
        return main;
    }

    /** Types the prompt into the AI search and sends it, as the keyboard's Done does. */
    private static void sendPrompt(MainActivity main, String text) {
        EditText prompt = main.findViewById(R.id.inputPrompt);
        prompt.setText(text);
        // Sends IME_ACTION_DONE through the EditText's editor-action path, the same route a
        // keyboard's Done key takes.
        prompt.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Waits while the fake clock runs past the AI search's 300 ms debounce. */
    private static boolean waitPastDebounce(BooleanSupplier condition) throws InterruptedException {
        // condition::getAsBoolean adapts the BooleanSupplier to the functional type that Flow.poll
        // accepts.
        return Flow.poll(condition::getAsBoolean, Duration.ofMillis(400), 100);
    }

    @Test
    public void aiSearchByPromptListsMatchingMixesAndPlaysTheTappedOne() throws Throwable {
        MainActivity main = aiSearch();
        sendPrompt(main, "upbeat latin music for my spin class");
        RecyclerView mixes = main.findViewById(R.id.mixList);
        // Rows appear only after the debounce and the search reply, so this waits on laid-out
        // children, not on adapter items.
        assertTrue("hits for the prompt from the search stand-in", waitPastDebounce(() -> mixes.getChildCount() > 0));
        assertTrue("the best hit is a Latin mix", Flow.texts(mixes.getChildAt(0)).contains("Latin"));
        // Retry is expected to be hidden after a successful search.
        assertFalse("no Retry when nothing failed", main.findViewById(R.id.btnRetry).isShown());
        Host.tap(mixes.getChildAt(0));
        // A started MusicService2 shows that tapping the hit began playback right away.
        assertTrue("the free account plays the mix at once",
                Host.waitFor(() -> MusicTabTest.startedService(RuntimeEnvironment.getApplication(), MusicService2.class)));
        // After the tap the pager is back on page 0, the music tab.
        assertEquals("back on the music tab", 0, BaseMainActivity.viewPager.getCurrentItem());
    }

    @Test
    public void aiSearchWithoutMatchSaysSo() throws Throwable {
        MainActivity main = aiSearch();
        // The no-match view must be hidden before any prompt is sent, so it is shown only as a
        // result of the search.
        assertFalse("nothing said before a search", main.findViewById(R.id.emptyView).isShown());
        // A prompt that matches no mix.
        sendPrompt(main, "zzqqxx");
        TextView empty = main.findViewById(R.id.emptyView);
        assertTrue("the no-match words shown", waitPastDebounce(() -> empty.isShown()));
        // Compares the exact message text shown.
        assertEquals("No mixes match your search.", empty.getText().toString());
        // No match is not a failure, so Retry stays hidden.
        assertFalse("no Retry when nothing failed", main.findViewById(R.id.btnRetry).isShown());
    }

    /** The first AI search fails (the search service answers an error); Retry sends the same prompt again and lists its hits. */
    @Test
    public void retryAfterAFailedAiSearchSendsThePromptAgain() throws Throwable {
        // The search tab is opened before the port is changed.
        MainActivity main = aiSearch();
        // in front of the search stand-in: the first AI search gets an error, everything else is passed on to it
        AtomicInteger searches = new AtomicInteger();
        // Base URL of the server that is already running, captured before ALGOLIA_PORT is
        // repointed to the front.
        String standIn = "http://127.0.0.1:" + Constants.ALGOLIA_PORT;
        // Port 0 lets the system pick a free port, which getAddress() reports after binding;
        // backlog 0 leaves the default.
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", x -> {
            // Because && short-circuits, the counter moves only for paths containing "neural", and
            // only the first such request is refused.
            if (x.getRequestURI().getPath().contains("neural") && searches.incrementAndGet() == 1) {
                // A length of -1 sends the 400 with no body.
                x.sendResponseHeaders(400, -1);
                x.close();
                return;
            }
            // Relays the same path and query to the original server.
            HttpURLConnection pass = (HttpURLConnection) new URL(standIn + x.getRequestURI()).openConnection();
            pass.setRequestMethod(x.getRequestMethod());
            pass.setRequestProperty("Content-Type", "application/json");
            // The body is forwarded only when there is one, since setDoOutput(true) would turn a
            // body-less GET into a POST.
            byte[] body = x.getRequestBody().readAllBytes();
            if (body.length > 0) {
                pass.setDoOutput(true);
                pass.getOutputStream().write(body);
            }
            // For status 400 or above, HttpURLConnection.getInputStream throws, so the error
            // stream is read instead; the relayed answer keeps its status.
            byte[] answer = (pass.getResponseCode() < 400 ? pass.getInputStream() : pass.getErrorStream()).readAllBytes();
            x.getResponseHeaders().add("Content-Type", "application/json");
            // The status and exact byte length are passed on unchanged, followed by the body in
            // the try-with-resources block.
            x.sendResponseHeaders(pass.getResponseCode(), answer.length);
            try (OutputStream out = x.getResponseBody()) {
                out.write(answer);
            }
        });
        front.start();
        try {
            Constants.ALGOLIA_PORT = front.getAddress().getPort(); // read when the AI search makes its client
            // Sent only after the port change, so the AI search's client is made against the front
            // server.
            sendPrompt(main, "upbeat latin music for my spin class");
            View retry = main.findViewById(R.id.btnRetry);
            // The failed first request must bring up Retry once the debounce has passed.
            assertTrue("the failed search offers Retry", waitPastDebounce(() -> retry.isShown()));
            // Retry must resend the same prompt without it being typed again.
            Host.tap(retry);
            RecyclerView mixes = main.findViewById(R.id.mixList);
            assertTrue("the hits of the prompt sent again", waitPastDebounce(() -> mixes.getChildCount() > 0));
            // Exactly two neural requests: the refused one and the retried one, which was relayed.
            assertEquals("the prompt sent twice", 2, searches.get());
            assertTrue("the best hit is a Latin mix", Flow.texts(mixes.getChildAt(0)).contains("Latin"));
            // progressLayout must be hidden after the retry's hits arrive.
            assertFalse("the loading picture gone", main.findViewById(R.id.progressLayout).isShown());
        } finally {
            // stop(0) closes the front server without waiting for open exchanges.
            front.stop(0);
            // StandIns.start() runs again after the front server is gone, for the tests that
            // follow.
            StandIns.start();
        }
    }

    @Test
    public void aSearchMixPreviewsStarRatingReachesTheServer() throws Throwable {
        AiSearchMixPreviewActivity preview = openMixPreview();
        // The rate button is clicked first so the RatingBar receives the new rating.
        preview.findViewById(R.id.atl_rate_button).performClick();
        ((RatingBar) preview.findViewById(R.id.atl_rate)).setRating(4);
        // Integer.valueOf(4).equals is false while StrengthWorkoutTest.rating returns null, so the
        // wait also covers a rating the server has not recorded yet.
        Session.await(preview, () -> Integer.valueOf(4).equals(StrengthWorkoutTest.rating("mix:101")));
    }

    @Test
    public void aStarRatingTheServerRefusesIsNotReportedSaved() throws Throwable {
        AiSearchMixPreviewActivity preview = openMixPreview();
        // ViewModelProvider on the activity returns the same TracklistViewModel instance the
        // activity uses, so its LiveData shows the save result.
        TracklistViewModel viewModel = new ViewModelProvider(preview).get(TracklistViewModel.class);
        // Saved so the finally block can restore the shared static URL for the tests that follow.
        String apiUrl = Constants.API_URL;
        Constants.API_URL = apiUrl + "gone/"; // the server answers 404 on every path of this endpoint
        try {
            preview.findViewById(R.id.atl_rate_button).performClick();
            ((RatingBar) preview.findViewById(R.id.atl_rate)).setRating(4);
            // Boolean.FALSE.equals is false while the value is still null, so the wait ends only
            // on an explicit not-saved result.
            Session.await(preview, () -> Boolean.FALSE.equals(viewModel.getMixrateSaved().getValue()));
        } finally {
            Constants.API_URL = apiUrl;
        }
    }

    /** Signs in and opens the search's preview of mix 101; the preview, once it shows the mix. */
    private static AiSearchMixPreviewActivity openMixPreview() throws Throwable {
        Host.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Starts the preview for mix 101 from MainActivity; the Robolectric shadow records the
        // intent instead of launching it.
        AiSearchMixPreviewActivity.startForResult(main, 101, "101", "House Ignite Vol. 1", "301", "", "101", "", "house", "", "House",
                true);
        // The preview activity is built from the intent recorded on MainActivity's shadow.
        AiSearchMixPreviewActivity preview = Flow.open(shadowOf(main).getNextStartedActivity(), AiSearchMixPreviewActivity.class);
        TextView title = preview.findViewById(R.id.atl_mix_title);
        // The title matching mix 101's name shows that the preview has loaded the mix.
        assertTrue("the mix shown", Host.waitFor(() -> "House Ignite Vol. 1".equals(title.getText().toString())));
        return preview;
    }
}
