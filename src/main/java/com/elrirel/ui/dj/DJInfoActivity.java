/*
 * Shows one DJ's profile (picture, counts, description, social buttons) and their mixes, and
 * either plays a tapped mix or hands its id back to the caller. The DJ id arrives in the launching
 * intent; each resume queues a LoadDJMixJob, and the first DJMixLoadedEvent fills the header views
 * and a flat, de-duplicated mix list. The sort sheet re-sorts that shared list in place, or
 * switches to a sectioned view built from the stored headers and per-header lists. Mix taps,
 * whether from the list adapters or an IdentifierClickedEvent, go through the same premium check
 * and then finish with the mix id and title as the result. EventBus registration is tied to
 * onResume and onPause, so events are only handled while the screen is in the foreground.
 */
package com.elrirel.ui.dj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.base.event.IdentifierLongClickedEvent;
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
import com.elrirel.ui.main.music.djs.DjMixSortSelectionBottomSheetDialog;
import com.elrirel.ui.main.music.djs.djsmix.DJsMixListAdapter;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoMixSection;
import com.elrirel.ui.main.music.djs.djsmix.DjInfoRowListAdapter;
import com.elrirel.util.Analytics;
import com.elrirel.util.RecyclerSectionItemDecoration;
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

public class DJInfoActivity extends BaseLoadGridActivity {
    /**
     * The values of these two keys are the same strings the click handlers use as result extras,
     * so a caller can read the chosen mix back with these constants.
     */
    public static final String EXTRA_MIX_ID = "mixid";
    public static final String EXTRA_MIX_TITLE = "mixtitle";

    private static final String KEY_DJ_ID = "DJ_ID";
    private static final String KEY_DJ_IMAGE = "DJ_IMAGE";
    /**
     * The request code is copied into the extras because the started activity cannot otherwise
     * read the code it was started with; it decides whether a tap plays the mix or only returns
     * it.
     */
    private static final String KEY_REQ_CODE = "requestCode";

    /**
     * With one span, every row takes the full width, so the grid lays out as a single column.
     */
    private static final int SPAN_SIZE = 1;

    /**
     * REQ_CHOOSE_MUSIC switches mix taps to selection only, with no playback; any other code,
     * including the default 0, starts playback before returning.
     */
    public static final int REQ_CHOOSE_MUSIC = 102;
    public static final int REQ_PLAY = 101;

    TextView filterText;
    ImageView djThumbnail;

    private AppBarLayout gop_toolbar;

    ImageView share;
    ImageView favoriteButton;
    ImageView facebookButton;
    ImageView twitterButton;
    ImageView instagramButton;

    TextView name;
    TextView mixesCount;
    TextView followerCount;
    TextView aboutDj;
    TextView playsCount;

    private RelativeLayout djStatLayout;
    private RelativeLayout djAboutLayout;



    ImageView dj_back;
    ImageView picture;
    ImageView background;

    private LinearLayout belowLayout;
    private LinearLayout socialMediaLayout;

    TextView readMoreText;
    ImageView readMoreIcon;

    private LinearLayout readMoreLayout;

    private DJsMixListAdapter dJsMixListAdapter;

    /**
     * Headers and their per-header mix lists are kept as delivered so the genre view can rebuild
     * sections later without reloading.
     */
    private List<BaseSectionAdapter.Header> listHeaders;

    /**
     * mixList is the flat list shown in the sorted views and is sorted in place; mixesIdList holds
     * the ids already added, so a mix listed under several headers appears once.
     */
    List<Mix> mixList = new ArrayList<>();
    List<String> mixesIdList = new ArrayList<>();

    HashMap<String, List<Mix>> listMixesData;

    private DjInfoResponse.Dj currentDj;
    private String djId;
    private String djImage;
    private int requestCode;

    /**
     * Created empty when the data first arrives; it gets sections only when the genre view is
     * chosen, and its being non-null also stops later load events from rebuilding the screen.
     */
    private SectionedRecyclerViewAdapter adapter;

    ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Holds the display text of the chosen sort; it is compared against string resources to choose
     * a branch, so it must match one of those texts exactly.
     */
    String filterString = "";

    /**
     * Only swaps the star icon; the caller is responsible for updating currentDj and queuing the
     * favorite job. The null check covers calls made before the view is bound.
     */
    private void setFavorite(boolean favorite) {
        if (favoriteButton == null) {
            return;
        }

        if (favorite) {
            favoriteButton.setImageResource(R.drawable.icon_favorites_genre_saffron);
        } else {
            favoriteButton.setImageResource(R.drawable.icon_favorites_genre);
        }
    }

    /**
     * Puts the DJ id and the request code in the extras and starts for a result, so the caller
     * gets the picked mix through its result callback.
     */
    public static void start(Activity activity, int requestCode, String djId) {
        Intent intent = new Intent(activity, DJInfoActivity.class);
        intent.putExtra(KEY_DJ_ID, djId);
        intent.putExtra(KEY_REQ_CODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dj_info_redesign);
        setTitle("");

        favoriteButton = findViewById(R.id.dj_info_favorite_button);
        share = findViewById(R.id.dj_info_share_button);
        djThumbnail = findViewById(R.id.djThumbnail);

        facebookButton = findViewById(R.id.dj_info_facebook_button);
        twitterButton = findViewById(R.id.dj_info_twitter_button);
        instagramButton = findViewById(R.id.dj_info_instagram_button);

        background = findViewById(R.id.dj_photo_background);
        picture = findViewById(R.id.dj_info_picture);
        dj_back = findViewById(R.id.dj_back);
        readMoreIcon = findViewById(R.id.readMoreIcon);

        gop_toolbar = findViewById(R.id.gop_toolbar);

        belowLayout = findViewById(R.id.belowLayout);
        socialMediaLayout = findViewById(R.id.socialMediaLayout);

        readMoreLayout = findViewById(R.id.readMoreLayout);

        djAboutLayout = findViewById(R.id.djAboutLayout);
        djStatLayout = findViewById(R.id.djStatLayout);

        name = findViewById(R.id.dj_info_name);
        mixesCount = findViewById(R.id.dj_info_mixes_count);
        aboutDj = findViewById(R.id.dj_info_about);
        followerCount = findViewById(R.id.dj_info_follower_count);
        playsCount = findViewById(R.id.dj_info_plays_count);
        filterText = findViewById(R.id.filterText);
        readMoreText = findViewById(R.id.readMoreText);
        shimmerFrameLayout = findViewById(R.id.shimmerFrameLayout);


        // The DJ id may be missing or empty; onResume checks this before loading anything.
        djId = getIntent().getStringExtra(KEY_DJ_ID);
        djImage = getIntent().getStringExtra(KEY_DJ_IMAGE);
        requestCode = getIntent().getIntExtra(KEY_REQ_CODE, 0);

        // Newest is the default sort, so the first build of the list orders mixes by id, highest
        // first.
        filterString = getString(R.string.filter_newest);

        // First offset listener: when fully collapsed, it colors the status bar and hides the
        // about and stats blocks; when fully expanded, it sets the transparent color value 0 and
        // shows them again. In-between offsets leave things as they were.
        gop_toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapsed
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    getWindow().setStatusBarColor(ContextCompat.getColor(DJInfoActivity.this,R.color.color_top_tab_status));
                    djAboutLayout.setVisibility(View.INVISIBLE);
                    djStatLayout.setVisibility(View.INVISIBLE);

                    // Expanded
                } else if (verticalOffset == 0) {
                    getWindow().setStatusBarColor(0);

                    djAboutLayout.setVisibility(View.VISIBLE);
                    djStatLayout.setVisibility(View.VISIBLE);



                }
            }
        });

        readMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle keys off a max line count of exactly 3: any other value counts as
                // collapsed and expands. The arrow is turned 180 degrees to point the other way
                // while the full text is shown.
                if(aboutDj.getMaxLines()==3){
                    aboutDj.setMaxLines(Integer.MAX_VALUE);
                    readMoreText.setText(getResources().getString(R.string.read_less_text));
                    readMoreIcon.setRotation(180);
                }else {
                    aboutDj.setMaxLines(3);
                    readMoreText.setText(getResources().getString(R.string.read_more_text));
                    readMoreIcon.setRotation(0);
                }
            }
        });
        // Second offset listener with its own state, so visibility changes and logs fire only on a
        // change of state rather than on every scroll frame. It hides the social row and the name
        // once the scroll reaches the full range.
        gop_toolbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private State state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(verticalOffset == 0) {
                    if(state != State.EXPANDED) {
                        Log.d("onOffsetChanged", "Expanded");
                        socialMediaLayout.setVisibility(View.VISIBLE);
                        name.setVisibility(View.VISIBLE);
                    }
                    state = State.EXPANDED;
                }

                else if(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if(state != State.COLLAPSED) {
                        Log.d("onOffsetChanged", "Collapsed");
                        socialMediaLayout.setVisibility(View.GONE);
                        name.setVisibility(View.GONE);
                    }
                    state = State.COLLAPSED;
                }

                else {
                    if(state != State.IDLE) {
                        Log.d("onOffsetChanged", "Idle");
                    }
                    state = State.IDLE;
                }
            }
        });
        // The main screen's shared toolbar is hidden while this screen is up; the dj_back handler
        // shows it again.
        if (BaseMainActivity.toolbar != null) BaseMainActivity.toolbar.setVisibility(View.GONE);


        // Blurs the image taken from the intent's image extra, with radius 10, into the thumbnail;
        // the square placeholder shows until the load completes.
        Picasso.get().load(Util.getImageUrl(djImage)).
                placeholder(R.drawable.placeholder_square)
                .transform(new BlurTransformation(this, 10))
                .into(djThumbnail);



        filterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet returns the chosen sort name. Storing it before
                // setFilteredDataToAdapter matters because that method branches on filterString.
                DjMixSortSelectionBottomSheetDialog filterSortBottomSheet = new DjMixSortSelectionBottomSheetDialog(DJInfoActivity.this);
                filterSortBottomSheet.onSelectSortingMethod = new DjMixSortSelectionBottomSheetDialog.OnSelectSortingMethod() {
                    @Override
                    public void onSelectSortingMethod(String sortName) {
                        filterString = sortName;
                        setFilteredDataToAdapter();
                        filterText.setText(filterString);
                    }
                };
                filterSortBottomSheet.show();
            }
        });

        dj_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns RESULT_OK with an empty intent, so the caller sees success but no mix id
                // extra.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
                if (BaseMainActivity.toolbar != null) BaseMainActivity.toolbar.setVisibility(View.VISIBLE);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each DJ action does nothing until the first load event has set currentDj.
                if (currentDj == null) return;
                ShareManager.shareFacebook(DJInfoActivity.this, currentDj.getName(),
                        currentDj.getDescription(),
                        v.getContext().getString(R.string.dj_url, currentDj.getId()));
            }
        });

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDj == null) return;
                ShareManager.followTwitter(DJInfoActivity.this, currentDj.getTwitter());
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDj == null) return;
                ShareManager.followOnInstagram(DJInfoActivity.this, currentDj.getInstagram());
            }
        });

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentDj == null) return;
                // Flips the favorite flag optimistically: the icon and the in-memory DJ change at
                // once, and SetFavoriteJob carries the change over for the DJ id.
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
                ShareManager.shareDJ(DJInfoActivity.this, currentDj);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a DJ id, the screen shows a toast and returns before registering with EventBus
        // or loading, so it stays in its initial state.
        if (Strings.isNullOrEmpty(this.djId)) {
            Toast.makeText(this, R.string.dj_info_could_not_find, Toast.LENGTH_SHORT).show();
            return;
        }

        // Registration must come before loadData so the load event is not missed. Because this
        // runs on every resume, each return to the screen shows the shimmer and queues a new load.
        EventBus.getDefault().register(this);
        loadData();


        // The analytics record is read from the local database by DJ id, not from the loaded
        // response.
        Analytics.instance().djViewed(ElriRelDB.dj().getDJ(this.djId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    // Implement our own span size lookup
    @Override
    protected void setLayoutManager() {
        // Replaces the base grid setup with a one-column grid; setAdapter later switches the list
        // to a vertical LinearLayoutManager once data arrives.
        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_SIZE);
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

        // Every load event ends the shimmer state that loadData started, but only the first one
        // builds content; after that, adapter is non-null and the lists are left as they are.
        shimmerFrameLayout.setVisibility(View.GONE);
        gop_toolbar.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.VISIBLE);


        if (adapter == null) {
            setAdapter(false, event.getHeaders(), event.getChildren(), event.getDj());
        }

    }

    /**
     * Builds the whole screen from one load result: it stores the DJ, fills the header views and
     * the flat mix list, sorts it by the current filter and attaches a DJsMixListAdapter. Each
     * header is expected to have an entry in children.
     */
    private void setAdapter(boolean changeTheme, List<BaseSectionAdapter.Header> headers, HashMap<String, List<Mix>> children, DjInfoResponse.Dj dj) {
        currentDj = dj;
        setFavorite(currentDj != null && currentDj.isFavorite());
        gop_toolbar.setVisibility(View.VISIBLE);
        belowLayout.setVisibility(View.VISIBLE);

        // The sectioned adapter starts with no sections; setFilteredDataToAdapter fills it only
        // when the genre view is picked.
        adapter = new SectionedRecyclerViewAdapter();

        listHeaders = headers;
        listMixesData = children;
        int mixesCountNum = 0;


        // Flattens sections into mixList, skipping ids already seen. Example: header A with mixes
        // 1 and 2, header B with mixes 2 and 3 gives mixList [1, 2, 3] and a count of 3, while the
        // genre view sums section sizes and shows 4.
        for (BaseSectionAdapter.Header header : headers) {
            for(Mix mix: children.get(header.getHeader())) {
                if(!(mixesIdList.contains(mix.getId()))) {
                    mixList.add(mix);
                    mixesIdList.add(mix.getId());
                    ++mixesCountNum;
                }
            }
        }

        // With no DJ, only the name gets the unknown text; pictures, counts, description and
        // buttons keep their layout defaults.
        if (dj == null) {
            name.setText(R.string.unknown_dj);
        } else {
            // Set the name
            name.setText(dj.getName());

            // Set the picture
            String imageUrl = Util.getImageUrl(dj.getThumbnail());
            Picasso.get().load(imageUrl)
                    .resize(getResources().getDimensionPixelSize(R.dimen.dj_info_height),
                            getResources().getDimensionPixelSize(R.dimen.dj_info_height))
                    .placeholder(R.drawable.placeholder_square).into(picture);

            Picasso.get().load(imageUrl).placeholder(R.drawable.placeholder_square)
                    .transform(new BlurTransformation(this, 10))
                    .into(background);

            // Follower and play counts are passed through Util.getShortenedQuantity instead of
            // being shown as raw numbers.
            followerCount.setText(Util.getShortenedQuantity(dj.getFollow()));
            // Set the plays
            playsCount.setText(Util.getShortenedQuantity(dj.getPlays()));
            // Set the about
            aboutDj.setText(dj.getDescription());
            // mixes  count
            mixesCount.setText(String.valueOf(mixesCountNum));
            // Set the twitter button visibility
            boolean foundTwitterHandle = !TextUtils.isEmpty(dj.getTwitter());
            // The Twitter button is hidden when the handle is null or empty; the Instagram and
            // Facebook buttons are not hidden here.
            twitterButton.setVisibility(foundTwitterHandle ? View.VISIBLE : View.GONE);
        }


        // Each comparator parses the string fields as ints and subtracts o1 from o2, for
        // descending order. Example: ids "12" and "30" give 30 - 12 = 18 when comparing 12 to 30,
        // so 30 comes first. A non-numeric value throws NumberFormatException.
        if (filterString.equals(getResources().getString(R.string.filter_newest))) {
            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
                }
            };

            Collections.sort(mixList, compareById);
        } else if (filterString.equals(getResources().getString(R.string.filter_most_played))) {
            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getPlays()) - Integer.parseInt(o1.getPlays());
                }
            };

            Collections.sort(mixList, compareById);
        } else if (filterString.equals(getResources().getString(R.string.filter_most_favorited))) {
            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getFavorites()) - Integer.parseInt(o1.getFavorites());
                }
            };

            Collections.sort(mixList, compareById);
        } else if (filterString.equals(getResources().getString(R.string.filter_trending))) {

            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
                }
            };

            Collections.sort(mixList, compareById);
        }

        // The list manager replaces the one-column grid from setLayoutManager; the divider uses
        // the genre_item_divider color as its drawable.
        getGrid().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
        replaceGridDivider(divider);
        // The load-event path always passes false, so the adapter is attached with setAdapter;
        // swapAdapter with true would also recycle the views already shown.
        if (changeTheme) {
            getGrid().swapAdapter(dJsMixListAdapter, true);
        } else {
            getGrid().setAdapter(dJsMixListAdapter);
        }


    }

    /**
     * Marks a position as a section start when it is first, or when its header's first character
     * differs from the one before it. Example: "House", "Hip Hop", "Techno" gives starts at
     * positions 0 and 2, labelled "H" and "T". An empty header makes charAt throw.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final List<BaseSectionAdapter.Header> people) {
        return new RecyclerSectionItemDecoration.SectionCallback() {
            @Override
            public boolean isSection(int position) {
                return position == 0 ||
                        people.get(position).getHeader().charAt(0) !=
                                people.get(position - 1).getHeader().charAt(0);
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                return people.get(position)
                        .getHeader()
                        .subSequence(0, 1);
            }
        };
    }
    /**
     * The second toolbar listener's last seen scroll state; IDLE covers every offset between fully
     * expanded and fully collapsed.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
    /**
     * Handles taps in the flat list. The play queue is mixList in its current sort order, so the
     * queue follows the order the user sees.
     */
    private final DJsMixListAdapter.OnClickListener onClickListener = new DJsMixListAdapter.OnClickListener() {
        @Override
        public void onClick(List<? extends Mix> mixes, Mix mix) {
            onMixClick(mix);
        }

        private void onMixClick(Mix mix) {
            // When the is_coach preference is "0" (also the default if unset), a premium check
            // gates the tap and non-premium users get the lock dialog; any other value skips the
            // check.
            if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                if (Util.isAppPremium()) {

                    List<String> mixIds = new ArrayList<>();
                    for (Mix m : mixList) {
                        mixIds.add(m.getObjectId());
                    }
                    String mixId = mix.getId();
                    // The DJ id is tracked as played on the job queue before either playback or
                    // selection.
                    ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                    if (requestCode != REQ_CHOOSE_MUSIC) {
                        // Playback gets the list of object ids plus the tapped mix's id. The
                        // MixPanelManager statics are overwritten right after, so they describe
                        // this play, and the coach, program and list fields are blanked.
                        MusicService2.Companion.start(DJInfoActivity.this, new NextMixFromListProvider(mixIds, mixId), null,
                                MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                        MixPanelManager.locationOfMixPlayed = "Music - DJs - " + currentDj.getName();
                        MixPanelManager.genreOfMixPlayed = mix.getSectionName();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                        MixPanelManager.listName = "";
                        MixPanelManager.listId = "";
                    }

                    // In both modes the screen finishes with RESULT_OK and the mix id and title,
                    // so a REQ_CHOOSE_MUSIC caller gets the selection without playback.
                    Intent intent = new Intent();
                    intent.putExtra("mixid", mixId);
                    intent.putExtra("mixtitle", mix.getTitle());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Util.showLockFeatureDialog(DJInfoActivity.this);
                }

            } else {
                // The same flow without the premium check: queue from mixList, track the DJ, play
                // unless choosing, then return the mix.
                List<String> mixIds = new ArrayList<>();
                for (Mix m : mixList) {
                    mixIds.add(m.getObjectId());
                }
                String mixId = mix.getId();
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                if (requestCode != REQ_CHOOSE_MUSIC) {
                    MusicService2.Companion.start(DJInfoActivity.this, new NextMixFromListProvider(mixIds, mixId), null,
                            MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                    MixPanelManager.locationOfMixPlayed = "Music - DJs - " + currentDj.getName();
                    MixPanelManager.genreOfMixPlayed = mix.getSectionName();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                }

                Intent intent = new Intent();
                intent.putExtra("mixid", mixId);
                intent.putExtra("mixtitle", mix.getTitle());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    /**
     * Handles taps in the genre view's sections. Unlike the flat-list listener, it builds the
     * queue from the mixes passed in for the tapped section, not from the whole mixList.
     */
    private final DjInfoRowListAdapter.OnClickListener clickListener = new DjInfoRowListAdapter.OnClickListener() {


        @Override
        public void onClick(List<? extends Mix> mixes, Mix mix) {
            onMixClick(mixes, mix);
        }

        private void onMixClick(List<? extends Mix> mixes, Mix mix) {
            // Same preference and premium gate as the flat-list listener; only the source of the
            // queue differs.
            if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                if (Util.isAppPremium()) {
                    List<String> mixIds = new ArrayList<>();
                    for (Mix m : mixes) {
                        mixIds.add(m.getObjectId());
                    }
                    String mixId = mix.getId();
                    ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                    if (requestCode != REQ_CHOOSE_MUSIC) {
                        MusicService2.Companion.start(DJInfoActivity.this, new NextMixFromListProvider(mixIds, mixId), null,
                                MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                        MixPanelManager.locationOfMixPlayed = "Music - DJs - " + currentDj.getName();
                        MixPanelManager.genreOfMixPlayed = mix.getSectionName();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                        MixPanelManager.listName = "";
                        MixPanelManager.listId = "";
                    }

                    Intent intent = new Intent();
                    intent.putExtra("mixid", mixId);
                    intent.putExtra("mixtitle", mix.getTitle());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Util.showLockFeatureDialog(DJInfoActivity.this);
                }

            } else {
                // The non-gated path, again queueing only the tapped section's mixes.
                List<String> mixIds = new ArrayList<>();
                for (Mix m : mixes) {
                    mixIds.add(m.getObjectId());
                }
                String mixId = mix.getId();
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                if (requestCode != REQ_CHOOSE_MUSIC) {
                    MusicService2.Companion.start(DJInfoActivity.this, new NextMixFromListProvider(mixIds, mixId), null,
                            MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                    MixPanelManager.locationOfMixPlayed = "Music - DJs - " + currentDj.getName();
                    MixPanelManager.genreOfMixPlayed = mix.getSectionName();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                }

                Intent intent = new Intent();
                intent.putExtra("mixid", mixId);
                intent.putExtra("mixtitle", mix.getTitle());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    };

    /**
     * Handles mix taps posted as events while the screen is registered. The location is recorded
     * as "Music - DJs" without the DJ name, and the event header becomes the genre.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {


        if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
            if (Util.isAppPremium()) {
                String mixId = event.getId();
                ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

                if (requestCode != REQ_CHOOSE_MUSIC) {
                    // Without a mix id list in the event, the queue holds only the tapped mix.
                    List<String> mixIds = event.getMixIdList() == null ? Collections.singletonList(mixId) : event.getMixIdList();
                    MusicService2.Companion.start(DJInfoActivity.this, new NextMixFromListProvider(mixIds, mixId), null,
                            MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                    MixPanelManager.locationOfMixPlayed = "Music - DJs";
                    MixPanelManager.genreOfMixPlayed = event.getHeader();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                }

                Intent intent = new Intent();
                intent.putExtra("mixid", mixId);
                // The title comes from the event's element, which this path expects to be present.
                intent.putExtra("mixtitle", event.getElement().getTitle());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Util.showLockFeatureDialog(DJInfoActivity.this);
            }

        } else {
            // The non-gated path of the event handler, with the same queue fallback and result
            // extras.
            String mixId = event.getId();
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.DJ, djId));

            if (requestCode != REQ_CHOOSE_MUSIC) {
                List<String> mixIds = event.getMixIdList() == null ? Collections.singletonList(mixId) : event.getMixIdList();
                MusicService2.Companion.start(DJInfoActivity.this, new NextMixFromListProvider(mixIds, mixId), null,
                        MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                MixPanelManager.locationOfMixPlayed = "Music - DJs";
                MixPanelManager.genreOfMixPlayed = event.getHeader();
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
                MixPanelManager.listName = "";
                MixPanelManager.listId = "";
            }

            Intent intent = new Intent();
            intent.putExtra("mixid", mixId);
            intent.putExtra("mixtitle", event.getElement().getTitle());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierLongClickedEvent(IdentifierLongClickedEvent event) {
        // A long press only ever marks the mix as a favorite, never clears it, and the toast
        // confirms it right away without waiting for the job.
        SetFavoriteJob.mix(event.getId(), true);
        Toast.makeText(this, "Mix marked as favorite", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void loadData() {


        // Puts the screen into its loading state, with the shimmer visible and the toolbar and
        // content hidden, until onDJMixLoadedEvent reverses it.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        gop_toolbar.setVisibility(View.GONE);
        belowLayout.setVisibility(View.GONE);

        ElriRelApplication.getJobManager().addJobInBackground(new LoadDJMixJob(this.djId));
    }

    /**
     * Re-sorts the shared mixList in place for the chosen sort and attaches a new
     * DJsMixListAdapter to it. The genre choice rebuilds the sectioned adapter instead, which
     * needs the first load to have set adapter, listHeaders and listMixesData.
     */
    public void setFilteredDataToAdapter() {
        int mixesCountNum = 0;
        if (filterString.equals(getResources().getString(R.string.filter_newest))) {
            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
                }
            };
            Collections.sort(mixList, compareById);
            // A fresh LinearLayoutManager is set each time, so the list starts again at the top
            // after a sort change.
            getGrid().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
            replaceGridDivider(divider);
            // Detaching the old adapter first makes swapAdapter recycle the old views, so the
            // previous adapter's holders are not reused for the new one.
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);
            // For the sorted views the count is the de-duplicated mixList size, the same number
            // setAdapter showed.
            mixesCountNum = mixList.size();
            mixesCount.setText(String.valueOf(mixesCountNum));

        } else if (filterString.equals(getResources().getString(R.string.filter_most_played))) {
            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getPlays()) - Integer.parseInt(o1.getPlays());
                }
            };
            Collections.sort(mixList, compareById);

            getGrid().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
            replaceGridDivider(divider);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);

            mixesCountNum = mixList.size();
            mixesCount.setText(String.valueOf(mixesCountNum));

        } else if (filterString.equals(getResources().getString(R.string.filter_most_favorited))) {
            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getFavorites()) - Integer.parseInt(o1.getFavorites());
                }
            };
            Collections.sort(mixList, compareById);

            getGrid().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
            replaceGridDivider(divider);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);

            mixesCountNum = mixList.size();

            mixesCount.setText(String.valueOf(mixesCountNum));

        } else if (filterString.equals(getResources().getString(R.string.filter_trending))) {

            Comparator<Mix> compareById = new Comparator<Mix>() {
                @Override
                public int compare(Mix o1, Mix o2) {
                    return Integer.parseInt(o2.getId()) - Integer.parseInt(o1.getId());
                }
            };
            Collections.sort(mixList, compareById);

            getGrid().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            dJsMixListAdapter = new DJsMixListAdapter(currentDj, mixList, onClickListener);

            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
            replaceGridDivider(divider);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(dJsMixListAdapter, true);

            mixesCountNum = mixList.size();

            mixesCount.setText(String.valueOf(mixesCountNum));

        } else if (filterString.equals(getResources().getString(R.string.tab_search_genre))) {

            // The genre count sums section sizes, so a mix listed under two headers is counted
            // twice here but only once in the sorted views.
            for (BaseSectionAdapter.Header header : listHeaders) {
                mixesCountNum += listMixesData.get(header.getHeader()).size();
            }

            // The sectioned adapter is refilled, one section a header in header order.
            adapter.removeAllSections();
            for (BaseSectionAdapter.Header header : listHeaders) {
                DjInfoMixSection section = new DjInfoMixSection(header.getHeader(), currentDj, listMixesData.get(header.getHeader()), clickListener);
                adapter.addSection(section);
            }
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
            replaceGridDivider(divider);
            getGrid().setAdapter(null);
            getGrid().swapAdapter(adapter, true);
            mixesCount.setText(String.valueOf(mixesCountNum));
        }
    }
}
