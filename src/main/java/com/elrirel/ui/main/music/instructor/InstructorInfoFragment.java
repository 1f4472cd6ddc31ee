/*
 * Shows one DJ's profile page with its mixes, and lets the user re-sort them, favorite or share
 * the DJ, and start playback from a chosen mix. onCreateView reads the DJ id, image and request
 * code from the arguments and wires the views. Each onResume queues a LoadDJMixJob, and the
 * resulting DJMixLoadedEvent hands headers, per-header mix lists and the DJ to setAdapter, which
 * merges them into one deduplicated, sorted list. The filter dialog writes filterString, and its
 * Save button calls setFilteredDataToAdapter, which either re-sorts that flat list or switches to
 * a sectioned adapter with one section per header. The shared BaseMainActivity.toolbar is hidden
 * while this screen is shown and restored when it goes away.
 */
package com.elrirel.ui.main.music.instructor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.elrirel.ui.main.music.djs.djsmix.DjInfoMixSection;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoRowListAdapter;
import com.elrirel.util.Analytics;
import com.elrirel.util.AppBarLayoutCustomBehavior;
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

/**
 * loadData and setLayoutManager are hooks overridden from BaseLoadGridFragment, which also
 * supplies getGrid and replaceGridDivider.
 */
public class InstructorInfoFragment extends BaseLoadGridFragment {

    /**
     * Argument keys read in onCreateView. A missing KEY_REQ_CODE reads as 0, which matches neither
     * request code below, so mix clicks start playback.
     */
    private static final String KEY_DJ_ID = "DJ_ID";
    private static final String KEY_DJ_IMAGE = "DJ_IMAGE";
    private static final String KEY_REQ_CODE = "KEY_REQ_CODE";

    /**
     * One column where every item takes the single span, so the grid behaves as a list until
     * setAdapter replaces it with a LinearLayoutManager.
     */
    private static final int SPAN_SIZE = 1;

    public static final int REQ_PLAY = 101;
    /**
     * When requestCode equals REQ_CHOOSE_MUSIC, mix clicks skip starting MusicService2 and skip
     * the analytics assignments, but they still queue tracking and close the container fragment.
     */
    public static final int REQ_CHOOSE_MUSIC = 102;

    public static final String EXTRA_MIX_ID = "mixid";
    public static final String EXTRA_MIX_TITLE = "mixtitle";
    private String djId;
    private String djImage;
    private int requestCode;
    /**
     * Flat list of every loaded mix across all headers, with no repeated id, kept in the order of
     * the current sort mode; it backs InstructorsMixListAdapter and the play queue built by
     * onClickListener.
     */
    List<Mix> mixList = new ArrayList<>();
    /**
     * Ids already present in mixList, used only to skip duplicates while merging; it grows in step
     * with mixList.
     */
    List<String> mixesIdList = new ArrayList<>();
    TextView filterText;
    /**
     * Holds the localized label of the current sort mode. Modes are told apart by string equality
     * against string resources, and the same text is shown in filterText; onCreateView sets it to
     * the newest label.
     */
    String filterString = "";
    ImageView dj_back;
    private AppBarLayout gop_toolbar;
    private LinearLayout belowLayout;
    TextView trainer;
    /**
     * Read from the arguments; when the screen goes away, the activity toolbar is made visible
     * only if this is true and hidden otherwise.
     */
    boolean fromHome = true;
    /**
     * Adapter for the four sorted modes; it is rebuilt on every sort.
     */
    private InstructorsMixListAdapter dJsMixListAdapter;
    /**
     * Sectioned adapter used only in genre mode. It is created in setAdapter, so a non-null value
     * also marks that loaded data has been shown.
     */
    private SectionedRecyclerViewAdapter adapter;

    /**
     * Headers and the per-header mix lists from the loaded event, kept so genre mode can rebuild
     * its sections later.
     */
    private List<BaseSectionAdapter.Header> listHeaders;
    HashMap<String, List<Mix>> listMixesData;

    /**
     * Click handler for the flat sorted list; the play queue comes from mixList, not from the list
     * the adapter passes in.
     */
    private InstructorsMixListAdapter.OnClickListener onClickListener = new InstructorsMixListAdapter.OnClickListener() {
        @Override
        public void onClick(List<? extends Mix> mixes, Mix mix) {
            onMixClick(mix);
        }

        // When the "is_coach" preference is "0" (also the default when it is unset), playing
        // requires Util.isAppPremium() and otherwise only the lock dialog is shown. Any other
        // value runs the same steps with no premium check.
        private void onMixClick(Mix mix) {
            List<String> ids;
            if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                if (Util.isAppPremium()) {

                    ids = new ArrayList<>();

                    // The queue holds object ids in the current display order, so the next-mix
                    // provider follows the chosen sort; the starting mix is given by getId.
                    for (Mix mix1 : mixList) {
                        ids.add(mix1.getObjectId());
                    }

                    String mixId = mix.getId();

                    // Tracking for the DJ is queued on every accepted click, including
                    // REQ_CHOOSE_MUSIC requests.
                    ElriRelApplication.getJobManager().addJobInBackground(
                            new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                    if (requestCode != REQ_CHOOSE_MUSIC) {
                        // Playback starts with the current MixPanelManager tab, row and station
                        // name. The assignments that follow record playback context from the DJ
                        // profile, using currentDj as set by setAdapter.
                        MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(ids, mixId), null,
                                MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                        MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                        MixPanelManager.genreOfMixPlayed = mix.getSectionName();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                        MixPanelManager.listName = "";
                        MixPanelManager.listId = "";
                    }

                    Intent data = new Intent();
                    data.putExtra(EXTRA_MIX_ID, mixId);
                    data.putExtra(EXTRA_MIX_TITLE, mix.getTitle());

                    // Removes whatever fragment currently sits in R.id.mixContainer and moves the
                    // activity's pager to its first page, whether or not playback was started.
                    Fragment mFragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.mixContainer);
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(mFragment);
                    fragmentTransaction.commit();
                    BaseMainActivity.viewPager.setCurrentItem(0);

                } else {
                    // Non-premium user with "is_coach" at "0": only the lock dialog is shown;
                    // nothing is tracked or played.
                    Util.showLockFeatureDialog(getActivity());
                }
            } else {
                // Non-"0" "is_coach" branch: the same steps as the premium branch, taken without
                // the premium check.
                ids = new ArrayList<>();

                for (Mix mix1 : mixList) {
                    ids.add(mix1.getObjectId());
                }

                String mixId = mix.getId();

                ElriRelApplication.getJobManager().addJobInBackground(
                        new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                if (requestCode != REQ_CHOOSE_MUSIC) {
                    MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(ids, mixId), null,
                            MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                    MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                    MixPanelManager.genreOfMixPlayed = mix.getSectionName();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                }

                Intent data = new Intent();
                data.putExtra(EXTRA_MIX_ID, mixId);
                data.putExtra(EXTRA_MIX_TITLE, mix.getTitle());

                Fragment mFragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.mixContainer);
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(mFragment);
                fragmentTransaction.commit();
                BaseMainActivity.viewPager.setCurrentItem(0);
            }
        }
    };

    /**
     * Click handler for genre sections. It follows the same flow as onClickListener, but the queue
     * is built from the tapped section's own mixes, so playback continues only within that header.
     */
    private DjInfoRowListAdapter.OnClickListener clickListener = new DjInfoRowListAdapter.OnClickListener() {
        @Override
        public void onClick(List<? extends Mix> mixes, Mix mix) {
            onMixClick(mixes, mix);
        }

        private void onMixClick(List<? extends Mix> mixes, Mix mix) {
            List<String> ids;
            if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                if (Util.isAppPremium()) {

                    ids = new ArrayList<>();

                    // Ids come from the section's list rather than mixList, so the queue keeps the
                    // section's order.
                    for (Mix mix1 : mixes) {
                        ids.add(mix1.getObjectId());
                    }

                    String mixId = mix.getId();

                    ElriRelApplication.getJobManager().addJobInBackground(
                            new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                    if (requestCode != REQ_CHOOSE_MUSIC) {
                        MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(ids, mixId), null,
                                MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                        MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                        MixPanelManager.genreOfMixPlayed = mix.getSectionName();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                        MixPanelManager.listName = "";
                        MixPanelManager.listId = "";
                    }

                    Intent data = new Intent();
                    data.putExtra(EXTRA_MIX_ID, mixId);
                    data.putExtra(EXTRA_MIX_TITLE, mix.getTitle());

                    Fragment mFragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.mixContainer);
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(mFragment);
                    fragmentTransaction.commit();
                    BaseMainActivity.viewPager.setCurrentItem(0);

                } else {
                    Util.showLockFeatureDialog(getActivity());
                }
            } else {
                ids = new ArrayList<>();

                for (Mix mix1 : mixes) {
                    ids.add(mix1.getObjectId());
                }

                String mixId = mix.getId();

                ElriRelApplication.getJobManager().addJobInBackground(
                        new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                if (requestCode != REQ_CHOOSE_MUSIC) {
                    MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(ids, mixId), null,
                            MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                    MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                    MixPanelManager.genreOfMixPlayed = mix.getSectionName();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                }

                Intent data = new Intent();
                data.putExtra(EXTRA_MIX_ID, mixId);
                data.putExtra(EXTRA_MIX_TITLE, mix.getTitle());

                Fragment mFragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.mixContainer);
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(mFragment);
                fragmentTransaction.commit();
                BaseMainActivity.viewPager.setCurrentItem(0);
            }
        }
    };

    /**
     * Only "fromHome" is stored here. DJ_ID, DJ_IMAGE and KEY_REQ_CODE must be added to the
     * arguments by the caller. Without DJ_ID, onResume shows the not-found toast and never loads.
     */
    public static InstructorInfoFragment newInstance(boolean isFromHome) {
        Log.d("DJInfoFragment", "newInstance");

        Bundle args = new Bundle();
        args.putBoolean("fromHome", isFromHome);

        InstructorInfoFragment dJInfoFragment = new InstructorInfoFragment();
        dJInfoFragment.setArguments(args);
        return dJInfoFragment;
    }


    ImageView favoriteButton;
    ImageView share;
    ImageView djThumbnail;
    ImageView background;
    ImageView picture;

    TextView name;
    TextView followerCount;
    TextView playsCount;
    TextView mixesCount;
    TextView aboutDj;

    private DjInfoResponse.Dj currentDj;

    /**
     * Changes only the icon; the DJ model and the server-side favorite are updated by the caller.
     */
    private void setFavorite(boolean fav) {
        if (favoriteButton != null) {
            favoriteButton.setImageResource(fav
                    ? R.drawable.icon_favorites_genre_saffron
                    : R.drawable.icon_favorites_genre);
        }
    }

    /**
     * Called on every onResume. The job's result comes back as a DJMixLoadedEvent, delivered on
     * the main thread to onDJMixLoadedEvent.
     */
    @Override
    protected void loadData() {
        Log.d("DJInfoFragment", "loadData");
        ElriRelApplication.getJobManager().addJobInBackground(new LoadDJMixJob(djId));
    }

    @Override
    public void onDestroyView() {
        // Restores the activity toolbar according to fromHome when this view is torn down.
        super.onDestroyView();
        if (BaseMainActivity.toolbar != null) {
            if (fromHome) {
                BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
            } else {
                BaseMainActivity.toolbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instructor_info, container, false);
        Log.d("DJInfoFragment", "onCreateView");


        // Requires non-null arguments; newInstance always sets a Bundle.
        fromHome = getArguments().getBoolean("fromHome");
        favoriteButton = view.findViewById(R.id.dj_info_favorite_button);
        share = view.findViewById(R.id.dj_info_share_button);
        djThumbnail = view.findViewById(R.id.djThumbnail);
        background = view.findViewById(R.id.dj_photo_background);
        picture = view.findViewById(R.id.dj_info_picture);
        dj_back = view.findViewById(R.id.dj_back);
        gop_toolbar = view.findViewById(R.id.gop_toolbar);
        belowLayout = view.findViewById(R.id.belowLayout);
        trainer = view.findViewById(R.id.trainer);
        name = view.findViewById(R.id.dj_info_name);
        mixesCount = view.findViewById(R.id.dj_info_mixes_count);
        aboutDj = view.findViewById(R.id.dj_info_about);
        followerCount = view.findViewById(R.id.dj_info_follower_count);
        playsCount = view.findViewById(R.id.dj_info_plays_count);
        filterText = view.findViewById(R.id.filterText);

        djId = getArguments().getString(KEY_DJ_ID);
        djImage = getArguments().getString(KEY_DJ_IMAGE);
        // A default of 0 means normal play mode, since it differs from both request codes.
        requestCode = getArguments().getInt(KEY_REQ_CODE, 0);
        // The initial mode is newest, so the first setAdapter call sorts by descending id.
        filterString = getActivity().getString(R.string.filter_newest);

        // gop_toolbar must be a direct child of a CoordinatorLayout, otherwise this cast throws
        // ClassCastException. The custom behavior created next is also captured by the toolbar
        // touch listener.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) gop_toolbar.getLayoutParams();

        AppBarLayoutCustomBehavior mBehavior = new AppBarLayoutCustomBehavior();
        params.setBehavior(mBehavior);

        // The app bar intercepts touches only while the toolbar is pressed
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN and UP/CANCEL consume the event and flip the flag. MOVE returns false
                // without touching it, so the flag set on DOWN holds until the gesture ends.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBehavior.setInterceptTouchEvent(true);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mBehavior.setInterceptTouchEvent(false);
                        return true;
                }
                return false;
            }
        });
        // Lets a long DJ description scroll inside its own TextView.
        aboutDj.setMovementMethod(ScrollingMovementMethod.getInstance());

        gop_toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts as null, so the first offset callback always applies the visibility for
            // whatever state the bar is in.
            private State state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // With a total scroll range of 300 px, an offset of 0 is expanded, -300 is
                // collapsed and -150 is idle; the name and trainer labels change only on entering
                // expanded or collapsed.
                if (verticalOffset == 0) {
                    if (state != State.EXPANDED) {
                        Log.d("onOffsetChanged", "Expanded");
                        trainer.setVisibility(View.VISIBLE);
                        name.setVisibility(View.VISIBLE);
                    }
                    state = State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != State.COLLAPSED) {
                        Log.d("onOffsetChanged", "Collapsed");
                        trainer.setVisibility(View.GONE);
                        name.setVisibility(View.GONE);
                    }
                    state = State.COLLAPSED;
                } else {
                    if (state != State.IDLE) {
                        Log.d("onOffsetChanged", "Idle");
                    }
                    state = State.IDLE;
                }
            }
        });


        // Hides the shared activity toolbar while this screen is shown; onResume hides it again.
        if (BaseMainActivity.toolbar != null)
            BaseMainActivity.toolbar.setVisibility(View.GONE);

        // Shows a blurred version of the image passed in the arguments before loading finishes;
        // setAdapter later fills picture and background from the loaded DJ.
        Picasso.get()
                .load(Util.getImageUrl(djImage))
                .placeholder(R.drawable.placeholder_square)
                .transform(new BlurTransformation(getActivity(), 10))
                .into(djThumbnail);

        filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog(getActivity());
            }
        });

        dj_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Goes back first, then sets the toolbar visibility the same way onDestroyView
                // does.
                getActivity().onBackPressed();

                if (BaseMainActivity.toolbar != null) {
                    if (fromHome) {
                        BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
                    } else {
                        BaseMainActivity.toolbar.setVisibility(View.GONE);
                    }
                }
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until setAdapter has stored a DJ. The model and icon are flipped at
                // once, and SetFavoriteJob.dj is then called with the new value.
                if (currentDj == null) {
                    return;
                }
                boolean fav = !currentDj.isFavorite();
                setFavorite(fav);
                currentDj.setFavorite(fav);
                SetFavoriteJob.dj(currentDj.getId(), fav);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored until setAdapter has stored a DJ.
                if (currentDj == null) {
                    return;
                }
                ShareManager.shareDJ(getActivity(), currentDj);
            }
        });

        return view;
    }

    /**
     * Last app bar state seen by the offset listener, so visibility changes and logs run once per
     * transition rather than on every offset callback.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("DJInfoFragment", "onResume");

        // Hidden on every resume, not only when the view is created.
        if (BaseMainActivity.toolbar != null)
            BaseMainActivity.toolbar.setVisibility(View.GONE);

        // A null or empty id shows a toast and skips both loading and the viewed-analytics event.
        if (Strings.isNullOrEmpty(djId)) {
            Toast.makeText(getActivity(), R.string.dj_info_could_not_find, Toast.LENGTH_SHORT).show();
        } else {
            loadData();

            // The viewed event gets the DJ record from the local database by id, once per resume.
            Analytics.instance().djViewed(ElriRelDB.dj().getDJ(djId));
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering from the default EventBus means no DJMixLoadedEvent reaches this fragment
        // while it is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Applies the same toolbar rule as onDestroyView when the fragment itself is destroyed.
        if (fromHome) {
            BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
        } else {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setLayoutManager() {
        Log.d("DJInfoFragment", "setLayoutManager");
        // Single-span grid used before data arrives; setAdapter replaces it with a vertical
        // LinearLayoutManager.
        GridLayoutManager lm = new GridLayoutManager(getActivity(), SPAN_SIZE);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return SPAN_SIZE;
            }
        });
        getGrid().setLayoutManager(lm);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDJMixLoadedEvent(DJMixLoadedEvent event) {
        Log.d("DJInfoFragment", "onDJMixLoadedEvent");

        // Each resume queues a new load, but only the first event builds the screen; after that
        // adapter is non-null and later events are ignored.
        if (adapter == null) {
            setAdapter(false, event.getHeaders(), event.getChildren(), event.getDj());
        }
    }

    /**
     * Binds loaded data. It stores the DJ and the header data, merges every header's mixes into
     * mixList without repeated ids, fills the header views, sorts mixList by the current mode and
     * binds a new InstructorsMixListAdapter. swap chooses swapAdapter over setAdapter; the event
     * handler passes false.
     */
    private void setAdapter(boolean swap, List<BaseSectionAdapter.Header> listHeader, HashMap<String, List<Mix>> listMixesData, DjInfoResponse.Dj dj) {
        Log.d("DJInfoFragment", "setAdapter");
        int padding = this.getResources().getDimensionPixelOffset(R.dimen.grid_bottom_paddoing);
        djThumbnail.setPadding(0, 0, 0, padding);

        int count = 0;
        currentDj = dj;
        // With no DJ, the favorite icon shows the not-favorite state.
        setFavorite(currentDj != null && currentDj.isFavorite());
        // Reveals the header and the content area, which stay hidden until data arrives.
        gop_toolbar.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.VISIBLE);

        // Created empty; sections are added only when genre mode is chosen in
        // setFilteredDataToAdapter.
        adapter = new SectionedRecyclerViewAdapter();

        this.listHeaders = listHeader;
        this.listMixesData = listMixesData;

        // Every header must have a list in the map, or iterating the null result throws. For
        // example, A:[1,2] and B:[2,3] give mixList 1,2,3 and count 3, because mix 2 is added
        // once.
        for (BaseSectionAdapter.Header header : listHeaders) {
            List<Mix> mixes = listMixesData.get(header.getHeader());
            for (Mix mix : mixes) {
                if (!mixesIdList.contains(mix.getId())) {
                    mixList.add(mix);
                    mixesIdList.add(mix.getId());
                    count++;
                }
            }

        }

        // A null DJ sets only the "unknown" name; the images, counts and description keep their
        // layout defaults, and the mix count is not shown.
        if (dj == null) {
            name.setText(R.string.unknown_dj);
        } else {
            name.setText(dj.getName());
            String url = Util.getImageUrl(dj.getThumbnail());
            Picasso.get()
                    .load(url)
                    .resize(
                            getActivity().getResources().getDimensionPixelSize(R.dimen.dj_info_height),
                            getActivity().getResources().getDimensionPixelSize(R.dimen.dj_info_height))
                    .placeholder(R.drawable.placeholder_square)
                    .into(picture);
            Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.placeholder_square)
                    .transform(new BlurTransformation(getActivity(), 10))
                    .into(background);
            // Follower and play counts are shown through Util.getShortenedQuantity.
            followerCount.setText(Util.getShortenedQuantity(dj.getFollow()));
            playsCount.setText(Util.getShortenedQuantity(dj.getPlays()));
            aboutDj.setText(dj.getDescription());
            mixesCount.setText(String.valueOf(count));
        }

        Comparator<Mix> compareById;

        // Picks the comparator from the mode label. Newest and trending both sort by descending
        // id, most played by descending plays, and most favorited by descending favorites. Each
        // value must parse as an int, or Integer.parseInt throws NumberFormatException. Genre mode
        // matches no branch here, so the list keeps its merge order.
        if (filterString.equals(getActivity().getString(R.string.filter_newest))) {

            compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    // Ids "7", "30" and "12" sort to 30, 12, 7.
                    return (Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId()));
                }
            };

            Collections.sort(mixList, compareById);

        } else if (filterString.equals(getActivity().getString(R.string.filter_most_played))) {

            compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return (Integer.parseInt(o2.getPlays()) - Integer.parseInt(o1.getPlays()));
                }
            };

            Collections.sort(mixList, compareById);

        } else if (filterString.equals(getActivity().getString(R.string.filter_most_favorited))) {

            compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return (Integer.parseInt(o2.getFavorites()) - Integer.parseInt(o1.getFavorites()));
                }
            };

            Collections.sort(mixList, compareById);

        } else if (filterString.equals(getActivity().getString(R.string.filter_trending))) {

            compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return (Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId()));
                }
            };

            Collections.sort(mixList, compareById);

        }

        // Replaces the single-span grid manager set in setLayoutManager.
        getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        dJsMixListAdapter = new InstructorsMixListAdapter(currentDj, mixList, onClickListener);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL);

        // The divider drawable is taken from a color resource and passed to the base class through
        // replaceGridDivider.
        Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider);
        dividerItemDecoration.setDrawable(verticalDivider);

        replaceGridDivider(dividerItemDecoration);

        // The event path passes false, so the first binding uses setAdapter.
        if (swap) {
            getGrid().swapAdapter(dJsMixListAdapter, true);
        } else {
            getGrid().setAdapter(dJsMixListAdapter);
        }


    }

    /**
     * Runs after Save in the filter dialog. Each sort branch re-sorts mixList in place with the
     * same comparators as setAdapter, binds a new InstructorsMixListAdapter and shows
     * mixList.size() as the count. Genre mode instead fills the sectioned adapter. It relies on
     * setAdapter having run first, because adapter, listHeaders and listMixesData are assigned
     * only there.
     */
    public void setFilteredDataToAdapter() {
        if (filterString.equals(getActivity().getString(R.string.filter_newest))) {
            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return (Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId()));
                }
            };

            Collections.sort(mixList, compareById);

            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            dJsMixListAdapter = new InstructorsMixListAdapter(currentDj, mixList, onClickListener);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getActivity(), LinearLayoutManager.VERTICAL);

            Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider);
            dividerItemDecoration.setDrawable(verticalDivider);

            replaceGridDivider(dividerItemDecoration);
            // The old adapter is detached first, then the new one is swapped in with existing
            // views removed and recycled.
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);

            mixesCount.setText(String.valueOf(mixList.size()));

        } else if (filterString.equals(getActivity().getString(R.string.filter_most_played))) {

            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return (Integer.parseInt(o2.getPlays()) - Integer.parseInt(o1.getPlays()));
                }
            };

            Collections.sort(mixList, compareById);

            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            dJsMixListAdapter = new InstructorsMixListAdapter(currentDj, mixList, onClickListener);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getActivity(), LinearLayoutManager.VERTICAL);

            Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider);
            dividerItemDecoration.setDrawable(verticalDivider);

            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);

            mixesCount.setText(String.valueOf(mixList.size()));
        } else if (filterString.equals(getActivity().getString(R.string.filter_most_favorited))) {

            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return (Integer.parseInt(o2.getFavorites()) - Integer.parseInt(o1.getFavorites()));
                }
            };

            Collections.sort(mixList, compareById);

            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            dJsMixListAdapter = new InstructorsMixListAdapter(currentDj, mixList, onClickListener);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getActivity(), LinearLayoutManager.VERTICAL);

            Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider);
            dividerItemDecoration.setDrawable(verticalDivider);

            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);

            mixesCount.setText(String.valueOf(mixList.size()));
        } else if (filterString.equals(getActivity().getString(R.string.filter_trending))) {

            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return (Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId()));
                }
            };

            Collections.sort(mixList, compareById);

            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            dJsMixListAdapter = new InstructorsMixListAdapter(currentDj, mixList, onClickListener);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getActivity(), LinearLayoutManager.VERTICAL);

            Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider);
            dividerItemDecoration.setDrawable(verticalDivider);

            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);

            mixesCount.setText(String.valueOf(mixList.size()));
        } else if (filterString.equals(getActivity().getString(R.string.tab_search_genre))) {
            // Genre mode counts section sizes, so a mix listed under two headers counts twice:
            // A:[1,2] and B:[2,3] show 4 here but 3 in the sorted modes.
            int count = 0;

            for (BaseSectionAdapter.Header header : listHeaders) {
                count += listMixesData.get(header.getHeader()).size();
            }

            // Old sections are cleared first, so choosing genre again does not duplicate them.
            adapter.removeAllSections();
            for (BaseSectionAdapter.Header header : listHeaders) {
                adapter.addSection(new DjInfoMixSection(
                        header.getHeader(),
                        currentDj,
                        listMixesData.get(header.getHeader()),
                        clickListener));
            }

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                    getActivity(), LinearLayoutManager.VERTICAL);
            Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider);
            dividerItemDecoration.setDrawable(verticalDivider);

            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(adapter, true);

            mixesCount.setText(String.valueOf(count));
        }
    }

    /**
     * Builds the sort dialog each time it is opened. The row matching filterString is pre-checked,
     * taps on a row change filterString immediately, and Save applies the choice through
     * setFilteredDataToAdapter.
     */
    public void showFilterDialog(Context context) {
        LayoutInflater layoutInflater
                = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View filterLayout = layoutInflater.inflate(R.layout.dialog_dj_mix_sort_options, null, false);
        final LinearLayout layoutNewest = filterLayout.findViewById(R.id.layoutNewest);
        final LinearLayout layoutMostPlayed = filterLayout.findViewById(R.id.layoutMostPlayed);
        final LinearLayout layoutMostFavorited = filterLayout.findViewById(R.id.layoutMostFavorited);
        final LinearLayout layoutTrending = filterLayout.findViewById(R.id.layoutTrending);
        final LinearLayout layoutGenre = filterLayout.findViewById(R.id.layoutGenre);
        final ImageView imgNewest = filterLayout.findViewById(R.id.imgNewest);
        final ImageView imgMostPlayed = filterLayout.findViewById(R.id.imgMostPlayed);
        final ImageView imgMostFavorited = filterLayout.findViewById(R.id.imgMostFavorited);
        final ImageView imgTrending = filterLayout.findViewById(R.id.imgTrending);
        final ImageView imgGenre = filterLayout.findViewById(R.id.imgGenre);
        final TextView saveButton = filterLayout.findViewById(R.id.buttonSave);

        // If filterString matches no label, every check icon keeps its layout default.
        if (filterString.equals(getActivity().getString(R.string.filter_newest))) {
            imgNewest.setImageResource(R.drawable.icon_check_active3x);
            imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
            imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
            imgGenre.setImageResource(R.drawable.icon_check_inactive3x);
        } else if (filterString.equals(getActivity().getString(R.string.filter_most_played))) {
            imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostPlayed.setImageResource(R.drawable.icon_check_active3x);
            imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
            imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
            imgGenre.setImageResource(R.drawable.icon_check_inactive3x);
        } else if (filterString.equals(getActivity().getString(R.string.filter_most_favorited))) {
            imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostFavorited.setImageResource(R.drawable.icon_check_active3x);
            imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
            imgGenre.setImageResource(R.drawable.icon_check_inactive3x);
        } else if (filterString.equals(getActivity().getString(R.string.filter_trending))) {
            imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
            imgTrending.setImageResource(R.drawable.icon_check_active3x);
            imgGenre.setImageResource(R.drawable.icon_check_inactive3x);
        }  else if (filterString.equals(getActivity().getString(R.string.tab_search_genre))) {
            imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
            imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
            imgGenre.setImageResource(R.drawable.icon_check_active3x);
        }

        layoutNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // filterString changes as soon as a row is tapped, before Save is pressed.
                imgNewest.setImageResource(R.drawable.icon_check_active3x);
                imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
                imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
                imgGenre.setImageResource(R.drawable.icon_check_inactive3x);
                filterString = getActivity().getString(R.string.filter_newest);
            }
        });

        layoutMostPlayed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostPlayed.setImageResource(R.drawable.icon_check_active3x);
                imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
                imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
                imgGenre.setImageResource(R.drawable.icon_check_inactive3x);
                filterString = getActivity().getString(R.string.filter_most_played);
            }
        });

        layoutMostFavorited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostFavorited.setImageResource(R.drawable.icon_check_active3x);
                imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
                imgGenre.setImageResource(R.drawable.icon_check_inactive3x);
                filterString = getActivity().getString(R.string.filter_most_favorited);
            }
        });

        layoutTrending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
                imgTrending.setImageResource(R.drawable.icon_check_active3x);
                imgGenre.setImageResource(R.drawable.icon_check_inactive3x);
                filterString = getActivity().getString(R.string.filter_trending);
            }
        });

        layoutGenre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
                imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
                imgGenre.setImageResource(R.drawable.icon_check_active3x);
                filterString = getActivity().getString(R.string.tab_search_genre);
            }
        });

        // The dialog ignores the back key and outside touches, so Save is the only dismissal path
        // wired here.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.setView(filterLayout).setCancelable(false);

        final AlertDialog filterDialog = builder.create();
        // The window background is made transparent, so only the inflated layout's own background
        // is drawn.
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterDialog.setCanceledOnTouchOutside(false);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss, then rebuild the list for the new mode, then update the label to the
                // mode's text.
                filterDialog.dismiss();
                setFilteredDataToAdapter();
                filterText.setText(filterString);
            }
        });

        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

}
