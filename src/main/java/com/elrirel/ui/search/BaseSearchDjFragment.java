/*
 * Shows one group of search results in a single-span list, driven by bus events on the main
 * thread. When the view is created it takes the term from the latest sticky PerformSearchEvent and
 * hands it to the subclass; later PerformSearchEvent posts reach the subclass directly. This class
 * posts no LoadingProgressEvent itself. A SearchPerformedEvent with the matching group value
 * installs a fresh SearchResultsDJAdapter. Favorite clicks from that adapter either open DJ
 * details or start playback and update the shared MixPanelManager fields.
 */
package com.elrirel.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.favorites.Favorite;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.main.music.djs.DJInfoSearchFragment;
import com.elrirel.ui.search.event.PerformSearchEvent;
import com.elrirel.ui.search.event.SearchPerformedEvent;
import com.elrirel.util.Analytics;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSearchDjFragment extends BaseLoadGridFragment {

    private static final int SPAN_SIZE = 1;
    /**
     * Filled only from the sticky event in onViewCreated; null means no search has been made and
     * loadData() is a no-op.
     */
    private String searchTerm;

    /**
     * Stays null until the first result for this page; the null check picks setAdapter the first
     * time and swapAdapter afterwards.
     */
    private SearchResultsDJAdapter searchResultsAdapter;

    @Override
    protected int getSpanSize() {
        return SPAN_SIZE;
    }

    @Override
    protected boolean isDataNotEmpty(LoadingProgressEvent event) {
        // Reports data as present for every loading event, whatever it holds.
        return true;
    }

    @Override
    protected void loadData() {
        // Only the term captured at view creation is rerun here; no progress event is posted
        // before queuing.
        if (this.searchTerm != null) {
            loadData(searchTerm);
        }
    }

    /**
     * The subclass queues the search; its result is shown only if it comes back with the same
     * value getGroupBy() returns.
     */
    protected abstract void loadData(String searchTerm);

    protected abstract int getGroupBy();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout_* attributes are not applied against container.
        return inflater.inflate(R.layout.fragment_search_list, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading the sticky event lets a page created after the search was posted still load that
        // term.
        PerformSearchEvent event = EventBus.getDefault().getStickyEvent(PerformSearchEvent.class);
        this.searchTerm = (event == null) ? null : event.getSearchTerm();

        if (this.searchTerm != null) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
        // Runs for every click event received, before the filter below, so clicks meant for other
        // pages are logged too.
        Log.v("onIdentifierClickedEvent", "event == " + event.getElement().toString());
        // Acts only on Favorites clicked in a SearchResultsDJAdapter while this page is visible;
        // other pages receive the same event and run their own check.
        if (event.getElementClass() == SearchResultsDJAdapter.class && isFragmentVisible() && event.getElement() instanceof Favorite) {
            Favorite favorite = (Favorite) event.getElement();
            if (favorite.getType() == Favorite.DJ) {// To Open DJ Details Fragment if Type is 1
                String djId = String.valueOf(favorite.getId());
                // The DJ view is tracked in a background job; the same string id is then passed to
                // the details page as DJ_ID.
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
                DJInfoSearchFragment djInfoFragment = DJInfoSearchFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("DJ_ID", djId);
                bundle.putString("DJ_IMAGE", favorite.getImage());
                bundle.putInt("KEY_REQ_CODE", 101);
                djInfoFragment.setArguments(bundle);

                // The details page replaces the search container and goes on the back stack, so
                // Back returns to these results.
                FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.searchContainer, djInfoFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                // Starts playback from a single-item list containing this favorite's id, using the
                // tab, row and station values currently in MixPanelManager.
                MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(Collections.singletonList(favorite.getId()), null), null,
                        MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                Analytics.instance().searchSelected(favorite.getId(), favorite.getTitle());

                // These static fields are shared state; the workout, program, coach and list
                // fields are blanked so earlier values do not stay in them.
                MixPanelManager.locationOfMixPlayed = "Music - Search";
                MixPanelManager.genreOfMixPlayed = favorite.getMix().getGenreTitle();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPerformedEvent(SearchPerformedEvent event) {
        // Each page sees every result; one tagged 2, for example, is ignored unless getGroupBy()
        // returns 2.
        if (event.getGroupBy() != getGroupBy()) {
            return;
        }

        if (searchResultsAdapter == null) {
            searchResultsAdapter = new SearchResultsDJAdapter(event.getResult().getHeaders(), event.getResult().getData());
            getGrid().setAdapter(searchResultsAdapter);
        } else {
            searchResultsAdapter = new SearchResultsDJAdapter(event.getResult().getHeaders(), event.getResult().getData());
            // A new adapter replaces the old one; with false the current views are not removed and
            // recycled first, and the list jumps back to the top.
            getGrid().swapAdapter(searchResultsAdapter, false);
            getGrid().scrollToPosition(0);
        }
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.color.genre_item_divider));
        // A new divider is built and handed to replaceGridDivider on each matching result.
        replaceGridDivider(dividerItemDecoration);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformSearchEvent(PerformSearchEvent event) {
        // Passes the new term straight to the subclass; searchTerm keeps the value read at view
        // creation.
        loadData(event.getSearchTerm());
    }
}
