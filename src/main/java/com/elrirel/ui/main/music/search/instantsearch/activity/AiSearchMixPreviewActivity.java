/*
 * Shows a preview of one mix opened from search: its title, DJ, tags, length, artwork and
 * tracklist, with controls to rate, favorite, share or start playback. startForResult puts the ids
 * and search context into intent extras and resets two static fields. onCreate reads the extras,
 * shows the locally stored mix if there is one, and hands the id to a TracklistViewModel that
 * loads the mix and its tracks; LiveData observers then fill the views and rebuild the track list.
 * The play button builds a list of mix ids, starts MusicService2, returns RESULT_OK and closes the
 * screen. Favorite events arrive over EventBus only between onResume and onPause.
 */
package com.elrirel.ui.main.music.search.instantsearch.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.api.ElriRelService;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.activity.BaseLoadGridActivity;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.event.MixConvertedEvent;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.favorites.event.FavoriteChangedEventFromMixView;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackViewModel;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.MixSection;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.TracklistViewModel;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.ViewModelWithArgumentsFactory;
import com.elrirel.ui.main.music.search.instantsearch.adapter.TrackSection;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.dialog.SaveToFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.event.CreateDialogCloseEvent;
import com.elrirel.ui.organize_favorites.event.MixFavouriteToListEvent;
import com.elrirel.ui.organize_favorites.task.AddMixToCustomListViewModel;
import com.elrirel.ui.organize_favorites.task.RemoveMixFavoriteViewModel;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.ElriRelRateDialog;
import com.elrirel.util.MixImageOverlay;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Uses the grid from BaseLoadGridActivity as a one-column track list (see getSpanSize), filled in
 * setAdapter.
 */
public class AiSearchMixPreviewActivity extends BaseLoadGridActivity {
    /**
     * Keys for intent extras. startForResult writes the same strings as literals, so a changed
     * constant must be matched there or onCreate will read null.
     */
    public static final String DJ_ID = "dj_id";
    public static final String MIX_ID = "mix_id";
    public static final String MIX_TITLE = "mix_title";
    /**
     * Static, so it is shared by every instance of this screen. startForResult sets it to null,
     * and the play button uses the genre-ordered path only when it is non-null at click time.
     */
    private static GenreOrderedPlaybackViewModel genreOrderedPlaybackViewModel;
    /**
     * Static and overwritten by each startForResult call, so the most recent launch decides the
     * genre id passed to the genre-ordered playback provider.
     */
    private static String mixGenreId = "";
    @BindView(R.id.atl_image)
    ImageView mixImage;
    @BindView(R.id.mainLayout)
    ConstraintLayout mainLayout;
    @BindView(R.id.atl_mix_title)
    TextView mixTitle;
    @BindView(R.id.atl_dj_image)
    ImageView djImage;
    @BindView(R.id.atl_dj_name_below_image)
    TextView djNameBelow;
    @BindView(R.id.mixDuration)
    TextView mixDuration;
    @BindView(R.id.atl_tags)
    TextView tags;
    @BindView(R.id.atl_favorite)
    ImageView favoriteIcon;
    /**
     * Hidden until the rate button is pressed; it takes the place of buttonLayout and hands it
     * back once a rating is chosen.
     */
    @BindView(R.id.atl_rate)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.buttonLayout)
    LinearLayout buttonLayout;
    @BindView(R.id.atl_rate_button)
    View atl_rate_button;
    /**
     * Hidden while the view model reports loading, so partly filled mix details are not shown.
     */
    @BindView(R.id.atl_group)
    Group group;
    @BindView(R.id.gop_play)
    ImageView gop_play;
    @BindView(R.id.genreImage)
    ImageView genreImage;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    /**
     * Holds the copy from the local database at first; the view model's getMix observer replaces
     * it once a mix is loaded. It stays null when the mix is not stored locally and has not loaded
     * yet.
     */
    private Mix mix = null;
    private String mixId;
    /**
     * Replaced on each setAdapter call. The track-index callbacks always update the most recently
     * built section.
     */
    private TrackSection tracklistSection;
    private TracklistViewModel viewModel;
    private AddMixToCustomListViewModel addMixToFavoriteListViewModel;
    /**
     * Read from the "isFromDJ" extra, which startForResult does not set, so it is false for
     * launches made through that method.
     */
    boolean isFromDJ = false;
    boolean isFromSearch = false;
    private static final Executor EXECUTOR = Executors.newFixedThreadPool(5);
    /**
     * Taken from the mix and passed to each new TrackSection. It stays null until a mix is
     * available from the database or the view model.
     */
    private String enhanced_tracklist;
    /**
     * Replaced in onCreate by the MIX_ID_LIST extra. startForResult does not add that extra, so
     * the field can become null; the play button checks for null before using it.
     */
    ArrayList<String> mixIdList = new ArrayList<>();
    private String position;
    public static final String MIX = "mix";
    public static final String MIX_ID_LIST = "mix_id_list";
    /**
     * The search fields below are overwritten in onCreate by getStringExtra, which returns null
     * when an extra is missing. They are tested with TextUtils.isEmpty, which treats null and ""
     * the same way.
     */
    private String queryId = "";
    private String object_id = "";
    private String queryPrompt = "";
    private String queryTag = "";
    private String genreName = "";
    public AiSearchMixPreviewActivity() {
    }
    /**
     * Writes the static fields before the activity starts, because onCreate and the play button
     * read them from the class and not from the intent. requestCode is passed through unchanged,
     * and the caller gets RESULT_OK only after playback is started from the play button.
     */
    public static void startForResult(BaseActivity2 activity, int requestCode, String mixId, String mixTitle, String djId, String mixGenreId, String objectId, String queryId, String queryPrompt, String queryTag, String genreName, boolean isFromSearch) {
        AiSearchMixPreviewActivity.mixGenreId = mixGenreId;
        genreOrderedPlaybackViewModel = null;
        Intent startIntent = new Intent(activity, AiSearchMixPreviewActivity.class);
        startIntent.putExtra("mix_id", mixId);
        startIntent.putExtra("mix_title", mixTitle);
        startIntent.putExtra("dj_id", djId);
        startIntent.putExtra("QUERY_ID", queryId);
        startIntent.putExtra("OBJECT_ID", objectId);
        startIntent.putExtra("QUERY_PROMPT", queryPrompt);
        startIntent.putExtra("QUERY_TAG", queryTag);
        startIntent.putExtra("GENRE_NAME", genreName);
        startIntent.putExtra("isFromSearch", isFromSearch);
        activity.startActivityForResult(startIntent, requestCode);
    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A resource bool controls the orientation lock, so a qualified resource can lock some
        // configurations to portrait and leave others free.
        if(getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            // Lay out behind the system bars on older versions
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        setContentView(R.layout.activity_ai_search_mix_preview);
        View toolbar = findViewById(R.id.atl_toolbar);
        // Because the content now extends under the status bar, the toolbar gets top padding equal
        // to the status bar height. Returning the insets unchanged passes them on to other
        // listeners.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
            int statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            v.setPadding(0, statusBarHeight, 0, 0); // Add top padding for status bar
            return insets;
        });
        // Adds bottom padding for the navigation bar and keeps the layout's other three paddings,
        // so the last rows are not hidden behind the bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainLayout), (v, insets) -> {
            int navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navBarHeight);
            return insets;
        });
        // Must run after setContentView and before any listener below is set, because every
        // @BindView field is null until binding.
        ButterKnife.bind(this);
        Analytics.instance().tracklistViewed();
        mixId = getIntent().getStringExtra(MIX_ID);
        mixIdList = getIntent().getStringArrayListExtra(MIX_ID_LIST);
        queryId = getIntent().getStringExtra("QUERY_ID");
        object_id = getIntent().getStringExtra("OBJECT_ID");
        queryPrompt = getIntent().getStringExtra("QUERY_PROMPT");
        queryTag = getIntent().getStringExtra("QUERY_TAG");
        genreName = getIntent().getStringExtra("GENRE_NAME");
        isFromSearch = getIntent().getBooleanExtra("isFromSearch",false);
        // The code treats a null result as meaning the mix is not cached locally; in that case the
        // view model is asked to download it.
        mix = ElriRelDB.mix().getMix(mixId);
        isFromDJ = getIntent().getBooleanExtra("isFromDJ",false);
        if (mix != null) {
            enhanced_tracklist = mix.getEnhanced_tracklist();
        }
        // Arguments for ViewModelWithArgumentsFactory. With a cached mix it gets the mix itself
        // plus its id; without one it gets the id and a flag asking it to download the mix.
        Bundle args = new Bundle();
        if(mix!=null){
            args.putParcelable(TracklistViewModel.Companion.getKEY_MIX(),mix);
            args.putString(TracklistViewModel.Companion.getMIX_ID(), mixId);
        }else {
            args.putBoolean(TracklistViewModel.Companion.getMIX_NEED_TO_DOWNLOAD(), true);
            args.putString(TracklistViewModel.Companion.getMIX_ID(), mixId);
        }
        // Swaps the button row for the rating bar. The rating listener below swaps them back.
        atl_rate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingBar.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }
        });
        if (mix != null) {
            mixTitle.setText(mix.getTitle());
        }
        // Refers to the viewModel field, which is assigned later in onCreate and before any user
        // input, so it is set by the time a rating arrives.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // The float rating is cut to an int, so 3.5 stars is saved as 3, while the
                // tracking call below gets the float value.
                viewModel.onRate((int) rating);

                ArrayList<String> genreList = new ArrayList<>();
                ArrayList<String> artistList = new ArrayList<>();
                ArrayList<String> tracklistList = new ArrayList<>();
                // Tags are a comma-separated string, so "House,Techno" becomes two genre entries.
                // Spaces after commas stay part of each entry.
                Collections.addAll(genreList, mix.getTags().split(","));
                for (Tracklist tracklist : mix.getTracklists()) {
                    artistList.add(tracklist.getArtist());
                    tracklistList.add(tracklist.getTrack());
                }
                try {
                    // The location string is built from the genre last stored in
                    // MixPanelManager.genreOfMixPlayed, which the play button sets to the mix
                    // title.
                    MixPanelApi.trackRatedMix(AiSearchMixPreviewActivity.this, rating, MixPanelManager.isCoach, "Music - Mixes - MY MUSIC GENRES - "+MixPanelManager.genreOfMixPlayed, mix.getDj() != null ? mix.getDj().getName() : "", genreName, mix.getTitle(), genreList, artistList, tracklistList, mix.getLength());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after tracking even if tracking threw, because the JSONException is caught
                // above.
                ratingBar.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }
        });
        // ViewModelProvider reuses an existing TracklistViewModel after a configuration change;
        // the factory and its args are used only when no instance exists yet.
        viewModel = new ViewModelProvider(this, new ViewModelWithArgumentsFactory(args)).get(TracklistViewModel.class);
        // Each new track list rebuilds the whole adapter and its section through setAdapter.
        viewModel.getData().observe(this, tracks -> setAdapter(tracks));
        // Shows the progress indicator and hides the detail group while loading, and does the
        // reverse when loading ends.
        viewModel.getProgress().observe(this, loading -> {showProgresIndicatorVisibility(loading);group.setVisibility(loading?View.GONE:View.VISIBLE);});
        viewModel.getMixrateSaved().observe(this, b -> {
        });
        // The lambda's mix parameter hides the field, so this.mix is used to store the loaded mix.
        // Play, rate and the track list then use the loaded copy.
        viewModel.getMix().observe(this, mix -> {
            if (mix != null) {
                this.mix = mix;
                enhanced_tracklist = mix.getEnhanced_tracklist();
                mixTitle.setText(mix.getTitle());
                tags.setText(mix.getTags());
                mixDuration.setText(Util.getMixLength(mix.getLength()));
                if (mix.getDj() != null){
                    djNameBelow.setText(mix.getDj().getName());
                    // The DJ avatar is resized to 60x60, with the avatar background shown until it
                    // loads; with no DJ the background drawable itself is shown.
                    Picasso.get().load(Util.getImageUrl(mix.getDj().getImage())).resize(60, 60).placeholder(R.drawable.user_avatar_background).into(djImage);
                }else{
                    djNameBelow.setText("");
                    Picasso.get().load(R.drawable.user_avatar_background).resize(60, 60).into(djImage);
                }
                // The same background image is loaded twice: once with the mix overlay for the
                // header, and once blurred (radius 60, sampling 1) into genreImage behind it.
                Picasso.get().load(Util.getImageUrl(mix.getBackgroundImage())).transform(new MixImageOverlay(true)).into(mixImage);
                Picasso.get().load(Util.getImageUrl(mix.getBackgroundImage())).transform(new BlurTransformation(this, 60, 1)).into(genreImage);
            }
            // Runs even when the emitted mix is null, so the heart always matches the view model's
            // current favorite state.
            favoriteIcon.setImageResource(viewModel.isFavorite() ? R.drawable.icon_heart_like_filled : R.drawable.icon_heart_like);
        });
        if (adapter != null)
            adapter.notifyDataSetChanged();
        // Sets the heart before the first getMix emission so it does not start out wrong.
        favoriteIcon.setImageResource(viewModel.isFavorite() ? R.drawable.icon_heart_like_filled : R.drawable.icon_heart_like);
        // Fills the header right away from the cached mix, without waiting for the view model. The
        // observer above redraws it when a loaded mix arrives.
        if (mix != null) {
            tags.setText(mix.getTags());
            if (mix.getDj()!=null){
                djNameBelow.setText(mix.getDj().getName());
                Picasso.get().load(Util.getImageUrl(mix.getDj().getImage())).resize(60, 60).into(djImage);
            }else{
                djNameBelow.setText("");
            }
            Picasso.get().load(Util.getImageUrl(mix.getBackgroundImage())).transform(new MixImageOverlay(true)).into(mixImage);
            Picasso.get().load(Util.getImageUrl(mix.getBackgroundImage())).transform(new BlurTransformation(this, 60, 1)).into(genreImage);
        }
        viewModel.getError().observe(this, e -> toastError(e));
        // Lets the view model receive this activity's lifecycle callbacks.
        getLifecycle().addObserver(viewModel);
        gop_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the playback source in the shared MixPanelManager before the service is
                // started with MixPanelManager.tab.
                if(isFromDJ){
                    MixPanelManager.tab = "DJs";
                }
                if(genreOrderedPlaybackViewModel!=null) {
                    List<? extends MixSection> mixSections = genreOrderedPlaybackViewModel.getData().getValue();
                    if (mixSections != null) {
                        List<String> ids = new ArrayList<>();
                        // idx counts mixes across all sections in order, so indexOfMixOnTop is the
                        // top mix's position in the flattened list. It stays 0 if the top mix is
                        // not found.
                        int indexOfMixOnTop = 0, idx = 0;
                        for (MixSection mixSection : mixSections) {
                            for (int i = 0; i < mixSection.getMixes().size(); i++) {
                                String mixId = mixSection.getMixes().get(i).getId();
                                if (mixId.equalsIgnoreCase(genreOrderedPlaybackViewModel.getTopMix().getValue().getId())) {
                                    indexOfMixOnTop = idx;

                                }
                                ids.add(mixId);
                                idx++;
                            }
                        }

                        if (!ids.isEmpty()) {
                            // Rotates the list so playback starts at the top mix and wraps around.
                            // Example: sections [A,B] and [C,D,E] with D on top give index 3 and
                            // the order D,E,A,B,C.
                            ArrayList<String> smartShuffleIds = new ArrayList<>(ids.subList(indexOfMixOnTop, ids.size()));
                            smartShuffleIds.addAll(ids.subList(0, indexOfMixOnTop));
                            // Clears the skip count of the mix that will play first.
                            ElriRelDB.mixesSkip().resetSkipCount(smartShuffleIds.get(0));
                            MixPanelManager.isFromSearch = "True";
                            // When both search ids are present, the service also gets a
                            // MixConvertedEvent carrying them; otherwise it is started without
                            // one.
                            if (!TextUtils.isEmpty(queryId)&&!TextUtils.isEmpty(object_id))
                                MusicService2.Companion.start(AiSearchMixPreviewActivity.this, new NextMixFromListProvider(smartShuffleIds, null, "genre", mixGenreId),
                                        null, new MixConvertedEvent(object_id, queryId),MixPanelManager.tab,MixPanelManager.row,MixPanelManager.stationName);
                            else
                                MusicService2.Companion.start(AiSearchMixPreviewActivity.this, new NextMixFromListProvider(smartShuffleIds, null, "genre", mixGenreId), null,MixPanelManager.tab,MixPanelManager.row,MixPanelManager.stationName);

                            try {
                                // Tracks a text search when the screen was opened with
                                // isFromSearch set, and an AI search otherwise.
                                if (isFromSearch) {
                                    MixPanelApi.trackSearch(AiSearchMixPreviewActivity.this, mix.getTitle(), mix.getDj().getName(), genreName, queryPrompt, queryTag);
                                } else {
                                    MixPanelApi.trackAISearch(AiSearchMixPreviewActivity.this, mix.getTitle(), mix.getDj().getName(), genreName, queryPrompt);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Resets the shared tracking context so later events are not credited
                            // to an earlier workout, coach or favorite list.
                            MixPanelManager.genreOfMixPlayed = mix.getTitle();
                            MixPanelManager.workoutTitle = "";
                            MixPanelManager.programName = "";
                            MixPanelManager.coachName = "";
                            MixPanelManager.isCoach = "False";
                            MixPanelManager.listName = "";
                            MixPanelManager.listId = "";

                        } else {
                            Timber.w("The mix list is empty!");
                        }
                    } else {
                        Timber.w("The mix section is empty!");
                    }
                }else{
                    // Single-mix path, used when no genre view model is set; nothing starts if the
                    // mix has not been loaded.
                    if(mix!=null) {
                        ElriRelDB.mixesSkip().resetSkipCount(mix.getId());
                        MixPanelManager.isFromSearch = "True";
                        // Order of choice: search attribution first, then the mix id list from the
                        // intent starting at this mix, then this mix alone.
                        if (!TextUtils.isEmpty(queryId)&&!TextUtils.isEmpty(object_id))
                            MusicService2.Companion.start(AiSearchMixPreviewActivity.this, new NextMixFromListProvider(Collections.singletonList(mix.getId()), null), null, new MixConvertedEvent(object_id, queryId),MixPanelManager.tab,MixPanelManager.row,MixPanelManager.stationName);
                        else if (mixIdList!=null&&!mixIdList.isEmpty())
                            MusicService2.Companion.start(AiSearchMixPreviewActivity.this, new NextMixFromListProvider(mixIdList, mix.getId()), null,MixPanelManager.tab,MixPanelManager.row,MixPanelManager.stationName);
                        else
                            MusicService2.Companion.start(AiSearchMixPreviewActivity.this, new NextMixFromListProvider(Collections.singletonList(mix.getId()), null), null,MixPanelManager.tab,MixPanelManager.row,MixPanelManager.stationName);
                        try {
                            if (isFromSearch) {
                                MixPanelApi.trackSearch(AiSearchMixPreviewActivity.this, mix.getTitle(), mix.getDj() != null ? mix.getDj().getName() : "", genreName, queryPrompt, queryTag);
                            } else {
                                MixPanelApi.trackAISearch(AiSearchMixPreviewActivity.this, mix.getTitle(), mix.getDj() != null ? mix.getDj().getName() : "", genreName, queryPrompt);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        MixPanelManager.genreOfMixPlayed = mix.getTitle();
                        MixPanelManager.workoutTitle = "";
                        MixPanelManager.programName = "";
                        MixPanelManager.coachName = "";
                        MixPanelManager.isCoach = "False";
                        MixPanelManager.listName = "";
                        MixPanelManager.listId = "";
                    }
                }
                // Runs for every click, including when nothing was started, so the caller always
                // gets RESULT_OK and this screen closes.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void loadData() {

    }

    /**
     * Registering here delivers any sticky favorite events posted while the screen was paused.
     * Each handler removes its event so it is handled only once.
     */
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // loadData is empty here, because the view model loads the data.
        loadData();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Matches the register call in onResume, so events stop reaching a paused screen.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getSpanSize() {
        // One span, so each track takes a full row of the grid.
        return 1;
    }

    /**
     * Builds a new adapter each time the view model emits tracks, and asks the media controller
     * for the current track index so the playing track can be highlighted.
     */
    private void setAdapter(List<? extends Tracklist> tracks) {
        adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(tracklistSection = new TrackSection(enhanced_tracklist, mixId, tracks, (object, id) -> {
            // When the feature is locked, a tap only logs the attempt and shows the lock dialog;
            // the player is not touched.
            if (Util.isFeatureLocked()) {
                MixPanelApi.lockFeatureTracking(AiSearchMixPreviewActivity.this, "LOCKED Play from Tracklist");
                Util.showLockFeatureDialog(AiSearchMixPreviewActivity.this);
                return;
            }
            Analytics.instance().tracklistSelectedItem();
            // Seeks only when this mix is the one playing, using the callback's second argument as
            // the seek position, and then closes. Otherwise the tap does nothing.
            if (BaseActivity2.mediaControllerCompat != null && MusicService2.Companion.getCurrentMixId().equals(mixId)) {
                mediaControllerCompat.getTransportControls().seekTo(id);
                finish();
            }
        }));
        getGrid().setAdapter(adapter);
        getGrid().setVisibility(View.VISIBLE);

        // Asks the music service for its current track index. The Handler is created on the main
        // thread, so the result is delivered there and can update the adapter directly.
        if (BaseActivity2.mediaControllerCompat!=null) mediaControllerCompat.sendCommand("get_current_track_index",null, new ResultReceiver(new Handler()){
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                // RESULT_OK here is the activity constant, so only a reply sent with that code is
                // used.
                if (RESULT_OK == resultCode){
                    Log.v("CurrentTrackIndex0", "Current Mix ID == "+MusicService2.Companion.getCurrentMixId());
                    Log.v("CurrentTrackIndex0", "Mix ID == "+mixId);
                    // Highlights the reported track only when the playing mix is this one;
                    // otherwise it resets the highlight to index 0.
                    if (MusicService2.Companion.getCurrentMixId().equals(mixId)){
                        int currentTrackIndex=resultData.getInt("current_track_index");
                        tracklistSection.setCurrentTrackIndex(currentTrackIndex);
                        adapter.notifyDataSetChanged();
                    } else {
                        tracklistSection.setCurrentTrackIndex(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Track index changes come from onMetadataChanged through viewModel.selectTrack. The same
        // mix check decides between the real index and 0.
        viewModel.getTrackIndex().observe(this,index->{
            Log.v("CurrentTrackIndex1", "Current Mix ID == "+MusicService2.Companion.getCurrentMixId());
            Log.v("CurrentTrackIndex1", "Mix ID == "+mixId);
            if (MusicService2.Companion.getCurrentMixId().equals(mixId)){
                tracklistSection.setCurrentTrackIndex(index);
                adapter.notifyDataSetChanged();
            } else {
                tracklistSection.setCurrentTrackIndex(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered in onResume. It
     * is removed right away so it is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFavoriteChangedEventFromMixView(FavoriteChangedEventFromMixView event) {
        EventBus.getDefault().removeStickyEvent(event);
        favoriteIcon.setImageResource(event.isFavorite() ? R.drawable.icon_heart_like_filled : R.drawable.icon_heart_like);

        // The in-app review is offered only when the mix became a favorite, the device is online,
        // and the rate dialog helper agrees to show it.
        if (event.isFavorite() && ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
            ElriRelRateDialog.Companion.launchInAppReview(this);
        }

        if (event.isFavorite()) {
            // Offers a shortcut to the favorites screen, started with REQ_PLAY.
            Util.showFavoriteAddedDialog(mainLayout, "Mix added to Favorites.", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FavoriteMixesActivity.start(AiSearchMixPreviewActivity.this, FavoriteMixesActivity.REQ_PLAY);
                }
            });
        }
    }

    @Override
    public void onConnected(MediaControllerCompat mediaController) {
        super.onConnected(mediaController);
    }

    /**
     * A mix that is already a favorite gets a confirm-to-remove dialog. Otherwise a bottom sheet
     * lets the user pick a list or just mark it as a favorite.
     */
    @OnClick(R.id.atl_favorite)
    public void onFavoriteMix() {
        if(isFromDJ){
            MixPanelManager.tab = "DJs";
        }
        if (viewModel.isFavorite()) {
            Util.showAlertDialog(this, getResources().getString(R.string.remove_from_favorites), getResources().getString(R.string.remove_from_favorites_desc), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    removeMixFromFavoriteList(mixId);
                }
            });
        } else {
            SaveToFavoriteListBottomSheetDialog saveToFavoriteListBottomSheetDialog = new SaveToFavoriteListBottomSheetDialog(this, this, mixId);
            saveToFavoriteListBottomSheetDialog.setOnSaveToListClickListener(new Function3<String, String, String, Unit>() {
                @Override
                public Unit invoke(String listId, String mixId, String listName) {
                    // An empty listId from the sheet means no list was picked, so only the plain
                    // favorite flag is toggled.
                    if (listId.isEmpty()) {
                        viewModel.toggleFavorite();
                    } else {
                        addMixToFavoriteList(listId, mixId, listName);
                    }
                    return null;
                }
            });
            saveToFavoriteListBottomSheetDialog.show();
        }
    }
    /**
     * Opens the save-to-list sheet again with the same callback as onFavoriteMix.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCreateDialogCloseEvent(CreateDialogCloseEvent obj) {
        EventBus.getDefault().removeStickyEvent(obj);
        SaveToFavoriteListBottomSheetDialog saveToFavoriteListBottomSheetDialog = new SaveToFavoriteListBottomSheetDialog(this, this, mixId);
        saveToFavoriteListBottomSheetDialog.setOnSaveToListClickListener(new Function3<String, String, String, Unit>() {
            @Override
            public Unit invoke(String listId, String mixId, String listName) {
                if (listId.isEmpty()) {
                    // No list choosen. Mark as simple favorite
                    viewModel.toggleFavorite();
                } else {
                    // A list is selected. Add to the list
                    addMixToFavoriteList(listId, mixId, listName);
                }
                return null;
            }
        });
        saveToFavoriteListBottomSheetDialog.show();
    }
    private void addMixToFavoriteList(String listId, String mixId, String listName) {
        // Each call gets its own view model, so a result from an earlier call is not delivered
        // again.
        addMixToFavoriteListViewModel = new ViewModelProvider(this).get(AddMixToCustomListViewModel.class.getName() + ":" + System.nanoTime(), AddMixToCustomListViewModel.class);
        // A non-empty result is taken as success. The heart is filled directly, because the view
        // model's favorite flag is not consulted here.
        addMixToFavoriteListViewModel.getCustomLists().observe(this, data -> {
            if (data != null && !data.isEmpty()) {
                favoriteIcon.setImageResource(R.drawable.icon_heart_like_filled);
                if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
                    ElriRelRateDialog.Companion.launchInAppReview(this);
                }
                String msg = String.format("Mix successfully added to \"%s\" and Favorites.", listName);
                Util.showFavoriteAddedDialog(mainLayout, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrganizeFavoriteMixActivity.Companion.start(AiSearchMixPreviewActivity.this, listId, listName, 600);
                    }
                });
                // Reads the mix from the local database by the callback's mixId for tracking. If
                // it is not stored, the success message still shows but nothing is tracked.
                Mix mixResult = ElriRelDB.mix().getMix(mixId);
                if (mixResult != null) {
                    Analytics.instance().favorited(mixResult);

                    ArrayList<String> genreList = new ArrayList<>();
                    ArrayList<String> artistList = new ArrayList<>();
                    ArrayList<String> tracklistList = new ArrayList<>();
                    for (String tag: mixResult.getTags().split(",")) {
                        genreList.add(tag);
                    }
                    for (Tracklist tracklist : mixResult.getTracklists()) {
                        artistList.add(tracklist.getArtist());
                        tracklistList.add(tracklist.getTrack());
                    }
                    try {
                        MixPanelApi.trackMixAddedToFavoriteList(
                                ElriRelApplication.Instance().getApplicationContext(),
                                MixPanelManager.coachName,
                                MixPanelManager.isCoach,
                                MixPanelManager.locationOfMixPlayed,
                                mixResult.getDj() != null ? mixResult.getDj().getName() : "",
                                mixResult.getGenreName(),
                                mixResult.getTitle(),
                                MixPanelManager.programName,
                                genreList,
                                artistList,
                                tracklistList,
                                MixPanelManager.workoutTitle,
                                mixResult.getLength(),
                                MixPanelManager.tab,
                                MixPanelManager.row,
                                MixPanelManager.stationName,
                                listName
                        );
                    } catch (JSONException error) {
                        // Unlike the rating and play paths, which only print the exception, this
                        // path rethrows a JSON failure as unchecked, so it escapes the observer
                        // call.
                        throw new RuntimeException(error);
                    }
                }


            }
        });
        addMixToFavoriteListViewModel.getErrorMessage().observe(this, error -> {
            if (!TextUtils.isEmpty(error)) {
                Util.showErrorDialog(this, error);
            }
        });
        ElriRelService fitService = ElriRelApplication.Instance().getDataHelper().getFitService();
        // The request starts only after both observers are attached.
        addMixToFavoriteListViewModel.addMixToFavoriteList(fitService, listId, mixId);
    }
    private RemoveMixFavoriteViewModel removeMixFavoriteViewModel;
    private void removeMixFromFavoriteList(String removedMixId) {
        // The key is made unique with System.nanoTime, as in addMixToFavoriteList, so each removal
        // gets a new view model and an old result is not replayed.
        removeMixFavoriteViewModel = new ViewModelProvider(this).get(RemoveMixFavoriteViewModel.class.getName() + ":" + System.nanoTime(), RemoveMixFavoriteViewModel.class);
        removeMixFavoriteViewModel.isSuccess().observe(this, (isSuccess) -> {
            if (isSuccess) {
                // Only success changes the icon; a failure shows the error dialog and leaves the
                // heart filled.
                favoriteIcon.setImageResource(R.drawable.icon_heart_like);
            }
        });
        removeMixFavoriteViewModel.getErrorMessage().observe(this, (errorMessage) -> {
            if (!TextUtils.isEmpty(errorMessage)) {
                Util.showErrorDialog(this, errorMessage);
            }
        });
        ElriRelService fitService = ElriRelApplication.Instance().getDataHelper().getFitService();
        removeMixFavoriteViewModel.removeMixFavorite(fitService, removedMixId);
    }
    /**
     * Sent when the mix was added to a list somewhere else. It shows the same confirmation and
     * review prompt as addMixToFavoriteList's success path.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMixFavouriteToListEvent(MixFavouriteToListEvent obj) {
        EventBus.getDefault().removeStickyEvent(obj);
        favoriteIcon.setImageResource(R.drawable.icon_heart_like_filled);
        if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
            ElriRelRateDialog.Companion.launchInAppReview(this);
        }
        String msg = String.format("Mix successfully added to \"%s\" and Favorites.", obj.getListName());
        Util.showFavoriteAddedDialog(mainLayout, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chosen list with request code 600, the same code used in
                // addMixToFavoriteList.
                OrganizeFavoriteMixActivity.Companion.start(AiSearchMixPreviewActivity.this, obj.getListId(), obj.getListName(), 600);
            }
        });
    }
    @OnClick(R.id.atl_share)
    public void onShareMix() {
        // Uses the view model's mix instead of the field, and does nothing until a mix has loaded.
        Mix mix = viewModel.getMix().getValue();
        if (mix == null) return;
        ShareManager.shareOther(this, ShareManager.getRandomMixMessage(getResources(), 1, mix.getDj() != null ? mix.getDj().getName() : "") + " " + getString(R.string.mix_url, mix.getId()));
    }


    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);

        if (metadata == null) return;

        // getLong returns 0 when the metadata has no track number, and the long is narrowed to int
        // before it is passed on.
        int trackNo = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER);

        // Sends the track number to the view model, whose getTrackIndex emission moves the
        // highlight in setAdapter's observer.
        viewModel.selectTrack(trackNo);
    }
}
