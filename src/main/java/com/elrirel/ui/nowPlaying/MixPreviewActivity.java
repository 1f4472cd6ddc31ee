/*
 * Shows the detail screen for one mix: its header, its tracklist with the playing track
 * highlighted, rating, favorites, sharing and a play button. Callers start it through one of the
 * startForResult overloads, which put the mix id, title and DJ id in the intent and set two static
 * fields that the play button reads later. onCreate reads the mix from the local database and
 * hands it, or a download flag, to TracklistViewModel, whose LiveData then drive the header, the
 * tracklist adapter, the progress state and the errors. Favorite results arrive either from
 * per-call view models or as sticky EventBus events, which are received only between onResume and
 * onPause. Pressing play starts MusicService2 with a NextMixFromListProvider, sets the RESULT_OK
 * result and finishes.
 */
package com.elrirel.ui.nowPlaying;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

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
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.TracklistSection;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.TracklistViewModel;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.ViewModelWithArgumentsFactory;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import timber.log.Timber;

public class MixPreviewActivity extends BaseLoadGridActivity {
    /**
     * Id of the mix on display, read from the intent in onCreate; it is the key for the database
     * lookup, the view model, the favorite calls and the current-mix checks in setAdapter.
     */
    private String mixId;

    public static final String MIX_ID = "mix_id";
    public static final String MIX_TITLE = "mix_title";
    public static final String DJ_ID = "dj_id";
    public static final String MIX = "mix";
    public static final String MIX_ID_LIST = "mix_id_list";
    @BindView(R.id.atl_image)
    ImageView mixImage;

    @BindView(R.id.atl_mix_title)
    TextView mixTitle;

    @BindView(R.id.genreImage)
    ImageView genreImage;

    @BindView(R.id.atl_dj_image)
    ImageView djImage;

    @BindView(R.id.atl_dj_name_below_image)
    TextView djNameBelow;

    @BindView(R.id.atl_artists)
    TextView artistList;

    @BindView(R.id.atl_tags)
    TextView tags;

    @BindView(R.id.atl_favorite)
    ImageView favoriteIcon;

    @BindView(R.id.atl_rate_button)
    View atl_rate_button;

    @BindView(R.id.atl_rate)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.gop_play)
    ImageView gop_play;

    @BindView(R.id.buttonLayout)
    LinearLayout buttonLayout;

    @BindView(R.id.atl_group)
    Group group;

    @BindView(R.id.mainLayout)
    ConstraintLayout mainLayout;

    private TracklistSection tracklistSection;

    private TracklistViewModel viewModel;
    /**
     * Fixed pool of five threads, shared by every instance because it is static.
     */
    private static final Executor EXECUTOR = Executors.newFixedThreadPool(5);

    /**
     * Static, so it is shared across instances and set by whichever launcher ran last; only the
     * first overload sets it non-null, and the play button then queues the whole genre list
     * instead of this mix.
     */
    private static GenreOrderedPlaybackViewModel genreOrderedPlaybackViewModel;
    /**
     * Static genre id passed to the genre-ordered provider; the overload that takes a Mix resets
     * it to an empty string.
     */
    private static String mixGenreId = "";
    private AddMixToCustomListViewModel addMixToFavoriteListViewModel;
    private RemoveMixFavoriteViewModel removeMixFavoriteViewModel;
    private String position;
    private Mix mix = null;
    /**
     * When true, the play and favorite actions overwrite MixPanelManager.tab with "DJs" before
     * they run.
     */
    boolean isFromDJ = false;
    /**
     * Enhanced tracklist text from the mix, passed to TracklistSection; setAdapter uses whatever
     * value it holds when the data emits, so it is refreshed whenever the view model delivers a
     * new mix.
     */
    private String enhanced_tracklist;
    /**
     * Replaced in onCreate by the intent extra, which is null when the launcher did not put a
     * list, hence the null check before it is used for playback.
     */
    ArrayList<String> mixIdList = new ArrayList<>();
    /**
     * Search query and object ids from the intent; getStringExtra yields null when they are
     * absent, and TextUtils.isEmpty treats null and "" alike, so playback sends a conversion event
     * only when both are present.
     */
    private String queryId = "";
    private String object_id = "";


    /**
     * Genre-ordered launch: keeps the caller's view model in a static field, because a view model
     * cannot travel in an intent, and the play button later rotates that model's mix list to start
     * at its top mix.
     */
    public static void startForResult(BaseActivity2 caller, int requestCode, String mixId, String mixTitle, String mixDjId, String mixGenreId, GenreOrderedPlaybackViewModel genreOrderedPlaybackViewModel) {
        MixPreviewActivity.mixGenreId = mixGenreId;
        MixPreviewActivity.genreOrderedPlaybackViewModel = genreOrderedPlaybackViewModel;
        Intent intent = new Intent(caller, MixPreviewActivity.class);
        intent.putExtra(MIX_ID, mixId);
        intent.putExtra(MIX_TITLE, mixTitle);
        intent.putExtra(DJ_ID, mixDjId);
        caller.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch with a list of mix ids; playback then plays through that list, with this mix passed
     * as the starting id.
     */
    public static void startForResult(BaseActivity2 caller, int requestCode, String mixId, String mixTitle, String mixDjId, String mixGenreId, ArrayList<String> mixIdList) {
        MixPreviewActivity.mixGenreId = mixGenreId;
        MixPreviewActivity.genreOrderedPlaybackViewModel = null;
        Intent intent = new Intent(caller, MixPreviewActivity.class);
        intent.putExtra(MIX_ID, mixId);
        intent.putExtra(MIX_TITLE, mixTitle);
        intent.putExtra(DJ_ID, mixDjId);
        intent.putStringArrayListExtra(MIX_ID_LIST, mixIdList);
        caller.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch from a DJ context; the flag travels under the literal key "isFromDJ", which onCreate
     * reads with a default of false.
     */
    public static void startForResult(BaseActivity2 caller, int requestCode, String mixId, String mixTitle, String mixDjId, String mixGenreId, boolean isFromDJ) {
        MixPreviewActivity.mixGenreId = mixGenreId;
        MixPreviewActivity.genreOrderedPlaybackViewModel = null;
        Intent intent = new Intent(caller, MixPreviewActivity.class);
        intent.putExtra(MIX_ID, mixId);
        intent.putExtra(MIX_TITLE, mixTitle);
        intent.putExtra(DJ_ID, mixDjId);
        intent.putExtra("isFromDJ", isFromDJ);
        caller.startActivityForResult(intent, requestCode);
    }

    /**
     * The search ids attach a conversion event when play starts.
     */
    public static void startForResult(BaseActivity2 caller, int requestCode, String mixId, String mixTitle, String mixDjId, String mixGenreId, String queryId, String object_Id) {
        // The ids travel as "QUERY_ID" and "OBJECT_ID", the same literal keys onCreate reads, so
        // the two sides must stay in step.
        MixPreviewActivity.mixGenreId = mixGenreId;
        MixPreviewActivity.genreOrderedPlaybackViewModel = null;
        Intent intent = new Intent(caller, MixPreviewActivity.class);
        intent.putExtra(MIX_ID, mixId);
        intent.putExtra(MIX_TITLE, mixTitle);
        intent.putExtra(DJ_ID, mixDjId);
        intent.putExtra("QUERY_ID", queryId);
        intent.putExtra("OBJECT_ID", object_Id);
        caller.startActivityForResult(intent, requestCode);
    }

    /**
     * Launch with a mix object already at hand; there is no DJ id or genre, and the static genre
     * state is cleared so an earlier launch does not carry over.
     */
    public static void startForResult(BaseActivity2 caller, int requestCode, String mixId, String mixTitle, Mix mix) {
        MixPreviewActivity.mixGenreId = "";
        MixPreviewActivity.genreOrderedPlaybackViewModel = null;
        Intent intent = new Intent(caller, MixPreviewActivity.class);
        intent.putExtra(MIX, mix);
        intent.putExtra(MIX_ID, mixId);
        intent.putExtra(MIX_TITLE, mixTitle);
        caller.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A boolean resource decides whether the screen is locked to portrait, so the choice can
        // differ by resource qualifier.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Both branches let the content draw behind the system bars: Android R and later use
        // setDecorFitsSystemWindows, older versions use the layout flags; that is why the two
        // inset listeners below add padding back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_mix_preview_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.atl_toolbar), (v, insets) -> {
            Insets ins = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            // 为 Toolbar 设置状态栏高度 Padding
            v.setPadding(0, ins.top, 0, 0);
            return insets;
        });
        // Pads the bottom of the main layout by the navigation bar height and keeps its other
        // padding, so the lowest controls are not hidden behind the bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainLayout), (v, insets) -> {
            Insets ins = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ins.bottom);
            return insets;
        });
        // Bind the views before any of them are used; every @BindView field is null until this
        // call.
        ButterKnife.bind(this);
        setHeaderTitle(getString(R.string.about_this_mix));
        Analytics.instance().tracklistViewed();
        mixId = getIntent().getStringExtra(MIX_ID);
        mixIdList = getIntent().getStringArrayListExtra(MIX_ID_LIST);
        queryId = getIntent().getStringExtra("QUERY_ID");
        object_id = getIntent().getStringExtra("OBJECT_ID");
        // Synchronous read from the local database; a null result means the mix is not stored
        // locally, and the view model is then told to download it.
        mix = ElriRelDB.mix().getMix(mixId);
        isFromDJ = getIntent().getBooleanExtra("isFromDJ", false);
        if (mix != null) {
            enhanced_tracklist = mix.getEnhanced_tracklist();
        }

        // The view model gets either the stored mix or a flag asking it to download; the mix id
        // goes in both cases, so it can always identify the mix.
        Bundle args = new Bundle();
        if (mix != null) {
            args.putParcelable(TracklistViewModel.Companion.getKEY_MIX(), mix);
            args.putString(TracklistViewModel.Companion.getMIX_ID(), mixId);
        } else {
            args.putBoolean(TracklistViewModel.Companion.getMIX_NEED_TO_DOWNLOAD(), true);
            args.putString(TracklistViewModel.Companion.getMIX_ID(), mixId);
        }

        // The rate button swaps the button row for the rating bar; the rating listener swaps them
        // back once a rating is chosen.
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
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // The float rating is cut to an int for saving, e.g. 3.5 becomes 3, while the
                // analytics call below receives the unrounded float.
                viewModel.onRate((int) rating);

                ArrayList<String> tagsList = new ArrayList<>();
                ArrayList<String> atristList = new ArrayList<>();
                ArrayList<String> trackList = new ArrayList<>();
                // Tags are a comma-separated string: "house,techno" gives two entries, and an
                // empty string still gives one empty entry.
                String[] tagsArray = mix.getTags().split(",");
                Collections.addAll(tagsList, tagsArray);
                for (Tracklist tracklist : mix.getTracklists()) {
                    atristList.add(tracklist.getArtist());
                    trackList.add(tracklist.getTrack());
                }
                try {
                    // The category is built from a fixed prefix plus the genre last stored in
                    // MixPanelManager.genreOfMixPlayed; a JSONException while building the event
                    // is only printed, and the rating bar is still hidden afterwards.
                    MixPanelApi.trackRatedMix(MixPreviewActivity.this, rating, MixPanelManager.isCoach, "Music - Mixes - MY MUSIC GENRES - " + MixPanelManager.genreOfMixPlayed,
                            mix.getDj() != null ? mix.getDj().getName() : "", mix.getGenreName(), mix.getTitle(),
                            tagsList, atristList, trackList, mix.getLength());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ratingBar.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }
        });

        // The factory passes the bundle built above into TracklistViewModel, so the model is
        // created with either the mix or the download flag.
        this.viewModel = new ViewModelProvider(this, new ViewModelWithArgumentsFactory(args)).get(TracklistViewModel.class);
        // Each tracklist emission rebuilds the adapter through setAdapter.
        viewModel.getData().observe(this, this::setAdapter);
        // While loading, the progress indicator shows and the view group is hidden; they switch
        // places once loading ends.
        viewModel.getProgress().observe(this, isInProgress -> {
            showProgresIndicatorVisibility(isInProgress);
            group.setVisibility(isInProgress ? View.GONE : View.VISIBLE);
        });
        // A no-op observer, so this LiveData has an active observer for as long as the activity is
        // started.
        viewModel.getMixrateSaved().observe(this, ignore -> {});
        // Runs when the view model delivers the mix, for example after a download; it replaces the
        // local mix and redraws the header, using the avatar placeholder when there is no DJ.
        viewModel.getMix().observe(this, it -> {
            if (it != null) {
                mix = it;
                enhanced_tracklist = mix.getEnhanced_tracklist();
                mixTitle.setText(mix.getTitle());
                tags.setText(mix.getTags());
                if (mix.getDj() != null) {
                    djNameBelow.setText(mix.getDj().getName());
                    Picasso.get()
                            .load(Util.getImageUrl(mix.getDj().getImage()))
                            .resize(60, 60)
                            .placeholder(R.drawable.user_avatar_background)
                            .into(djImage);
                } else {
                    djNameBelow.setText("");
                    Picasso.get()
                            .load(R.drawable.user_avatar_background)
                            .resize(60, 60)
                            .into(djImage);
                }
                Picasso.get()
                        .load(Util.getImageUrl(mix.getBackgroundImage()))
                        .transform(new MixImageOverlay(true))
                        .into(mixImage);
                // The same background image is drawn twice: overlaid in the header image and
                // blurred with radius 60 and sampling 1 behind the genre image.
                Picasso.get()
                        .load(Util.getImageUrl(mix.getBackgroundImage()))
                        .transform(new BlurTransformation(this, 60, 1))
                        .into(genreImage);
            }
            // The favorite icon is refreshed on every emission, including a null mix.
            favoriteIcon.setImageResource(viewModel.isFavorite() ? R.drawable.icon_favorites_genre_saffron : R.drawable.icon_favorites_genre);
        });
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Sets the favorite icon from the view model's current state right away, before any
        // LiveData emission.
        favoriteIcon.setImageResource(viewModel.isFavorite() ? R.drawable.icon_favorites_genre_saffron : R.drawable.icon_favorites_genre);

        // When the mix is stored locally, the header is filled at once instead of waiting for the
        // view model; the mix observer redraws it if a newer mix arrives.
        if (mix != null) {
            tags.setText(mix.getTags());
            if (mix.getDj() != null) {
                djNameBelow.setText(mix.getDj().getName());
                Picasso.get()
                        .load(Util.getImageUrl(mix.getDj().getImage()))
                        .resize(60, 60)
                        .into(djImage);
            } else {
                djNameBelow.setText("");
            }
            Picasso.get()
                    .load(Util.getImageUrl(mix.getBackgroundImage()))
                    .transform(new MixImageOverlay(true))
                    .into(mixImage);
            Picasso.get()
                    .load(Util.getImageUrl(mix.getBackgroundImage()))
                    .transform(new BlurTransformation(this, 60, 1))
                    .into(genreImage);
        }
        viewModel.getArtists().observe(this, it -> artistList.setText(it));
        viewModel.getError().observe(this, this::toastError);
        // Adds the view model as a lifecycle observer of this activity, so it receives the
        // activity's lifecycle events.
        getLifecycle().addObserver(viewModel);

        gop_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("MusicRowItem", "gop_play selectedTabName ==> " + MixPanelManager.tab);
                Log.v("MusicRowItem", "gop_play rawTitle ==> " + MixPanelManager.row);
                if (isFromDJ)
                    MixPanelManager.tab = "DJs";
                // Genre-ordered path: collects every mix id across all sections in order and
                // rotates the list to start at the top mix. For ids [a,b,c,d,e] with c on top,
                // startIndex is 2, giving [c,d,e] followed by [a,b], so [c,d,e,a,b]. When the top
                // mix is not found, startIndex stays 0 and the order is unchanged; when it appears
                // twice, the later match wins.
                if (genreOrderedPlaybackViewModel != null) {
                    List<? extends MixSection> mixSectionList = genreOrderedPlaybackViewModel.getData().getValue();
                    if (mixSectionList != null) {
                        ArrayList<String> mixIds = new ArrayList<>();
                        int startIndex = 0;
                        int index = 0;
                        for (MixSection mixSection : mixSectionList) {
                            for (int i = 0; i < mixSection.getMixes().size(); i++) {
                                String mixId = mixSection.getMixes().get(i).getId();
                                if (mixId.equalsIgnoreCase(genreOrderedPlaybackViewModel.getTopMix().getValue().getId())) {
                                    startIndex = index;
                                }
                                mixIds.add(mixId);
                                index++;
                            }
                        }
                        if (!mixIds.isEmpty()) {
                            // subList returns views of mixIds, which are copied into a new
                            // ArrayList before being handed on.
                            List<String> fromTopMix = mixIds.subList(startIndex, mixIds.size());
                            List<String> beforeTopMix = mixIds.subList(0, startIndex);
                            ArrayList<String> randomOrdered = new ArrayList<>(fromTopMix);
                            randomOrdered.addAll(beforeTopMix);
                            // Resets the skip count only for the first mix to be played.
                            ElriRelDB.mixesSkip().resetSkipCount(randomOrdered.get(0));
                            if (!TextUtils.isEmpty(queryId) && !TextUtils.isEmpty(object_id)) {
                                MusicService2.Companion.start(MixPreviewActivity.this, new NextMixFromListProvider(randomOrdered, null, "genre", mixGenreId
                                ), null, new MixConvertedEvent(object_id, queryId)
                                        , MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                            } else {
                                MusicService2.Companion.start(MixPreviewActivity.this, new NextMixFromListProvider(randomOrdered, null, "genre", mixGenreId
                                ), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                            }
                            // Records the mix title as the played genre and clears the workout,
                            // program, coach and list values, so these shared values no longer
                            // carry those of an earlier play.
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
                    // RESULT_OK is set and the screen closes even when nothing was started because
                    // the list was empty; the return keeps the single-mix path below from also
                    // running.
                    Intent intent = new Intent();
                    MixPreviewActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }

                // Single-mix path, checked in order: search ids start this mix alone with a
                // conversion event; otherwise a non-empty id list plays through that list starting
                // from this mix; otherwise this mix plays alone. With no mix loaded, nothing
                // starts, but the result is still RESULT_OK.
                if (mix != null) {
                    ElriRelDB.mixesSkip().resetSkipCount(mix.getId());
                    if (!TextUtils.isEmpty(queryId) && !TextUtils.isEmpty(object_id)) {
                        MusicService2.Companion.start(MixPreviewActivity.this, new NextMixFromListProvider(Collections.singletonList(mix.getId()), null
                        ), null, new MixConvertedEvent(object_id, queryId)
                                , MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                    } else if (mixIdList != null && !mixIdList.isEmpty()) {
                        MusicService2.Companion.start(MixPreviewActivity.this, new NextMixFromListProvider(mixIdList, mix.getId()), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                    } else {
                        MusicService2.Companion.start(MixPreviewActivity.this, new NextMixFromListProvider(Collections.singletonList(mix.getId()), null
                        ), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                    }
                    MixPanelManager.genreOfMixPlayed = mix.getTitle();
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                }
                Intent intent = new Intent();
                MixPreviewActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here delivers any sticky event posted while the screen was paused, and each
        // handler removes its event so it is handled once; onPause unregisters to keep the
        // pairing.
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
    }

    /**
     * Builds a new single-section adapter on each call and attaches it to the grid. Tapping a
     * track does nothing when features are locked except show the lock dialog; otherwise it seeks
     * and closes only when this mix is the one MusicService2 is playing.
     */
    private void setAdapter(List<? extends Tracklist> tracks) {
        adapter = new SectionedRecyclerViewAdapter();
        tracklistSection = new TracklistSection(enhanced_tracklist, mixId, tracks, (track, index) -> {
            if (Util.isFeatureLocked()) {
                MixPanelApi.lockFeatureTracking(this, "LOCKED Play from Tracklist");
                Util.showLockFeatureDialog(this);
                return;
            }
            Analytics.instance().tracklistSelectedItem();
            if (mediaControllerCompat != null && MusicService2.Companion.getCurrentMixId().equals(mixId)) {
                // The tapped track's index is passed straight to seekTo.
                mediaControllerCompat.getTransportControls().seekTo(index);
                finish();
            }
        });
        adapter.addSection(tracklistSection);
        getGrid().setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
        replaceGridDivider(dividerItemDecoration);
        getGrid().setVisibility(View.VISIBLE);
        // Asks the media session for the current track index; the reply comes back on a Handler
        // created here on the main thread, so the adapter is updated on the UI thread.
        if (mediaControllerCompat != null)
            mediaControllerCompat.sendCommand("get_current_track_index", null, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    // Only result code -1, the same value as Activity.RESULT_OK, is acted on; for
                    // any other mix the highlight goes to index 0.
                    if (-1 == resultCode) {
                        // get current position
                        Log.v("CurrentTrackIndex0", "Current Mix ID == " + MusicService2.Companion.getCurrentMixId());
                        Log.v("CurrentTrackIndex0", "Mix ID == " + mixId);
                        if (MusicService2.Companion.getCurrentMixId().equals(mixId)) {
                            int currentTrackIndex = resultData.getInt("current_track_index");
                            tracklistSection.setCurrentTrackIndex(currentTrackIndex);
                            adapter.notifyDataSetChanged();
                        } else {
                            tracklistSection.setCurrentTrackIndex(0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        // Moves the highlight when the view model reports a track index, applying the same
        // current-mix check as above, with 0 for any other mix.
        viewModel.getTrackIndex().observe(this, index -> {
            Log.v("CurrentTrackIndex1", "Current Mix ID == " + MusicService2.Companion.getCurrentMixId());
            Log.v("CurrentTrackIndex1", "Mix ID == " + mixId);
            if (MusicService2.Companion.getCurrentMixId().equals(mixId)) {
                tracklistSection.setCurrentTrackIndex(index);
                adapter.notifyDataSetChanged();
            } else {
                tracklistSection.setCurrentTrackIndex(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    //Favorites
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFavoriteChangedEventFromMixView(final FavoriteChangedEventFromMixView event) {
        // Removing the sticky event stops it from being delivered again at the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        favoriteIcon.setImageResource(event.isFavorite() ? R.drawable.icon_favorites_genre_saffron : R.drawable.icon_favorites_genre);
        if (event.isFavorite()) {
            // The in-app review prompt is tried only when the device is online and
            // ElriRelRateDialog says the prompt is due; the snackbar action opens the favorite
            // mixes screen.
            if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
                ElriRelRateDialog.Companion.launchInAppReview(this);
            }
            Util.showFavoriteAddedDialog(mainLayout, "Mix added to Favorites.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FavoriteMixesActivity.start(MixPreviewActivity.this, FavoriteMixesActivity.REQ_PLAY);
                }
            });
        }
    }


    @Override
    public void onConnected(MediaControllerCompat mediaController) {
        super.onConnected(mediaController);
    }

    @OnClick(R.id.atl_favorite)
    public void onFavoriteMix() {
        if (isFromDJ)
            MixPanelManager.tab = "DJs";
        // A mix that is already a favorite asks for confirmation and then removes it; otherwise
        // the bottom sheet picks a list.
        if (viewModel.isFavorite()) {
            Util.showAlertDialog(this, getResources().getString(R.string.remove_from_favorites), getResources().getString(R.string.remove_from_favorites_desc), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    removeMixFromFavoriteList(mixId);
                }
            });
        } else {
            SaveToFavoriteListBottomSheetDialog dialog =
                    new SaveToFavoriteListBottomSheetDialog(this, this, mixId);
            // An empty list id means a plain favorite, which toggles through the view model; any
            // other id adds the mix to that custom list. The listener's return type is an object,
            // so it returns null.
            dialog.setOnSaveToListClickListener((listId, mixId, listName) -> {
                if (listId.isEmpty()) {
                    viewModel.toggleFavorite();
                } else {
                    addMixToFavoriteList(listId, mixId, listName);
                }
                return null;
            });
            dialog.show();
        }
    }

    @Subscribe(sticky = true,
            threadMode = ThreadMode.MAIN)
    public void onCreateDialogCloseEvent(final CreateDialogCloseEvent createDialogCloseEvent) {
        // Reopens the list picker when the create-list dialog closes, with the same empty-id rule
        // as onFavoriteMix.
        EventBus.getDefault().removeStickyEvent(createDialogCloseEvent);
        SaveToFavoriteListBottomSheetDialog dialog =
                new SaveToFavoriteListBottomSheetDialog(this, this, mixId);
        dialog.setOnSaveToListClickListener((listId, mixId, listName) -> {
            if (listId.isEmpty()) {
                viewModel.toggleFavorite();
            } else {
                addMixToFavoriteList(listId, mixId, listName);
            }
            return null;
        });
        dialog.show();
    }

    /**
     * Each call gets its own view model, so a result from an earlier call is not delivered again.
     */
    private void addMixToFavoriteList(String listId, String mixId, String listName) {
        addMixToFavoriteListViewModel =
                new ViewModelProvider(this).get(AddMixToCustomListViewModel.class.getName() + ":" + System.nanoTime(), AddMixToCustomListViewModel.class);
        // A non-empty list from the view model counts as success: the icon turns filled, the
        // review prompt may show, and the snackbar action opens that list.
        addMixToFavoriteListViewModel.getCustomLists().observe(this, customListItems -> {
            if (customListItems != null && !customListItems.isEmpty()) {
                favoriteIcon.setImageResource(R.drawable.icon_favorites_genre_saffron);
                if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
                    ElriRelRateDialog.Companion.launchInAppReview(this);
                }
                String favoAddedMsg = String.format("Mix successfully added to \"%s\" and Favorites.", listName);
                Util.showFavoriteAddedDialog(mainLayout, favoAddedMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrganizeFavoriteMixActivity.Companion.start(MixPreviewActivity.this, listId, listName, 600);
                    }
                });
                // The mix is read again from the database using the id handed in by the dialog;
                // analytics are sent only when it is stored locally.
                Mix mix = ElriRelDB.mix().getMix(mixId);
                if (mix != null) {
                    Analytics.instance().favorited(mix);
                    ArrayList<String> tagsList = new ArrayList<>();
                    ArrayList<String> artistNames = new ArrayList<>();
                    ArrayList<String> trackNames = new ArrayList<>();
                    String[] tagsArray = mix.getTags().split(",");
                    for (String s : tagsArray) {
                        tagsList.add(s);
                    }
                    for (Tracklist tracklist : mix.getTracklists()) {
                        artistNames.add(tracklist.getArtist());
                        trackNames.add(tracklist.getTrack());
                    }
                    try {
                        MixPanelApi.trackMixAddedToFavoriteList(ElriRelApplication.Instance().getApplicationContext(),
                                MixPanelManager.coachName,
                                MixPanelManager.isCoach,
                                MixPanelManager.locationOfMixPlayed,
                                mix.getDj() != null ? mix.getDj().getName() : "",
                                mix.getGenreName(),
                                mix.getTitle(),
                                MixPanelManager.programName,
                                tagsList,
                                artistNames,
                                trackNames,
                                MixPanelManager.workoutTitle,
                                mix.getLength(),
                                MixPanelManager.tab,
                                MixPanelManager.row,
                                MixPanelManager.stationName, listName);
                    } catch (JSONException e) {
                        // Here a JSONException is rethrown unchecked, whereas the rating listener
                        // only prints it.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        addMixToFavoriteListViewModel
                .getErrorMessage()
                .observe(this, message -> {
                    if (!TextUtils.isEmpty(message)) {
                        Util.showErrorDialog(this, message);
                    }
                });

        ElriRelService elriRelService =
                ElriRelApplication.Instance().getDataHelper().getFitService();

        // The call comes after both observers are attached, so its result and any error reach
        // them.
        addMixToFavoriteListViewModel.addMixToFavoriteList(elriRelService,
                listId, mixId);
    }

    private void removeMixFromFavoriteList(String mixId) {
        // As with adding, the key ends in System.nanoTime() so each removal gets a new view model
        // with no earlier result; the icon is cleared only on success.
        removeMixFavoriteViewModel = new ViewModelProvider(this).get(RemoveMixFavoriteViewModel.class.getName() + ":" + System.nanoTime(), RemoveMixFavoriteViewModel.class);
        removeMixFavoriteViewModel.isSuccess().observe(this, isSuccess -> {
            if (isSuccess) {
                favoriteIcon.setImageResource(R.drawable.icon_favorites_genre);
            }
        });
        removeMixFavoriteViewModel
                .getErrorMessage()
                .observe(this, message -> {
                    if (!TextUtils.isEmpty(message)) {
                        Util.showErrorDialog(this, message);
                    }
                });

        ElriRelService elriRelService =
                ElriRelApplication.Instance().getDataHelper().getFitService();
        removeMixFavoriteViewModel.removeMixFavorite(elriRelService, mixId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMixFavouriteToListEvent(final MixFavouriteToListEvent mixFavouriteToListEvent) {
        // Posted when a mix is added to a named list; the icon is filled and the snackbar opens
        // that list using the event's id and name.
        EventBus.getDefault().removeStickyEvent(mixFavouriteToListEvent);
        favoriteIcon.setImageResource(R.drawable.icon_favorites_genre_saffron);
        if (ConnectionDetector.isConnected(this) && ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
            ElriRelRateDialog.Companion.launchInAppReview(this);
        }
        String favoAddedMsg = String.format("Mix successfully added to \"%s\" and Favorites.", mixFavouriteToListEvent.getListName());
        Util.showFavoriteAddedDialog(mainLayout, favoAddedMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrganizeFavoriteMixActivity.Companion.start(MixPreviewActivity.this, mixFavouriteToListEvent.getListId(), mixFavouriteToListEvent.getListName(), 600);
            }
        });
    }


    @OnClick(R.id.atl_share)
    public void onShareMix() {
        // Uses the view model's mix, or the local copy before the view model emits.
        Mix shared = viewModel.getMix().getValue();
        if (shared == null) shared = mix;
        if (shared == null) return;
        // The text is a random share message built with the DJ name, or "" when there is no DJ,
        // followed by the mix URL built from the mix id.
        ShareManager.shareOther(this, ShareManager.getRandomMixMessage(this.getResources(), 1, shared.getDj() != null ? shared.getDj().getName() : "") + " " + getString(R.string.mix_url, shared.getId()));
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);

        // The base class gets the metadata first, including null; this screen ignores null.
        if (metadata == null) return;

        // The track number is read as a long and cut to int before it is passed to the view model
        // as the selected track.
        int trackIndex = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER);
        viewModel.selectTrack(trackIndex);
    }

    @Override
    protected int getSpanSize() {
        // A span size of 1 for the grid the base class sets up.
        return 1;
    }
}
