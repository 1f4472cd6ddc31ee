/*
 * Shows a paged, sectioned grid of favorites for one grouping, supplied by subclasses through
 * getGroupBy and loadData, and turns taps on it into playback, DJ pages, removal, downloads and
 * additions to custom lists. Loaded pages arrive as FavoriteMixListLoaded events on an EventBus
 * subscriber object that is registered only between onResume and onPause. A first page rebuilds
 * allHeaders, allData and the adapter, while later pages, requested by the scroll listener through
 * loadMoreData, are merged into them section by section. currentOffset, isLoadingMore and
 * hasMoreData gate those requests, so only one page is in flight at a time and loading stops after
 * a short page. The host must be a FavoriteMixesActivity, whose request code decides whether a
 * tapped mix starts playing here or is handed on as a MixPreparedEvent.
 */
package com.elrirel.ui.favorites;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.api.ElriRelService;
import com.elrirel.base.activity.BaseActivity;
import com.elrirel.base.adapter.BaseSectionAdapter.Header;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.event.IdentifierLongClickedEvent;
import com.elrirel.base.event.LoadingProgressEvent;
import com.elrirel.base.event.ViewClickedEvent;
import com.elrirel.mixes.event.MixPreparedEvent;
import com.elrirel.mixes.task.GetMixDataJob;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.tables.FavoriteMix;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.persistence.FavoritesDAO;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.dj.DJInfoActivity;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.favorites.event.FavoriteDownloadProgressEvent;
import com.elrirel.ui.favorites.event.FavoriteMixListLoaded;
import com.elrirel.ui.favorites.task.LoadFavoritesByFiltersJob;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.dialog.AddToFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.dialog.DefaultFavoriteMenuBottomSheetDialog;
import com.elrirel.ui.organize_favorites.event.CreateDialogCloseEvent;
import com.elrirel.ui.organize_favorites.event.MixFavouriteToListEvent;
import com.elrirel.ui.organize_favorites.event.UiState;
import com.elrirel.ui.organize_favorites.listener.OnDefaultFavoriteMenuListener;
import com.elrirel.ui.organize_favorites.task.AddMixToFavoriteListViewModel;
import com.elrirel.ui.organize_favorites.task.RemoveMixFavoriteViewModel;
import com.elrirel.util.Analytics;
import com.elrirel.util.BaseAnalytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import timber.log.Timber;

public abstract class BaseFavoritesFragment extends BaseLoadGridFragment {

    /**
     * Returned unchanged by getSpanSize for the base grid fragment.
     */
    private static final int SPAN_SIZE = 1;

    protected RelativeLayout mainLayout;
    /**
     * ID of the favorite whose removal this fragment started. onFavoriteChanged matches it so that
     * only that change triggers the reload and the toast.
     */
    private String favoriteRemovedId;
    /**
     * Holds the BusSubscriber created in onCreate. The same instance is registered in onResume and
     * unregistered in onPause, which EventBus needs in order to pair the two calls.
     */
    private Object object;
    private FavoriteMixesAdapter mixListAdapter;
    /**
     * Copied from the host activity in onAttach. It is compared with
     * FavoriteMixesActivity.REQ_PLAY and REQ_CHOOSE_MUSIC to choose between playing here and
     * handing the choice back.
     */
    private int requestCode;
    protected LinearLayout btnPlayAll;
    protected FrameLayout layoutLoading;
    protected ImageView bufferingLogo;

    /**
     * The ID is recorded before the job is queued, so the FavoriteChangedEvent that follows can be
     * recognised. Type 2 goes through the mix job and any other type through the DJ job, both with
     * false to unset the favorite.
     */
    protected void removeFromFavorites(int favoriteType, String id) {
        favoriteRemovedId = id;
        if (favoriteType == 2) {
            SetFavoriteJob.mix(id, false);
        } else {
            SetFavoriteJob.dj(id, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FavoriteMixesActivity; any other host throws
        // ClassCastException while the fragment is attached.
        requestCode = ((FavoriteMixesActivity) context).getRequestCode();
    }

    @Override
    protected int getSpanSize() {
        return SPAN_SIZE;
    }

    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 33 and above the receiver is registered with an explicit exported flag. Older
        // versions go through ContextCompat with its own flag constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        } else {
            ContextCompat.registerReceiver(getActivity(), onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // Created here, once per fragment instance, so that the register and unregister calls in
        // onResume and onPause always refer to the same object.
        object = new BusSubscriber();
    }

    /**
     * A named public class: the bus calls its methods by reflection, which a plain JVM refuses on
     * an anonymous class.
     */
    public class BusSubscriber {
            @Subscribe(threadMode = ThreadMode.MAIN)
            @SuppressWarnings(value = "unused")
            public void onFavoriteChanged(FavoriteChangedEvent event) {
                // TextUtils.equals treats two nulls as equal, but the event's ID is compared with
                // the ID set by removeFromFavorites. Clearing it afterwards means one removal
                // gives one reload and one toast, and changes made elsewhere are ignored.
                if (TextUtils.equals(event.getId(), favoriteRemovedId)) {
                    favoriteRemovedId = null;
                    loadData();
                    Toast.makeText(getActivity(), R.string.msgItemRemovedFromFavorites, Toast.LENGTH_SHORT).show();
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            @SuppressWarnings(value = "unused")
            public void onViewclickedEvent(ViewClickedEvent event) {
                // Every favorites tab holds a registered subscriber while resumed, so only the
                // visible tab opens a menu for the click.
                if (!isFragmentVisible()) {
                    return;
                }
                // Only the menu button on a favorite row is handled. Its event data is cast to
                // Favorite, so the row must post its Favorite as the data.
                if (event.getViewResId() == R.id.gf_menu) {
                    Favorite favorite = (Favorite) event.getData();

                    new DefaultFavoriteMenuBottomSheetDialog(getActivity(), favorite, new OnDefaultFavoriteMenuListener() {
                        @Override
                        public void onAddToList(FavoriteMix favoriteMix) {
                            // Kept so that onCreateDialogCloseEvent can reopen the add-to-list
                            // sheet for this mix after the create-list dialog closes.
                            BaseFavoritesFragment.this.favoriteMix = favoriteMix;
                            addMixToFavoriteList(favoriteMix.getId());
                        }

                        @Override
                        public void onDownloadMix(FavoriteMix favoriteMix) {
                            DownloadManager dm = getActivity().getSystemService(DownloadManager.class);

                            // A mix without a URL is logged to Crashlytics and reported in a
                            // toast, and it returns before the stored download status is touched.
                            if (TextUtils.isEmpty(favorite.getMix().getUrl())) {
                                String logMessage = "Mix URL is empty: #" + favorite.getMix().getId() + " " + favorite.getMix().getTitle();
                                FirebaseCrashlytics.getInstance().log(logMessage);
                                Toast.makeText(getActivity(), logMessage, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            FavoriteMix fmix = ElriRelDB.favoritesDAO().getFavMixById(favorite.getMix().getId());
                            // The favorite row is marked with download status 2 and saved before
                            // the request is queued, so the grid can show the new state at once.
                            fmix.setDownloadStatus(2);
                            ElriRelDB.favoritesDAO().updateFavmix(fmix);

                            // Fetches the mix's data in the background alongside the file
                            // download.
                            ElriRelApplication.getJobManager().addJobInBackground(new GetMixDataJob(favorite.getMix().getId()));
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(favorite.getMix().getUrl()));
                            // The description carries the mix ID, so the download can be tied back
                            // to the mix.
                            request.setDescription(favorite.getMix().getId());

                            //set the title of this download, to be displayed in notifications (if enabled)
                            request.setTitle(favorite.getMix().getTitle());
                            // The download runs without a system notification and is left out of
                            // the system Downloads list.
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                            request.setVisibleInDownloadsUi(false);
                            // The file goes into the app's external files directory, named by the
                            // receiver's SUBFOLDER followed by the mix ID, so each mix has one
                            // fixed path.
                            request.setDestinationInExternalFilesDir(getActivity(), null,
                                    FavoriteDownloadReceiver.Companion.getSUBFOLDER() + favorite.getMix().getId());
                            dm.enqueue(request);
                        }

                        @Override
                        public void onCreateNickname(FavoriteMix favoriteMix) {
                            NickActivity.start(getActivity(), favorite.getMix());
                        }

                        @Override
                        public void onShareWithFriends(FavoriteMix favoriteMix) {
                            // The share text is a random mix message built from the DJ title,
                            // followed by the mix's link formatted from its ID.
                            ShareManager.shareOther(getActivity(), ShareManager.getRandomMixMessage(getResources(), 1, favorite.getDjTitle()) + " " + getString(R.string.mix_url, favorite.getMix().getId()));
                        }

                        @Override
                        public void onRemoveFromFavorites(FavoriteMix favoriteMix) {
                            // Removal only happens after the user confirms in the dialog. The
                            // click handler then starts the view-model removal for the mix's ID.
                            Util.showAlertDialog(getActivity(), getResources().getString(R.string.remove_from_favorites),
                                    getResources().getString(R.string.remove_from_favorites_desc), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            removeMixFromFavorite(favorite.getMix().getId());
                                        }
                                    });
                        }
                    }).show();
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            @SuppressWarnings(value = "unused")
            public void onIdentifierLongClickedEvent(IdentifierLongClickedEvent event) {
                if (!isFragmentVisible()) {
                    return;
                }
                // Long-pressing any favorite asks for confirmation. Cancel has a null listener, so
                // it only dismisses the dialog.
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity(),
                        R.style.MyAlertDialogTheme);

                builderSingle.setMessage(R.string.msgRemoveFromFavorites);

                builderSingle.setPositiveButton(R.string.msgRemoveFavorite, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The element is cast to Favorite, and its type chooses the mix or DJ job
                        // in removeFromFavorites.
                        removeFromFavorites(((Favorite) event.getElement()).getType(), event.getId());
                    }
                });
                builderSingle.setNegativeButton(R.string.msgCancelRemoveFavorite, null);
                builderSingle.show();
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            @SuppressWarnings(value = "unused")
            public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
                // Click events for other element classes share this event type, so they are
                // dropped before the visibility check.
                if (event.getElementClass() != Favorite.class) {
                    return;
                }
                if (!isFragmentVisible()) {
                    return;
                }
                if (event.getElement() instanceof Favorite) {
                    // The flag is true when the stored "is_coach" value is "0", and also when it
                    // is unset, because "0" is the default. In that case a premium check is done
                    // first.
                    boolean isCoach = "0".equals(LocalPreferences.getString("is_coach", "0"));

                    if (isCoach) {
                        // Without premium, the locked-feature dialog is shown and tracked instead
                        // of opening the DJ page or playing.
                        if (Util.isAppPremium()) {
                            Favorite element = (Favorite) event.getElement();
                            if (element.getType() == Favorite.DJ) {
                                // A DJ favorite opens the DJ page. It passes REQ_CHOOSE_MUSIC on
                                // when this host was opened for choosing music, and REQ_PLAY
                                // otherwise.
                                DJInfoActivity.start(getActivity(), requestCode == FavoriteMixesActivity.REQ_CHOOSE_MUSIC ? DJInfoActivity.REQ_CHOOSE_MUSIC : DJInfoActivity.REQ_PLAY, element.getId());
                            } else {
                                playMix(element, event);
                            }
                        } else {
                            MixPanelApi.lockFeatureTracking(requireContext(), "LOCKED Play from Favorites");
                            Util.showLockFeatureDialog(getActivity());
                        }
                    } else {
                        // Same routing as the branch above, with no premium check.
                        Favorite element = (Favorite) event.getElement();
                        if (element.getType() == Favorite.DJ) {
                            DJInfoActivity.start(getActivity(), requestCode == FavoriteMixesActivity.REQ_CHOOSE_MUSIC ? DJInfoActivity.REQ_CHOOSE_MUSIC : DJInfoActivity.REQ_PLAY, element.getId());
                        } else {
                            playMix(element, event);
                        }
                    }
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            @SuppressWarnings(value = "unused")
            public void onFavoriteMixListLoaded(FavoriteMixListLoaded event) {
                // Every tab's subscriber receives each loaded list. Only the tab whose getGroupBy
                // matches the event's grouping handles it.
                if (event.getGroupBy() != getGroupBy()) {
                    return;
                }
                Timber.d("onFavoriteMixListLoaded: isPagination=%b, offset=%d", event.isPagination(), event.getOffset());

                // Cleared first, so a later scroll can request the next page even if this one came
                // back empty.
                isLoadingMore = false;

                if (event.isPagination()) {
                    appendPaginatedData(event.getResultFavorite());
                } else {
                    // A first page restarts paging. Offset, end flag and the merged lists are
                    // reset before storeData fills them, so stale sections from the previous load
                    // never survive.
                    currentOffset = 0;
                    hasMoreData = true;
                    allHeaders.clear();
                    allData.clear();
                    storeData(event.getResultFavorite());

                    // The first load sets a new adapter. Reloads swap it in and jump back to the
                    // top, because the content may have changed completely.
                    if (getGrid().getAdapter() == null) {
                        setAdapter(false, allHeaders, allData);
                    } else {
                        setAdapter(true, allHeaders, allData);
                        getGrid().scrollToPosition(0);
                    }
                }

                // Counts the items across all sections of this page only. For example, sections of
                // 30 and 20 give 50.
                int loadedCount = 0;
                if (event.getResultFavorite() != null && event.getResultFavorite().getData() != null) {
                    for (List<Favorite> list : event.getResultFavorite().getData().values()) {
                        loadedCount += list.size();
                    }
                }

                // Compares with PAGE_SIZE 50: a page of 50 moves the offset from 0 to 50 for the
                // next request. A page of 30 marks the end and leaves the offset where it is, and
                // loadMoreData then does nothing.
                if (loadedCount < PAGE_SIZE) {
                    hasMoreData = false;
                    Timber.d("Reached end of data. Items loaded: %d", loadedCount);
                } else {
                    currentOffset += PAGE_SIZE;
                }

                // Play All depends on the number of favorite mixes in the database, not on what
                // this tab has loaded.
                if (ElriRelDB.favoritesDAO().getMixCount() > 0) {
                    btnPlayAll.setVisibility(View.VISIBLE);
                } else {
                    btnPlayAll.setVisibility(View.GONE);
                }
                // The empty text shows only while this tab has no favorites to list.
                mainLayout.findViewById(R.id.message_empty).setVisibility(allHeaders.isEmpty() ? View.VISIBLE : View.GONE);

                // Hides the loading overlay and stops its frame animation when the logo's
                // background is one. Both views are checked, since they are looked up in
                // onCreateView.
                if (layoutLoading != null && bufferingLogo != null) {
                    layoutLoading.setVisibility(View.GONE);
                    if (bufferingLogo.getBackground() instanceof AnimationDrawable) {
                        ((AnimationDrawable) bufferingLogo.getBackground()).stop();
                    }
                }

            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            @SuppressWarnings(value = "unused")
            public void onFavoriteDownloadProgressEvent(FavoriteDownloadProgressEvent event) {
                Log.v("DownloadFavoriteMix", "onFavoriteDownloadProgressEvent");
                // The adapter is null until the first load has finished. The event's position is
                // the poster's own counter, not a row of this grid, so every row is rebound.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            @SuppressWarnings(value = "unused")
            public void onMixPreparedEvent(MixPreparedEvent event) {
                // A sticky MixPreparedEvent posted by playMix also reaches this subscriber while
                // it is registered. It is forwarded to the host when that host is a BaseActivity,
                // and only logged otherwise.
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).onMixPreparedEvent(event);
                } else {
                    Timber.w("cannot play favorite " + getActivity());
                }
            }
    }

    /**
     * Plays only when the host asked for playback. Otherwise it posts a sticky MixPreparedEvent
     * that carries just this mix.
     */
    private void playMix(Favorite element, IdentifierClickedEvent event) {
        if (requestCode == FavoriteMixesActivity.REQ_PLAY) {
            // The locked-feature check runs before any list is built, so a locked user never
            // starts the music service.
            if (Util.isFeatureLocked()) {
                MixPanelApi.lockFeatureTracking(requireContext(), "LOCKED Play from Favorites");
                Util.showLockFeatureDialog(getActivity());
                return;
            }
            List<String> mixList = new ArrayList<>();
            if (ConnectionDetector.isConnected(ElriRelApplication.Instance())) {
                // Online, the queue is the event's mix list, or just the tapped mix when the event
                // has none.
                mixList = event.getMixIdList() == null ? Collections.singletonList(element.getId()) : event.getMixIdList();
            } else {
                // Offline, the tapped mix must have a local file, or nothing happens. The queue is
                // then narrowed by the DAO to the downloaded IDs from the same list.
                if(TextUtils.isEmpty(element.getMix().getLocalPath())){
                    return;
                }

                mixList = ElriRelDB.favoritesDAO().getDownloadedMixIds(event.getMixIdList() == null ? Collections.singletonList(element.getId()) : event.getMixIdList());
            }

            // The provider is given the whole queue and the tapped mix's ID as its start point.
            MusicService2.Companion.start(getActivity(),
                    new NextMixFromListProvider(mixList, element.getId()),
                    null,
                    MixPanelManager.tab,
                    MixPanelManager.row,
                    MixPanelManager.stationName
            );
            Analytics.instance().favoriteSelected(element.getId(), element.getTitle(), BaseAnalytics.TrackType.MIX);
            // Sets the static MixPanelManager fields to describe a play from favorites with no
            // coach, workout, program or list, replacing any values left by earlier plays.
            MixPanelManager.locationOfMixPlayed = "Music - Favorites";
            MixPanelManager.genreOfMixPlayed = element.getMix().getGenreTitle();
            MixPanelManager.workoutTitle = "";
            MixPanelManager.programName = "";
            MixPanelManager.coachName = "";
            MixPanelManager.isCoach = "False";
            MixPanelManager.listName = "";
            MixPanelManager.listId = "";

        } else {
            // This starts no playback here. The sticky event leaves the chosen mix for whoever
            // handles MixPreparedEvent.
            EventBus.getDefault().postSticky(new MixPreparedEvent(4, element.getId(), element.getTitle(), Collections.singletonList(element.getId()), element.getId(), null));
        }
    }

    private void addMixToFavoriteList(String mixId) {
        // Opens the sheet for choosing a custom list. Its save callback ignores an empty list ID
        // and otherwise starts the add through the three-argument overload.
        AddToFavoriteListBottomSheetDialog addToFavoriteListBottomSheetDialog = new AddToFavoriteListBottomSheetDialog(getActivity(), getActivity(), mixId);
        addToFavoriteListBottomSheetDialog.setOnSaveToListClickListener(new Function3<String, String, String, Unit>() {
            @Override
            public Unit invoke(String listId, String mixId, String listName) {
                if (!listId.isEmpty()) {
                    addMixToFavoriteList(listId, mixId, listName);
                }
                return null;
            }
        });
        addToFavoriteListBottomSheetDialog.show();

    }

    /**
     * Merged sections across all pages loaded so far, in first-seen order. allData maps each
     * header name to its rows, and storeData and appendPaginatedData keep the two in step.
     */
    private List<Header<Favorite>> allHeaders = new ArrayList<>();
    private HashMap<String, List<Favorite>> allData = new HashMap<>();

    /**
     * Page size for each LoadFavoritesByFiltersJob request, and also the threshold that tells a
     * full page from the last one.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * Offset of the next page to request. It grows by PAGE_SIZE only after a full page.
     */
    private int currentOffset = 0;
    /**
     * True from loadMoreData until the next FavoriteMixListLoaded, so scrolling cannot queue a
     * second request for the same offset.
     */
    private boolean isLoadingMore = false;
    private boolean hasMoreData = true;

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps events off paused tabs. Each
        // register call must be matched, since EventBus rejects registering an object twice.
        EventBus.getDefault().register(object);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(object);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration in onCreate. It goes through the activity, which
        // must still be attached at this point.
        getActivity().unregisterReceiver(onDownloadComplete);
    }

    @Override
    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_favorite_mixes, null);
        btnPlayAll = root.findViewById(R.id.btnPlayAll);

        mainLayout = root.findViewById(R.id.mainLayout);

        this.layoutLoading = root.findViewById(R.id.layoutLoading);
        this.bufferingLogo = root.findViewById(R.id.bufferingLogo);

        // Play All queues every favorite mix from the database, not just the ones this tab shows.
        // Online it uses the mixes listed for download, and offline only the downloaded ones; an
        // empty list does nothing.
        btnPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFeatureLocked()) {
                    MixPanelApi.lockFeatureTracking(requireContext(), "LOCKED Play from Favorites");
                    Util.showLockFeatureDialog(getActivity());
                    return;
                }
                List<FavoriteMix> favoriteMixList = new ArrayList<>();
                String firstMixId;
                if (ConnectionDetector.isConnected(ElriRelApplication.Instance())) {
                    favoriteMixList = ElriRelDB.favoritesDAO().getFavoriteMixesForDownload();
                    if (favoriteMixList.isEmpty()) {
                        return;
                    }
                    firstMixId = favoriteMixList.get(0).getId();

                } else {
                    favoriteMixList = ElriRelDB.favoritesDAO().getFavoriteMixesDownloaded();
                    if (favoriteMixList.isEmpty()) {
                        return;
                    }
                    firstMixId = favoriteMixList.get(0).getId();
                }

                ArrayList<String> favouritesId = new ArrayList<>();
                for (FavoriteMix favoriteMix : favoriteMixList) {
                    favouritesId.add(favoriteMix.getId());
                }

                // The first ID is the one the queue starts from, so its skip count is reset before
                // playback begins.
                ElriRelDB.mixesSkip().resetSkipCount(favouritesId.get(0));

                MusicService2.Companion.start(getActivity(),
                        new NextMixFromListProvider(favouritesId, firstMixId),
                        null,
                        MixPanelManager.tab,
                        MixPanelManager.row,
                        MixPanelManager.stationName
                );

                Analytics.instance().favoriteSelected(favoriteMixList.get(0).getId(), favoriteMixList.get(0).getTitle(), BaseAnalytics.TrackType.MIX);
                MixPanelManager.locationOfMixPlayed = "Music - Favorites";
                MixPanelManager.genreOfMixPlayed = favoriteMixList.get(0).getGenreTitle();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            }
        });
        return root;
    }


    protected abstract int getGroupBy();

    private void setAdapter(boolean isReload, List<Header<Favorite>> allHeaders, HashMap<String, List<Favorite>> allData) {
        // A new adapter is built on every call, with one FavoriteSection per header in allHeaders
        // and that header's rows from allData.
        adapter = new SectionedRecyclerViewAdapter();

        for (Header<Favorite> header : allHeaders) {
            String headerName = header.getHeader();
            List<Favorite> mixesList = allData.get(headerName);

            Log.v("MixTitle", "Header name: [" + headerName + "]");
            Log.v("MixTitle", "List found: " + (mixesList == null ? "NULL" : mixesList.size()));

            adapter.addSection(new FavoriteSection<>(R.layout.list_favorite_section_header,
                    R.layout.grid_redesign_favorite,
                    header,
                    allData.get(header.getHeader()), R.id.gf_menu));
        }

        if (getGrid() != null) {
            getGrid().setVisibility(View.VISIBLE);
            Log.v("MixTitle", "Grid visibility set to VISIBLE");
        }
        // swapAdapter with true drops and recycles the old views, so rows bound to the previous
        // adapter are not reused.
        if (isReload) {
            getGrid().swapAdapter(adapter, true);
        }

        else getGrid().setAdapter(adapter);

    }

    private void removeMixFromFavorite(String favoriteMixId) {
        // On success, any downloaded file is deleted before the list reloads. The stored local
        // path is parsed as a URI and its path part is used.
        // Each removal gets its own view model, so an earlier removal's result is not delivered
        // again.
        removeMixFavoriteViewModel = new ViewModelProvider(this).get(RemoveMixFavoriteViewModel.class.getName() + ":" + System.nanoTime(), RemoveMixFavoriteViewModel.class);

        // The observer is tied to this fragment's lifecycle. Only a successful result deletes the
        // stored local file, when it exists, and then calls loadData to rebuild the list.
        removeMixFavoriteViewModel.isSuccess().observe(this, success -> {
            if (success) {

                FavoriteMix fmix = ElriRelDB.favoritesDAO().getFavMixById(favoriteMixId);

                if (fmix != null) {
                    if (!TextUtils.isEmpty(fmix.getLocalPath())) {
                        Uri uri = Uri.parse(fmix.getLocalPath());
                        File f = new File(uri.getPath());

                        if (f.exists()) {
                            f.delete();
                        }
                    }
                }

                loadData();
            }
        });

        // The removal itself is started only after the observer is attached, so its result cannot
        // be missed.
        ElriRelService fitService = ElriRelApplication.Instance().getDataHelper().getFitService();

        removeMixFavoriteViewModel.removeMixFavorite(fitService, favoriteMixId);
    }

    private RemoveMixFavoriteViewModel removeMixFavoriteViewModel;
    private AddMixToFavoriteListViewModel addMixToFavoriteListViewModel;

    @Override
    protected Class<? extends BaseLoadGridFragment> getClassForLoadingProgress() {
        return BaseFavoritesFragment.class;
    }

    private void addMixToFavoriteList(String listId, String mixId, String listName) {
        // The list ID and name are stored in preferences. The success message and the open-list
        // action inside the observer read them back from there.
        LocalPreferences.set("CUSTOM_LIST_ID", listId);
        LocalPreferences.set("CUSTOM_LIST_NAME", listName);

        // Unlike the removal, this view model has no unique key, so repeated adds share one
        // instance.
        addMixToFavoriteListViewModel = new ViewModelProvider(this).get(AddMixToFavoriteListViewModel.class);


        // Removes any earlier observer from this shared view model first, so repeated adds do not
        // stack observers that would each show the dialog.
        addMixToFavoriteListViewModel.getUiState().removeObservers(getViewLifecycleOwner());
        addMixToFavoriteListViewModel.getUiState().observe(getViewLifecycleOwner(), uiState -> {
            if (uiState instanceof UiState.Success) {
                UiState.Success success = (UiState.Success) uiState;
                List<Mix> mixes = (List<Mix>) success.getData();
                if (mixes != null && !mixes.isEmpty()) {
                    // The message appears only when the success data is a non-empty list. Tapping
                    // it opens the list with request code 600.
                    String message = String.format("Mix successfully added to \"%s\".", LocalPreferences.getString("CUSTOM_LIST_NAME"));
                    Util.showFavoriteAddedDialog(mainLayout, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrganizeFavoriteMixActivity.Companion.start(getActivity(), LocalPreferences.getString("CUSTOM_LIST_ID"), LocalPreferences.getString("CUSTOM_LIST_NAME"), 600);
                        }
                    });
                    // The mix is read from the local database for analytics, and tracking is
                    // skipped when it is not stored there.
                    Mix mix = ElriRelDB.mix().getMix(mixId);
                    if (mix == null) return;

                    Analytics.instance().favorited(mix);
                    List<String> listtag = new ArrayList<>();
                    List<String> listartret = new ArrayList<>();
                    List<String> listartist = new ArrayList<>();
                    // Tags are stored as one comma-separated string and split into separate
                    // entries. Each tracklist row adds one artist and one track name, in the same
                    // order.
                    Collections.addAll(listtag, mix.getTags().split(","));
                    for (Tracklist tr : mix.getTracklists()) {
                        listartist.add(tr.getArtist());
                        listartret.add(tr.getTrack());
                    }
                    try {
                        MixPanelApi.trackMixAddedToFavoriteList(ElriRelApplication.Instance().getApplicationContext(),
                                MixPanelManager.coachName,
                                MixPanelManager.isCoach, MixPanelManager.locationOfMixPlayed, mix.getDj() != null ? mix.getDj().getName() : "", mix.getGenreName(),
                                mix.getTitle(),
                                MixPanelManager.programName,
                                listtag,
                                listartist, listartret, MixPanelManager.workoutTitle,
                                mix.getLength(),
                                MixPanelManager.tab, MixPanelManager.row,
                                MixPanelManager.stationName,
                                LocalPreferences.getString("CUSTOM_LIST_NAME"));
                    } catch (JSONException e) {
                        // A JSON error from building the tracking payload is rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                }
                // The state is reset after it is handled, so the same Success or Error is not
                // delivered again to the next observer.
                addMixToFavoriteListViewModel.resetUiState();

            } else if (uiState instanceof UiState.Error) {
                UiState.Error error = (UiState.Error) uiState;
                String errorMessage = error.getMessage();

                Util.showErrorDialog(requireContext(), errorMessage);
                addMixToFavoriteListViewModel.resetUiState();

            }
        });

        ElriRelService fitService = ElriRelApplication.Instance().getDataHelper().getFitService();

        addMixToFavoriteListViewModel.addMixToFavoriteList(fitService, listId, mixId);

    }


    private FavoriteMix favoriteMix;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onCreateDialogCloseEvent(CreateDialogCloseEvent event) {
        // Every favorites tab receives it; only the visible one, whose menu set favoriteMix in
        // onAddToList, acts on it.
        if (!isFragmentVisible()) {
            return;
        }
        // Removed so the sticky event is handled once and not replayed on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        // Reopens the add-to-list sheet for the mix chosen in the menu, now that the create-list
        // dialog has closed.
        addMixToFavoriteList(favoriteMix.getId());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onMixFavouriteToListEvent(MixFavouriteToListEvent event) {
        // Removes the sticky event before showing the dialog, so the confirmation appears only
        // once.
        EventBus.getDefault().removeStickyEvent(event);
        String message = String.format("Mix successfully added to \"%s\".", event.getListName());
        Util.showFavoriteAddedDialog(mainLayout, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrganizeFavoriteMixActivity.Companion.start(getActivity(), event.getListId(), event.getListName(), 600);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings(value = "unused")
    public void onLoadingProgressEvent(LoadingProgressEvent event) {
        // Only the end of loading is handled here. The overlay is hidden and its animation
        // stopped, while a loading start changes nothing in this override.
        if (!event.isLoading()) {
            if (layoutLoading != null && bufferingLogo != null) {
                layoutLoading.setVisibility(View.GONE);
                if (bufferingLogo.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) bufferingLogo.getBackground()).stop();
                }
            }
        }
    }

    /**
     * Merges a page into allHeaders and allData by header name. A header with a null or empty list
     * is skipped, so no section is ever empty. A name seen before gets its rows appended, and a
     * new one is added as a header with a copied list.
     */
    private void storeData(FavoritesDAO.ResultFavorite resultFavorite) {
        if (resultFavorite == null) return;

        for (Header<Favorite> header : resultFavorite.getHeaders()) {
            String headerName = header.getHeader();
            List<Favorite> favorites = resultFavorite.getData().get(headerName);

            if (favorites == null || favorites.isEmpty()) continue;

            if (!allData.containsKey(headerName)) {
                allHeaders.add(header);
                allData.put(headerName, new ArrayList<>(favorites));
            } else {
                allData.get(headerName).addAll(favorites);
            }
        }
    }

    /**
     * The page is not stored when either the result or the adapter is null. Otherwise existing
     * sections grow in place and unknown headers become new sections at the end.
     */
    private void appendPaginatedData(FavoritesDAO.ResultFavorite resultFavorite) {
        if (resultFavorite == null || adapter == null) {
            Timber.w("Cannot append - resultFavorite or adapter is null");
            return;
        }

        int totalItemsAdded = 0;

        for (Header<Favorite> header : resultFavorite.getHeaders()) {
            String headerName = header.getHeader();
            List<Favorite> newMixes = resultFavorite.getData().get(headerName);

            if (newMixes == null || newMixes.isEmpty()) continue;

            Timber.d("Appending %d items to section: %s", newMixes.size(), headerName);

            if (allData.containsKey(headerName)) {
                List<Favorite> existingList = allData.get(headerName);
                int previousSize = existingList.size();

                // The list is copied and extended rather than changed in place, and the copy
                // replaces both the map entry and the section's list.
                List<Favorite> updatedList = new ArrayList<>(existingList);
                updatedList.addAll(newMixes);
                allData.put(headerName, updatedList);

                totalItemsAdded += newMixes.size();
                updateSectionInAdapter(headerName, updatedList, previousSize, newMixes.size());
            } else {
                allHeaders.add(header);
                allData.put(headerName, new ArrayList<>(newMixes));
                totalItemsAdded += newMixes.size();
                addNewSectionToAdapter(header, newMixes);
            }
        }

        Timber.d("Total items appended: %d", totalItemsAdded);
    }

    /**
     * Finds the section by header name, gives it the longer list and announces only the new rows.
     * For example, if section 0 holds 10 rows and section 1 held 4 and gains 3, section 1 starts
     * at 11 and the insert covers positions 16 to 18.
     */
    private void updateSectionInAdapter(String headerName, List<Favorite> updatedList, int previousSize, int addedCount) {
        for (int i = 0; i < adapter.getSectionCount(); i++) {
            Section section = adapter.getSection(i);

            if (section instanceof FavoriteSection) {
                FavoriteSection<Favorite> favoriteSection = (FavoriteSection<Favorite>) section;
                Header<Favorite> sectionHeader = favoriteSection.getDataHeader();

                if (sectionHeader != null && sectionHeader.getHeader().equals(headerName)) {
                    favoriteSection.setMixes(updatedList);

                    int positionStart = getAdapterPositionForSection(i);
                    // The 1 skips the section's own header row, so the new rows follow the rows it
                    // already had.
                    adapter.notifyItemRangeInserted(positionStart + 1 + previousSize, addedCount);

                    Timber.d("Updated section %s: added %d items at position %d", headerName, addedCount, previousSize);
                    return;
                }
            }
        }
    }

    /**
     * The new section is added after all existing ones. The whole adapter is then refreshed
     * instead of announcing a ranged insert.
     */
    private void addNewSectionToAdapter(Header<Favorite> header, List<Favorite> mixes) {
        FavoriteSection<Favorite> newSection = new FavoriteSection<>(
                R.layout.list_favorite_section_header,
                R.layout.grid_redesign_favorite,
                header,
                mixes,
                R.id.gf_menu
        );

        adapter.addSection(newSection);
        adapter.notifyDataSetChanged();

        Timber.d("Added new section: %s with %d items", header.getHeader(), mixes.size());
    }

    /**
     * Adds each earlier section's row count plus one for its header. For example, sections of 10
     * and 5 rows put section 2 at 11 + 6 = 17.
     */
    private int getAdapterPositionForSection(int sectionIndex) {
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            Section section = adapter.getSection(i);
            if (section instanceof FavoriteSection) {
                position += ((FavoriteSection<Favorite>) section).getContentItemsTotal() + 1; // +1 for header
            }
        }
        return position;
    }

    public void loadMoreData() {
        // Skipped while a page is in flight or after a short page has marked the end.
        if (isLoadingMore || !hasMoreData) {
            Timber.d("Skip load more: isLoading=%b, hasMore=%b", isLoadingMore, hasMoreData);
            return;
        }

        isLoadingMore = true;
        Timber.d("Loading more data: offset=%d", currentOffset);

        // Requests the next page for this tab's grouping at the current offset. The result comes
        // back as FavoriteMixListLoaded with pagination set.
        ElriRelApplication.getJobManager().addJobInBackground(new LoadFavoritesByFiltersJob(getGroupBy(), PAGE_SIZE, currentOffset));
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only downward scrolling can trigger a load.
            if (dy <= 0) return;

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof GridLayoutManager)) return;

            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
            int totalItemCount = gridLayoutManager.getItemCount();

            int threshold = 5;
            // Loads once the last visible row is within 5 of the end. For example, with 51 rows,
            // seeing row 46 triggers it, since 46 >= 51 - 5.
            if (lastVisibleItem >= totalItemCount - threshold) {
                loadMoreData();
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorMessage.setText(R.string.msgNoFavorites);

        // The listener field outlives each view, so it is removed before it is added to avoid
        // attaching it twice.
        getGrid().removeOnScrollListener(onScrollListener);
        getGrid().addOnScrollListener(onScrollListener);
    }

    /**
     * Restores first-page paging state and empties both the merged data and any adapter, ready for
     * a fresh load.
     */
    protected void resetPagination() {
        currentOffset = 0;
        isLoadingMore = false;
        hasMoreData = true;
        allHeaders.clear();
        allData.clear();

        if (adapter != null) {
            adapter.removeAllSections();
            adapter.notifyDataSetChanged();
        }

        Timber.d("Pagination reset");
    }


}
