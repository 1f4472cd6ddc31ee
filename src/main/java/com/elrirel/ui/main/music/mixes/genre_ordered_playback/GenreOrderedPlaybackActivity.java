/*
 * Shows the mixes of one genre as a single sorted list under a header card for a chosen top mix,
 * and starts playback from that mix. start() stores the genre's image link and description in
 * static fields and passes the title, genre id and bpm as intent extras; onCreate fills any gaps
 * from the database and builds GenreOrderedPlaybackViewModel from those values. Observers on the
 * view model's data, progress and top-mix LiveData sort the first section, rebuild the adapter and
 * redraw the card, and the sort sheet and row taps change the same state. Favoriting goes through
 * custom-list view models and sticky EventBus events, which arrive only between onResume and
 * onPause.
 */
package com.elrirel.ui.main.music.mixes.genre_ordered_playback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.api.ElriRelService;
import com.elrirel.base.activity.BaseLoadGridActivity;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.tables.Genre;
import com.elrirel.model.tables.LastMix;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.favorites.event.FavoriteChangedEventFromMixView;
import com.elrirel.ui.nowPlaying.MixPreviewActivity;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.dialog.SaveToFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.event.CreateDialogCloseEvent;
import com.elrirel.ui.organize_favorites.event.MixFavouriteToListEvent;
import com.elrirel.ui.organize_favorites.task.AddMixToCustomListViewModel;
import com.elrirel.ui.organize_favorites.task.RemoveMixFavoriteViewModel;
import com.elrirel.util.Analytics;
import com.elrirel.util.BottomStripeTransformation;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.ElriRelRateDialog;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import timber.log.Timber;

public class GenreOrderedPlaybackActivity extends BaseLoadGridActivity {

    /**
     * Intent extra for the header text; when it is missing or empty, onCreate falls back to the
     * genre's title from the database.
     */
    private static final String KEY_TITLE = "title";

    private GenreOrderedPlaybackViewModel viewModel;
    private String genreId;
    private String bpm;

    /**
     * The list the grid currently shows. Each sort replaces it with a freshly sorted copy, and
     * onPlayMix reads it to build the play queue, so the playback order always matches the visible
     * order.
     */
    private List<? extends MixSection> mMixSections;
    /**
     * Holds the section most recently added by setAdapter, which is the only section because the
     * data is cut down to one. onFavoriteMix and onCreateDialogCloseEvent read its top mix without
     * a null check, so they rely on setAdapter having run at least once.
     */
    private MixesSection mixesSection;

    /**
     * Static, so values set by start() are shared by every instance and outlive this activity.
     * onCreate replaces them from the database when they are empty or were stored for another genre.
     */
    private static String genreImageLink = "";
    private static String genreDesc = "";
    private static String genreDescGenreId;

    /**
     * The last mix played for this genre, read from the database. Its id goes to the view model,
     * and when it is present the data observer leaves the choice of top mix to the view model.
     */
    private LastMix previousMix;
    private String headerTitle;
    /**
     * Kept so onResume, which runs each time the screen returns, attaches the listener to the app
     * bar only once.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener;

    @BindView(R.id.shimmerFrameLayout)
    ShimmerFrameLayout shimmerFrameLayout;

    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;

    @BindView(R.id.genreName)
    TextView genreName;

    @BindView(R.id.genreImage)
    ImageView genreImage;

    @BindView(R.id.gop_toolbar)
    AppBarLayout gopToolbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.currentSort)
    TextView currentSort;

    @BindView(R.id.genreDescription)
    TextView genreDescription;

    @BindView(R.id.sectionHeaderText)
    TextView sectionHeaderText;

    @BindView(R.id.sortByOptionLayout)
    LinearLayoutCompat sortByOptionLayout;


    @BindView(R.id.gop_tags)
    TextView tags;
    @BindView(R.id.gop_share_view)
    View shareButton;
    @BindView(R.id.gop_preview)
    View gop_previewIcon;
    @BindView(R.id.gop_fav)
    ImageView favoriteIcon;
    @BindView(R.id.gop_image)
    ImageView mixImage;
    @BindView(R.id.gop_dj_image)
    ImageView djImage;
    @BindView(R.id.gop_dj_name_below_image)
    TextView djNameBelow;
    @BindView(R.id.gop_artists)
    TextView artistList;
    @BindView(R.id.gop_mix_title)
    TextView mixTitle;
    @BindView(R.id.gop_length)
    TextView mixlength;
    @BindView(R.id.trendingIcon)
    ImageView trendingIcon;
    @BindView(R.id.gop_group)
    Group group;



    @BindView(R.id.mainLayout)
    CoordinatorLayout mainLayout;

    /**
     * One of "Newest", "Trending" or "Most Popular". It is compared with equals, so it must match
     * the strings the sort sheet passes back exactly.
     */
    private String currentSortData = "Newest";
    /**
     * Makes the shimmer appear only for the first load. Later loads keep the list on screen
     * instead of covering it.
     */
    private boolean isFirstTimeLoading = true;

    /**
     * The image link and description travel through static fields, not the intent, so they must be
     * stored before startActivity. A relaunch that doesn't pass through start() reads whatever the
     * last call stored, if that call was for the same genre.
     */
    public static void start(Context context, String title, String genreId, @Nullable String bpm, String genreImageURl, String gnreDesc) {
        // These are written before startActivity so that onCreate of the new instance can read
        // them; the genre id is saved too, so onCreate can tell whether they belong to its genre.
        GenreOrderedPlaybackActivity.genreImageLink = genreImageURl;
        GenreOrderedPlaybackActivity.genreDesc = gnreDesc;
        GenreOrderedPlaybackActivity.genreDescGenreId = genreId;

        Intent intent = new Intent(context, GenreOrderedPlaybackActivity.class);
        // A null bpm is stored as a null extra, and getStringExtra returns null for it in
        // onCreate.
        intent.putExtra(GenreOrderedPlaybackViewModel.Companion.getKEY_GENRE_ID(), genreId);
        intent.putExtra(GenreOrderedPlaybackViewModel.Companion.getKEY_BPM(), bpm);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getSpanSize() {
        // One column per row, so the grid behaves as a plain vertical list.
        return 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause. Sticky events posted while the
        // screen was away are delivered here as soon as it registers.
        EventBus.getDefault().register(GenreOrderedPlaybackActivity.this);
        // The assignment inside the call stores the listener in the field while attaching it, so
        // the null check above fails on every later resume.
        if (offsetChangedListener == null) gopToolbar.addOnOffsetChangedListener(offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed when the offset equals the whole scroll range, for example a
                // range of 400 and an offset of -400. At offsets between the two ends neither
                // branch runs, so the colors stay as the last end reached left them.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // Collapsed
                    getWindow().setStatusBarColor(ContextCompat.getColor(GenreOrderedPlaybackActivity.this, R.color.color_top_tab_status));
                    toolbar.setBackgroundColor(ContextCompat.getColor(GenreOrderedPlaybackActivity.this, R.color.color_top_tab_status));
                } else if (verticalOffset == 0) {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Empty
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre_ordered_playback_redesign);
        // The layout draws under the navigation bar (see setEdgeToEdgeUI), so its bottom padding
        // is set to the bar's height to keep the content above it.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
            int navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navigationBarHeight);
            return insets;
        });
        headerTitle = getIntent().getStringExtra(KEY_TITLE);
        genreId = getIntent().getStringExtra(GenreOrderedPlaybackViewModel.Companion.getKEY_GENRE_ID());
        bpm = getIntent().getStringExtra(GenreOrderedPlaybackViewModel.Companion.getKEY_BPM());
        // The genre may not be cached, in which case it is null and the title, description and
        // image keep whatever values came from the intent and the static fields.
        Genre genre = ElriRelDB.genre().getGenreById(genreId);
        if(TextUtils.isEmpty(headerTitle) && genre!=null){
            headerTitle = genre.getTitle();
        }
        // Clears static values that start() stored for a different genre. For example, values
        // stored for genre "5" are dropped when this screen opens for genre "7", and the database
        // values for "7" are used instead.
        if (!TextUtils.equals(genreId, genreDescGenreId)) {
            genreDesc = "";
            genreImageLink = "";
        }
        if(TextUtils.isEmpty(genreDesc) && genre!=null){
            genreDesc = genre.getDescription();
        }
        if(TextUtils.isEmpty(genreImageLink) && genre != null){
            genreImageLink = genre.getImage();
        }
        genreName.setText(headerTitle);
        genreDescription.setText(genreDesc);
        // The title is shown in the genreName view, so the action bar title is left blank to avoid
        // showing it twice.
        getSupportActionBar().setTitle("");
        // Arguments for ViewModelWithArgumentsFactory. A null bpm is left out, and the genre and
        // previous-mix keys are added only when there is a genre id.
        Bundle arguments = new Bundle();
        if (bpm != null) {
            arguments.putString(GenreOrderedPlaybackViewModel.Companion.getKEY_BPM(), bpm);
        }
        if (genreId != null) {
            // Looks up the last mix stored for the "genre" type and this genre's id.
            previousMix = ElriRelDB.lastMix().getLastMixForType("genre", genreId);
            arguments.putString(GenreOrderedPlaybackViewModel.Companion.getKEY_GENRE_ID(), genreId);
            arguments.putString(GenreOrderedPlaybackViewModel.Companion.getKEY_PREVIUS_MIX_ID(), previousMix == null ? null : previousMix.getMixId());
        }

        ViewModelWithArgumentsFactory factory = new ViewModelWithArgumentsFactory(arguments);
        // ViewModelProvider keeps this instance for the activity's scope, so it outlives
        // configuration changes together with its LiveData.
        viewModel = new ViewModelProvider(this, factory).get(GenreOrderedPlaybackViewModel.class);

        // Runs on each emission of data: it shows the toolbar and the bottom bar, resets the sort
        // to Newest, sorts the first section and rebuilds the grid.
        viewModel.getData().observe(this, mixSections -> {
            gopToolbar.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            // Sort newest first
            List<MixSection> sectionsToShow = new ArrayList<>();

            // showing all mixes at first
            getLifecycle().removeObserver(viewModel);
            currentSortData = "Newest";
            // The saved sort preference is reset together with the on-screen sort, so fresh data
            // always starts out as Newest.
            LocalPreferences.set("selectedSorting", "Newest");

            // Keeps only the first section and drops any others; an empty list adds nothing. Ids
            // are strings, so the reversed order is lexicographic: "99" comes before "100". There
            // is no nullsLast here, unlike the Newest case in the sort sheet, so a null id throws.
            if (!mixSections.isEmpty()) sectionsToShow.add(new MixSection(
                    mixSections.get(0).getCategory(), mixSections.get(0).getMixes().stream()
                    .sorted(Comparator.comparing(Mix::getId).reversed())
                    .collect(Collectors.toList())

            ));

            // Without a previous mix, the whole newest-first list goes to the view model's list
            // overload of setTopMix. With one, the view model already received that mix's id
            // through the arguments.
            if (previousMix == null) {
                mMixSections = sectionsToShow;
                if(sectionsToShow.size()>0)
                    viewModel.setTopMix(sectionsToShow.get(0).getMixes());
            } else {
                mMixSections = sectionsToShow;
            }
            setAdapter(mMixSections);
        });

        // Runs when loading starts or ends. True shows the shimmer on the first load only. False
        // hides the shimmer and, 100 ms later, reapplies the current sort and top mix to whatever
        // list is loaded by then.
        viewModel.getProgress().observe(this, loading -> {

            if (loading) {
                if(isFirstTimeLoading) {
                    isFirstTimeLoading = false;
                    shimmerFrameLayout.setVisibility(View.VISIBLE);
                }
            } else {
                shimmerFrameLayout.setVisibility(View.GONE);
                // Handler() takes the current thread's looper, which here is the main thread
                // because LiveData observers run on the main thread. That lets the runnable touch
                // the views.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                currentSort.setText(currentSortData);
                                if (mMixSections != null && mMixSections.size() > 0) {
                                    List<MixSection> sectionsToShow = new ArrayList<>();
                                    if (currentSortData.equals("Newest")) {

                                        sectionsToShow.add(new MixSection(
                                                mMixSections.get(0).getCategory(), mMixSections.get(0).getMixes().stream()
                                                .sorted(Comparator.comparing(Mix::getId).reversed())
                                                .collect(Collectors.toList())

                                        ));
                                    }
                                    mMixSections = sectionsToShow;
                                    setAdapter(mMixSections);

                                    // For Newest, a top mix already computed by the view model
                                    // wins. Otherwise the whole first section is handed to the
                                    // list overload of setTopMix.
                                    if (sectionsToShow.size() > 0 && currentSortData.equals("Newest") && viewModel.getNewestTopMix().getValue() != null )
                                        viewModel.setTopMix(viewModel.getNewestTopMix().getValue());
                                    else if (sectionsToShow.size() > 0)
                                        viewModel.setTopMix(mMixSections.get(0).getMixes());
                                }
                            }
                        },
                        100L);
            }
            // Hides the group while loading and shows it once loading ends, so it only appears
            // with the loaded data.
            group.setVisibility(loading ? View.GONE : View.VISIBLE);
        });

        // The blurred genre backdrop is loaded only when a link was found in the static field or
        // the database.
        if (!TextUtils.isEmpty(genreImageLink)) {
            Picasso.get().load(Util.getImageUrl(genreImageLink))
                    .transform(new BlurTransformation(this, 70, 1))
                    .into(genreImage);
        }
        // Sharing needs a top mix, so the button stays disabled until the top-mix observer below
        // first fires.
        shareButton.setEnabled(false);

        viewModel.getTopMix().observe(this, topMix -> {
            shareButton.setEnabled(true);
            tags.setText(topMix.getTags());
            // The trending flag is an int, and only the value 1 shows the icon.
            if (topMix.isIs_trending() == 1) {
                trendingIcon.setVisibility(View.VISIBLE);
            } else {
                trendingIcon.setVisibility(View.GONE);
            }
            // Without a DJ, the DJ name, DJ image and length keep their previous values, and the
            // mix is logged to Crashlytics as JSON.
            if (topMix.getDj() != null) {
                djNameBelow.setText(topMix.getDj().getName());
                mixlength.setText(Util.getMixLength(topMix.getLength()));
                Picasso.get().load(Util.getImageUrl(topMix.getDj().getImage()))
                        .into(djImage);
            } else {
                FirebaseCrashlytics.getInstance().log(new Gson().toJson(topMix));
            }
            mixTitle.setText(topMix.getTitle());
            // Tells the list section which mix is the top mix, then redraws all rows so the
            // section can show that mix's state.
            if (mixesSection != null) {
                mixesSection.setTopMix(topMix);
            }
            if (adapter != null) adapter.notifyDataSetChanged();
            // The heart follows the view model's favorite flag each time the top mix changes.
            favoriteIcon.setImageResource(viewModel.isFavorite()
                    ? R.drawable.icon_favorites_genre_saffron
                    : R.drawable.icon_favorites_genre);
            Picasso.get().load(Util.getImageUrl(topMix.getBackgroundImage()))
                    .transform(new BottomStripeTransformation())
                    .into(mixImage);
        });

        viewModel.getArtists().observe(this, artists -> artistList.setText(artists));
        viewModel.getError().observe(this, message -> toastError(message));

        currentSortData = "Newest";
        currentSort.setText(currentSortData);

        // Opens the sort sheet. The chosen value re-sorts the first section, rebuilds the grid and
        // picks a new top mix the same way the delayed runnable does.
        sortByOptionLayout.setOnClickListener(view -> {
            MixSortSelectionBottomSheetFragment mixSortSelectionBottomSheetFragment =
                    MixSortSelectionBottomSheetFragment.newInstance();

            mixSortSelectionBottomSheetFragment.onSelectSortingMethod = params -> {
                currentSortData = params;
                currentSort.setText(currentSortData);
                if (mMixSections != null && mMixSections.size() > 0) {
                    List<MixSection> sectionsToShow = new ArrayList<>();
                    // All three orders are descending with nulls last. For example, scores 3, null
                    // and 7 sort as 7, 3, null. Ids are compared as strings, so "99" comes before
                    // "100". A value matching no case leaves sectionsToShow empty, so the grid is
                    // rebuilt with no rows and the top mix is kept.
                    switch (params) {
                        case "Trending":
                            sectionsToShow.add(new MixSection(
                                    mMixSections.get(0).getCategory(), mMixSections.get(0).getMixes().stream()
                                    .sorted(Comparator.comparing(Mix::getScore
                                            , Comparator.nullsLast(Comparator.reverseOrder())))
                                    .collect(Collectors.toList())

                            ));
                            break;
                        case "Most Popular":
                            sectionsToShow.add(new MixSection(
                                    mMixSections.get(0).getCategory(), mMixSections.get(0).getMixes().stream()
                                    .sorted(Comparator.comparing(Mix::getFavorites
                                            , Comparator.nullsLast(Comparator.reverseOrder())))
                                    .collect(Collectors.toList())

                            ));
                            break;
                        case "Newest":
                            sectionsToShow.add(new MixSection(
                                    mMixSections.get(0).getCategory(), mMixSections.get(0).getMixes().stream()
                                    .sorted(Comparator.comparing(Mix::getId, Comparator.nullsLast(Comparator.reverseOrder())))
                                    .collect(Collectors.toList())

                            ));
                            break;
                    }
                    mMixSections = sectionsToShow;
                    setAdapter(mMixSections);
                    if (sectionsToShow.size() > 0 && currentSortData.equals("Newest") && viewModel.getNewestTopMix().getValue() != null)
                        viewModel.setTopMix(viewModel.getNewestTopMix().getValue());
                    else if (sectionsToShow.size() > 0)
                        viewModel.setTopMix(mMixSections.get(0).getMixes());

                }
            };
            mixSortSelectionBottomSheetFragment.show(getSupportFragmentManager(), "sorting_selection");
        });
        // Added after all observers are set up. The data observer removes it again.
        getLifecycle().addObserver(viewModel);
        setEdgeToEdgeUI();
        setupAddMixToFavoriteListViewModel();
    }

    /**
     * On API 29 and later, a contrasting scrim is kept behind the navigation bar. On API 34 and
     * later, EdgeToEdge is enabled. On API 30 and later, the window is laid out under the system
     * bars and light icons are requested. Older versions get the legacy fullscreen-layout flags
     * and transparent bars.
     */
    private void setEdgeToEdgeUI(){
        Window window = getWindow();
        View decorView = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            EdgeToEdge.enable(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat insetsControllerCompat = new WindowInsetsControllerCompat(window, window.getDecorView());
            insetsControllerCompat.setAppearanceLightStatusBars(false);
            insetsControllerCompat.setAppearanceLightNavigationBars(false);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);  // set navigation bar clear
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering stops events from arriving while the screen is in the background. Sticky
        // events still wait for the next onResume.
        EventBus.getDefault().unregister(GenreOrderedPlaybackActivity.this);
    }

    /**
     * Removing the sticky event stops it from being delivered again each time onResume registers.
     * The heart icon then follows the event's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFavoriteChangedEventFromMixView(FavoriteChangedEventFromMixView event) {
        EventBus.getDefault().removeStickyEvent(event);
        favoriteIcon.setImageResource(event.isFavorite()
                ? R.drawable.icon_favorites_genre_saffron
                : R.drawable.icon_favorites_genre);
        // The in-app review is offered only when a mix was favorited, the device is online and the
        // rate dialog allows it.
        if (event.isFavorite() && ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
            ElriRelRateDialog.Companion.launchInAppReview(this);
        }
        if (event.isFavorite()) Util.showFavoriteAddedDialog(mainLayout, "Mix added to Favorites.", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoriteMixesActivity.start(GenreOrderedPlaybackActivity.this, FavoriteMixesActivity.REQ_PLAY);
            }
        });
    }

    /**
     * Builds a new adapter on each call, so nothing from the previous list stays in it, and sets
     * it on the grid, which becomes visible.
     */
    private void setAdapter(List<? extends MixSection> mMixSections) {
        adapter = new SectionedRecyclerViewAdapter();
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));

        replaceGridDivider(itemDecorator);

        for (MixSection section : mMixSections) {
            // An empty category falls back to the header title; any other category is converted
            // with Util.toCamelCase before it goes into the section title.
            String category = TextUtils.isEmpty(section.getCategory()) ?
                    headerTitle : Util.toCamelCase(section.getCategory());
            // The field is reassigned for each section, so after the loop it holds the last one
            // added.
            adapter.addSection(mixesSection = new MixesSection(
                    getString(R.string.mixes_this_month, category),
                    section.getMixes(),
                    new MixesSection.OnClickListener() {
                        @Override
                        public void onClick(Mix mix) {
                            // Tapping a row makes that mix the top mix, which redraws the header
                            // card through the top-mix observer.
                            viewModel.setTopMix(mix);
                        }

                        @Override
                        public void onPreview(Mix mix) {
                            if (mix != null) {
                                String djId = mix.getDj() != null ? mix.getDj().getId() : "";
                                // A non-coach user ("0", which is also the default) is checked
                                // with Util.isAppPremium, and a coach with
                                // LocalPreferences.isPremium. Either way, a non-premium user gets
                                // the lock dialog instead of the preview.
                                if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                                    if (Util.isAppPremium()) {
                                        // Request code 100 is the one onActivityResult checks
                                        // before closing this screen.
                                        MixPreviewActivity.startForResult(GenreOrderedPlaybackActivity.this, 100,
                                                mix.getId(), mix.getTitle(), djId, genreId, viewModel);
                                    } else {
                                        Util.showLockFeatureDialog(GenreOrderedPlaybackActivity.this);
                                    }
                                } else {
                                    if (LocalPreferences.isPremium()) {
                                        MixPreviewActivity.startForResult(GenreOrderedPlaybackActivity.this, 100,
                                                mix.getId(), mix.getTitle(), djId, genreId, viewModel);
                                    } else {
                                        Util.showLockFeatureDialog(GenreOrderedPlaybackActivity.this);
                                    }
                                }
                            }
                        }
                    }
            ));
        }
        sectionHeaderText.setText("All Mixes");
        // The new section starts without a top mix, so for Newest the current one is copied into
        // it.
        if (currentSortData.equals("Newest") && mixesSection != null && viewModel.getTopMix().getValue() != null)
            mixesSection.setTopMix(viewModel.getTopMix().getValue());
        getGrid().setAdapter(adapter);
        getGrid().setVisibility(View.VISIBLE);
    }

    /**
     * Collects the ids of all shown mixes in display order and notes the index of the top mix. It
     * then starts playback with the list rotated so that mix comes first. For example, ids a, b,
     * c, d with c on top give position 2, and the queue c, d, a, b. If several ids match, the last
     * match wins. The screen closes on every path, even when nothing was played.
     */
    @OnClick(2131428371)
    public void onPlayMix() {
        int position = 0;
        if (mMixSections != null) {
            List<String> mixIds = new ArrayList<>();
            int index = 0;
            for (MixSection mixSection : mMixSections) {
                for (int i = 0; i < mixSection.getMixes().size(); i++) {
                    String mixId = mixSection.getMixes().get(i).getId();
                    Mix topMix = viewModel.getTopMix().getValue();
                    // Ids are matched ignoring case, against the top mix read from the view model.
                    // With no top mix, position stays 0 and the queue keeps the display order.
                    if (topMix != null && mixId.equalsIgnoreCase(topMix.getId())) {
                        position = index;
                    }
                    mixIds.add(mixId);
                    index++;
                }
            }

            if (!mixIds.isEmpty()) {
                // Start playback at the selected mix and wrap around to the ones before it
                ArrayList<String> startSelectedMixIds = new ArrayList<>(mixIds.subList(position, mixIds.size()));
                List<String> beforeSelectedMixIds = mixIds.subList(0, position);
                startSelectedMixIds.addAll(beforeSelectedMixIds);
                // Only the first mix in the queue has its skip count reset.
                ElriRelDB.mixesSkip().resetSkipCount(startSelectedMixIds.get(0));
                NextMixFromListProvider nextProvider = new NextMixFromListProvider(startSelectedMixIds, null, "genre", genreId);
                // The "genre" type and genre id go to the provider, the same type and id used to
                // look up the last played mix in onCreate.
                MusicService2.Companion.start(this, nextProvider,
                        null, MixPanelManager.tab,
                        MixPanelManager.row,
                        MixPanelManager.stationName);
                // The analytics context is set for a genre play, and any coach, program and
                // workout values left from an earlier play are cleared.
                MixPanelManager.genreOfMixPlayed = headerTitle;
                MixPanelManager.workoutTitle = "";
                MixPanelManager.programName = "";
                MixPanelManager.coachName = "";
                MixPanelManager.isCoach = "False";
            } else {
                Timber.w("The mix list is empty!");
            }
        } else {
            Timber.w("The mix section is empty!");
        }
        finish();
    }

    @OnClick(R.id.gop_share_view)
    public void onShareMix() {
        // Does nothing when no top mix has been chosen yet. Otherwise a random message with the DJ
        // name and the mix link is handed to the share sheet.
        Mix mix = viewModel.getTopMix().getValue();
        if (mix != null) {
            String djName = mix.getDj() != null ? mix.getDj().getName() : "";
            String message = ShareManager.getRandomMixMessage(getResources(),  1, djName);
            // The pattern puts the random message and the mix's link into one string, with a space
            // between them.
            message = MessageFormat.format("{0} {1}", message,
                    getString(R.string.mix_url, mix.getId()));
            ShareManager.shareOther(this, message);
        }
    }

    @OnClick(R.id.gop_preview)
    public void onPreviewMix() {
        // The same premium check as the row preview in setAdapter, applied to the header's top
        // mix.
        Mix mix = viewModel.getTopMix().getValue();
        if (mix != null) {
            String djId = mix.getDj() != null ? mix.getDj().getId() : "";
            if ("0".equals(LocalPreferences.getString("is_coach", "0"))) {
                if (Util.isAppPremium()) {
                    MixPreviewActivity.startForResult(this, 100,
                            mix.getId(), mix.getTitle(), djId, genreId, viewModel);
                } else {
                    Util.showLockFeatureDialog(this);
                }
            } else {
                if (LocalPreferences.isPremium()) {
                    MixPreviewActivity.startForResult(this, 100,
                            mix.getId(), mix.getTitle(), djId, genreId, viewModel);
                } else {
                    Util.showLockFeatureDialog(this);
                }
            }
        }
    }

    @OnClick(R.id.gop_fav_view)
    public void onFavoriteMix() {
        // Removing asks for confirmation first. Adding opens the list picker, where an empty list
        // id means the plain favorite toggle and any other id adds the mix to that custom list.
        if (viewModel.isFavorite()) {
            Util.showAlertDialog(GenreOrderedPlaybackActivity.this,
                    getResources().getString(R.string.remove_from_favorites),
                    getResources().getString(R.string.remove_from_favorites_desc),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            removeMixFromFavoriteList(mixesSection.getTopMix().getId());
                        }
                    });
        } else {
            SaveToFavoriteListBottomSheetDialog customListBottomSheetDialog = new SaveToFavoriteListBottomSheetDialog(GenreOrderedPlaybackActivity.this,
                    GenreOrderedPlaybackActivity.this,
                    mixesSection.getTopMix().getId());
            customListBottomSheetDialog.setOnSaveToListClickListener((listId, mixId, listName) -> {
                if (listId.isEmpty()) {
                    viewModel.toggleFavorite();
                }else{
                    addMixToFavoriteList(listId,mixId,listName);
                }
                return null;
            });
            customListBottomSheetDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCreateDialogCloseEvent(CreateDialogCloseEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        SaveToFavoriteListBottomSheetDialog customListBottomSheetDialog = new SaveToFavoriteListBottomSheetDialog(GenreOrderedPlaybackActivity.this,
                GenreOrderedPlaybackActivity.this,
                mixesSection.getTopMix().getId());
        customListBottomSheetDialog.setOnSaveToListClickListener((listId, mixId, listName) -> {
            if (listId.isEmpty()) {
                viewModel.toggleFavorite();
            }else{
                addMixToFavoriteList(listId,mixId,listName);
            }
            return null;
        });
        customListBottomSheetDialog.show();
    }

    /**
     * The list id, mix id and list name of the last add are kept here so the customLists observer
     * can build its message, link and analytics when the result arrives. Each add overwrites them.
     */
    private AddMixToCustomListViewModel addMixToFavoriteListViewModel;
    private String currentListId = "";
    private String currentMixId = "";
    private String currentListName = "";

    /**
     * The observer turns the heart on for every emission, even a null or empty one. The message,
     * review prompt and analytics happen only for a non-empty result.
     */
    private void setupAddMixToFavoriteListViewModel(){
        addMixToFavoriteListViewModel = new ViewModelProvider(this).get(AddMixToCustomListViewModel.class);
        addMixToFavoriteListViewModel.getCustomLists().observe(this, params -> {
            favoriteIcon.setImageResource(R.drawable.icon_favorites_genre_saffron);
            if (params != null && !params.isEmpty()) {

                if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
                    ElriRelRateDialog.Companion.launchInAppReview(this);
                }
                String message = String.format("Mix successfully added to \"%s\" and Favorites.", currentListName);
                Util.showFavoriteAddedDialog(mainLayout, message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrganizeFavoriteMixActivity.Companion.start(GenreOrderedPlaybackActivity.this, currentListId, currentListName, 600);
                    }
                });
                // Analytics are sent only if the mix is in the local database.
                Mix mix = ElriRelDB.mix().getMix(currentMixId);
                if (mix != null) {
                    Analytics.instance().favorited(mix);
                    ArrayList<String> tagsList = new ArrayList<>();
                    ArrayList<String> artists = new ArrayList<>();
                    ArrayList<String> songs = new ArrayList<>();

                    if (mix.getTags() != null) {
                        // Tags are split on commas without trimming, so "a, b" gives "a" and " b".
                        String[] mixTags = mix.getTags().split(",");
                        for (String tag : mixTags) {
                            tagsList.add(tag);
                        }
                    }

                    if (mix.getTracklists() != null) {
                        // The artist and song lists are filled in the same loop, so they keep one
                        // entry per tracklist row, in matching order.
                        for (Tracklist t : mix.getTracklists()) {
                            artists.add(t.getArtist());
                            songs.add(t.getTrack());
                        }
                    }
                    try {
                        String djName = mix.getDj() != null ? mix.getDj().getName() : "";
                        MixPanelApi.trackMixAddedToFavoriteList(ElriRelApplication.Instance().getApplicationContext(),
                                MixPanelManager.coachName,
                                MixPanelManager.isCoach,
                                MixPanelManager.locationOfMixPlayed,
                                djName,
                                mix.getGenreName(),
                                mix.getTitle(),
                                MixPanelManager.programName,
                                tagsList,
                                artists,
                                songs,
                                MixPanelManager.workoutTitle,
                                mix.getLength(),
                                MixPanelManager.tab,
                                MixPanelManager.row,
                                MixPanelManager.stationName,
                                currentListName);
                    } catch (JSONException e) {
                        // A JSON failure while building the event is rethrown as an unchecked
                        // exception instead of being ignored.
                        throw new RuntimeException(e);
                    }
                }

            }
        });

        addMixToFavoriteListViewModel.getErrorMessage().observe(this, params -> {
            if (!TextUtils.isEmpty(params)) {
                Util.showErrorDialog(GenreOrderedPlaybackActivity.this, params);
            }
        });
    }

    /**
     * The fields are written before the request starts, because the observer set up in
     * setupAddMixToFavoriteListViewModel reads them when the result comes back.
     */
    private void addMixToFavoriteList(String listId, String mixId, String listName){
        currentListId = listId;
        currentMixId = mixId;
        currentListName = listName;
        ElriRelService service = ElriRelApplication.Instance().getDataHelper().getFitService();
        addMixToFavoriteListViewModel.addMixToFavoriteList(service, listId, mixId);
    }

    private RemoveMixFavoriteViewModel removeMixFavoriteViewModel;
    private void removeMixFromFavoriteList(String mixId){
        // A key that includes nanoTime gives each removal a fresh view model. That way a success
        // value stored by an earlier removal can't fire the new observers.
        removeMixFavoriteViewModel = new ViewModelProvider(this).get(RemoveMixFavoriteViewModel.class.getName() + ":" + System.nanoTime(), RemoveMixFavoriteViewModel.class);

        removeMixFavoriteViewModel.isSuccess().observe(this, params -> {
            // Only a true result turns the heart off. A failure leaves it as it was and shows any
            // error message below.
            if(params){
                favoriteIcon.setImageResource(R.drawable.icon_favorites_genre);
            }
        });

        removeMixFavoriteViewModel.getErrorMessage().observe(this, params -> {
            if (!TextUtils.isEmpty(params)) {
                Util.showErrorDialog(GenreOrderedPlaybackActivity.this, params);
            }
        });

        ElriRelService service = ElriRelApplication.Instance().getDataHelper().getFitService();
        removeMixFavoriteViewModel.removeMixFavorite(service, mixId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMixFavouriteToListEvent(MixFavouriteToListEvent mixFavouriteToListEvent) {
        EventBus.getDefault().removeStickyEvent(mixFavouriteToListEvent);
        favoriteIcon.setImageResource(R.drawable.icon_favorites_genre_saffron);

        if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
            ElriRelRateDialog.Companion.launchInAppReview(this);
        }
        String message = String.format("Mix successfully added to \"%s\" and Favorites.", mixFavouriteToListEvent.getListName());
        Util.showFavoriteAddedDialog(mainLayout, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrganizeFavoriteMixActivity.Companion.start(GenreOrderedPlaybackActivity.this, mixFavouriteToListEvent.getListId(), mixFavouriteToListEvent.getListName(), 600);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the mix preview. When it returns RESULT_OK, this screen closes too.
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish();
        }
    }

}
