/*
 * Shows one DJ's profile and mix list inside the main activity. onCreateView binds the views,
 * reads the arguments and wires every button. Each onResume queues a LoadDJMixJob through
 * loadData, and the DJMixLoadedEvent that answers it fills the header and the list through
 * setAdapter. setAdapter merges the per-section mixes into the shared mixList without repeated
 * ids, sorts it by filterString and shows it with DJsMixListAdapter. setFilteredDataToAdapter
 * re-sorts that list when the sort sheet picks an option, or shows the sectioned adapter for the
 * genre option. Both tap handlers queue mixes for MusicService2, set MixPanelManager's static play
 * fields, remove the fragment in mixContainer and move the main pager to its first page.
 */
package com.elrirel.ui.main.music.djs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.response.DjInfoResponse;
import com.elrirel.model.tables.Mix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.dj.event.DJMixLoadedEvent;
import com.elrirel.ui.dj.task.LoadDJMixJob;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.main.music.djs.djsmix.DJsMixListAdapter;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoMixSection;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoRowListAdapter;
import com.elrirel.util.Analytics;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DJInfoDirectFragment extends BaseLoadGridFragment {

    /**
     * With one span per item and a span count of 1, the grid from setLayoutManager lays out a
     * single column.
     */
    private static final int SPAN_SIZE = 1;
    /**
     * Argument keys read in onCreateView. newInstance puts none of them, so without DJ_ID in the
     * bundle djId is null and onResume stops at the could-not-find toast.
     */
    private static final String KEY_DJ_ID = "DJ_ID";
    private static final String KEY_DJ_IMAGE = "DJ_IMAGE";
    private static final String KEY_REQ_CODE = "KEY_REQ_CODE";
    /**
     * Extras put on the Intent in the tap handlers, holding the clicked mix's id and title.
     */
    public static final String EXTRA_MIX_ID = "mixid";
    public static final String EXTRA_MIX_TITLE = "mixtitle";
    /**
     * requestCode is compared only with REQ_CHOOSE_MUSIC, which suppresses playback on a tap. Any
     * other value, including REQ_PLAY and the default 0, starts playback.
     */
    public static final int REQ_PLAY = 101;
    public static final int REQ_CHOOSE_MUSIC = 102;

    TextView filterText;
    ImageView instagramButton;
    ImageView twitterButton;
    ImageView facebookButton;
    ImageView favoriteButton;
    ImageView share;
    ImageView dj_back;
    TextView mixesCount;
    ImageView readMoreIcon;
    TextView readMoreText;
    ImageView djThumbnail;

    private LinearLayout socialMediaLayout;
    private LinearLayout readMoreLayout;
    private AppBarLayout gop_toolbar;
    private LinearLayout belowLayout;
    private RelativeLayout djAboutLayout;
    private RelativeLayout djStatLayout;

    /**
     * Null until the first DJMixLoadedEvent reaches setAdapter. The share, social and favorite
     * handlers all return early while it is null.
     */
    private DjInfoResponse.Dj currentDj;
    /**
     * Created in each setAdapter call, but given sections only by the genre branch of
     * setFilteredDataToAdapter. Its non-null value is also the guard that stops onDJMixLoadedEvent
     * from building the list twice.
     */
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Headers from the load event, kept with listMixesData so the genre view can rebuild its
     * sections without another load.
     */
    private List<BaseSectionAdapter.Header> listHeaders;
    ImageView picture;
    TextView name;
    TextView aboutDj;
    TextView followerCount;
    TextView playsCount;
    /**
     * Mixes per section, keyed by header.getHeader() as read in setAdapter and in the genre
     * branch.
     */
    HashMap<String, List<Mix>> listMixesData;
    private String djId;
    private String djImage;
    private int requestCode;
    ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Flat list shown by DJsMixListAdapter and used as the play queue for its taps. It is appended
     * to and sorted in place and never cleared. mixesIdList records the ids already in it, which
     * is setAdapter's duplicate check.
     */
    List<Mix> mixList = new ArrayList<>();
    List<String> mixesIdList = new ArrayList<>();
    ImageView background;
    private DJsMixListAdapter dJsMixListAdapter;
    /**
     * Current sort option, stored as its display text. onCreateView sets it to the filter_newest
     * string, and the sort sheet replaces it with the chosen label. Both sorting methods pick a
     * branch by comparing it with the localized filter strings.
     */
    String filterString = "";
    /**
     * Last app bar position class seen by the second offset listener, so that listener changes
     * views only on a transition.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Creates the fragment with an empty arguments bundle. onCreateView reads the DJ id, image and
     * request code from that bundle, so it must be filled before the view is created.
     */
    public static DJInfoDirectFragment newInstance() {
        Log.d("DJInfoFragment", "newInstance");
        Bundle args = new Bundle();
        DJInfoDirectFragment fragment = new DJInfoDirectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps only the icon; callers keep currentDj's favorite flag in step themselves. The null
     * check covers calls made before onCreateView has bound the button.
     */
    private void setFavorite(boolean status) {
        if (favoriteButton != null)
            favoriteButton.setImageResource(status ? R.drawable.icon_favorites_genre_saffron : R.drawable.icon_favorites_genre);
    }

    @Override
    protected void loadData() {
        // Hides the app bar and the content behind the shimmer placeholder. onDJMixLoadedEvent
        // reverses these three visibilities once the background job answers through the event bus.
        Log.d("DJInfoFragment", "loadData");
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        gop_toolbar.setVisibility(View.GONE);
        belowLayout.setVisibility(View.GONE);
        ElriRelApplication.getJobManager().addJobInBackground(new LoadDJMixJob(djId));
    }

    @Override
    public void onDestroyView() {
        // Shows the shared static toolbar again, which onCreateView and onResume hide, so whatever
        // screen follows in the activity has it back.
        super.onDestroyView();
        if (BaseMainActivity.toolbar != null)
            BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dj_info_redesign, container, false);
        Log.d("DJInfoFragment", "onCreateView");
        favoriteButton = view.findViewById(R.id.dj_info_favorite_button);
        share = view.findViewById(R.id.dj_info_share_button);
        djThumbnail = view.findViewById(R.id.djThumbnail);
        facebookButton = view.findViewById(R.id.dj_info_facebook_button);
        twitterButton = view.findViewById(R.id.dj_info_twitter_button);
        instagramButton = view.findViewById(R.id.dj_info_instagram_button);
        background = view.findViewById(R.id.dj_photo_background);
        picture = view.findViewById(R.id.dj_info_picture);
        dj_back = view.findViewById(R.id.dj_back);
        readMoreIcon = view.findViewById(R.id.readMoreIcon);
        gop_toolbar = view.findViewById(R.id.gop_toolbar);
        belowLayout = view.findViewById(R.id.belowLayout);
        socialMediaLayout = view.findViewById(R.id.socialMediaLayout);
        readMoreLayout = view.findViewById(R.id.readMoreLayout);
        djAboutLayout = view.findViewById(R.id.djAboutLayout);
        djStatLayout = view.findViewById(R.id.djStatLayout);

        name = view.findViewById(R.id.dj_info_name);
        mixesCount = view.findViewById(R.id.dj_info_mixes_count);
        aboutDj = view.findViewById(R.id.dj_info_about);
        followerCount = view.findViewById(R.id.dj_info_follower_count);
        playsCount = view.findViewById(R.id.dj_info_plays_count);
        filterText = view.findViewById(R.id.filterText);
        readMoreText = view.findViewById(R.id.readMoreText);
        shimmerFrameLayout = view.findViewById(R.id.shimmerFrameLayout);
        // getArguments() is dereferenced directly, so an arguments bundle must be set, as
        // newInstance does. A missing key gives a null string, or a request code of 0.
        djId = getArguments().getString(KEY_DJ_ID);
        djImage = getArguments().getString(KEY_DJ_IMAGE);
        requestCode = getArguments().getInt(KEY_REQ_CODE, 0);
        // Default sort is newest first. The branch tests in setAdapter and
        // setFilteredDataToAdapter compare against this same string.
        filterString = getActivity().getString(R.string.filter_newest);

        // verticalOffset is 0 when fully expanded and reaches minus the total scroll range when
        // collapsed. With a range of 300, an offset of -300 sets the status bar colour and hides
        // the about and stats blocks. An offset of 0 makes the bar transparent and shows them, and
        // -150 matches neither branch, leaving the last state in place.
        gop_toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Every branch calls getActivity(), so callbacks are skipped while the fragment
                // has no activity.
                if (isAdded() && getActivity() != null) {
                    try {
                        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                            //Collapsed
                            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.color_top_tab_status));
                            djAboutLayout.setVisibility(View.INVISIBLE);
                            djStatLayout.setVisibility(View.INVISIBLE);
                        } else if (verticalOffset == 0) {
                            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                            djAboutLayout.setVisibility(View.VISIBLE);
                            djStatLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        readMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The collapsed text is recognised by a limit of exactly 3 lines, and any other
                // limit counts as expanded. If the layout starts with another limit, the first tap
                // sets 3. A rotation of 180 turns the arrow for the read-less state.
                if (aboutDj.getMaxLines() == 3){
                    aboutDj.setMaxLines(Integer.MAX_VALUE);
                    readMoreText.setText(getActivity().getResources().getString(R.string.read_less_text));
                    readMoreIcon.setRotation(180);
                }
                else {
                    aboutDj.setMaxLines(3);
                    readMoreText.setText(getActivity().getResources().getString(R.string.read_more_text));
                    readMoreIcon.setRotation(0);
                }
            }
        });
        // Unlike the first listener, this one treats any offset at or past the total range as
        // collapsed, and hides the social links and name there. Its state starts null, so the
        // first callback always applies visibility. Between the two ends the idle band leaves
        // views as they were.
        gop_toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private State state;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (verticalOffset == 0)
                {
                    if (state != State.EXPANDED) {
                        Log.d("onOffsetChanged", "Expanded");
                        socialMediaLayout.setVisibility(View.VISIBLE);
                        name.setVisibility(View.VISIBLE);
                    }
                    state = State.EXPANDED;
                }
                else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange())
                {
                    if (state != State.COLLAPSED) {
                        Log.d("onOffsetChanged", "Collapsed");
                        socialMediaLayout.setVisibility(View.GONE);
                        name.setVisibility(View.GONE);
                    }
                    state = State.COLLAPSED;
                }
                else
                {
                    if (state != State.IDLE) {
                        Log.d("onOffsetChanged", "Idle");
                    }
                    state = State.IDLE;
                }
            }
        });
        // Hidden at view creation as well as on each resume.
        if (BaseMainActivity.toolbar != null)
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        // Uses the DJ_IMAGE argument, blurred with radius 10, so a picture shows before the load
        // event. setAdapter later loads the DJ's own thumbnail into the separate picture and
        // background views.
        Picasso.get().load(Util.getImageUrl(djImage)).placeholder(R.drawable.placeholder_square)
                .transform(new BlurTransformation(getActivity(), 10)).into(djThumbnail);

        // Opens the sort sheet as a child fragment. Its callback must store the label in
        // filterString before calling setFilteredDataToAdapter, which branches on that field; the
        // label text is updated afterwards.
        filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DjMixSortSelectionBottomSheetFragment djMixSortSelectionBottomSheetFragment = DjMixSortSelectionBottomSheetFragment.newInstance();
                djMixSortSelectionBottomSheetFragment.onSelectSortingMethod = new DjMixSortSelectionBottomSheetFragment.OnSelectSortingMethod() {
                    @Override
                    public void onSelectSortingMethod(String sortBy) {
                        filterString = sortBy;
                        setFilteredDataToAdapter();
                        filterText.setText(filterString);
                    }
                };
                djMixSortSelectionBottomSheetFragment.show(getChildFragmentManager(), "sorting_selection");
            }
        });

        dj_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the activity and shows the shared toolbar right away instead
                // of waiting for onDestroyView.
                getActivity().onBackPressed();
                if (BaseMainActivity.toolbar != null)
                    BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) {
                    return;
                }

                // The shared link is the dj_url format string filled with the DJ id, sent with the
                // DJ's name and description.
                ShareManager.shareFacebook(getActivity(),
                        currentDj.getName(),
                        currentDj.getDescription(),
                        view.getContext().getString(R.string.dj_url, currentDj.getId()));
            }
        });

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) {
                    return;
                }
                // setAdapter hides this button when the DJ's Twitter handle is empty. The
                // Instagram button has no such check and always passes the handle as stored.
                ShareManager.followTwitter(getActivity(),currentDj.getTwitter());
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) {
                    return;
                }
                ShareManager.followOnInstagram(getActivity(),currentDj.getInstagram());
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) {
                    return;
                }
                // The icon and the in-memory flag flip before SetFavoriteJob.dj is queued. A
                // second tap therefore reads the already flipped flag and toggles back.
                boolean wantToFavorite = !currentDj.isFavorite();
                setFavorite(wantToFavorite);
                currentDj.setFavorite(wantToFavorite);
                SetFavoriteJob.dj(currentDj.getId(), wantToFavorite);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) {
                    return;
                }

                ShareManager.shareDJ(getActivity(), currentDj);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so coming back to this screen queues a fresh LoadDJMixJob and logs
        // another djViewed. The onDJMixLoadedEvent guard keeps an existing list from being
        // rebuilt. The analytics call passes the DJ record looked up in the local database by
        // djId.
        super.onResume();
        Log.d("DJInfoFragment", "onResume");
        if (BaseMainActivity.toolbar != null)
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        // A null or empty djId toasts and returns before either the load or the analytics call.
        if (Strings.isNullOrEmpty(djId)) {
            Toast.makeText(getActivity(), R.string.dj_info_could_not_find, Toast.LENGTH_SHORT).show();
            return;
        }
        loadData();
        Analytics.instance().djViewed(ElriRelDB.dj().getDJ(djId));
    }

    @Override
    public void onPause() {
        // Unsubscribes from the default EventBus, so a DJMixLoadedEvent posted while paused does
        // not reach this fragment. The next onResume starts another load.
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setLayoutManager() {
        // The lookup returns SPAN_SIZE for every position, so each item fills the single span.
        // setAdapter replaces this manager with a vertical LinearLayoutManager once data arrives.
        Log.d("DJInfoFragment", "setLayoutManager");
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_SIZE);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return SPAN_SIZE;
            }
        });
        getGrid().setLayoutManager(layoutManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDJMixLoadedEvent(DJMixLoadedEvent event) {
        Log.d("DJInfoFragment", "onDJMixLoadedEvent");
        shimmerFrameLayout.setVisibility(View.GONE);
        gop_toolbar.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.VISIBLE);
        // the list is only built once; later events are ignored
        if (adapter == null) {
            setAdapter(false, event.getHeaders(), event.getChildren(),event.getDj());
        }
    }

    private void setAdapter(boolean swapAdapter, List<BaseSectionAdapter.Header> headers, HashMap<String, List<Mix>> mixes, DjInfoResponse.Dj dj) {
        // Stores the DJ, headers and mixes from the event, and merges the sections into mixList
        // without repeats. It then fills the profile views, sorts by filterString and attaches a
        // new DJsMixListAdapter.
        Log.d("DJInfoFragment", "setAdapter");
        int bottomPadding = getResources().getDimensionPixelOffset(R.dimen.grid_bottom_paddoing);
        // Pads the bottom of the blurred thumbnail by the grid bottom padding dimension.
        djThumbnail.setPadding(0, 0, 0, bottomPadding);
        currentDj = dj;
        setFavorite(currentDj != null && currentDj.isFavorite());
        gop_toolbar.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.VISIBLE);
        adapter = new SectionedRecyclerViewAdapter();
        listHeaders = headers;
        listMixesData = mixes;
        int mixesCountNumber = 0;
        // collect the mixes of all sections once each
        for (BaseSectionAdapter.Header header : headers) {
            // Each header needs an entry in mixes, since its list is iterated directly. Example:
            // section A with ids 1 and 2 and section B with ids 2 and 3 give mixList 1, 2, 3 and a
            // count of 3. The first section's copy of id 2 is kept. Ids already in mixList from an
            // earlier call are neither added nor counted.
            List<Mix> mixItems = mixes.get(header.getHeader());
            for (Mix mix: mixItems) {
                if(!mixesIdList.contains(mix.getId())){
                    mixList.add(mix);
                    mixesIdList.add(mix.getId());
                    mixesCountNumber = mixesCountNumber+1;
                }
            }
        }
        // With no DJ only the name changes. The pictures, counts, description, mix count and
        // Twitter button keep their layout values.
        if (currentDj == null) {
            name.setText(R.string.unknown_dj);
        } else {
            name.setText(currentDj.getName());
            String picUrl = Util.getImageUrl(currentDj.getThumbnail());
            Picasso.get()
                    .load(picUrl)
                    .resize(getActivity().getResources().getDimensionPixelSize(R.dimen.dj_info_height), getActivity().getResources().getDimensionPixelSize(R.dimen.dj_info_height))
                    .placeholder(R.drawable.placeholder_square)
                    .into(picture);
            Picasso.get().load(picUrl).placeholder(R.drawable.placeholder_square)
                    .transform(new BlurTransformation(getActivity(), 10)).into(background);
            followerCount.setText(Util.getShortenedQuantity(currentDj.getFollow()));
            playsCount.setText(Util.getShortenedQuantity(currentDj.getPlays()));
            aboutDj.setText(currentDj.getDescription());
            // The deduplicated count from the merge loop. It can be lower than the genre view's
            // count, which sums section sizes.
            mixesCount.setText(String.valueOf(mixesCountNumber));
            boolean isTwitterPageAvailable = !TextUtils.isEmpty(currentDj.getTwitter());
            twitterButton.setVisibility(isTwitterPageAvailable ? View.VISIBLE : View.GONE);

        }
        // Each comparator sorts descending by subtracting the first mix's value from the second's.
        // For ids 7 and 12, compare(7, 12) returns 12 - 7 = 5, so 12 comes first. Values go
        // through Integer.parseInt, which throws NumberFormatException on non-numeric text.
        if(filterString.equals(getActivity().getString(R.string.filter_newest))){
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix mix, Mix mix1) {
                    return Integer.parseInt(mix1.getId())-Integer.parseInt(mix.getId());
                }
            };
            Collections.sort(mixList, comparator);
        }
        else if(filterString.equals(getActivity().getString(R.string.filter_most_played))){
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix mix, Mix mix1) {
                    return Integer.parseInt(mix1.getPlays())-Integer.parseInt(mix.getPlays());
                }
            };
            Collections.sort(mixList, comparator);
        }
        else if(filterString.equals(getActivity().getString(R.string.filter_most_favorited))){
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix mix, Mix mix1) {
                    return Integer.parseInt(mix1.getFavorites())-Integer.parseInt(mix.getFavorites());
                }
            };
            Collections.sort(mixList, comparator);
        }
        else if(filterString.equals(getActivity().getString(R.string.filter_trending))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix mix, Mix mix1) {
                    return Integer.parseInt(mix1.getId()) - Integer.parseInt(mix.getId());
                }
            };
            Collections.sort(mixList, comparator);
        }
        // Replaces the single-column grid manager with a vertical linear one. The divider is
        // handed to replaceGridDivider from the base class.
        getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
        replaceGridDivider(dividerItemDecoration);
        // swapAdapter with true removes and recycles the old adapter's views. Only the first build
        // uses setAdapter, which is the path onDJMixLoadedEvent takes.
        if (swapAdapter) {
            getGrid().swapAdapter(dJsMixListAdapter, true);
        } else {
            getGrid().setAdapter(dJsMixListAdapter);
        }
    }

    /**
     * Tap handler for the flat list. Non-coach users, meaning is_coach is "0" or unset, need a
     * premium app or get the lock dialog; coach users skip that check. The queue is the object ids
     * of all of mixList in its current sort order, passed with the clicked mix's id to
     * NextMixFromListProvider.
     */
    private DJsMixListAdapter.OnClickListener onClickListener = new DJsMixListAdapter.OnClickListener() {

        @Override
        public void onClick(List<? extends Mix> data, Mix mix) {
            onMixClick(mix);
        }
        private void onMixClick(Mix clickedMix) {
            if("0".equals(LocalPreferences.getString("is_coach","0"))) {
                if (Util.isAppPremium()) {
                    List<String> mixesIds = new ArrayList<>();
                    for (Mix mix : mixList) {
                        mixesIds.add(mix.getObjectId());
                    }

                    String mixId = clickedMix.getId();
                    // A DJ visit is tracked on every accepted tap, including taps made while
                    // choosing music.
                    ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
                    // When the screen was opened to choose music, playback is not started and
                    // MixPanelManager's static fields keep their previous values. Otherwise those
                    // fields describe this play as coming from the DJ profile, with the coach,
                    // program, workout and list fields emptied.
                    if (requestCode != REQ_CHOOSE_MUSIC) {
                        MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(mixesIds, mixId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                        MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                        MixPanelManager.genreOfMixPlayed = clickedMix.getSectionName();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName ="";
                        MixPanelManager.coachName ="";
                        MixPanelManager.isCoach ="False";
                        MixPanelManager.listName ="";
                        MixPanelManager.listId ="";
                    }
                    Intent intent = new Intent();

                    intent.putExtra(EXTRA_MIX_ID, mixId);
                    intent.putExtra(EXTRA_MIX_TITLE, clickedMix.getTitle());
                    // Commits a transaction removing whatever fragment is in mixContainer, then
                    // moves the main pager to page 0. requireActivity throws IllegalStateException
                    // if the fragment is no longer attached.
                    Fragment fragmentToDisplay = requireActivity().getSupportFragmentManager().findFragmentById(R.id.mixContainer);
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(fragmentToDisplay);
                    fragmentTransaction.commit();
                    BaseMainActivity.viewPager.setCurrentItem(0);
                } else {
                    Util.showLockFeatureDialog(getActivity());
                }
            }else {
                // Coach path: the same steps as the premium branch above, without the premium
                // check.
                List<String> mixesIds = new ArrayList<>();
                for (Mix mix : mixList) {
                    mixesIds.add(mix.getObjectId());
                }

                String mixId = clickedMix.getId();
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
                if (requestCode != REQ_CHOOSE_MUSIC) {
                    MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(mixesIds, mixId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                    MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                    MixPanelManager.genreOfMixPlayed = clickedMix.getSectionName();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName ="";
                    MixPanelManager.coachName ="";
                    MixPanelManager.isCoach ="False";
                    MixPanelManager.listName ="";
                    MixPanelManager.listId ="";
                }
                Intent intent = new Intent();

                intent.putExtra(EXTRA_MIX_ID, mixId);
                intent.putExtra(EXTRA_MIX_TITLE, clickedMix.getTitle());
                Fragment fragmentToDisplay = requireActivity().getSupportFragmentManager().findFragmentById(R.id.mixContainer);
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragmentToDisplay);
                fragmentTransaction.commit();
                BaseMainActivity.viewPager.setCurrentItem(0);
            }
        }
    };

    /**
     * For the four sort labels, re-sorts mixList in place and attaches a new DJsMixListAdapter
     * over it. For the genre label, it rebuilds the sectioned adapter from the stored headers.
     * Each branch sets a null adapter before swapAdapter, so no item views carry over. The genre
     * branch dereferences adapter and listHeaders, which setAdapter sets.
     */
    public void setFilteredDataToAdapter() {
        if(filterString.equals(getActivity().getString(R.string.filter_newest))){
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix mix, Mix mix1) {
                    return Integer.parseInt(mix1.getId())-Integer.parseInt(mix.getId());
                }
            };
            Collections.sort(mixList, comparator);
            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);

            // mixList.size() is the deduplicated total, so the count stays the same across the
            // four sort options.
            mixesCount.setText(String.valueOf(mixList.size()));
        }
        else if(filterString.equals(getActivity().getString(R.string.filter_most_played))){
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix mix, Mix mix1) {
                    return Integer.parseInt(mix1.getPlays())-Integer.parseInt(mix.getPlays());
                }
            };
            Collections.sort(mixList, comparator);
            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));
        }
        else if(filterString.equals(getActivity().getString(R.string.filter_most_favorited))){
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix mix, Mix mix1) {
                    return Integer.parseInt(mix1.getFavorites())-Integer.parseInt(mix.getFavorites());
                }
            };
            Collections.sort(mixList, comparator);
            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));
        }
        else if(filterString.equals(getActivity().getString(R.string.filter_trending))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix mix, Mix mix1) {
                    return Integer.parseInt(mix1.getId()) - Integer.parseInt(mix.getId());
                }
            };
            Collections.sort(mixList, comparator);
            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));
        }
        else if(filterString.equals(getActivity().getString(R.string.tab_search_genre))){
            int mixesCountNumber = 0;
            for (BaseSectionAdapter.Header header : listHeaders) {
                List<Mix> mixItems = listMixesData.get(header.getHeader());
                mixesCountNumber = mixesCountNumber+mixItems.size();
            }
            // Clearing first means that choosing the genre option again does not double the
            // sections. One DjInfoMixSection is then added per header, in header order.
            adapter.removeAllSections();
            for (BaseSectionAdapter.Header header : listHeaders) {
                // Sections use clickListener, whose queue comes from the tapped section's data.
                // The flat list uses onClickListener and the whole mixList.
                adapter.addSection(new DjInfoMixSection(header.getHeader(), currentDj, listMixesData.get(header.getHeader()), clickListener));
            }
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(adapter, true);
            mixesCount.setText(String.valueOf(mixesCountNumber));
        }
    }

/**
 * Tap handler for the genre sections. It takes the same premium, tracking, playback and navigation
 * steps as onClickListener, but builds the play queue from the data list passed with the tap
 * rather than from mixList.
 */
private DjInfoRowListAdapter.OnClickListener clickListener = new DjInfoRowListAdapter.OnClickListener() {

    @Override
    public void onClick(List<? extends Mix> data, Mix mix) {
        onMixClick(data, mix);
    }

    private void onMixClick(List<? extends Mix> data, Mix clickedMix) {
        if("0".equals(LocalPreferences.getString("is_coach","0"))) {
            if (Util.isAppPremium()) {
                // Object ids of the passed list, in its given order, are passed with the clicked
                // mix's id to NextMixFromListProvider.
                List<String> mixesIds = new ArrayList<>();
                for (Mix mix : data) {
                    mixesIds.add(mix.getObjectId());
                }

                String mixId = clickedMix.getId();
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
                // Choosing music skips playback and leaves the static MixPanelManager fields as
                // they were.
                if (requestCode != REQ_CHOOSE_MUSIC) {
                    MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(mixesIds, mixId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                    MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                    MixPanelManager.genreOfMixPlayed = clickedMix.getSectionName();
                    MixPanelManager.workoutTitle ="";
                    MixPanelManager.programName ="";
                    MixPanelManager.coachName ="";
                    MixPanelManager.isCoach ="False";
                    MixPanelManager.listName ="";
                    MixPanelManager.listId ="";
                }
                Intent intent = new Intent();

                intent.putExtra(EXTRA_MIX_ID, mixId);
                intent.putExtra(EXTRA_MIX_TITLE, clickedMix.getTitle());
                // Commits a transaction removing the fragment in mixContainer and shows the main
                // pager's first page. requireActivity throws if the fragment is detached.
                Fragment fragmentToDisplay = requireActivity().getSupportFragmentManager().findFragmentById(R.id.mixContainer);
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragmentToDisplay);
                fragmentTransaction.commit();
                BaseMainActivity.viewPager.setCurrentItem(0);
            } else {
                Util.showLockFeatureDialog(getActivity());
            }
        }
        else {
            // Coach path: the same steps as the premium branch, without the premium check.
            List<String> mixesIds = new ArrayList<>();
            for (Mix mix : data) {
                mixesIds.add(mix.getObjectId());
            }

            String mixId = clickedMix.getId();
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
            if (requestCode != REQ_CHOOSE_MUSIC) {
                MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(mixesIds, mixId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                MixPanelManager.genreOfMixPlayed = clickedMix.getSectionName();
                MixPanelManager.workoutTitle ="";
                MixPanelManager.programName ="";
                MixPanelManager.coachName ="";
                MixPanelManager.isCoach ="False";
                MixPanelManager.listName ="";
                MixPanelManager.listId ="";
            }
            Intent intent = new Intent();

            intent.putExtra(EXTRA_MIX_ID, mixId);
            intent.putExtra(EXTRA_MIX_TITLE, clickedMix.getTitle());
            Fragment fragmentToDisplay = requireActivity().getSupportFragmentManager().findFragmentById(R.id.mixContainer);
            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragmentToDisplay);
            fragmentTransaction.commit();
            BaseMainActivity.viewPager.setCurrentItem(0);
        }
    }
};}
