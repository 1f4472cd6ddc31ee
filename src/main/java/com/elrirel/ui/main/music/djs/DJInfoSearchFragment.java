/*
 * Shows one DJ's profile page with a list of that DJ's mixes that the user can sort, inside the
 * activity's search container. onCreateView binds the header views and sets up their listeners,
 * and onResume queues a LoadDJMixJob for the DJ id. When a DJMixLoadedEvent arrives, setAdapter
 * fills the header once, collects each mix a single time into mixList and shows it sorted by
 * filterString. The filter dialog changes filterString, and Save calls setFilteredDataToAdapter,
 * which re-sorts mixList or shows one section per genre header. Tapping a mix starts playback
 * unless requestCode is REQ_CHOOSE_MUSIC, then removes the fragment in searchContainer and moves
 * the view pager to page 0.
 */
package com.elrirel.ui.main.music.djs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.elrirel.ui.main.music.djs.djsmix.DJsMixListAdapter;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoMixSection;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoRowListAdapter;
import com.elrirel.util.Analytics;
import com.elrirel.util.AppBarLayoutCustomBehavior;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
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

public class DJInfoSearchFragment extends BaseLoadGridFragment {

    /**
     * Argument keys that onCreateView reads to get the DJ id, the header image and the request
     * code. The request code defaults to 0 when it is absent.
     */
    private static final String KEY_DJ_ID = "DJ_ID";
    private static final String KEY_DJ_IMAGE = "DJ_IMAGE";
    private static final String KEY_REQ_CODE = "KEY_REQ_CODE";

    /**
     * Extra keys under which both mix click handlers put the tapped mix's id and title on a new
     * Intent.
     */
    public static final String EXTRA_MIX_TITLE = "mixtitle";
    public static final String EXTRA_MIX_ID = "mixid";

    /**
     * Used both as the grid's column count and as each item's span, so setLayoutManager gives a
     * single-column list.
     */
    private static final int SPAN_SIZE = 1;

    /**
     * Of these two codes, only REQ_CHOOSE_MUSIC is tested in this class. When requestCode equals
     * it, tapping a mix skips playback and the MixPanelManager updates, but the search fragment is
     * still removed.
     */
    public static final int REQ_PLAY = 101;
    public static final int REQ_CHOOSE_MUSIC = 102;

    /**
     * All the view fields below are bound in onCreateView and stay null before it runs.
     */
    ImageView favoriteButton;
    ImageView share;
    ImageView facebookButton;
    ImageView twitterButton;
    ImageView instagramButton;
    ImageView background;
    ImageView picture;
    TextView filterText;
    ImageView dj_back;

    TextView name;
    TextView mixesCount;
    TextView aboutDj;
    TextView followerCount;
    TextView playsCount;
    private AppBarLayout gop_toolbar;
    ImageView djThumbnail;
    private LinearLayout belowLayout;
    private LinearLayout socialMediaLayout;

    private SectionedRecyclerViewAdapter adapter;
    private DJsMixListAdapter dJsMixListAdapter;

    /**
     * Read from the arguments in onCreateView. djId selects the DJ to load, djImage feeds the
     * first blurred header image, and requestCode decides whether a tap plays a mix.
     */
    private String djId;
    private String djImage;
    private int requestCode;
    /**
     * Kept from setAdapter so that the genre option in setFilteredDataToAdapter can rebuild one
     * section per header. Each header's text is the key into listMixesData.
     */
    private List<BaseSectionAdapter.Header> listHeaders;
    HashMap<String, List<Mix>> listMixesData;
    /**
     * mixList holds the flat list of mixes, each one once, in display order. mixesIdList holds
     * their ids to skip duplicates. Both only grow: setAdapter appends to them and nothing here
     * clears them.
     */
    List<Mix> mixList = new ArrayList<>();
    List<String> mixesIdList = new ArrayList<>();
    /**
     * Null until setAdapter runs. Each header button handler returns early while it is null, so
     * taps made before the data arrives do nothing.
     */
    private DjInfoResponse.Dj currentDj;
    /**
     * Holds the display text of the chosen sort option, not a code. Every branch compares it with
     * a string resource, and Save writes it into filterText. onCreateView replaces the empty start
     * value with filter_newest.
     */
    String filterString = "";

    /**
     * Attaches an empty argument Bundle. onCreateView reads the DJ id, image and request code from
     * the arguments, so with this bundle alone they come out as null, null and 0.
     */
    public static DJInfoSearchFragment newInstance() {
        Log.d("DJInfoFragment", "newInstance");
        Bundle args = new Bundle();
        DJInfoSearchFragment fragment = new DJInfoSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches the icon between the saffron drawable (favorite) and the plain one. It does nothing
     * if the button has not been bound yet.
     */
    private void setFavorite(boolean favorite) {
        if (favoriteButton != null) {
            favoriteButton.setImageResource(favorite
                    ? R.drawable.icon_favorites_genre_saffron
                    : R.drawable.icon_favorites_genre);
        }
    }

    /**
     * Hands a LoadDJMixJob for the current djId to the application's job manager to run in the
     * background. The page is only filled later, when onDJMixLoadedEvent receives its data on the
     * main thread.
     */
    @Override
    protected void loadData() {
        Log.d("DJInfoFragment", "loadData");

        ElriRelApplication.getJobManager().addJobInBackground(new LoadDJMixJob(djId));
    }

    /**
     * Shows the activity-wide toolbar again, which onCreateView and onResume hid while this page
     * was up.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds every view, reads the arguments and sets the default sort. It also wires up the
     * collapsing header, the touch handling and all header button listeners. The mix list is not
     * built here; that waits for the loaded data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dj_info_about, container, false);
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
        gop_toolbar = view.findViewById(R.id.gop_toolbar);
        belowLayout = view.findViewById(R.id.belowLayout);
        socialMediaLayout = view.findViewById(R.id.socialMediaLayout);
        name = view.findViewById(R.id.dj_info_name);
        mixesCount = view.findViewById(R.id.dj_info_mixes_count);
        aboutDj = view.findViewById(R.id.dj_info_about);
        followerCount = view.findViewById(R.id.dj_info_follower_count);
        playsCount = view.findViewById(R.id.dj_info_plays_count);
        filterText = view.findViewById(R.id.filterText);
        // getArguments() must not be null here. newInstance always attaches a bundle, though its
        // keys may be missing.
        djId = getArguments().getString(KEY_DJ_ID);
        djImage = getArguments().getString(KEY_DJ_IMAGE);
        requestCode = getArguments().getInt(KEY_REQ_CODE, 0);

        // Newest is the default sort. It is taken from the same resource as the later comparisons
        // so that equals matches in any locale.
        filterString = getActivity().getString(R.string.filter_newest);

        // The cast requires gop_toolbar's parent to be a CoordinatorLayout. The custom behavior is
        // kept in mBehavior so the toolbar's touch listener can switch its touch interception on
        // and off.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) gop_toolbar.getLayoutParams();
        final AppBarLayoutCustomBehavior mBehavior = new AppBarLayoutCustomBehavior();
        layoutParams.setBehavior(mBehavior);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Returning true for ACTION_DOWN consumes it, so this listener keeps receiving the
        // gesture. Interception is switched off again on ACTION_UP and ACTION_CANCEL; other
        // actions return false.
        toolbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBehavior.setInterceptTouchEvent(true);
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mBehavior.setInterceptTouchEvent(false);
                        return true;
                }

                return false;
            }
        });

        // Lets a long DJ description scroll inside the bounds of its own TextView.
        aboutDj.setMovementMethod(ScrollingMovementMethod.getInstance());


        // Tracks whether the header is expanded, collapsed or in between, and only acts when that
        // state changes. With a scroll range of 300, an offset of 0 means expanded, -300 means
        // collapsed and -150 means idle. Idle leaves visibility as the last state set it.
        gop_toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts out null, so the first offset always counts as a change and applies its
            // visibility.
            private State state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i == 0) {
                    if (state != State.EXPANDED) {
                        Log.d("onOffsetChanged", "Expanded");
                        socialMediaLayout.setVisibility(View.VISIBLE);
                        name.setVisibility(View.VISIBLE);
                    }
                    state = State.EXPANDED;
                } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    if (state != State.COLLAPSED) {
                        Log.d("onOffsetChanged", "Collapsed");
                        socialMediaLayout.setVisibility(View.GONE);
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

        // Hides the activity's shared toolbar while this page shows its own header. onDestroyView
        // and the back button show it again.
        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }

        // Before any DJ data arrives, shows a blurred copy (radius 10) of the image passed in the
        // arguments. setAdapter later loads into the separate background view, not into this one.
        Picasso.get().load(Util.getImageUrl(djImage))
                .placeholder(R.drawable.placeholder_square)
                .transform(new BlurTransformation(getActivity(), 10))
                .into(djThumbnail);

        filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(getActivity());
            }
        });

        // Goes back through the activity first, then shows the shared toolbar again, because this
        // page had hidden it.
        dj_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
                if (BaseMainActivity.toolbar != null) {
                    BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Shares the DJ's name and description together with a link built from the dj_url format
        // string and the DJ id.
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) return;
                ShareManager.shareFacebook(
                        getActivity(),
                        currentDj.getName(),
                        currentDj.getDescription(),
                        view.getContext().getString(R.string.dj_url, currentDj.getId()));
            }
        });

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) return;
                ShareManager.followTwitter(getActivity(), currentDj.getTwitter());
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) return;
                ShareManager.followOnInstagram(getActivity(), currentDj.getInstagram());
            }
        });

        // Flips the favorite state on screen and in currentDj right away, then hands the change to
        // SetFavoriteJob. The icon does not wait for that job to finish.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) return;
                boolean isFavorite = !currentDj.isFavorite();
                setFavorite(isFavorite);
                currentDj.setFavorite(isFavorite);
                SetFavoriteJob.dj(currentDj.getId(), isFavorite);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentDj == null) return;
                ShareManager.shareDJ(getActivity(), currentDj);
            }
        });


        return view;
    }

    /**
     * Hides the shared toolbar again on every resume, in case another screen showed it. Loading
     * and analytics only run when a DJ id is present.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.d("DJInfoFragment", "onResume");

        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }

        // A null or empty id shows a short not-found toast and returns before loading or logging a
        // view.
        if (Strings.isNullOrEmpty(djId)) {
            Toast.makeText(getActivity(), R.string.dj_info_could_not_find, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // This runs on every resume. Once the adapter exists, onDJMixLoadedEvent ignores later
        // events, so the list is only built the first time.
        loadData();
        // Logs the view with the DJ record that ElriRelDB looks up by the same id.
        Analytics.instance().djViewed(ElriRelDB.dj().getDJ(djId));
    }

    /**
     * Unregisters from the default EventBus, so this fragment receives no DJMixLoadedEvent while
     * it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up a single-column grid in which every item takes the only span. setAdapter later
     * replaces it with a vertical LinearLayoutManager.
     */
    @Override
    protected void setLayoutManager() {
        Log.d("DJInfoFragment", "setLayoutManager");
        GridLayoutManager glm = new GridLayoutManager(getActivity(), SPAN_SIZE);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                return SPAN_SIZE;
            }
        });
        getGrid().setLayoutManager(glm);
    }

    /**
     * @param event Contains all the data needed to populate the DJ Info page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDJMixLoadedEvent(DJMixLoadedEvent event) {
        Log.d("DJInfoFragment", "onDJMixLoadedEvent");
        // Only the first event builds the page. Later events, such as one from the reload on the
        // next resume, are dropped because the adapter already exists.
        if (adapter == null) {
            setAdapter(false, event.getHeaders(), event.getChildren(), event.getDj());
        }
    }

    /**
     * Fills the header from dj and builds the flat, sorted mix list. setFavorite picks swapAdapter
     * over setAdapter, and the only call here passes false. Every header must have a list in
     * children, or the loop fails on null.
     */
    private void setAdapter(boolean setFavorite, List<BaseSectionAdapter.Header> headers, HashMap<String,
            List<Mix>> children, DjInfoResponse.Dj dj) {
        Log.d("DJInfoFragment", "setAdapter");
        int padding = getResources().getDimensionPixelOffset(R.dimen.grid_bottom_paddoing);
        djThumbnail.setPadding(0, 0, 0, padding);
        int totalMixCount = 0;

        // Set before anything else so the header buttons work as soon as the list appears.
        currentDj = dj;
        setFavorite(dj != null && dj.isFavorite());

        gop_toolbar.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.VISIBLE);

        // Starts out empty and is only given sections when the genre option is saved in
        // setFilteredDataToAdapter. Its being non-null also marks the data as loaded.
        adapter = new SectionedRecyclerViewAdapter();
        listHeaders = headers;
        listMixesData = children;

        // Collect each mix once, even if it appears under several headers.
        for (BaseSectionAdapter.Header header : headers) {
            for (Mix mix : children.get(header.getHeader())) {
                if (!mixesIdList.contains(mix.getId())) {
                    mixList.add(mix);
                    mixesIdList.add(mix.getId());
                    totalMixCount++;
                }
            }
        }

        // With no DJ, only the name is set. The images, counts, description and buttons keep
        // whatever they showed before.
        if (dj == null) {
            name.setText(R.string.unknown_dj);
        } else {
            name.setText(dj.getName());
            // This local String hides the djThumbnail view field, which stays untouched here. The
            // image goes into picture and background instead.
            String djThumbnail = Util.getImageUrl(dj.getThumbnail());
            // Loads the DJ image square, dj_info_height on each side, into picture. A blurred copy
            // (radius 10) then fills background.
            Picasso.get().load(djThumbnail)
                    .resize(getActivity().getResources().getDimensionPixelSize(R.dimen.dj_info_height),
                            getActivity().getResources().getDimensionPixelSize(R.dimen.dj_info_height))
                    .placeholder(R.drawable.placeholder_square)
                    .into(picture);
            Picasso.get().load(djThumbnail)
                    .placeholder(R.drawable.placeholder_square)
                    .transform(new BlurTransformation(getActivity(), 10))
                    .into(background);

            followerCount.setText(Util.getShortenedQuantity(dj.getFollow()));
            playsCount.setText(Util.getShortenedQuantity(dj.getPlays()));
            aboutDj.setText(dj.getDescription());
            // Counts only the mixes this call added, which is every mix on the first and only
            // build.
            mixesCount.setText(String.valueOf(totalMixCount));

            // Only the Twitter button depends on the data: it is hidden when the DJ has no handle.
            // The Facebook and Instagram buttons stay visible.
            boolean hideTwitter = TextUtils.isEmpty(dj.getTwitter());
            twitterButton.setVisibility(hideTwitter ? View.GONE : View.VISIBLE);
        }

        // Each sort puts larger values first and parses the fields with Integer.parseInt, so they
        // must be numeric strings. Ids 12, 7 and 30 end up as 30, 12, 7. Trending uses the same id
        // order as newest. A genre filterString matches no branch and leaves the collected order.
        if (filterString.equals(getActivity().getString(R.string.filter_newest))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix s1, Mix s2) {
                    return Integer.parseInt(s2.getId()) - Integer.parseInt(s1.getId());
                }
            };
            Collections.sort(mixList, comparator);
        } else if (filterString.equals(getActivity().getString(R.string.filter_most_played))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix s1, Mix s2) {
                    return Integer.parseInt(s2.getPlays()) - Integer.parseInt(s1.getPlays());
                }
            };
            Collections.sort(mixList, comparator);
        } else if (filterString.equals(getActivity().getString(R.string.filter_most_favorited))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix s1, Mix s2) {
                    return Integer.parseInt(s2.getFavorites()) - Integer.parseInt(s1.getFavorites());
                }
            };
            Collections.sort(mixList, comparator);
        } else if (filterString.equals(getActivity().getString(R.string.filter_trending))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix s1, Mix s2) {
                    return Integer.parseInt(s2.getId()) - Integer.parseInt(s1.getId());
                }
            };
            Collections.sort(mixList, comparator);
        }

        // Replaces the grid layout from setLayoutManager with a vertical linear list.
        getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The divider drawable is taken from a color resource.
        itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
        replaceGridDivider(itemDecor);

        // swapAdapter with true removes and recycles the views already shown. setAdapter does a
        // plain replacement.
        if (setFavorite) {
            getGrid().swapAdapter(dJsMixListAdapter, true);
        } else {
            getGrid().setAdapter(dJsMixListAdapter);
        }
    }

    /**
     * Runs when the filter dialog's Save is tapped. The four sort options re-sort mixList in
     * place, install a new DJsMixListAdapter and set the count to mixList.size(). The genre option
     * shows sections instead. If filterString matches no option, nothing changes.
     */
    public void setFilteredDataToAdapter() {
        int totalMixCount = 0;
        if (filterString.equals(getActivity().getString(R.string.filter_newest))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix s1, Mix s2) {
                    return Integer.parseInt(s2.getId()) - Integer.parseInt(s1.getId());
                }
            };
            Collections.sort(mixList, comparator);
            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(itemDecor);
            // Clears the adapter before swapping in the new one, so each Save starts the list from
            // an empty adapter.
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));
        } else if (filterString.equals(getActivity().getString(R.string.filter_most_played))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix s1, Mix s2) {
                    return Integer.parseInt(s2.getPlays()) - Integer.parseInt(s1.getPlays());
                }
            };
            Collections.sort(mixList, comparator);
            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(itemDecor);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));
        } else if (filterString.equals(getActivity().getString(R.string.filter_most_favorited))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix s1, Mix s2) {
                    return Integer.parseInt(s2.getFavorites()) - Integer.parseInt(s1.getFavorites());
                }
            };
            Collections.sort(mixList, comparator);
            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(itemDecor);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));
        } else if (filterString.equals(getActivity().getString(R.string.filter_trending))) {
            Comparator<Mix> comparator = new Comparator<Mix>() {
                @Override
                public int compare(Mix s1, Mix s2) {
                    return Integer.parseInt(s2.getId()) - Integer.parseInt(s1.getId());
                }
            };
            Collections.sort(mixList, comparator);
            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(itemDecor);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));
        } else if (filterString.equals(getActivity().getString(R.string.tab_search_genre))) {
            // Adds up each header's list size with no removal of duplicates. A mix listed under
            // two genres counts twice, so headers of 1, 2 and 2, 3 give 4 here against 3 for the
            // sorted options.
            for (BaseSectionAdapter.Header header : listHeaders) {
                totalMixCount += listMixesData.get(header.getHeader()).size();
            }

            // Reuses the adapter from setAdapter. Clearing its sections first keeps repeated genre
            // saves from stacking copies of each section.
            adapter.removeAllSections();
            for (BaseSectionAdapter.Header header : listHeaders) {
                // Sections use clickListener, so a tap queues only that section's own mixes rather
                // than all of mixList.
                adapter.addSection(new DjInfoMixSection(header.getHeader(), currentDj, listMixesData.get(header.getHeader()), clickListener));
            }

            DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(itemDecor);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(adapter, true);
            mixesCount.setText(String.valueOf(totalMixCount));
        }
    }

    /**
     * Handles taps in the flat list. The play queue is every mix's object id in mixList's current
     * sort order, and playback starts from the tapped mix's id.
     */
    private DJsMixListAdapter.OnClickListener onClickListener = new DJsMixListAdapter.OnClickListener() {
        @Override
        public void onClick(List<? extends Mix> mixes, Mix mixListModel) {
            onMixClick(mixListModel);
        }

        private void onMixClick(Mix mixListModel) {
            List<String> mixIds = new ArrayList<>();
            for (Mix mix : mixList) {
                mixIds.add(mix.getObjectId());
            }

            String mixId = mixListModel.getId();

            // Track the DJ.
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(
                    ElriRelData.TrackType.DJ, djId));
            // When choosing music, playback and the analytics fields are skipped. The Intent, the
            // fragment removal and the page switch below still run.
            if (requestCode != REQ_CHOOSE_MUSIC) {
                MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(mixIds, mixId), null,
                                              MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                // Records in MixPanelManager's shared static fields where the play came from. The
                // workout, program, coach and list fields are cleared so values from an earlier
                // play do not carry over.
                MixPanelManager.locationOfMixPlayed = "Music - DJs - " + currentDj.getName();
                MixPanelManager.genreOfMixPlayed = mixListModel.getSectionName();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            }
            // Carries the tapped mix's id and title under EXTRA_MIX_ID and EXTRA_MIX_TITLE.
            Intent returnIntent = new Intent();
            returnIntent.putExtra(EXTRA_MIX_ID, mixId);
            returnIntent.putExtra(EXTRA_MIX_TITLE, mixListModel.getTitle());

            // Removes whatever fragment sits in searchContainer and shows the view pager's first
            // page. requireActivity throws if this fragment is no longer attached.
            Fragment searchFragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.searchContainer);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(searchFragment);
            transaction.commit();
            BaseMainActivity.viewPager.setCurrentItem(0);
        }
    };

    /**
     * Handles taps inside a genre section. The flow is the same as onClickListener, except the
     * play queue comes from the mixes list that the section passes in.
     */
    private DjInfoRowListAdapter.OnClickListener clickListener = new DjInfoRowListAdapter.OnClickListener() {
        @Override
        public void onClick(List<? extends Mix> mixes, Mix mixListModel) {
            onMixClick(mixes, mixListModel);
        }

        private void onMixClick(List<? extends Mix> mixes, Mix mixListModel) {
            List<String> mixIds = new ArrayList<>();
            // Builds the play queue from that section's mixes in their section order, using object
            // ids.
            for (Mix mix : mixes) {
                mixIds.add(mix.getObjectId());
            }

            String mixId = mixListModel.getId();

            // Track the DJ.
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

            if (requestCode != REQ_CHOOSE_MUSIC) {
                MusicService2.Companion.start(getActivity(), new NextMixFromListProvider(mixIds, mixId), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                MixPanelManager.locationOfMixPlayed = "Music - DJs - " + currentDj.getName();
                MixPanelManager.genreOfMixPlayed = mixListModel.getSectionName();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            }

            Intent returnIntent = new Intent();
            returnIntent.putExtra(EXTRA_MIX_ID, mixId);
            returnIntent.putExtra(EXTRA_MIX_TITLE, mixListModel.getTitle());

            Fragment searchFragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.searchContainer);
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(searchFragment);
            transaction.commit();
            BaseMainActivity.viewPager.setCurrentItem(0);
        }
    };

    /**
     * Builds a dialog in which exactly one of five options shows the active check. Tapping a row
     * changes filterString at once, but the list only changes when Save calls
     * setFilteredDataToAdapter. The dialog cannot be cancelled by back or an outside tap, and Save
     * is the only control here that dismisses it.
     */
    public void showFilterDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_dj_mix_sort_options, null, false);

        LinearLayout layoutNewest = view.findViewById(R.id.layoutNewest);
        LinearLayout layoutMostPlayed = view.findViewById(R.id.layoutMostPlayed);
        LinearLayout layoutMostFavorited = view.findViewById(R.id.layoutMostFavorited);
        LinearLayout layoutTrending = view.findViewById(R.id.layoutTrending);
        LinearLayout layoutGenre = view.findViewById(R.id.layoutGenre);

        ImageView imgNewest = view.findViewById(R.id.imgNewest);
        ImageView imgMostPlayed = view.findViewById(R.id.imgMostPlayed);
        ImageView imgMostFavorited = view.findViewById(R.id.imgMostFavorited);
        ImageView imgTrending = view.findViewById(R.id.imgTrending);
        ImageView imgGenre = view.findViewById(R.id.imgGenre);

        TextView buttonSave = view.findViewById(R.id.buttonSave);

        // Marks the current option as checked when the dialog opens. If filterString matches none
        // of the five, no check icon is set here.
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
        } else if (filterString.equals(getActivity().getString(R.string.tab_search_genre))) {
            imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
            imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
            imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
            imgGenre.setImageResource(R.drawable.icon_check_active3x);
        }

        // Each row works the same way: it marks itself active, clears the other four and stores
        // its label in filterString. Nothing is re-sorted until Save.
        layoutNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                imgNewest.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostPlayed.setImageResource(R.drawable.icon_check_inactive3x);
                imgMostFavorited.setImageResource(R.drawable.icon_check_inactive3x);
                imgTrending.setImageResource(R.drawable.icon_check_inactive3x);
                imgGenre.setImageResource(R.drawable.icon_check_active3x);
                filterString = getActivity().getString(R.string.tab_search_genre);
            }
        });

        final AlertDialog notifyDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                .setView(view)
                .setCancelable(false)
                .create();

        Window window = notifyDialog.getWindow();
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        notifyDialog.setCanceledOnTouchOutside(false);

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyDialog.dismiss();
                // Rebuilds the list for the filter that was chosen, then shows that same label
                // text in filterText.
                setFilteredDataToAdapter();
                filterText.setText(filterString);
            }
        });

        if (!notifyDialog.isShowing()) {
            notifyDialog.show();
        }
    }

    /**
     * States of the collapsing header tracked by the offset listener, so visibility is only
     * changed when the state changes.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

}
