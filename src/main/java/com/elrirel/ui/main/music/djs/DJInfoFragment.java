/*
 * Shows one DJ's profile: a header with images, stats, bio and social, favorite and share buttons,
 * and below it the DJ's mixes, either as one sorted list or grouped by genre. Control starts in
 * onResume, which calls loadData; that shows a shimmer placeholder and queues LoadDJMixJob. The
 * result comes back as a DJMixLoadedEvent on the main thread, and the first such event calls
 * setAdapter. setAdapter stores the DJ, headers and per-header mixes, flattens the mixes into
 * mixList, fills the header, sorts by filterString and installs the list adapter. A sort chosen in
 * the bottom sheet sets filterString and calls setFilteredDataToAdapter, and taps on mixes go
 * through one of two listeners that apply the lock and premium checks.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.response.DjInfoResponse;
import com.elrirel.model.tables.Mix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.dj.event.DJMixLoadedEvent;
import com.elrirel.ui.dj.task.LoadDJMixJob;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.BaseMainActivity;
import com.elrirel.ui.main.music.BaseLoadGridFragment;
import com.elrirel.ui.main.music.djs.djsmix.DJsMixListAdapter;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoMixSection;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoRowListAdapter;
import com.elrirel.ui.nowPlaying.MixPreviewActivity;
import com.elrirel.util.Analytics;
import com.elrirel.util.FeaturedImageOverlay;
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
 * While this screen is shown, the activity-wide BaseMainActivity.toolbar is hidden: in
 * onCreateView and onResume. It is shown again in onDestroyView and by the back button.
 */
public class DJInfoFragment extends BaseLoadGridFragment {
    /**
     * Compared with requestCode in the mix click listeners, where REQ_CHOOSE_MUSIC stops a tap
     * after the tracking job is queued.
     */
    public static final int REQ_PLAY = 101;
    public static final int REQ_CHOOSE_MUSIC = 102;

    /**
     * Keys for the mix id and title that the click listeners put on an Intent.
     */
    public static final String EXTRA_MIX_ID = "mixid";
    public static final String EXTRA_MIX_TITLE = "mixtitle";

    /**
     * The grid has one column, and getSpanSize always returns this same 1, so every item fills a
     * full row.
     */
    private static final int SPAN_SIZE = 1;
    /**
     * Argument keys read in onCreateView; KEY_REQ_CODE defaults to 0 when absent.
     */
    private static final String KEY_DJ_ID = "DJ_ID";
    private static final String KEY_DJ_IMAGE = "DJ_IMAGE";
    private static final String KEY_REQ_CODE = "KEY_REQ_CODE";

    private DJsMixListAdapter dJsMixListAdapter;

    /**
     * Null until setAdapter runs, so the social, favorite and share handlers return early while
     * data is still loading.
     */
    private DjInfoResponse.Dj currentDj;

    private String djId;
    private String djImage;

    ImageView favoriteButton;
    ImageView dj_back;
    ImageView share;
    ImageView background;
    ImageView picture;
    ImageView facebookButton;
    ImageView twitterButton;
    ImageView instagramButton;
    ImageView djThumbnail;
    private AppBarLayout gop_toolbar;
    private LinearLayout readMoreLayout;
    private RelativeLayout djAboutLayout;
    private RelativeLayout djStatLayout;
    ImageView readMoreIcon;
    TextView name;
    TextView followerCount;
    TextView playsCount;
    TextView mixesCount;
    TextView aboutDj;
    TextView filterText;
    TextView readMoreText;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Mixes from all headers, stored once per id, in the order set by the current sort.
     * mixesIdList holds the ids already added. Neither list is cleared in this class, so a second
     * setAdapter call on the same instance keeps the old mixes and adds only ids it has not seen.
     */
    List<Mix> mixList = new ArrayList<>();
    List<String> mixesIdList = new ArrayList<>();
    private LinearLayout belowLayout;
    private LinearLayout socialMediaLayout;
    private int requestCode;
    /**
     * Starts empty, and onCreateView sets it to the newest-first label. It is compared with the
     * filter string resources, so a value that matches none of them leaves mixList in its current
     * order.
     */
    String filterString = "";
    /**
     * Created only in setAdapter; once it is non-null, later DJMixLoadedEvents do not rebuild the
     * screen. The genre branch of setFilteredDataToAdapter calls removeAllSections on it, so that
     * branch needs setAdapter to have run first.
     */
    private SectionedRecyclerViewAdapter adapter;

    /**
     * Headers and the per-header mix lists from the load event, kept so the genre view can rebuild
     * its sections later.
     */
    private List<BaseSectionAdapter.Header> listHeaders;
    HashMap<String, List<Mix>> listMixesData;

    /**
     * The bundle it sets is empty, so getString(KEY_DJ_ID) in onCreateView returns null and
     * onResume shows the could-not-find toast instead of loading, unless the DJ_ID, DJ_IMAGE and
     * KEY_REQ_CODE entries are added to these arguments before the view is created.
     */
    public static DJInfoFragment newInstance() {
        Log.d("DJInfoFragment", "newInstance");
        Bundle args = new Bundle();
        DJInfoFragment fragment = new DJInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null-checked because it can run while the view is not yet inflated; the saffron icon marks a
     * favorite.
     */
    private void setFavorite(boolean isFavorite) {
        if (favoriteButton != null) {
            favoriteButton.setImageResource(isFavorite ? R.drawable.icon_favorites_genre_saffron : R.drawable.icon_favorites_genre);
        }
    }

    /**
     * Hides the app bar and the content below it while the shimmer runs; onDJMixLoadedEvent
     * reverses all three visibility changes when the job's event arrives.
     */
    @Override
    protected void loadData() {
        Log.d("DJInfoFragment", "loadData");
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        gop_toolbar.setVisibility(View.GONE);
        belowLayout.setVisibility(View.GONE);
        ElriRelApplication.getJobManager().addJobInBackground(new LoadDJMixJob(djId));
    }

    /**
     * Shows the shared toolbar again that this fragment hid, so screens after it have the toolbar
     * back.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used by the second offset listener so that visibility changes and logs happen only when the
     * state changes, not on every scroll pixel.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates the views and finds every one of them first, because the listeners below use
        // them.
        View v = inflater.inflate(R.layout.fragment_dj_info_redesign, container, false);
        Log.d("DJInfoFragment", "onCreateView");
        favoriteButton = v.findViewById(R.id.dj_info_favorite_button);
        share = v.findViewById(R.id.dj_info_share_button);
        djThumbnail = v.findViewById(R.id.djThumbnail);
        facebookButton = v.findViewById(R.id.dj_info_facebook_button);
        twitterButton = v.findViewById(R.id.dj_info_twitter_button);
        instagramButton = v.findViewById(R.id.dj_info_instagram_button);
        background = v.findViewById(R.id.dj_photo_background);
        picture = v.findViewById(R.id.dj_info_picture);
        dj_back = v.findViewById(R.id.dj_back);
        readMoreIcon = v.findViewById(R.id.readMoreIcon);
        gop_toolbar = v.findViewById(R.id.gop_toolbar);
        belowLayout = v.findViewById(R.id.belowLayout);
        socialMediaLayout = v.findViewById(R.id.socialMediaLayout);
        readMoreLayout = v.findViewById(R.id.readMoreLayout);
        djAboutLayout = v.findViewById(R.id.djAboutLayout);
        djStatLayout = v.findViewById(R.id.djStatLayout);
        name = v.findViewById(R.id.dj_info_name);
        mixesCount = v.findViewById(R.id.dj_info_mixes_count);
        aboutDj = v.findViewById(R.id.dj_info_about);
        followerCount = v.findViewById(R.id.dj_info_follower_count);
        playsCount = v.findViewById(R.id.dj_info_plays_count);
        filterText = v.findViewById(R.id.filterText);
        readMoreText = v.findViewById(R.id.readMoreText);
        shimmerFrameLayout = v.findViewById(R.id.shimmerFrameLayout);

        // getArguments() is not null here because newInstance always sets a bundle.
        djId = getArguments().getString(KEY_DJ_ID);
        djImage = getArguments().getString(KEY_DJ_IMAGE);
        requestCode = getArguments().getInt(KEY_REQ_CODE, 0);
        filterString = getActivity().getString(R.string.filter_newest);

        // Mixpanel tracking
        MixPanelManager.tab = "DJs";
        MixPanelManager.row = "";
        MixPanelManager.stationName = "";

        // verticalOffset runs from 0 (fully expanded) to minus the total scroll range (fully
        // collapsed). With a range of 400, an offset of -400 colors the status bar and hides the
        // about and stat blocks; an offset of 0 makes the bar transparent and shows them; -200
        // changes nothing. INVISIBLE keeps their space in the layout.
        gop_toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Scroll callbacks can arrive after the fragment is detached, and requireActivity
                // would throw then.
                if (!isAdded() || getActivity() == null) return;

                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //  Collapsed
                    try {
                        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.color_top_tab_status));
                        djAboutLayout.setVisibility(View.INVISIBLE);
                        djStatLayout.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (verticalOffset == 0) {
                    try {
                        requireActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                        djAboutLayout.setVisibility(View.VISIBLE);
                        djStatLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A limit of exactly 3 lines marks the collapsed bio. Clicking lifts the limit, switches
        // the label and turns the arrow 180 degrees; a second click restores 3 lines.
        readMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (aboutDj.getMaxLines() == 3) {
                    aboutDj.setMaxLines(Integer.MAX_VALUE);
                    readMoreText.setText(getActivity().getResources().getString(R.string.read_less_text));
                    readMoreIcon.setRotation(180);
                } else {
                    aboutDj.setMaxLines(3);
                    readMoreText.setText(getActivity().getResources().getString(R.string.read_more_text));
                    readMoreIcon.setRotation(0);
                }
            }
        });

        // Uses >= rather than the == of the first listener. At 0 it shows the name and social row,
        // at full collapse it removes them with GONE, and every offset between only records IDLE.
        gop_toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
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

        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }

        // Blurs the image passed in the arguments (radius 10) into the thumbnail straight away,
        // before the DJ data has loaded.
        Picasso.get()
                .load(Util.getImageUrl(djImage))
                .placeholder(R.drawable.placeholder_square)
                .transform(new BlurTransformation(getActivity(), 10))
                .into(djThumbnail);

        // filterString has to be set before setFilteredDataToAdapter runs, because that method
        // chooses its branch by reading it; the label is updated afterwards.
        filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DjMixSortSelectionBottomSheetFragment fragment = DjMixSortSelectionBottomSheetFragment.newInstance();
                fragment.onSelectSortingMethod = new DjMixSortSelectionBottomSheetFragment.OnSelectSortingMethod() {
                    @Override
                    public void onSelectSortingMethod(String string) {
                        filterString = string;
                        setFilteredDataToAdapter();
                        filterText.setText(filterString);
                    }
                };
                fragment.show(getChildFragmentManager(), "sorting_selection");
            }
        });

        dj_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the toolbar here as well as in onDestroyView.
                getActivity().onBackPressed();
                if (BaseMainActivity.toolbar != null) {
                    BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDj == null) return;

                // The shared link is the dj_url string resource formatted with the DJ's id.
                ShareManager.shareFacebook(getActivity(),
                        currentDj.getName(),
                        currentDj.getDescription(),
                        v.getContext().getString(R.string.dj_url, currentDj.getId()));
            }
        });

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDj == null) return;

                ShareManager.followTwitter(getActivity(), currentDj.getTwitter());
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDj == null) return;

                ShareManager.followOnInstagram(getActivity(), currentDj.getInstagram());
            }
        });

        // Flips the icon and the local DJ object first, then calls SetFavoriteJob.dj to record the
        // new state, so the icon changes without waiting for that call.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDj == null) return;

                boolean isFavorite = !currentDj.isFavorite();
                setFavorite(isFavorite);
                currentDj.setFavorite(isFavorite);
                SetFavoriteJob.dj(currentDj.getId(), isFavorite);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDj == null) return;
                ShareManager.shareDJ(getActivity(), currentDj);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("DJInfoFragment", "onResume");

        // Hidden again on every resume, as in onCreateView.
        if (BaseMainActivity.toolbar != null) {
            BaseMainActivity.toolbar.setVisibility(View.GONE);
        }

        // Without a DJ id nothing loads and the shimmer state is never entered.
        if (Strings.isNullOrEmpty(djId)) {
            Toast.makeText(getActivity(), R.string.dj_info_could_not_find, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // Runs on every resume, so each return to this screen queues another LoadDJMixJob. Because
        // adapter is already set by then, the later events only hide the shimmer.
        loadData();
        // The analytics event gets the DJ as read from the local database by id, not the object
        // from the load event.
        Analytics.instance().djViewed(ElriRelDB.dj().getDJ(djId));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops this fragment from receiving bus events such as DJMixLoadedEvent while it is
        // paused.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This layout is in effect only until data arrives; setAdapter and every sorted branch of
     * setFilteredDataToAdapter replace it with a vertical LinearLayoutManager.
     */
    @Override
    protected void setLayoutManager() {
        Log.d("DJInfoFragment", "setLayoutManager");
        GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), SPAN_SIZE);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return SPAN_SIZE;
            }
        });
        getGrid().setLayoutManager(layoutManager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDJMixLoadedEvent(DJMixLoadedEvent djMixLoadedEvent) {
        Log.d("DJInfoFragment", "onDJMixLoadedEvent");
        shimmerFrameLayout.setVisibility(View.GONE);
        gop_toolbar.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.VISIBLE);
        // Only the first event builds the list; shouldSwap is false, so setAdapter calls
        // setAdapter on the grid instead of swapping.
        if (adapter == null) {
            setAdapter(false, djMixLoadedEvent.getHeaders(),
                    djMixLoadedEvent.getChildren(), djMixLoadedEvent.getDj());
        }
    }

    /**
     * A null dj shows the unknown-DJ name. children must hold a list for every header key; a
     * missing key makes the loop throw.
     */
    private void setAdapter(boolean shouldSwap, List<BaseSectionAdapter.Header> headers,
            HashMap<String, List<Mix>> children, DjInfoResponse.Dj dj) {
        Log.d("DJInfoFragment", "setAdapter");
        // Adds bottom padding to the thumbnail, sized by the grid_bottom_paddoing dimension.
        int offset = getResources().getDimensionPixelOffset(R.dimen.grid_bottom_paddoing);
        djThumbnail.setPadding(0, 0, 0, offset);
        currentDj = dj;
        // A null DJ shows the icon as not favorited.
        setFavorite(currentDj != null && currentDj.isFavorite());
        gop_toolbar.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.VISIBLE);
        adapter = new SectionedRecyclerViewAdapter();
        listHeaders = headers;
        listMixesData = children;
        int mixesCountInt = 0;

        // Collect each mix once, even if it appears under several headers
        for (BaseSectionAdapter.Header listHeader : listHeaders) {
            for (Mix mix : listMixesData.get(listHeader.getHeader())) {
                if (!mixesIdList.contains(mix.getId())) {
                    mixList.add(mix);
                    mixesIdList.add(mix.getId());
                    mixesCountInt += 1;
                }
            }
        }

        if (currentDj == null) {
            name.setText(R.string.unknown_dj);
        } else {
            name.setText(currentDj.getName());
            // The same thumbnail URL is loaded twice: resized to a square of dj_info_height with
            // the overlay transform for the picture, and blurred at radius 10 for the background.
            String imageUrl = Util.getImageUrl(currentDj.getThumbnail());
            Picasso.get()
                    .load(imageUrl)
                    .transform(new FeaturedImageOverlay())
                    .resize(getActivity().getResources().getDimensionPixelSize(R.dimen.dj_info_height), getActivity().getResources().getDimensionPixelSize(R.dimen.dj_info_height))
                    .placeholder(R.drawable.placeholder_square)
                    .into(picture);
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder_square)
                    .transform(new BlurTransformation(getActivity(), 10))
                    .into(background);
            followerCount.setText(Util.getShortenedQuantity(currentDj.getFollow()));
            playsCount.setText(Util.getShortenedQuantity(currentDj.getPlays()));
            aboutDj.setText(currentDj.getDescription());
            // The mix count and the twitter visibility are set only when the DJ is known; the
            // facebook and instagram buttons keep whatever visibility the layout gives them.
            mixesCount.setText(String.valueOf(mixesCountInt));
            boolean hasTwitter = !TextUtils.isEmpty(currentDj.getTwitter());
            twitterButton.setVisibility(hasTwitter ? View.VISIBLE : View.GONE);
        }

        // Sorts mixList in place, largest first, and then the adapter is built over it. The newest
        // order parses ids as integers and puts the difference first: ids "12", "7", "30" become
        // 30, 12, 7. The plays and favorites orders parse those strings in the same way. A value
        // that isn't an integer makes parseInt throw NumberFormatException. The trending order
        // compares float scores, also descending.
        if (filterString.equals(getActivity().getString(R.string.filter_newest))) {
            Comparator<Mix> byId = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
                }
            };
            Collections.sort(mixList, byId);
        } else if (filterString.equals(getActivity().getString(R.string.filter_most_played))) {
            Comparator<Mix> byPlays = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getPlays()) - Integer.parseInt(o1.getPlays());
                }
            };
            Collections.sort(mixList, byPlays);

        } else if (filterString.equals(getActivity().getString(R.string.filter_most_favorited))) {
            Comparator<Mix> byFavorite = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getFavorites()) - Integer.parseInt(o1.getFavorites());
                }
            };
            Collections.sort(mixList, byFavorite);

        } else if (filterString.equals(getActivity().getString(R.string.filter_trending))) {
            Comparator<Mix> byScore = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Float.compare(o2.getScore(), o1.getScore());
                }
            };
            Collections.sort(mixList, byScore);
        }

        // The list adapter gets currentDj, the sorted mixList and onClickListener; the genre
        // sections built later use clickListener instead.
        getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        // Passes a vertical divider drawn with the genre_item_divider color to replaceGridDivider,
        // so the list gets this divider again each time it is rebuilt.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
        replaceGridDivider(dividerItemDecoration);
        // With shouldSwap true, swapAdapter(…, true) removes and recycles the old item views; the
        // path from onDJMixLoadedEvent uses plain setAdapter.
        if (shouldSwap) {
            getGrid().swapAdapter(dJsMixListAdapter, true);
        } else {
            getGrid().setAdapter(dJsMixListAdapter);
        }

    }

    /**
     * Called from the sort bottom sheet after filterString is set. Each sorted branch re-sorts
     * mixList in place, builds a new DJsMixListAdapter over it and puts the list layout and
     * divider back. It sets the grid's adapter to null before swapAdapter, so no views are reused
     * from the previous adapter. The genre branch instead rebuilds the sections of the sectioned
     * adapter.
     */
    public void setFilteredDataToAdapter() {
        if (filterString.equals(getActivity().getString(R.string.filter_newest))) {
            Comparator<Mix> byId = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
                }
            };
            Collections.sort(mixList, byId);

            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            // mixList holds each mix once, so this count matches the one set in setAdapter.
            mixesCount.setText(String.valueOf(mixList.size()));

        } else if (filterString.equals(getActivity().getString(R.string.filter_most_played))) {
            Comparator<Mix> byPlays = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getPlays()) - Integer.parseInt(o1.getPlays());
                }
            };
            Collections.sort(mixList, byPlays);

            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));

        } else if (filterString.equals(getActivity().getString(R.string.filter_most_favorited))) {
            Comparator<Mix> byFavorite = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getFavorites()) - Integer.parseInt(o1.getFavorites());
                }
            };
            Collections.sort(mixList, byFavorite);

            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));

        } else if (filterString.equals(getActivity().getString(R.string.filter_trending))) {
            Comparator<Mix> byScore = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Float.compare(o2.getScore(), o1.getScore());
                }
            };
            Collections.sort(mixList, byScore);

            getGrid().setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            mixesCount.setText(String.valueOf(mixList.size()));

        } else if (filterString.equals(getActivity().getString(R.string.tab_search_genre))) {
            // Adds up the size of each header's list, so a mix listed under two headers counts
            // twice: the House [1, 2] and Techno [2, 3] example shows 4 here, where the sorted
            // views show 3.
            int mixesCountInt = 0;
            for (BaseSectionAdapter.Header listHeader : listHeaders) {
                mixesCountInt = mixesCountInt + listMixesData.get(listHeader.getHeader()).size();
            }

            // Clears sections left from an earlier genre selection before one DjInfoMixSection is
            // added per header, in header order.
            adapter.removeAllSections();
            for (BaseSectionAdapter.Header listHeader : listHeaders) {
                DjInfoMixSection djInfoMixSection =
                        new DjInfoMixSection(listHeader.getHeader(), currentDj,
                                listMixesData.get(listHeader.getHeader()), clickListener);
                adapter.addSection(djInfoMixSection);
            }

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                    DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
            replaceGridDivider(dividerItemDecoration);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(adapter, true);
            mixesCount.setText(String.valueOf(mixesCountInt));
        }
    }

    /**
     * Handles taps in the flat sorted list.
     */
    private DJsMixListAdapter.OnClickListener onClickListener = new DJsMixListAdapter.OnClickListener() {
            @Override
            public void onClick(List<? extends Mix> data, Mix item) {
                // Passes only the tapped mix; the page's mixList is read directly inside
                // onMixClick.
                onMixClick(item);
            }

            private void onMixClick(Mix item) {
                List<String> mixIdList = new ArrayList<String>();
                for (Mix mix : mixList) {
                    mixIdList.add(mix.getObjectId());
                }
                String id = item.getId();
                // The DJ tracking job is queued on every tap, before any check on requestCode,
                // lock or premium.
                ElriRelApplication.getJobManager().addJobInBackground(
                        new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
                if (requestCode != REQ_CHOOSE_MUSIC) {
                    // A stored is_coach value other than "0" gates play with Util.isFeatureLocked
                    // and returns from this branch. Any other user is gated with Util.isAppPremium
                    // below.
                    if (!"0".equals(LocalPreferences.getString("is_coach", "0"))) {
                        if (Util.isFeatureLocked()) {
                            MixPanelApi.lockFeatureTracking(requireContext(), "LOCKED Play from DJs");
                            Util.showLockFeatureDialog(getActivity());
                        } else {
                            // Uses currentDj.getName(), so a DJ must have been set by setAdapter
                            // for this line to succeed. The MixPanelManager fields are static and
                            // shared, so these values stay for whatever is tracked next.
                            MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                            MixPanelManager.genreOfMixPlayed = item.getSectionName();
                            MixPanelManager.workoutTitle = "";
                            MixPanelManager.programName = "";
                            MixPanelManager.coachName = "";
                            MixPanelManager.isCoach = "False";
                            MixPanelManager.listName = "";
                            MixPanelManager.listId = "";
                            // Only premium users get MixPreviewActivity, opened with request code
                            // 122. The steps after it run for every user who passed the lock
                            // check.
                            if (LocalPreferences.isPremium()) {
                                MixPreviewActivity.startForResult(
                                        (BaseActivity2) getActivity(),
                                        122, id, item.getTitle(),
                                        item.getDjId(), "", true);
                            }
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_MIX_ID, id);
                            intent.putExtra(EXTRA_MIX_TITLE, item.getTitle());

                            // Removes whatever fragment sits in djContainer, so a fragment is
                            // expected there, and then moves the main pager to its first page.
                            Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.djContainer);
                            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                            transaction.remove(fragment);
                            transaction.commit();

                            BaseMainActivity.viewPager.setCurrentItem(0);
                        }
                        return;
                    }
                    // Same steps as the coach branch above, gated by app premium instead of the
                    // feature lock.
                    if (!Util.isAppPremium()) {
                        MixPanelApi.lockFeatureTracking(requireContext(), "LOCKED Play from DJs");
                        Util.showLockFeatureDialog(getActivity());
                    } else {
                        MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                        MixPanelManager.genreOfMixPlayed = item.getSectionName();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                        MixPanelManager.listName = "";
                        MixPanelManager.listId = "";
                        if (LocalPreferences.isPremium()) {
                            MixPreviewActivity.startForResult(
                                    (BaseActivity2) getActivity(),
                                    122, id, item.getTitle(),
                                    item.getDjId(), "", true);
                        }
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_MIX_ID, id);
                        intent.putExtra(EXTRA_MIX_TITLE, item.getTitle());

                        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.djContainer);
                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        transaction.commit();

                        BaseMainActivity.viewPager.setCurrentItem(0);
                    }
                }
            }
        };

    /**
     * Handles taps inside the genre sections. It is the same as onClickListener except that it is
     * given the tapped section's own mix list instead of reading mixList.
     */
    private DjInfoRowListAdapter.OnClickListener clickListener = new DjInfoRowListAdapter.OnClickListener()
    {
        @Override
        public void onClick(List<? extends Mix> data, Mix item)
        {
            onMixClick(data, item);
        }

        private void onMixClick(List<? extends Mix> data, Mix item) {
            List<String> mixIdList = new ArrayList<String>();
            for (Mix mix : data) {
                mixIdList.add(mix.getObjectId());
            }
            String id = item.getId();
            // Queued on every tap, with the page's djId rather than the mix's own DJ id.
            ElriRelApplication.getJobManager().addJobInBackground(
                    new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));
            if (requestCode != REQ_CHOOSE_MUSIC) {
                // The coach branch and the premium branch below run the same steps as in
                // onClickListener: set the MixPanelManager fields, open MixPreviewActivity with
                // request code 122 for premium users, remove the fragment in djContainer and go to
                // the first pager page.
                if (!"0".equals(LocalPreferences.getString("is_coach", "0"))) {
                    if (Util.isFeatureLocked()) {
                        MixPanelApi.lockFeatureTracking(requireContext(), "LOCKED Play from DJs");
                        Util.showLockFeatureDialog(getActivity());
                    } else {
                        // currentDj must not be null here.
                        MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                        MixPanelManager.genreOfMixPlayed = item.getSectionName();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                        MixPanelManager.listName = "";
                        MixPanelManager.listId = "";
                        if (LocalPreferences.isPremium()) {
                            MixPreviewActivity.startForResult(
                                    (BaseActivity2) getActivity(),
                                    122, id, item.getTitle(),
                                    item.getDjId(), "", true);
                        }
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_MIX_ID, id);
                        intent.putExtra(EXTRA_MIX_TITLE, item.getTitle());

                        Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.djContainer);
                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        transaction.commit();

                        BaseMainActivity.viewPager.setCurrentItem(0);
                    }
                    return;
                }
                // Users whose is_coach value is "0" are checked against app premium instead of the
                // feature lock.
                if (!Util.isAppPremium()) {
                    MixPanelApi.lockFeatureTracking(requireContext(), "LOCKED Play from DJs");
                    Util.showLockFeatureDialog(getActivity());
                } else {
                    MixPanelManager.locationOfMixPlayed = "DJ - DJ Profile - " + currentDj.getName();
                    MixPanelManager.genreOfMixPlayed = item.getSectionName();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                    if (LocalPreferences.isPremium()) {
                        MixPreviewActivity.startForResult(
                                (BaseActivity2) getActivity(),
                                122, id, item.getTitle(),
                                item.getDjId(), "", true);
                    }
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_MIX_ID, id);
                    intent.putExtra(EXTRA_MIX_TITLE, item.getTitle());

                    // Needs a fragment in djContainer, as in the list listener.
                    Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(R.id.djContainer);
                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    transaction.remove(fragment);
                    transaction.commit();

                    BaseMainActivity.viewPager.setCurrentItem(0);
                }
            }
        }
    };
}
