/*
 * Shows DJs as a two-section grid plus a search list, filled from a background job whose result
 * comes back as an EventBus event on the main thread. loadData and pull-to-refresh show the
 * shimmer and enqueue LoadDJListJob when online, or show the error panel when offline.
 * onDJListLoadedEvent calls setAdapter, which rebuilds both adapters and refills allSearchDjs, the
 * list the search TextWatcher filters against. Tapping a DJ in either list, or receiving a DJ
 * IdentifierClickedEvent, enqueues an ItemTrackerJob and pushes a DJInfoFragment onto the back
 * stack. onResume re-registers the app bar listener and refreshes the avatar and premium badge
 * from preferences.
 */
package com.elrirel.ui.main.music.djs;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.User;
import com.elrirel.model.tables.DJ;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.dj.event.DJListLoadedEvent;
import com.elrirel.ui.dj.task.LoadDJListJob;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DjsFragment extends BaseLoadGridFragment {
    /**
     * A profile image URL is this prefix, then the stored facebookId, then URL_FACEBOOK_IMAGE_END.
     */
    private static final String URL_FACEBOOK_IMAGE = "https://graph.facebook.com/";
    private static final String URL_FACEBOOK_IMAGE_END = "/picture?type=large";
    private AppBarLayout appBarLayout;
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    private RecyclerView.OnScrollListener mainGridScrollListener;
    private Toolbar toolbar;
    /**
     * Stays null until the first load event, and the search watcher skips filtering while it is
     * null.
     */
    private AllDJsListAdapter allDJsListAdapter;

    public static DjsFragment newInstance() {
        return new DjsFragment();
    }

    EditText search_term;
    RelativeLayout mainList;
    RelativeLayout searchList;
    RecyclerView mainGrid;
    RecyclerView searchGrid;
    ImageView imgPremium;
    ImageView imgUser;
    ImageButton favorites;
    RelativeLayout user_icon;
    FrameLayout djContainer;

    LinearLayout layoutError;
    TextView errorMessage;
    Button reloadButton;

    ShimmerFrameLayout shimmerFrameLayout;

    SwipeRefreshLayout pullToRefresh;
    /**
     * Holds the same DJs that go into the search adapter, but as a separate list. setAdapter
     * clears and refills it on every load, so it never keeps entries from an earlier load.
     */
    List<DJ> allSearchDjs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_music_djs, container, false);
        search_term = view.findViewById(R.id.search_term);
        mainList = view.findViewById(R.id.mainList);
        searchList = view.findViewById(R.id.searchList);
        searchGrid = view.findViewById(R.id.searchGrid);
        mainGrid = view.findViewById(R.id.mainGrid);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        toolbar = view.findViewById(R.id.toolbar);
        imgPremium = view.findViewById(R.id.imgPremium);
        imgUser = view.findViewById(R.id.imgUser);
        favorites = view.findViewById(R.id.favorites);
        user_icon = view.findViewById(R.id.user_icon);
        djContainer = view.findViewById(R.id.djContainer);

        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        layoutError = view.findViewById(R.id.layoutError);
        errorMessage = view.findViewById(R.id.errorMessage);
        reloadButton = view.findViewById(R.id.reloadButton);

        search_term.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text hides the sectioned grid, shows the search list and filters
                // it. Clearing the text only switches the main grid back and does not filter
                // again.
                if (editable.toString().length() > 0) {
                    mainList.setVisibility(View.GONE);
                    searchList.setVisibility(View.VISIBLE);
                    if (allDJsListAdapter != null) {
                        allDJsListAdapter.filter(editable.toString(), allSearchDjs);
                    }
                } else {
                    mainList.setVisibility(View.VISIBLE);
                    searchList.setVisibility(View.GONE);
                }
            }
        });

        favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Online, the favorites button opens the organize screen. Offline, it opens the
                // plain favorite mixes screen. Both use REQ_PLAY.
                if (ConnectionDetector.isConnected(ElriRelApplication.Instance())) {
                    OrganizeFavoritesActivity.Companion.start(getActivity(), FavoriteMixesActivity.REQ_PLAY);
                } else {
                    FavoriteMixesActivity.start(getActivity(), FavoriteMixesActivity.REQ_PLAY);
                }
            }
        });

        user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSettings(view);
            }
        });

        // Builds a radial gradient from three color strings and uses it as the background of the
        // container that DJ detail fragments replace into.
        GradientDrawable mGradient = GradientRadialBackgroundUtil.createGradientDrawable(getActivity(),
                "144,69,211,0.5",
                "65,24,102,0.3",
                "14,14,14,1");
        djContainer.setBackground(mGradient);

        // Works like loadData, but passes true to LoadDJListJob where loadData passes false.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                mainList.setVisibility(View.GONE);
                searchList.setVisibility(View.GONE);
                if (ConnectionDetector.isConnected(getActivity())) {
                    ElriRelApplication.getJobManager().addJobInBackground(new LoadDJListJob(true));
                } else {
                    // mainList must be visible here because the error panel is shown in place of
                    // the hidden mainGrid.
                    mainList.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    mainGrid.setVisibility(View.GONE);

                    layoutError.setVisibility(View.VISIBLE);
                    reloadButton.setVisibility(View.VISIBLE);
                    errorMessage.setText("There is no network connection. You still have access to downloaded content");
                }
                // The swipe spinner stops at once. The shimmer stays up as the progress indicator
                // until onDJListLoadedEvent arrives.
                pullToRefresh.setRefreshing(false);
            }
        });

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs the same connectivity check and load as the first load, so pressing it
                // while still offline shows the error panel again.
                loadData();
            }
        });
        return view;
    }

    public void openSettings(View view) {
        ElriRelSettingsActivity.start(getActivity());
    }

    /**
     * Sets the avatar and the premium badge from stored preferences. It is called on every resume,
     * so changes saved elsewhere show up when the user returns.
     */
    private void showUpgradeNow() {

        String google_plus_user_id = LocalPreferences.getString("google_plus_user_id");
        String google_plus_photo = LocalPreferences.getString("google_plus_photo");
        String facebookId = LocalPreferences.getString("facebookId");
        // A stored facebookId takes priority. The stored photo is loaded only when there is no
        // facebookId and either the user id or the photo is non-empty. If neither applies, imgUser
        // is left as it was.
        if (!Strings.isNullOrEmpty(facebookId)) {
            String imageUrl = URL_FACEBOOK_IMAGE + facebookId + URL_FACEBOOK_IMAGE_END;
            Picasso.get().load(imageUrl)
                    .placeholder(R.drawable.user_avatar_background)
                    .noFade().into(imgUser);
        } else if (!Strings.isNullOrEmpty(google_plus_user_id) || !Strings.isNullOrEmpty(google_plus_photo)) {
            Picasso.get().load(google_plus_photo)
                    .placeholder(R.drawable.user_avatar_background)
                    .noFade().into(imgUser);
        }
        // A missing value defaults to "0". Types "0" and "1" hide the badge and "2" shows it. Any
        // other value leaves its visibility unchanged.
        String account_type = LocalPreferences.getString("account_type", "0");
        switch (account_type) {
            case "0":
            case "1":
                if(imgPremium != null) {
                    imgPremium.setVisibility(View.GONE);
                }
                break;
            case "2":
                if(imgPremium != null) {
                    imgPremium.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Runs after the account-type switch, so a stored user whose store name is exactly "Free
        // Listening Time" hides the badge even when the account type is "2".
        if (LocalPreferences.getUserJson() != null){
            User user = (new Gson()).fromJson(LocalPreferences.getUserJson(), User.class);
            if (user != null && !TextUtils.isEmpty(user.getStoreName()) &&
                    user.getStoreName().equals("Free Listening Time")) {
                if(imgPremium != null) {
                    imgPremium.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // Both lists are hidden while the shimmer shows. onDJListLoadedEvent reverses this when
        // the job's event arrives.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        mainList.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);
        // Offline, no job is queued, so the shimmer would stay up without the explicit hide below.
        if (ConnectionDetector.isConnected(getActivity())) {
            ElriRelApplication.getJobManager().addJobInBackground(new LoadDJListJob(false));
        } else {
            Log.v("loadData", "!isConnected");
            layoutError.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            mainList.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.GONE);
            mainGrid.setVisibility(View.GONE);
            errorMessage.setText("There is no network connection. You still have access to downloaded content");
        }
    }

    /**
     * Runs on the main thread because it changes views. It clears any earlier error state before
     * rebuilding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDJListLoadedEvent(DJListLoadedEvent event) {
        shimmerFrameLayout.setVisibility(View.GONE);
        mainList.setVisibility(View.VISIBLE);
        mainGrid.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        reloadButton.setVisibility(View.GONE);
        // Each setAdapter call rebuilds both adapters. The first call creates both, so the second
        // call always swaps rather than sets.
        setAdapter(adapter != null, event.getListDataHeaders(), event.getListChildData());
        setAdapter(allDJsListAdapter != null, event.getListDataHeaders(), event.getListChildData());
    }

    /**
     * Splits the loaded sections by header text. The "Popular" header goes to the first section.
     * Every other header's DJs are joined, in header order, into the explore section and the
     * search list. For example, Popular with 2 DJs, A with 3 and B with 4 gives sections of 2 and
     * 7, and 7 searchable DJs. Each header needs an entry in listChildData.
     */
    private void setAdapter(boolean swapAdapter, List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<DJ>> listChildData) {
        // Replaces the inherited adapter field. onDJListLoadedEvent checks that field to choose
        // swap or set on the next load.
        adapter = new SectionedRecyclerViewAdapter();

        List<DJ> locationDjs = new ArrayList<>();
        List<DJ> trendingDjs = new ArrayList<>();
        List<DJ> allDjs = new ArrayList<>();
        // Cleared before the loop so that reloads replace the searchable DJs instead of adding
        // duplicates.
        allSearchDjs.clear();

        for (BaseSectionAdapter.Header header : listDataHeaders) {
            if (header.getHeader().equals("Popular")) {
                locationDjs.addAll(listChildData.get(header.getHeader()));
            } else {
                trendingDjs.addAll(listChildData.get(header.getHeader()));
                allDjs.addAll(listChildData.get(header.getHeader()));
            }
        }

        adapter.addSection(new DjRowSection("Popular", locationDjs, djOnClickListener));
        adapter.addSection(new DjRowSection(getActivity().getResources().getString(R.string.explore_djs), trendingDjs, djOnClickListener));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getSpanSize());
        // Section headers and footers span 3 columns so they fill a row, and each DJ item takes 1.
        // Positions past the item count fall back to 1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null && position < adapter.getItemCount()) {
                    int viewType = adapter.getSectionItemViewType(position);
                    if (viewType != SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER &&
                            viewType != SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER) {
                        return 1;
                    }
                    return 3;
                }
                return 1;
            }
        });
        mainGrid.setLayoutManager(layoutManager);
        // The search results use a plain vertical list, not the grid.
        searchGrid.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Log.v("AllDJsListAdapter", "allDJsListAdapter");
        allSearchDjs.addAll(allDjs);
        allDJsListAdapter = new AllDJsListAdapter(allDjs, allDJOnClickListener);
        // swapAdapter with true removes and recycles the views of the old adapter. The first load,
        // when no adapter existed yet, uses setAdapter.
        if (swapAdapter) {
            mainGrid.swapAdapter(adapter, true);
        } else {
            mainGrid.setAdapter(adapter);
        }

        if (swapAdapter) {
            Log.v("AllDJsListAdapter", "swap");
            searchGrid.swapAdapter(allDJsListAdapter, true);
        } else {
            Log.v("AllDJsListAdapter", "else");
            searchGrid.setAdapter(allDJsListAdapter);
        }

        // Pull-to-refresh stays disabled after every load until an onScrolled callback finds item
        // 0 fully visible. This keeps the swipe gesture from firing while the grid is scrolled
        // down.
        pullToRefresh.setEnabled(false);
        // The previous listener is removed first, so repeated loads do not stack listeners. On the
        // first load the field is still null.
        mainGrid.removeOnScrollListener(mainGridScrollListener);
        mainGridScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() == null) return;
                // The cast works because GridLayoutManager extends LinearLayoutManager.
                int scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (scrollPosition == 0) {
                    pullToRefresh.setEnabled(true);
                } else {
                    pullToRefresh.setEnabled(false);
                }
            }
        };
        mainGrid.addOnScrollListener(mainGridScrollListener);
    }

    /**
     * Handles taps in the sectioned grid.
     */
    private final DjRowListAdapter.OnClickListener djOnClickListener = new DjRowListAdapter.OnClickListener() {

        @Override
        public void onClick(DJ dj) {
            onDjClick(dj);
        }

        // Sets the analytics context fields and enqueues a tracking job. It then opens the DJ
        // detail fragment with the id, thumbnail and REQ_PLAY in its arguments. Replacing
        // djContainer and adding to the back stack lets Back return to the grid.
        private void onDjClick(DJ dj) {
            MixPanelManager.tab = "DJs";
            MixPanelManager.row = "";
            MixPanelManager.stationName = "";
            String djId = String.valueOf(dj.getId());
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
            DJInfoFragment mFragment = DJInfoFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("DJ_ID", djId);
            bundle.putString("DJ_IMAGE", dj.getThumbnail());
            bundle.putInt("KEY_REQ_CODE", DJInfoFragment.REQ_PLAY);
            mFragment.setArguments(bundle);
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            FragmentManager mFragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.djContainer, mFragment);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        }

    };

    /**
     * Handles taps in the search list. Its steps match the grid listener exactly, so a DJ opens
     * the same way from either list.
     */
    private final AllDJsListAdapter.OnClickListener allDJOnClickListener = new AllDJsListAdapter.OnClickListener() {

        @Override
        public void onClick(DJ dj) {
            onDjClick(dj);
        }

        private void onDjClick(DJ dj) {
            MixPanelManager.tab = "DJs";
            MixPanelManager.row = "";
            MixPanelManager.stationName = "";
            String djId = String.valueOf(dj.getId());
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
            DJInfoFragment mFragment = DJInfoFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("DJ_ID", djId);
            bundle.putString("DJ_IMAGE", dj.getThumbnail());
            bundle.putInt("KEY_REQ_CODE", DJInfoFragment.REQ_PLAY);
            mFragment.setArguments(bundle);
            FragmentManager mFragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.djContainer, mFragment);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        }

    };

    @Override
    public void onResume() {
        super.onResume();
        // The listener added at the last resume is replaced. The status bar gets the tab color only
        // when fully collapsed, where the absolute offset equals the scroll range, and turns
        // transparent only when fully expanded. Offsets in between leave it unchanged.
        appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    /* Collapsed*/
                    getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.color_top_tab_status));
                } else if (verticalOffset == 0) {
                    /* Expanded */
                    getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        // Refreshed here instead of in onCreateView so that the avatar and badge follow preference
        // changes made while the fragment was paused.
        showUpgradeNow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding the fragment does anything here. It makes the activity's shared static
        // toolbar visible, and showing the fragment again changes nothing.
        if (hidden && BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent identifierClickedEvent) {
        // Only handles DJ identifiers, and only while isFragmentVisible reports true.
        if (identifierClickedEvent.getElementClass() == DJ.class
                && isFragmentVisible()) {
            // Unlike the list taps, this path sets no analytics fields and passes no DJ_IMAGE
            // argument. It replaces into R.id.container instead of djContainer.
            String djId = String.valueOf(identifierClickedEvent.getId());
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
            DJInfoFragment mFragment = DJInfoFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("DJ_ID", djId);
            bundle.putInt("KEY_REQ_CODE", DJInfoFragment.REQ_PLAY);
            mFragment.setArguments(bundle);
            FragmentManager mFragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.container, mFragment);
            mFragmentTransaction.addToBackStack(null);
            mFragmentTransaction.commit();
        }
    }
}
