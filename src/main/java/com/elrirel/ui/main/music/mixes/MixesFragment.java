/*
 * Shows the music mixes screen: a horizontal strip of tabs loaded through PersonalTabViewModel
 * and, for the selected tab, a sectioned grid of music rows loaded through MixesGridViewModel.
 * onCreate registers LiveData observers and then requests the tab list. A non-empty tab result is
 * sorted and bound, and the first tab is selected through onTabClick, which requests that tab's
 * rows; the row result is built into sections by setAdapter. Item taps go through onClickListener,
 * which sets MixPanelManager's static fields and starts playback, a preview or a detail screen.
 * isTabClickable blocks tab taps while a load is running, isTryAgainClicked marks an error state
 * that loadData retries, and LocalPreferences keeps the current and previous tab positions so
 * ChangeToPreviousTabEvent can switch back.
 */
package com.elrirel.ui.main.music.mixes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.base.event.RefreshMixDataEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.Tabs;
import com.elrirel.model.User;
import com.elrirel.model.response.musicrow.MusicRowItem;
import com.elrirel.model.response.musicrow.MusicRowItemBpm;
import com.elrirel.model.response.musicrow.MusicRowItemDj;
import com.elrirel.model.response.musicrow.MusicRowItemGenre;
import com.elrirel.model.response.musicrow.MusicRowItemMix;
import com.elrirel.model.response.musicrow.MusicRowItemRun;
import com.elrirel.model.response.musicrow.MusicRowItemWorkout;
import com.elrirel.model.response.musicrow.MusicrowItemCarousel;
import com.elrirel.model.response.musicrow.MusicrowItemFeatured;
import com.elrirel.model.response.musicrow.MusicrowItemMarketing;
import com.elrirel.model.tables.Genre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForGenreProvider;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.dj.DJInfoActivity;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.login.event.LogoutEvent;
import com.elrirel.ui.login.event.ServerErrorEvent;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.main.music.djs.DJInfoDirectFragment;
import com.elrirel.ui.main.music.event.ChangeToPreviousTabEvent;
import com.elrirel.ui.main.music.instructor.InstructorInfoFragment;
import com.elrirel.ui.main.music.instructor.InstructorPlaylistsFragment;
import com.elrirel.ui.main.music.instructor.event.ViewTrainerPlaylists;
import com.elrirel.ui.main.music.listener.AppBarStateChangeListener;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackActivity;
import com.elrirel.ui.main.running.DetectMyPaceActivity;
import com.elrirel.ui.notification.BaseCustomNotificationDialog;
import com.elrirel.ui.nowPlaying.MixPreviewActivity;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;
import com.elrirel.ui.settings.ElriRelSettingsActivity;
import com.elrirel.ui.subscription.IndividualPremiumActivity;
import com.elrirel.ui.subscription.ProPayWallActivity;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.ContinueListeningUtils;
import com.elrirel.util.DevBadge;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

import timber.log.Timber;

public class MixesFragment extends BaseLoadGridFragment implements TabsAdapter.OnClickListener, AppBarStateChangeListener {

    private static final int CONTINUE_LISTENING_MAX_ITEMS = 10;

    /**
     * Compared with the id of a notification attached to the first music row; a match shows
     * ElriRelProDialog, and any other id shows the generic notification dialog.
     */
    private static final String NOTIFICATION_ID_FIT_RADIO_PRO = "391";

    /**
     * Created again each time setPersonalTabAdapter runs; onTabClick calls notifyDataSetChanged on
     * it after changing the isSelected flags.
     */
    private TabsAdapter tabsAdapter;
    private RecyclerView tabsList;
    private FrameLayout mixContainer;
    /**
     * Loads the rows for one tab id; its data observer passes non-empty results to setAdapter.
     */
    private MixesGridViewModel viewModel;
    private AppBarLayout appBarLayout;
    /**
     * Kept in a field so onResume can remove the previous listener before adding a new one;
     * without this, each resume would add one more listener to the app bar.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;
    /**
     * Kept in a field for the same reason: setAdapter removes the old scroll listener before
     * adding a new one each time it rebuilds the grid.
     */
    private RecyclerView.OnScrollListener gridScrollListener;
    private PersonalTabViewModel personalTabViewModel;
    /**
     * Replaced by a copy of each non-empty tab result and then sorted in place. Tab positions from
     * the adapter and from LocalPreferences index into this list.
     */
    private ArrayList<Tabs> tabs = new ArrayList<>();
    /**
     * 0 means no tab has been selected yet, either at start or after onRefreshMixDataEvent. While
     * it is 0, pull-to-refresh and loadData reload the tab list instead of rows, and the next
     * onTabClick forces a refresh.
     */
    private int selectedTabId = 0;
    /**
     * setAdapter compares this with "For You" to decide whether to add the Continue Listening
     * section, and onClickListener copies it into MixPanelManager.tab.
     */
    private String selectedTabName = "";
    private Toolbar toolbar;
    ImageView imgPremium, imgUser;
    ImageButton favorites;
    LinearLayout upgrade_layout;
    RelativeLayout user_icon, app_icon;
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout pullToRefresh;
    /**
     * Item id given to the local Detect My Pace entry that setAdapter adds to run rows; the click
     * handler checks for this id to open DetectMyPaceActivity instead of starting run playback.
     */
    private static final int DETECT_MY_PACE_ID = -1;
    /**
     * showUpgradeNow builds the avatar address as this prefix, then the stored facebookId, then
     * URL_FACEBOOK_IMAGE_END.
     */
    private final String URL_FACEBOOK_IMAGE = "https://graph.facebook.com/";
    private final String URL_FACEBOOK_IMAGE_END = "/picture?type=large";
    /**
     * False while a load is running, and onTabClick ignores taps while it is false. It becomes
     * true after the tab strip is bound, after rows arrive, and after any row load error except
     * the no-network case.
     */
    private boolean isTabClickable = false;
    /**
     * Set after a load error and cleared when progress or results arrive; loadData reloads only
     * while this is true.
     */
    private boolean isTryAgainClicked = false;

    public static MixesFragment newInstance() {
         return new MixesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment. Every observer below is
        // registered before getTabRows is first called, so the first response reaches them.
        personalTabViewModel = new ViewModelProvider(this)
                .get(PersonalTabViewModel.class);

        // Only true is handled here: the shimmer is shown and tab taps are blocked. The row
        // observers and error handler hide the shimmer again.
        personalTabViewModel.getProgress().observe(this, progress -> {
            Timber.v("progress personalTab %b", progress);
            if (progress){
                isTabClickable = false;
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                isTryAgainClicked = false;
            }
        });

        // Any tab result clears the error views, but only a non-empty list replaces tabs and
        // rebuilds the strip. That check matters because setPersonalTabAdapter reads tabs.get(0).
        personalTabViewModel.getResult().observe(this, tabs -> {
            isTryAgainClicked = false;
            grid.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            reload.setVisibility(View.GONE);
            if (tabs != null && !tabs.isEmpty()) {
                this.tabs = new ArrayList<>(tabs);
                setPersonalTabAdapter();
            }
        });

        // Only IOException types change the screen; other errors are only logged.
        // UnknownHostException is itself an IOException, so it must be tested first to get the
        // no-network message instead of the raw exception message.
        personalTabViewModel.getError().observe(this, throwable -> {
            Log.v("PersonalTabViewModel",String.valueOf(throwable.getMessage()));
            if(throwable instanceof UnknownHostException) {
                Log.v("PersonalTabViewModel","UnknownHostException");
                shimmerFrameLayout.setVisibility(View.GONE);
                grid.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                reload.setVisibility(View.VISIBLE);
                errorMessage.setText("There is no network connection. You still have access to downloaded content");
                isTryAgainClicked = true;
                isTabClickable = false;
            } else if (throwable instanceof IOException) {
                Log.v("PersonalTabViewModel","Else");
                grid.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                reload.setVisibility(View.VISIBLE);
                shimmerFrameLayout.setVisibility(View.GONE);
                errorMessage.setText(throwable.getMessage());
                isTryAgainClicked = true;
                isTabClickable = false;
            }
        });

        viewModel = new ViewModelProvider(this)
                .get(MixesGridViewModel.class);

        // Only false is handled. Callers already show the shimmer before asking for rows, so true
        // needs no action here.
        viewModel.getProgress().observe(this, progress -> {
            Timber.v("progress %b", progress);
            if (!progress) {
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        });

        // Only a non-empty list updates the screen and re-enables tab taps.
        viewModel.getTabData().observe(this, data -> {
            Timber.v("data loaded, %d music rows", data.size());
            isTryAgainClicked = false;

            if(data != null && !data.isEmpty()) {
                Log.v("MusicRow==>", "MusicRows ==> " + new Gson().toJson(data));

                grid.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                reload.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.GONE);

                // The notification is read from the first row only. When one is present, a dialog
                // is shown and the grid gets an empty adapter instead of the rows.
                CustomNotification customNotification = data.get(0).getNotification();
                if (!data.isEmpty() && customNotification != null) {
                    // An id equal to NOTIFICATION_ID_FIT_RADIO_PRO gets ElriRelProDialog. Any
                    // other id gets the generic dialog built from the notification.
                    if (NOTIFICATION_ID_FIT_RADIO_PRO.equals(customNotification.getId())) {
                        new ElriRelProDialog(getActivity(), true).show();
                    } else {
                        new BaseCustomNotificationDialog(getActivity(), customNotification).show();
                    }
                    setAdapter(new ArrayList<>());
                } else {

                    // In the row whose musicrow id is 55, every DJ item is marked with trainer 1.
                    // onDjClick then opens InstructorInfoFragment for these items instead of
                    // DJInfoDirectFragment.
                    for (Result music : data) {
                        if (music.getMusicrow().getId() == 55) {
                            for (Object object : music.getList()) {
                                if (object instanceof MusicRowItemDj) {
                                    ((MusicRowItemDj) object).setTrainer(1);
                                }
                            }
                        }
                    }

                    setAdapter(data);
                }
                isTabClickable = true;
            }
        });

        // The error views are shown first. Then the cause chain is followed to its innermost
        // exception, so a wrapped failure is classified by its root; for example, a
        // RuntimeException caused by UnknownHostException counts as no network.
        viewModel.getError().observe(this, throwable -> {

            shimmerFrameLayout.setVisibility(View.GONE);
            grid.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            reload.setVisibility(View.VISIBLE);

            while (throwable.getCause() != null) {
                throwable = throwable.getCause();
            }

            // No network, shown either by the root exception or by ConnectionDetector, keeps tab
            // taps blocked. Every other case shows the same generic message and allows taps so the
            // user can choose another tab. All branches set isTryAgainClicked so loadData will
            // retry.
            if ((throwable instanceof UnknownHostException) || !ConnectionDetector.isConnected(getActivity())) {
                errorMessage.setText("There is no network connection. You still have access to downloaded content");
                isTryAgainClicked = true;
                isTabClickable = false;
            } else if(throwable instanceof SocketTimeoutException) {
                errorMessage.setText("Something went wrong. Please try another tab.");
                isTryAgainClicked = true;
                isTabClickable = true;
            } else if(throwable instanceof JsonSyntaxException
                    || throwable instanceof MalformedJsonException
                    || throwable instanceof JsonIOException
                    || throwable instanceof IllegalStateException
                    || throwable instanceof JsonParseException) {
                errorMessage.setText("Something went wrong. Please try another tab.");
                isTryAgainClicked = true;
                isTabClickable = true;
            } else if (throwable instanceof HttpException) {
                errorMessage.setText("Something went wrong. Please try another tab.");
                isTryAgainClicked = true;
                isTabClickable = true;
            } else {
                errorMessage.setText("Something went wrong. Please try another tab.");
                isTryAgainClicked = true;
                isTabClickable = true;
            }
        });
        /*MusicRows*/
        personalTabViewModel.getTabRows();

        // When the is_from_splash flag is set and there is no connection, the favorites screen
        // opens straight away. The flag is cleared in both paths, so this happens at most once for
        // each time the flag is set.
        if (!ConnectionDetector.isConnected(getActivity()) && LocalPreferences.getBoolean("is_from_splash",false)) {
            LocalPreferences.set("is_from_splash", false);
            FavoriteMixesActivity.start(getActivity(), FavoriteMixesActivity.REQ_PLAY);
        }

        LocalPreferences.set("is_from_splash", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Sticky events are delivered even if they were posted before this subscriber registered. The
     * event is removed first so a later registration does not receive it again, and server codes
     * of 500 or above open the favorites screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onServerErrorEvent(ServerErrorEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getCode() >= 500) {
            FavoriteMixesActivity.start(getActivity(), FavoriteMixesActivity.REQ_PLAY);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
    }

    @Override
    public void onLoadingProgressEvent(LoadingProgressEvent event) {
        // nothing for us here
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // BaseMainActivity.toolbar is a static field. It may be null, so it is checked before
        // being shown with an empty title.
        View view = inflater.inflate(R.layout.fragment_music_mixes, container, false);
        if(BaseMainActivity.toolbar !=null) {
            BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
            BaseMainActivity.toolbar.setTitle("");
        }
        tabsList = view.findViewById(R.id.tabsList);
        mixContainer = view.findViewById(R.id.mixContainer);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        toolbar = view.findViewById(R.id.toolbar);
        imgPremium = view.findViewById(R.id.imgPremium);
        imgUser = view.findViewById(R.id.imgUser);
        favorites = view.findViewById(R.id.favorites);
        upgrade_layout = view.findViewById(R.id.upgrade_layout);
        app_icon = view.findViewById(R.id.app_icon);
        user_icon = view.findViewById(R.id.user_icon);
        DevBadge.attachBesideProfile(user_icon);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        // Online, favorites opens OrganizeFavoritesActivity; offline, it opens
        // FavoriteMixesActivity. Both use REQ_PLAY.
        favorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // With no tab selected, a refresh reloads the tab list; otherwise it forces a reload of
        // the current tab's rows. The spinner is stopped at once because the shimmer shows
        // progress instead.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isTabClickable = false;
                shimmerFrameLayout.setVisibility(View.VISIBLE);
                grid.setVisibility(View.GONE);
                if (selectedTabId == 0) {
                    personalTabViewModel.getTabRows();
                } else {
                    viewModel.getTabRows(selectedTabId, true);
                }
                pullToRefresh.setRefreshing(false);
            }
        });

        return view;
    }

    /**
     * Sorts tabs by ordering, lowest first; for example, orderings 3, 1, 2 become 1, 2, 3.
     * Integer.compare gives the right sign even for values whose difference would overflow.
     */
    private void setPersonalTabAdapter() {
        // order tabs by 'ordering' value
        tabs.sort(new Comparator<Tabs>() {
            @Override
            public int compare(Tabs tab1, Tabs tab2) {
                return Integer.compare(tab1.ordering, tab2.ordering); 
            }
        });
        tabsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabsAdapter = new TabsAdapter(tabs, this);
        tabsList.setAdapter(tabsAdapter);
        // Must be set before the onTabClick call below, because onTabClick returns without doing
        // anything while this is false.
        isTabClickable = true;
        // reset the stored current tab
        if(!tabs.isEmpty()) {
            // Storing -1 makes sure position 0 differs from the stored value, so onTabClick
            // records tab 0 and its name and sets PREVIOUS_PERSONAL_TAB to max(0, -1) = 0.
            LocalPreferences.set("CURRENT_PERSONAL_TAB",-1);
            LocalPreferences.set("CURRENT_PERSONAL_TAB_NAME", "");
        }
        onTabClick(tabs, tabs.get(0),0);
    }
    private void showUpgradeNow() {
        // The avatar prefers the stored facebookId. Otherwise it loads google_plus_photo when
        // either of the two google_plus values is non-empty. With neither, the image is left as it
        // is.
        String google_plus_user_id = LocalPreferences.getString("google_plus_user_id");
        String google_plus_photo = LocalPreferences.getString("google_plus_photo");
        String facebook_photo_id = LocalPreferences.getString("facebookId");
        if (!Strings.isNullOrEmpty(facebook_photo_id)) {
            String facebook_user_picture_url = URL_FACEBOOK_IMAGE + facebook_photo_id + URL_FACEBOOK_IMAGE_END;
            Picasso.get()
                    .load(facebook_user_picture_url)
                    .placeholder(R.drawable.user_avatar_background)
                    .noFade()
                    .into(imgUser);
        } else if (!Strings.isNullOrEmpty(google_plus_user_id) || !Strings.isNullOrEmpty(google_plus_photo)) {
            Picasso.get()
                    .load(google_plus_photo)
                    .placeholder(R.drawable.user_avatar_background)
                    .noFade()
                    .into(imgUser);
        }

        // An unset account_type reads as "0". Because "0" falls through, it ends in the same state
        // as "1": upgrade prompt shown, app icon and premium badge hidden. "2" shows the badge and
        // app icon and hides the prompt. Any other value leaves visibility unchanged.
        switch (LocalPreferences.getString("account_type", "0")) {
            case "0":
                if (upgrade_layout != null) {
                    upgrade_layout.setVisibility(View.GONE);
                }

                if (app_icon != null) {
                    app_icon.setVisibility(View.GONE);
                }
                if (imgPremium != null) {
                    imgPremium.setVisibility(View.GONE);
                }
                // no break: continues into the "1" case and shows the upgrade prompt
            case "1":
                if (upgrade_layout != null) {
                    upgrade_layout.setVisibility(View.VISIBLE);
                }
                if (app_icon != null) {
                    app_icon.setVisibility(View.GONE);
                }
                if (imgPremium != null) {
                    imgPremium.setVisibility(View.GONE);
                }
                break;
            case "2":
                if (upgrade_layout != null) {
                    upgrade_layout.setVisibility(View.GONE);
                }
                if (app_icon != null) {
                    app_icon.setVisibility(View.VISIBLE);
                }
                if (imgPremium != null) {
                    imgPremium.setVisibility(View.VISIBLE);
                }
                break;
        }
        // A stored user whose store name is exactly "Free Listening Time" gets the upgrade prompt
        // whatever its account_type, overriding the switch above.
        if (LocalPreferences.getUserJson() != null) {
            User user = new Gson().fromJson(LocalPreferences.getUserJson(), User.class);
            if (user != null) {
                if (!TextUtils.isEmpty(user.getStoreName()) && user.getStoreName().equals("Free Listening Time")) {
                    if (upgrade_layout != null) upgrade_layout.setVisibility(View.VISIBLE);
                    if (app_icon != null) app_icon.setVisibility(View.GONE);
                    if (imgPremium != null) imgPremium.setVisibility(View.GONE);
                };
            }
        }
    }
    @Optional
    @OnClick({R.id.upgrade_layout, R.id.btnUpgradeNow, R.id.btnBecomeLegendaryPro})
    public void onUpgrade(View view) {
        if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
            IndividualPremiumActivity.start(getActivity());
        } else {
            ProPayWallActivity.start(getActivity());
        }
    }

    public void openSettings(View view) {
        ElriRelSettingsActivity.start(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The previous listener is removed before a new one is added, so repeated resumes do not
        // stack listeners on the app bar.
        appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The offset is 0 when the bar is fully expanded and minus the total scroll range
                // when fully collapsed. For example, with a range of 300, -300 counts as
                // collapsed, 0 as expanded, and -150 changes nothing.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    onAppBarCollapsed();
                    getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.color_top_tab_status));
                } else if (i == 0) {
                    onAppBarExpanded();
                    getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                }

            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        // Preferences are read again on every resume, so account or avatar changes made while the
        // screen was away show up.
        showUpgradeNow();
    }

    @Override
    protected void loadData() {
        // Does nothing unless an earlier load failed. It then shows the shimmer and reloads the
        // tab list if no tab is selected yet, or else forces a reload of the current tab's rows.
        if (isTryAgainClicked) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            grid.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            reload.setVisibility(View.GONE);
            if (selectedTabId == 0) {
                personalTabViewModel.getTabRows();
            } else {
                viewModel.getTabRows(selectedTabId, true);
            }
        }
    }

    /**
     * Builds one section per music row.
     */
    private void setAdapter(List<? extends Result> data) {

        // A new adapter is built on every call, and the grid's old one is swapped out below.
        adapter = new SectionedRecyclerViewAdapter();

        for (Result result : data) {

            // Rows with a null musicrow or type are skipped by this check and become ordinary
            // sections. The Detect My Pace item is inserted at index 0 of the row's own list, so
            // it appears first in the run row.
            if ((result.getMusicrow() != null) && (result.getMusicrow().getType() != null) && result.getMusicrow().getType().equals("run")) {
                // add a local "Detect My Pace" item at the front of the run row
                MusicRowItemRun item = new MusicRowItemRun(
                        "", "https://runner.elrirel.com/resources/artwork/1503334996_tempo_img_13.1_copy.jpg", 0, "",
                        DETECT_MY_PACE_ID, getString(R.string.detectMyPace), "", false);
                result.getList().add(0, item);
            }

            Log.v("MusicRow==>","MusicRowSection Row ==> "+new Gson().toJson(result.getMusicrow()));
            GeneralMusicRowSection section = new GeneralMusicRowSection(result, onClickListener);
            adapter.addSection(section);
        }

        // Continue Listening is added only when at least one row exists and the tab name is
        // exactly "For You", and it goes after all server rows. Any exception while building it is
        // logged and the rest of the grid still shows.
        if (!data.isEmpty()) {
            try {
                Result continueListeningResult = ContinueListeningUtils.getContinueListeningResult();
                // add a local "Continue Listening" section if have data and add only in "For You" Tab
                if (!continueListeningResult.getList().isEmpty() && selectedTabName.equals("For You")) {
                    GeneralMusicRowSection section = new GeneralMusicRowSection(continueListeningResult, onClickListener);
                    adapter.addSection(section);
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        // Passing true to swapAdapter removes and recycles the views of the old adapter instead of
        // reusing them.
        getGrid().swapAdapter(adapter, true);
        // Pull-to-refresh stays off until the scroll listener sees the first item fully visible.
        // For example, first completely visible position 0 enables it, while 3 disables it. This
        // keeps the refresh gesture from firing while the grid is scrolled down.
        pullToRefresh.setEnabled(false);
        getGrid().removeOnScrollListener(gridScrollListener);
        gridScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getLayoutManager() != null) {
                    // The cast requires the grid's layout manager to be a LinearLayoutManager or a
                    // subclass of it; any other type throws ClassCastException.
                    int firstCompleteVisibleItemPosition =
                            ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    pullToRefresh.setEnabled(firstCompleteVisibleItemPosition == 0);
                }
            }
        };
        getGrid().addOnScrollListener(gridScrollListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
        // Only genre identifiers are handled here; identifier events for other element classes are
        // left to other subscribers.
        if (event.getElementClass() != Genre.class) {
            return;
        }
        String genreId = event.getId();
        Analytics.instance().genreSelected(ElriRelDB.genre().getGenreById(genreId));
        ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.GENRE, genreId));
        // MusicService2 receives the current MixPanelManager tab, row and station as arguments.
        // The remaining MixPanelManager fields are set just after the call, for playback
        // attribution.
        MusicService2.Companion.start(getActivity(), new NextMixForGenreProvider(genreId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
        MixPanelManager.locationOfMixPlayed = "Music - Mixes";
        MixPanelManager.genreOfMixPlayed = event.getHeader();
        MixPanelManager.workoutTitle = "";
        MixPanelManager.programName = "";
        MixPanelManager.coachName = "";
        MixPanelManager.isCoach = "False";
        MixPanelManager.listName = "";
        MixPanelManager.listId = "";
    }

    /**
     * Each tap first records the tab and row and clears the station; the handlers then set the
     * station themselves. The type checks are separate ifs, so an item that matches more than one
     * type runs every matching handler. Mix, featured and genre taps are also recorded for
     * Continue Listening after their handler runs.
     */
    private final MusicRowListAdapter.OnClickListener onClickListener = new MusicRowListAdapter.OnClickListener() {
        @Override
        public void onClick(List<?> data, MusicRowItem item, String gridTitle) {
            MixPanelManager.tab = selectedTabName;
            MixPanelManager.row = gridTitle;
            MixPanelManager.stationName = "";
            //delegate:: Bpm
            if (item instanceof MusicRowItemBpm) {
                onBpmClick(((MusicRowItemBpm) item), gridTitle);
            }
            //delegate:: Marketing
            if (item instanceof MusicrowItemMarketing) {
                onMarketingItemClick(((MusicrowItemMarketing) item).getUrl());
            }
            //delegate:: Mixes
            if (item instanceof MusicRowItemMix) {
                onMixClick((List) data, ((MusicRowItemMix) item), gridTitle);
                ContinueListeningUtils.setContinueListeningResult(item);
            }
            //delegate:: Carousel (Genre / Mixes / DJs / Workout)
            if (item instanceof MusicrowItemCarousel) {
                onCarouselClick((MusicrowItemCarousel) item, gridTitle);
            }
            //delegate:: Featured (Genre / Mixes / DJs / Workout)
            if (item instanceof MusicrowItemFeatured) {
                onFeaturedClick((List) data, (MusicrowItemFeatured) item, gridTitle);
                ContinueListeningUtils.setContinueListeningResult(item);
            }
            //delegate:: DJ
            if (item instanceof MusicRowItemDj) {
                onDjClick(((MusicRowItemDj) item));
            }
            //delegate:: Genre
            if (item instanceof MusicRowItemGenre) {
                onGenreClick(((MusicRowItemGenre) item), gridTitle);
                ContinueListeningUtils.setContinueListeningResult(item);
            }
            //delegate:: Run
            if (item instanceof MusicRowItemRun) {
                // The locally added Detect My Pace item is recognized only by its
                // DETECT_MY_PACE_ID.
                if (item.getItemId() == DETECT_MY_PACE_ID) {
                    onDetectMyPaceClick();
                } else {
                    onRunClick(((MusicRowItemRun) item));
                }
            }
            //delegate:: Workout Category
            if (item instanceof MusicRowItemWorkout) {
                // getItemId() is turned into text and parsed back, so it must be a whole number in
                // int range or parseInt throws.
                int modalityID = Integer.parseInt(String.valueOf(item.getItemId()));
                WorkoutByModalityListActivity.start(getActivity(), modalityID, item.getItemTitle());
            }
        }

        private void onDetectMyPaceClick() {
            DetectMyPaceActivity.start(getActivity());
        }

        // Run items start ordered playback by minimum BPM; the genre id is null, so the playback
        // screen is driven by BPM instead of genre.
        private void onRunClick(MusicRowItemRun runItem) {
            MixPanelManager.stationName = runItem.getTitle();
            GenreOrderedPlaybackActivity.start(
                    getActivity(),
                    runItem.getTitle(),
                    null,
                    runItem.getMinBpm(),
                    runItem.getImage(),
                    runItem.getDescriptionItem());
            MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + runItem.getTitle();
            MixPanelManager.listName = "";
            MixPanelManager.listId = "";
        }



        private void onMarketingItemClick(String url) {
            Intent launchBrowser = new Intent();
            launchBrowser.setAction(Intent.ACTION_VIEW);
            // Uri.parse does not check the address. The ACTION_VIEW intent goes to whatever app
            // handles that address, with FLAG_ACTIVITY_CLEAR_TOP added.
            launchBrowser.setData(Uri.parse(url));
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(launchBrowser);
        }

        private void onGenreClick(MusicRowItemGenre genre, String row) {
            MixPanelManager.stationName = genre.getTitle();
            // A directPlay value of 1 plays the genre at once, with a tracker job and MixPanel
            // fields set. Any other value opens GenreOrderedPlaybackActivity with the genre id and
            // a null BPM.
            if (genre.getDirectPlay() == 1) {
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.GENRE, genre.getItemId() + ""));
                MusicService2.Companion.start(getActivity(), new NextMixForGenreProvider(genre.getItemId() + ""), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + row;
                MixPanelManager.genreOfMixPlayed = genre.getItemTitle();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            } else {
                GenreOrderedPlaybackActivity.start(getActivity(), genre.getTitle(), genre.getItemId() + "", null, genre.getImage(), genre.getDescription());
                MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + row;
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            }
        }

        private void onBpmClick(MusicRowItemBpm item, String row) {
            MixPanelManager.stationName = item.getTitle();
            // The reverse of the genre case: the genre id is null and the item's BPM selects the
            // music.
            GenreOrderedPlaybackActivity.start(getActivity(), item.getTitle(), null, item.getBpm(), item.getImage(), item.getDescription());
            MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + row;
            MixPanelManager.listName = "";
            MixPanelManager.listId = "";
        }

        private void onMixClick(List<? extends MusicRowItem> data, MusicRowItemMix item, String row) {
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.MIX, item.getItemId() + ""));
            String id = item.getItemId() + "";
            ArrayList<String> idList = new ArrayList<>();
            // In the Continue Listening row only the tapped mix is queued. In any other row every
            // item id in the row is queued in order; for example, a row of ids 7, 9, 12 with 9
            // tapped queues [7, 9, 12] starting at 9.
            if (row.equals(getString(R.string.continue_listening))) {
                idList.add(id);
            } else {
                for (MusicRowItem _item : data) {
                    idList.add(_item.getItemId() + "");
                }
            }
            // Premium users get the preview screen, started for result with request code 100,
            // which requires the host activity to be a BaseActivity2. Others have the mix's skip
            // count reset, playback started directly, and the MixPanel attribution fields set.
            if (Util.isAppPremium()) {
                MixPreviewActivity.startForResult((BaseActivity2) getActivity(), 100, id, item.getMixTitle(), "", "", idList);
            } else {
                ElriRelDB.mixesSkip().resetSkipCount(id);
                MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(idList, id), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + row;
                MixPanelManager.genreOfMixPlayed = item.getGenreName();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            }
        }

        private void onCarouselClick(MusicrowItemCarousel item, String row) {
            Analytics.instance().featuredSelected(item);

            // The type string picks the action. "genres" plays the genre. "mixes" plays only this
            // mix with no start id. "djs" opens DJInfoActivity. "workout" parses the id as a long
            // for WorkoutDetailsActivity. Any other type does nothing beyond the analytics call
            // above.
            String itemType = item.getType();
            String typeId = "" + item.getItemId();
            if ("genres".equals(itemType)) {
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.GENRE, typeId));
                MusicService2.Companion.start(getActivity(), new NextMixForGenreProvider(typeId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + row;
                MixPanelManager.genreOfMixPlayed = item.getItemTitle();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            } else if ("mixes".equals(itemType)) {
                ElriRelDB.mixesSkip().resetSkipCount(typeId);
                MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(Collections.singletonList(typeId), null), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + row;
                MixPanelManager.genreOfMixPlayed = item.getItemTitle();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            } else if ("djs".equals(itemType))
                DJInfoActivity.start((Activity) getContext(), DJInfoActivity.REQ_PLAY, typeId);
            else if ("workout".equals(itemType))
                WorkoutDetailsActivity.start(getContext(), Long.parseLong(typeId));
        }

        private void onFeaturedClick(List<? extends MusicRowItem> data, MusicrowItemFeatured item, String row) {
            Analytics.instance().featuredSelected(item);

            String itemType = item.getType();
            String typeId = "" + item.getItemId();
            // An empty or null type is logged and nothing else happens; the analytics call has
            // already been made.
            if (TextUtils.isEmpty(itemType)) {
                Timber.e("Featured item type is null for item: %s", item.toString());
            } else if ("genres".equals(itemType)) {
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.GENRE, typeId));
                MusicService2.Companion.start(getActivity(), new NextMixForGenreProvider(typeId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + row;
                MixPanelManager.genreOfMixPlayed = item.getItemTitle();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            } else if ("mixes".equals(itemType)) {
                // For featured mixes the whole row is queued, in row order, and the location and
                // list fields are set before branching so that both the preview path and the
                // playback path see them.
                ArrayList<String> mixList = new ArrayList<>();
                for (MusicRowItem _item : data) {
                    mixList.add(_item.getItemId() + "");
                }
                MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + row;
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
                // Normal users, with is_coach "0", are checked with Util.isAppPremium. Coaches are
                // checked with LocalPreferences.isPremium. Either way, premium opens the preview
                // for request code 100, and non-premium resets the skip count and starts playback
                // from typeId.
                if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                    //Normal User
                    if (Util.isAppPremium()) {
                        MixPreviewActivity.startForResult((BaseActivity2) getActivity(), 100, typeId, item.getMixTitle(), "", "", mixList);
                    } else {
                        ElriRelDB.mixesSkip().resetSkipCount(typeId);
                        MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(mixList, typeId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                        MixPanelManager.genreOfMixPlayed = item.getItemTitle();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                    }
                } else {
                    //Coach
                    if (LocalPreferences.isPremium()) {
                        MixPreviewActivity.startForResult((BaseActivity2) getActivity(), 100, typeId, item.getMixTitle(), "", "", mixList);
                    } else {
                        ElriRelDB.mixesSkip().resetSkipCount(typeId);
                        MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(mixList, typeId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                        MixPanelManager.genreOfMixPlayed = item.getItemTitle();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                    }
                }
            } else if ("djs".equals(itemType))
                DJInfoActivity.start((Activity) getContext(), DJInfoActivity.REQ_PLAY, typeId);
            else if ("workout".equals(itemType))
                WorkoutDetailsActivity.start(getContext(), Long.parseLong(typeId));
        }

        private void onDjClick(MusicRowItemDj item) {
            String djId = String.valueOf(item.getItemId());
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
            // A trainer value of 0 opens DJInfoDirectFragment. Any other value, such as the 1 set
            // on row 55 items, opens InstructorInfoFragment with fromHome set. Both replace
            // mixContainer and are added to the back stack, so Back returns to the grid.
            if ( item.getTrainer() == 0) {
                String djID = String. valueOf(item.getItemId());
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob( ElriRelData.TrackType.DJ, djID));
                DJInfoDirectFragment fragment = new DJInfoDirectFragment();
                Bundle bundle = new Bundle();
                bundle.putString("DJ_ID",djID);
                bundle.putString("DJ_IMAGE", item.getThumbnail());
                bundle.putInt("KEY_REQ_CODE",101);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.mixContainer, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            } else{
                String djID = String. valueOf(item.getItemId());
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob( ElriRelData.TrackType.DJ, djID));
                InstructorInfoFragment fragment = InstructorInfoFragment.newInstance(true);
                Bundle bundle = new Bundle();
                bundle.putString("DJ_ID",djID);
                bundle.putString("DJ_IMAGE", item.getThumbnail());
                bundle.putInt("KEY_REQ_CODE",101);
                bundle.putBoolean("fromHome",true);
                fragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.mixContainer, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    };

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshMixDataEvent(RefreshMixDataEvent refreshMixDataEvent) {
        // removeStickyEvent returns null when no such sticky event is stored. In that case nothing
        // runs, so each sticky post causes at most one refresh.
        RefreshMixDataEvent event = EventBus.getDefault().removeStickyEvent(RefreshMixDataEvent.class);
        if (event != null) {
            // Clears the cached row results and resets selectedTabId to 0, so the tab list is
            // reloaded and the next tab selection forces a fresh row load.
            LocalPreferences.clearMusicRowResults();
            isTabClickable = false;
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            grid.setVisibility(View.GONE);
            selectedTabId = 0;
            personalTabViewModel.getTabRows();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewTrainerPlaylists(ViewTrainerPlaylists event) {
        // Opens on top of the mixes content inside mixContainer and is added to the back stack, so
        // Back returns to the grid.
        InstructorPlaylistsFragment fragment = new InstructorPlaylistsFragment();
        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mixContainer, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onTabClick(List<? extends Tabs> data, Tabs item, int position) {
        // Taps are ignored while a load is running.
        if (isTabClickable) {

            // Positions are saved only when the tap changes tab. PREVIOUS becomes max(0, current),
            // so the -1 reset value is saved as 0; for example, current 2 and a tap on 4 store
            // previous 2 and current 4.
            if (LocalPreferences.getInt("CURRENT_PERSONAL_TAB") != position) {
                LocalPreferences.set("PREVIOUS_PERSONAL_TAB", Math.max(0, LocalPreferences.getInt("CURRENT_PERSONAL_TAB")));
                LocalPreferences.set("CURRENT_PERSONAL_TAB", position);
                LocalPreferences.set("CURRENT_PERSONAL_TAB_NAME", tabs.get(position).tab_name);
            }
            isTabClickable = false;
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            grid.setVisibility(View.GONE);
            boolean forceRefresh = false;
            for (Tabs tab : tabs) {
                tab.isSelected = false;
            } 
            // forceRefresh is true only when no tab was selected before this tap, as at start or
            // after onRefreshMixDataEvent; otherwise false is passed to getTabRows.
            if (selectedTabId == 0) {
                forceRefresh = true;
            }
            selectedTabId = tabs.get(position).id;
            selectedTabName = tabs.get(position).tab_name;
            tabs.get(position).isSelected = true;
            MixPanelManager.tab = tabs.get(position).tab_name;
            MixPanelManager.row = "";
            MixPanelManager.stationName = "";
            tabsAdapter.notifyDataSetChanged();
            // The screen background is a gradient built from the tab's begin, center and end
            // colors and set on the static BaseMainActivity.mainLayout.
            GradientDrawable gradientDrawable = GradientRadialBackgroundUtil.createGradientDrawable(getActivity(), item.gradient_begin, item.gradient_center, item.gradient_end);
            BaseMainActivity.mainLayout.setBackground(gradientDrawable);
            viewModel.getTabRows(selectedTabId, forceRefresh);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeToPreviousTabEvent(ChangeToPreviousTabEvent previousTabEvent) {
        // The sticky event is removed first so it is not delivered again. The saved previous
        // position must be a valid index into tabs, and the switch still goes through onTabClick,
        // so it is ignored while a load is running.
        EventBus.getDefault().removeStickyEvent(ChangeToPreviousTabEvent.class);
        Log.v("OnCancel","onChangeToPreviousTabEvent");
        if (tabsList != null && !tabs.isEmpty()) {
            Log.v("OnCancel", "Position ==> " + LocalPreferences.getInt("PREVIOUS_PERSONAL_TAB"));
            tabsList.smoothScrollToPosition(LocalPreferences.getInt("PREVIOUS_PERSONAL_TAB"));
            onTabClick(tabs, tabs.get(LocalPreferences.getInt("PREVIOUS_PERSONAL_TAB")),
                    LocalPreferences.getInt("PREVIOUS_PERSONAL_TAB"));
        }
    }

    @Override
    public void onAppBarCollapsed() {
        // Called when the app bar is fully collapsed; the tab strip then gets a solid color so it
        // stays readable over scrolled content.
        if(tabsList!=null)
        tabsList.setBackgroundColor(getActivity().getColor(R.color.color_top_tab));
    }

    @Override
    public void onAppBarExpanded() {

        // Called when the app bar is fully expanded; the tab strip becomes transparent again so
        // the gradient background shows through.
        if(tabsList!=null)
            tabsList.setBackgroundColor(Color.TRANSPARENT);
    }
}
