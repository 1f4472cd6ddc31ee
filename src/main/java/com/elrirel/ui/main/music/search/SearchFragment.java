/*
 * Drives the music search screen: a search box, seven tab buttons that swap a child fragment into
 * a container, and a grid of result sections fed by a view model. Pressing the keyboard's Done key
 * with at least three characters schedules a search half a second later. When it runs, it posts
 * the term as a sticky EventBus event, reveals the tab pager and returns to the top-results tab.
 * The handler, runnable and pending flag are shared by the editor listener, onStart and onStop, so
 * a search that onStop cancels is scheduled again on the next onStart. Clicking a mix in the grid
 * starts playback through the clicked row list, fills MixPanelManager's static analytics fields
 * and switches the main pager to its first page; clicking a genre opens an ordered playback
 * screen.
 */
package com.elrirel.ui.main.music.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.response.musicrow.MusicRowItem;
import com.elrirel.model.response.musicrow.MusicRowItemGenre;
import com.elrirel.model.response.musicrow.MusicRowItemMix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackActivity;
import com.elrirel.ui.search.SearchAZFragment;
import com.elrirel.ui.search.SearchBpmFragment;
import com.elrirel.ui.search.SearchDjFragment;
import com.elrirel.ui.search.SearchGenreFragment;
import com.elrirel.ui.search.SearchNewestFragment;
import com.elrirel.ui.search.SearchRecentFavoritesFragment;
import com.elrirel.ui.search.SearchRecentlyAddedFragment;
import com.elrirel.ui.search.event.PerformSearchEvent;
import com.elrirel.util.Analytics;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * progressIndicator, grid, errorLayout, reload and adapter are not declared in this class, so they
 * are inherited from BaseLoadGridFragment.
 */
public class SearchFragment extends BaseLoadGridFragment {
        /**
         * Minimum term length for the Done key to schedule a search. For example, "ro" (2
         * characters) is ignored while "rock" (4) schedules one; shorter terms still close the
         * keyboard.
         */
        private static final int SEARCH_CHARS_TRESHOLD = 3;
        /**
         * Public keys for the clicked mix's title and id, as put into an Intent by onMixClick.
         */
        public static final String EXTRA_MIX_TITLE = "mixtitle";
        public static final String EXTRA_MIX_ID = "mixid";
        /**
         * These values serve only as switch keys in showSelectedTab. They must stay distinct, but
         * their order carries no meaning.
         */
        private static final int TAB_TOP_RESULTS = 1;
        private static final int TAB_GENRE = 2;
        private static final int TAB_ATOZ = 4;
        private static final int TAB_BPM = 3;
        private static final int TAB_DJ = 5;
        private static final int TAB_NEWEST = 6;
        private static final int TAB_RECENT_FAVORITES = 7;
        /**
         * Clickable tab frames. showSelectedTab gives the chosen one the selected background and
         * every other one the unselected background; mTabRecentlyAdded stands for TAB_TOP_RESULTS.
         */
        FrameLayout mTabRecentlyAdded;
        FrameLayout mTabGenre;
        FrameLayout mTabBPM;
        FrameLayout mTabAtoZ;
        FrameLayout mTabDJ;
        FrameLayout mTabNewest;
        FrameLayout mTabRecentFavorites;
        /**
         * The tab that showSelectedTab builds. It survives onStop and onStart, so the last chosen
         * tab is rebuilt on return, and it is reset to TAB_TOP_RESULTS whenever a search runs.
         */
        private int selectedTab = TAB_TOP_RESULTS;
        /**
         * search_pager holds the tabs and is made visible when a search runs; search_default is
         * shown while the search term is empty.
         */
        LinearLayout search_pager;
        RelativeLayout search_default;
        EditText search_term;
        /**
         * Obtained through ViewModelProvider(this), so it is scoped to this fragment and survives
         * its configuration changes.
         */
        private SearchGridViewModel viewModel;

    /**
     * Attaches an empty arguments Bundle; this class reads no arguments from it.
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The observers below are bound to the fragment's own lifecycle rather than its view's, so
        // they stay attached from onCreate until onDestroy.
        viewModel = new ViewModelProvider(this).get(SearchGridViewModel.class);

        viewModel.getProgress().observe(this, inProgress -> {
            Timber.v("progress %b", inProgress);
            progressIndicator.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        });
        // Each emission shows the grid, hides the error and reload views, and rebuilds the adapter
        // from scratch.
        viewModel.getData().observe(this, musicRows -> {
            Timber.v("data loaded, %d music rows", musicRows.size());

            grid.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            reload.setVisibility(View.GONE);

            setAdapter(musicRows);
        });
        // Errors from the view model go to the inherited toastError method.
        viewModel.getError().observe(this, this::toastError);
        // The view model also observes this lifecycle; onDestroy removes it again.
        getLifecycle().addObserver(viewModel);
    }

    /**
     * Builds a new SectionedRecyclerViewAdapter with one SearchRowSection per result, in list
     * order, and all sections share onClickListener. Passing true to swapAdapter makes
     * RecyclerView remove and recycle the old adapter's views. An empty list gives an adapter with
     * no sections, that is, an empty grid.
     */
    private void setAdapter(List<? extends Result> results) {
        adapter = new SectionedRecyclerViewAdapter();

        for (Result result : results) {
            adapter.addSection(new SearchRowSection(result, onClickListener));
        }
        getGrid().swapAdapter(adapter, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(viewModel);
    }

    /**
     * Left empty: the grid gets its rows through the view model's data observer set up in
     * onCreate, not through this hook.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Dispatches on the item's type. The two checks are independent, and an item of neither type
     * is ignored.
     */
    private SearchRowListAdapter.OnClickListener onClickListener = new SearchRowListAdapter.OnClickListener() {
        @Override
        public void onClick(List<? extends MusicRowItem> rows, MusicRowItem item) {
            if (item instanceof MusicRowItemMix) {
                onMixClick(rows, (MusicRowItemMix) item);
            }

            if (item instanceof MusicRowItemGenre) {
                onGenreClick((MusicRowItemGenre) item);
            }
        }

        // Opens GenreOrderedPlaybackActivity with the genre's title, its id as a string, a null
        // argument, its image and its description, then tags the play location for analytics.
        private void onGenreClick(MusicRowItemGenre genre) {
            GenreOrderedPlaybackActivity.start(getActivity(), genre.getTitle(), genre.getItemId() + "", null, genre.getImage(), genre.getDescription());
            MixPanelManager.locationOfMixPlayed = "Music - Search";
        }

        // Builds the id list from every row in the clicked list, in order, and hands it with the
        // clicked id to NextMixFromListProvider, so playback starts at the clicked mix and
        // continues through the list. For example, rows with ids 7, 12 and 30 and a click on 12
        // give ids ["7","12","30"] and id "12".
        private void onMixClick(List<? extends MusicRowItem> rows, MusicRowItemMix mix) {
            // Queued on the application's job manager so tracking runs in the background; the id
            // is sent as a string.
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.MIX, mix.getItemId() + ""));
            String id = mix.getItemId() + "";
            ArrayList<String> ids = new ArrayList<String>();
            for (MusicRowItem itm : rows)
                ids.add(itm.getItemId() + "");
            // Resets the skip count of the clicked mix, which plays first.
            ElriRelDB.mixesSkip().resetSkipCount(id);

            // Reads MixPanelManager's static tab, row and stationName at the moment of the click.
            MusicService2.Companion.start(getActivity(),new NextMixFromListProvider(ids,id),null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
            Intent data = new Intent();
            data.putExtra(EXTRA_MIX_ID, id);
            data.putExtra(EXTRA_MIX_TITLE, mix.getTitle());

            // After playback starts, moves the main activity's static viewPager to its first page.
            BaseMainActivity.viewPager.setCurrentItem(0);

            // Overwrites the static analytics fields for this play. It sets a search location and
            // the mix's genre, clears the workout, program and coach values, and sets isCoach to
            // the string "False".
            MixPanelManager.locationOfMixPlayed = "Music - Search";
            MixPanelManager.genreOfMixPlayed = mix.getGenreName();
            MixPanelManager.workoutTitle = "";
            MixPanelManager.programName = "";
            MixPanelManager.coachName = "";
            MixPanelManager.isCoach = "False";
        }
    };

    // delayed search instantiation
    private Handler delayedSearchHandler;
    private Runnable delayedSearch;
    private boolean searchPending;
    private static final long SEACRH_DELAY = 500;
    private static final int CONTINUE_LISTENING_MAX_ITEMS = 10;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_search, container, false);
            mTabRecentlyAdded = view.findViewById(R.id.mTabRecentlyAdded);
            mTabGenre = view.findViewById(R.id.mTabGenre);
            mTabBPM = view.findViewById(R.id.mTabBPM);
            mTabAtoZ = view.findViewById(R.id.mTabAtoZ);
            mTabDJ = view.findViewById(R.id.mTabDJ);
            mTabNewest = view.findViewById(R.id.mTabNewest);
            mTabRecentFavorites = view.findViewById(R.id.mTabRecentFavorites);
            search_pager = view.findViewById(R.id.search_pager);
            search_default = view.findViewById(R.id.search_default);
            search_term = view.findViewById(R.id.search_term);
            if (BaseMainActivity.toolbar != null) BaseMainActivity.toolbar.setVisibility(View.VISIBLE);

            // The no-argument Handler binds to the looper of the calling thread, the main thread
            // in onCreateView, so delayedSearch runs there and may touch views.
            delayedSearchHandler = new Handler();
            // Clearing searchPending first marks the search as done. The term is read when the
            // runnable runs, not when it was scheduled.
            delayedSearch = new Runnable() {
                @Override
                public void run() {
                    searchPending = false;
                    // Posted sticky, so EventBus keeps this latest event and also delivers it to
                    // sticky subscribers that register later, including any registered by the tab
                    // fragment created just below.
                    EventBus.getDefault().postSticky(new PerformSearchEvent(search_term.getText().toString()));
                    search_pager.setVisibility(View.VISIBLE);
                    // Every search restarts on the top-results tab, and showSelectedTab swaps in a
                    // fresh child fragment for it.
                    selectedTab = TAB_TOP_RESULTS;
                    showSelectedTab();
                }
            };

            search_term.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    // Typing only hides the default panel and never starts a search. Clearing the
                    // box to empty restores the default panel, hides the tabs and closes the
                    // keyboard.
                    if (search_term.getText().toString().length() > 0) {
                        search_default.setVisibility(View.GONE);
                    } else {
                        search_default.setVisibility(View.VISIBLE);
                        search_pager.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(search_term.getWindowToken(), 0);
                    }
                }
            });
            search_term.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The Done action is consumed here. Returning false for any other action lets
                    // the editor apply its default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (search_term.getText().toString().length() >= SEARCH_CHARS_TRESHOLD) {
                            // Removing the callback first means repeated Done presses within 500
                            // ms restart the wait, so one search runs instead of several.
                            delayedSearchHandler.removeCallbacks(delayedSearch);
                            delayedSearchHandler.postDelayed(delayedSearch, SEACRH_DELAY);
                            // This flag lets onStart schedule the search again if onStop cancels
                            // the callback before it fires.
                            searchPending = true;
                        }
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
            });
            // Reports a search view each time the view is created.
            Analytics.instance().searchViewed();
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            // A search cancelled by onStop is posted again with the full delay. searchPending is
            // still true here because the runnable is the only place that clears it.
            if (searchPending) {
                delayedSearchHandler.postDelayed(delayedSearch, SEACRH_DELAY);
            }
            // Rebuilds the current tab's child fragment on every start.
            showSelectedTab();
            // These listeners are reassigned on each start. setOnClickListener replaces the
            // previous listener, so they do not pile up.
            mTabRecentlyAdded.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = TAB_TOP_RESULTS;
                    showSelectedTab();
                }
            });
            mTabGenre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = TAB_GENRE;
                    showSelectedTab();
                }
            });
            mTabBPM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = TAB_BPM;
                    showSelectedTab();
                }
            });
            mTabAtoZ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = TAB_ATOZ;
                    showSelectedTab();
                }
            });
            mTabDJ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = TAB_DJ;
                    showSelectedTab();
                }
            });
            mTabNewest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = TAB_NEWEST;
                    showSelectedTab();
                }
            });
            mTabRecentFavorites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedTab = TAB_RECENT_FAVORITES;
                    showSelectedTab();
                }
            });

        }

        @Override
        public void onStop() {
            // Cancels a waiting search before the fragment stops. searchPending is left as it is
            // so that onStart can schedule the search again.
            delayedSearchHandler.removeCallbacks(delayedSearch);
            super.onStop();
        }

        /**
         * For the current selectedTab, gives that tab the selected background and the other six
         * the unselected one, then replaces the content of R.id.container with a new fragment for
         * that tab under a fixed tag.
         */
        private void showSelectedTab() {
            switch (selectedTab) {
                case TAB_TOP_RESULTS:
                    mTabRecentlyAdded.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                    mTabGenre.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabBPM.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabAtoZ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabDJ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabNewest.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabRecentFavorites.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    // Each call creates a new fragment instance, so going back to a tab starts it
                    // afresh. commit() schedules the replacement rather than running it at once.
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new SearchRecentlyAddedFragment(), "Top Results").commit();
                    break;
                case TAB_GENRE:
                    mTabRecentlyAdded.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabGenre.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                    mTabBPM.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabAtoZ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabDJ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabNewest.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabRecentFavorites.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new SearchGenreFragment(), "Genre").commit();

                    break;
                case TAB_BPM:
                    mTabRecentlyAdded.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabGenre.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabBPM.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                    mTabAtoZ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabDJ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabNewest.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabRecentFavorites.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new SearchBpmFragment(), "BPM").commit();
                    break;
                case TAB_ATOZ:
                    mTabRecentlyAdded.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabGenre.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabBPM.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabAtoZ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                    mTabDJ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabNewest.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabRecentFavorites.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new SearchAZFragment(), "AtoZ").commit();
                    break;
                case TAB_DJ:
                    mTabRecentlyAdded.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabGenre.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabBPM.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabAtoZ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabDJ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                    mTabNewest.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabRecentFavorites.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new SearchDjFragment(), "DJ").commit();
                    break;
                case TAB_NEWEST:
                    mTabRecentlyAdded.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabGenre.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabBPM.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabAtoZ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabDJ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabNewest.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                    mTabRecentFavorites.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new SearchNewestFragment(), "Newest").commit();
                    break;
                case TAB_RECENT_FAVORITES:
                    mTabRecentlyAdded.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabGenre.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabBPM.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabAtoZ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabDJ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabNewest.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabRecentFavorites.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new SearchRecentFavoritesFragment(), "Recent Favorites").commit();
                    break;
                // Any selectedTab value other than the seven constants falls back to the
                // top-results layout and fragment.
                default:
                    mTabRecentlyAdded.setBackground(getResources().getDrawable(R.drawable.workouts_tab_selected));
                    mTabGenre.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabBPM.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabAtoZ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabDJ.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabNewest.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    mTabRecentFavorites.setBackground(getResources().getDrawable(R.drawable.workouts_tab_unselected));
                    getChildFragmentManager().beginTransaction().replace(R.id.container, new SearchRecentlyAddedFragment(), "Top Results").commit();
            }
        }
    }
