/*
 * Shows a slide-up screen with the header and tracklist of one mix from ElriRelDB. From it the
 * user can rate, favorite, share, play or pause, jump to a track, skip, or start a cool-down genre
 * playlist. onCreate reads the mix id from the intent, fills the header, and wires a
 * TracklistViewModel whose LiveData drives the list adapter, the progress state, the favorite icon
 * and errors. Playback state arrives through MusicPlayingController2 callbacks and the shared
 * BaseActivity2.mediaControllerCompat, which keep the highlighted track and the play button
 * current. EventBus sticky events, received only between onResume and onPause, bring favorite
 * changes made elsewhere. currentMix and mixId are shared by the header code, the rating listener
 * and the favorite actions, and both move when playback switches to another mix.
 */
package com.elrirel.ui.nowPlaying;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.api.ElriRelService;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.activity.BaseLoadGridActivity;
import com.elrirel.mixpanel.MixPanelApi;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.tables.Genre;
import com.elrirel.model.tables.LastMix;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.event.IntervalPhaseChangeEvent;
import com.elrirel.service.event.IntervalTickEvent;
import com.elrirel.service.event.MixesEndedEvent;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixFromListProvider;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.favorites.event.FavoriteChangedEventFromMixView;
import com.elrirel.ui.interval.IntervalActivityNew;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackViewModel;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.MixSection;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.TracklistSection;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.TracklistViewModel;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.ViewModelWithArgumentsFactory;
import com.elrirel.ui.nowPlaying.event.IntervalServiceControlEvent;
import com.elrirel.ui.nowPlaying.event.NowPlayingInfoEvent;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoriteMixActivity;
import com.elrirel.ui.organize_favorites.dialog.SaveToFavoriteListBottomSheetDialog;
import com.elrirel.ui.organize_favorites.event.CreateDialogCloseEvent;
import com.elrirel.ui.organize_favorites.event.MixFavouriteToListEvent;
import com.elrirel.ui.organize_favorites.task.AddMixToCustomListViewModel;
import com.elrirel.ui.organize_favorites.task.RemoveMixFavoriteViewModel;
import com.elrirel.util.Analytics;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.FeaturedImageOverlay;
import com.elrirel.util.ElriRelRateDialog;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.ColorFilterTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import timber.log.Timber;

/**
 * Implements both controller callback interfaces, but many of their methods are empty; only play
 * state, metadata, connection and mix changes alter the screen.
 */
public class TrackListActivity extends BaseLoadGridActivity implements MusicPlayingController2.Callback, ControlBarButtons.CallBack {
    /**
     * ARGB black at alpha 0x66 (102 of 255, about 40%), laid over the blurred background image so
     * light header text stays readable.
     */
    private static final int BLUR_COLOR = 0x66000000;
    /**
     * Static, so it is shared by every instance. It is set true in onResume and false in onPause
     * and onDestroy, and other classes may read it.
     */
    public static boolean isActivityVisible = false;

    @BindView(R.id.atl_group)
    Group group;
    @BindView(R.id.atl_favorite)
    ImageView favoriteIcon;
    @BindView(R.id.genreImage)
    ImageView genreImage;
    @BindView(R.id.atl_rate)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.play_button)
    ImageView play_button;
    @BindView(R.id.atl_tags)
    TextView tags;
    @BindView((R.id.gop_mix_title))
    TextView gop_mix_title;
    @BindView((R.id.gop_songs))
    TextView gop_songs;
    @BindView((R.id.gop_length))
    TextView gop_length;
    @BindView((R.id.gop_image))
    ImageView gop_image;
    @BindView((R.id.atl_dj_image))
    ImageView djImage;
    @BindView((R.id.atl_dj_name_below_image))
    TextView djNameBelow;
    @BindView(R.id.mainLayout)
    ConstraintLayout mainLayout;

    /**
     * Created in onCreate after the mix lookup succeeds. The rating listener, favorite actions,
     * metadata callback and setAdapter all assume it exists.
     */
    private TracklistViewModel viewModel;
    /**
     * Replaced with a fresh, uniquely keyed instance on every add call, so this field only ever
     * holds the latest request's model.
     */
    private AddMixToCustomListViewModel addMixToFavoriteListViewModel;
    private RemoveMixFavoriteViewModel removeMixFavoriteViewModel;


    /**
     * Built early in onCreate and registered as a lifecycle observer. onDestroy both calls its
     * onDestroy and removes it as an observer.
     */
    protected MusicPlayingController2 musicPlayingController;

    public static final String ENHANCED = "enhanced_tracklist";

    /**
     * Rebuilt on every setAdapter call. The current-track updates from the session command and
     * from the view model write to whichever section is newest.
     */
    private TracklistSection tracklistSection;

    /**
     * Starts as the intent's id and is replaced by onPlayingInfo when playback moves to another
     * mix. A TracklistSection captures the value it had when it was built.
     */
    private String mixId;
    private String enhanced_tracklist;

    public static final String MIX_TITLE = "mix_title";
    public static final String MIX_ID = "mix_id";
    public static final String DJ_ID = "dj_id";

    /**
     * Non-null once onCreate returns normally. onPlayingInfo can set it to null when the new mix
     * id is not in ElriRelDB, which is why the rating listener checks it.
     */
    Mix currentMix;

    protected ControlBarButtons controlBarButtons;

    /**
     * The mix id must match a mix in ElriRelDB. Otherwise onCreate finishes the screen at once.
     * The enhanced_tracklist string is passed through to TracklistSection unchanged.
     */
    public static void startForResult(BaseActivity2 activity, int requestCode, String mixId, String mixTitle, String djId, String enhanced_tracklist){
        Intent i = new Intent(activity, TrackListActivity.class);

        i.putExtra(MIX_ID, mixId);
        i.putExtra(MIX_TITLE, mixTitle);
        i.putExtra(DJ_ID, djId);
        i.putExtra(ENHANCED, enhanced_tracklist);

        activity.startActivityForResult(i, requestCode);


    }

    /**
     * The slide-down exit is applied here and in finish, so leaving by back or by code plays the
     * reverse of the slide-up entry set in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }

    /**
     * Each branch is chosen by API level. For example, an API 31 device enforces nav bar contrast
     * and takes the R branch, but skips EdgeToEdge.enable, which needs API 34. Below API 30 the
     * legacy flags lay content under the status bar, and both bars are made transparent.
     */
    private void setEdgeToEdgeUI() {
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
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(
                    window, window.getDecorView());
            // Both calls pass false, so status and navigation bar icons are drawn light over the
            // darkened header image.
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(false);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_track_list_redesign);
        // Views must be bound before anything below touches them. That includes setEdgeToEdgeUI,
        // the rating bar and all header text.
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);

        setEdgeToEdgeUI();

        controlBarButtons = new ControlBarButtons(this);

        musicPlayingController = new MusicPlayingController2(this, this);
        // Registering the controller with the lifecycle lets it follow start and stop without
        // explicit calls from this class.
        getLifecycle().addObserver(musicPlayingController);

        Analytics.instance().tracklistViewed();

        mixId = getIntent().getStringExtra(MIX_ID);
        enhanced_tracklist = getIntent().getStringExtra(ENHANCED);

        currentMix = ElriRelDB.mix().getMix(mixId);

        // musicPlayingController already exists at this point, and onDestroy relies on it even
        // when the screen finishes this early. No view model or listener is set up on this path.
        if(this.currentMix == null){
            finish();
            return;
        }

        Bundle bundle = new Bundle();
        // The mix reaches TracklistViewModel through ViewModelWithArgumentsFactory under KEY_MIX
        // rather than through a constructor argument.
        bundle.putParcelable(TracklistViewModel.Companion.getKEY_MIX(), currentMix);

        // region Set CurrentMix valus
        setHeaderTitle(currentMix.getTitle());
        // endregion

        ratingBar.setOnRatingBarChangeListener((RatingBar.OnRatingBarChangeListener) (ratingBar, rating, fromUser) -> {
            // currentMix can become null later through onPlayingInfo, so the check is made on
            // every rating change rather than once.
            if (TrackListActivity.this.currentMix == null)
                return;

            // The cast truncates, so a rating of 3.5 is sent to onRate as 3, while the MixPanel
            // event below gets the raw 3.5.
            final int ratingInt = (int) rating;

            viewModel.onRate(ratingInt);

            ArrayList<String> tagsList = new ArrayList<>();
            ArrayList<String> artistList = new ArrayList<>();
            ArrayList<String> trackList = new ArrayList<>();

            // Tags are split on bare commas without trimming. For example, "run, hiit" yields
            // "run" and " hiit".
            if (currentMix.getTags() != null)
                Collections.addAll(tagsList, currentMix.getTags().split(","));
            if (currentMix.getTracklists() != null) {
                for (Tracklist tracklist : currentMix.getTracklists()) {
                    artistList.add(tracklist.getArtist());
                    trackList.add(tracklist.getTrack());
                }
            }

            // A JSONException from building the analytics event is only printed; the rating has
            // already been passed to the view model.
            try {
                String djName = currentMix.getDj() != null ? currentMix.getDj().getName() : "";
                MixPanelApi.trackRatedMix(TrackListActivity.this, rating, MixPanelManager.isCoach, "Music - Mixes - MY MUSIC GENRES - " + MixPanelManager.genreOfMixPlayed, djName,
                        currentMix.getGenreName(), currentMix.getTitle(), tagsList, artistList, trackList, currentMix.getLength());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });

        // region Set ViewModel && Events

        viewModel = new ViewModelProvider(this,  new ViewModelWithArgumentsFactory(bundle)).get(TracklistViewModel.class);
        // Each emission of the tracklist data builds a new adapter and section through setAdapter.
        viewModel.getData().observe(this, this::setAdapter);

        viewModel.getProgress().observe(this, show -> {
            showProgresIndicatorVisibility(show);
            // The header group is hidden while loading and shown again when progress ends.
            group.setVisibility(show ? View.GONE : View.VISIBLE);
        });

        viewModel.getMixrateSaved().observe(this, succeeded -> {
        });
        // Keeps currentMix in step with the view model but ignores a null mix. The favorite icon
        // is refreshed on every emission, null included.
        viewModel.getMix().observe(this, mix -> {
            if (mix != null) {
                currentMix = mix;
            }
            favoriteIcon.setImageResource(viewModel.isFavorite() ? R.drawable.icon_favorites_genre_saffron : R.drawable.icon_favorites_genre);
        });

        tags.setText(currentMix.getTags() != null ? currentMix.getTags() : "" );
        if (currentMix.getDj() != null) {
            djNameBelow.setText(currentMix.getDj().getName() != null ? currentMix.getDj().getName() : "");
            // The DJ image is loaded only for a non-empty path; otherwise djImage keeps whatever
            // the layout gives it.
            if (!TextUtils.isEmpty(currentMix.getDj().getImage()))
                com.squareup.picasso.Picasso.get().load(Util.getImageUrl(currentMix.getDj().getImage())).resize(60, 60).into(djImage);
        } else {
            djNameBelow.setText("");
        }

        gop_mix_title.setText( currentMix.getTitle() != null ? currentMix.getTitle() : "" );
        // For example, a mix with 12 tracklist entries shows "12 SONGS"; a null tracklist shows "0
        // SONGS".
        if(currentMix.getTracklists() != null)
            gop_songs.setText( currentMix.getTracklists().size() +" SONGS" );
        else
            gop_songs.setText("0 SONGS" );
        gop_length.setText( Util.getMixLength(currentMix.getLength()) );

        if (adapter != null)
            adapter.notifyDataSetChanged();

        // Sets the initial favorite icon from the view model's current state before any LiveData
        // emission arrives.
        favoriteIcon.setImageResource(viewModel.isFavorite() ? R.drawable.icon_favorites_genre_saffron : R.drawable.icon_favorites_genre);

        // Picasso applies the transformations in order: overlay first, then a blur with radius 40
        // and sampling 1, then the BLUR_COLOR tint.
        com.squareup.picasso.Picasso.get().load(Util.getImageUrl(currentMix.getBackgroundImage()))
                .transform(new FeaturedImageOverlay())
                .transform(new BlurTransformation(this, 40, 1))
                .transform(new ColorFilterTransformation(BLUR_COLOR))
                .into(genreImage);

        com.squareup.picasso.Picasso.get().load(Util.getImageUrl(currentMix.getThumbnail())).transform(new FeaturedImageOverlay())
                .into(gop_image);

        viewModel.getError().observe(this, this::toastError);

        // The view model is added as a lifecycle observer only after all its observers are wired.
        getLifecycle().addObserver(viewModel);

        // endregion

    }

    //region: Events
    @Override
    protected void onResume() {
        super.onResume();
        // Registering replays any pending sticky events at once. Each subscriber removes its event
        // so that the next onResume does not handle it again.
        EventBus.getDefault().register(this);
        // loadData is a no-op here; the list comes from the view model.
        loadData();
        // Brings the play button in line with the player, since state may have changed while the
        // screen was paused.
        displayPlayOrPauseButton(musicPlayingController.isPlayerActive());

        isActivityVisible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

        isActivityVisible = false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFavoriteChangedEventFromMixView(FavoriteChangedEventFromMixView event){
        // The sticky event is consumed here. The confirmation snackbar appears only when the mix
        // became a favorite; a removal only swaps the icon.
        EventBus.getDefault().removeStickyEvent(event);
        favoriteIcon.setImageResource(event.isFavorite() ? R.drawable.icon_favorites_genre_saffron : R.drawable.icon_favorites_genre);
        if (!event.isFavorite())
            return;

        Util.showFavoriteAddedDialog(mainLayout, "Mix added to Favorites.", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoriteMixesActivity.start(TrackListActivity.this, FavoriteMixesActivity.REQ_PLAY);
            }
        });
    }

    //endregion

    //region: Actions

    private void setAdapter(List<? extends Tracklist> list) {
        // A new adapter and section replace any previous ones. The inherited adapter field is then
        // what displayPlayOrPauseButton and the track index updates refresh.
        adapter = new SectionedRecyclerViewAdapter();

        tracklistSection = new TracklistSection(enhanced_tracklist, mixId, list, (tracklist, position) -> {
            // When the feature is locked, the lock dialog is shown and the screen stays open
            // without seeking.
            if (Util.isFeatureLocked()) {
                MixPanelApi.lockFeatureTracking(this, "LOCKED Play from Tracklist");
                Util.showLockFeatureDialog(this);
                return;
            }
            Analytics.instance().tracklistSelectedItem();
            if (null != BaseActivity2.mediaControllerCompat) {
                // The row position is passed straight to seekTo. With no shared controller
                // connected, the tap only closes the screen.
                mediaControllerCompat.getTransportControls().seekTo(position);
            }

            finish();
        });

        adapter.addSection(tracklistSection);
        getGrid().setAdapter(adapter);
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
        getGrid().addItemDecoration(itemDecorator);

        getGrid().setVisibility(View.VISIBLE);

        if (null != BaseActivity2.mediaControllerCompat) {
            // Asks the session for the current track index through a custom command. The Handler
            // created here ties the ResultReceiver callback to this thread's looper. Only
            // RESULT_OK updates the highlighted row.
            BaseActivity2.mediaControllerCompat.sendCommand("get_current_track_index", null, new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    if (Activity.RESULT_OK == resultCode) {
                        int trackIndex = resultData.getInt("current_track_index");
                        tracklistSection.setCurrentTrackIndex(trackIndex);
                        if (null != adapter)
                            adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        // A second source of the current track: the view model's index, which is fed from
        // onMetadataChanged through selectTrack.
        viewModel.getTrackIndex().observe(this, (index) -> {
            tracklistSection.setCurrentTrackIndex(index);
            if (null != adapter)
                adapter.notifyDataSetChanged();
        });

    }

    @Override
    protected int getSpanSize() {
        // One span per row, so the tracklist shows as a single column.
        return 1;
    }

    /**
     * Left empty because the list comes from the TracklistViewModel observers set in onCreate.
     */
    @Override
    protected void loadData() {
        // do nothing
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The controller is stopped before it is removed as a lifecycle observer.
        musicPlayingController.onDestroy();
        getLifecycle().removeObserver(musicPlayingController);

        // Also cleared here, not only in onPause, so the flag is false once the screen is gone.
        isActivityVisible = false;
    }

    /**
     * Builds a genre playlist for the fixed genre id "5060", using the last mix played in that
     * genre as the previous mix id. On the first data it flattens, rotates and starts the list,
     * then closes the screen. finish runs in every branch, including when no mixes came back.
     */
    @Optional
    @OnClick(R.id.atl_cool_down)
    public void onCoolDown() {
        Log.v("CoolDown", "onCoolDown()" );

        Bundle bundle = new Bundle();
        LastMix lastMix = ElriRelDB.lastMix().getLastMixForType("genre", "5060");
        bundle.putString(GenreOrderedPlaybackViewModel.Companion.getKEY_GENRE_ID(), "5060");
        bundle.putString(GenreOrderedPlaybackViewModel.Companion.getKEY_PREVIUS_MIX_ID(), (lastMix == null) ? null : lastMix.getMixId() );

        GenreOrderedPlaybackViewModel genreOrderedPlaybackViewModel = new ViewModelProvider(this,  new ViewModelWithArgumentsFactory(bundle)).get(GenreOrderedPlaybackViewModel.class);
        genreOrderedPlaybackViewModel.getData().observe(this, data -> {
            Log.v("CoolDown", "observe " );
            List<? extends MixSection> mixSections = genreOrderedPlaybackViewModel.getData().getValue();
            List<String> mixIdList;

            if (null != mixSections) {
                Log.v("CoolDown", "mixSections != null " );
                mixIdList = new ArrayList<>();
                int index = 0;
                int currentMixIndex = 0;

                // Flattens all sections into one ordered id list and records where the top mix
                // sits. For example, sections [a,b] and [c,d] with top mix c give [a,b,c,d] and
                // index 2.
                for (MixSection section : mixSections) {
                    for (int i = 0; i < section.getMixes().size(); i++) {
                        String mixId = section.getMixes().get(i).getId();

                        // If the top mix id appears more than once, the last match wins. If it is
                        // never found, the index stays 0 and no rotation happens.
                        if (mixId.equalsIgnoreCase(genreOrderedPlaybackViewModel.getTopMix().getValue().getId())) {
                            currentMixIndex = index;
                        }

                        mixIdList.add(mixId);

                        index++;
                    }
                }
                if (!mixIdList.isEmpty()) {

                    // Rotate the list so playback starts at the top mix
                    List<String> items =  new ArrayList<>(mixIdList.subList(currentMixIndex, mixIdList.size()));
                    items.addAll(mixIdList.subList(0, currentMixIndex));

                    // The skip count of the mix that plays first is reset before the service
                    // starts with the rotated list.
                    ElriRelDB.mixesSkip().resetSkipCount(items.get(0));
                    MusicService2.Companion.start(this, new NextMixFromListProvider(items, null, "genre", "5060"), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);

                    // The genre title is stored for analytics, or an empty string if the genre is
                    // not in ElriRelDB.
                    Genre mGenre = ElriRelDB.genre().getGenreById("5060");
                    if (mGenre != null) {
                        MixPanelManager.genreOfMixPlayed = mGenre.getTitle();
                    } else {
                        MixPanelManager.genreOfMixPlayed = "";
                    }
                    // Clears workout, program and coach context so later analytics events do not
                    // carry values from an earlier session. isCoach is the string "False", not a
                    // boolean.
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
        });
        getLifecycle().addObserver(genreOrderedPlaybackViewModel);
    }

    @Optional
    @OnClick(R.id.atl_activity)
    public void onActivity() { IntervalActivityNew.start(this); }

    @OnClick(R.id.atl_favorite)
    public void onFavoriteMix() {
        // A current favorite is removed only after the user confirms. Otherwise the bottom sheet
        // lets the user pick a list, or save as a plain favorite.
        if (viewModel.isFavorite()) {
            Util.showAlertDialog(this,
                    getResources().getString(R.string.remove_from_favorites),
                    getResources().getString(R.string.remove_from_favorites_desc),
                    (dialog, which) -> removeMixFromFavoriteList(mixId)
            );
        } else {
            SaveToFavoriteListBottomSheetDialog dialog = new SaveToFavoriteListBottomSheetDialog(this, this, mixId);
            // mixId inside this lambda is the dialog's argument and shadows the field. An empty
            // listId means a plain favorite toggle, while any other id adds the mix to that custom
            // list.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCreateDialogCloseEvent(CreateDialogCloseEvent createDialogCloseEvent) {
        // Reopens the save-to-list bottom sheet after the create-list dialog closes, with the same
        // rules as onFavoriteMix. The sticky event is removed so it fires once.
        EventBus.getDefault().removeStickyEvent(createDialogCloseEvent);
        SaveToFavoriteListBottomSheetDialog dialog = new SaveToFavoriteListBottomSheetDialog(this, this, mixId);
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

    private void addMixToFavoriteList(String listId, String mixId, String listName) {
        // Each call gets its own view model, so a result from an earlier call is not delivered
        // again.
        addMixToFavoriteListViewModel = new ViewModelProvider(this).get(AddMixToCustomListViewModel.class.getName() + ":" + System.nanoTime(), AddMixToCustomListViewModel.class);

        addMixToFavoriteListViewModel.getCustomLists().observe(this, customList -> {
            // The icon turns saffron on every emission, even a null or empty list. The review
            // prompt, snackbar and analytics run only for a non-empty list.
            favoriteIcon.setImageResource(R.drawable.icon_favorites_genre_saffron);

            if (customList != null && !customList.isEmpty()) {
                // The in-app review prompt is only tried while online and when ElriRelRateDialog
                // allows it.
                if (ConnectionDetector.isConnected(this)) {
                    if (ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
                        ElriRelRateDialog.Companion.launchInAppReview(this);
                    }
                }

                // For a list named "Leg Day" this reads: Mix successfully added to "Leg Day" and
                // Favorites.
                String msg = String.format("Mix successfully added to \"%s\" and Favorites.", listName);
                Util.showFavoriteAddedDialog(mainLayout, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrganizeFavoriteMixActivity.Companion.start(TrackListActivity.this, listId, listName, 600);
                    }
                });

                // Re-reads the mix by the id passed in rather than using currentMix, so analytics
                // describe the mix that was actually added.
                final Mix mix = ElriRelDB.mix().getMix(mixId);

                if (mix != null) {

                    Analytics.instance().favorited(mix);

                    final ArrayList<String> tagsArray = new ArrayList<>();
                    final ArrayList<String> artistArray = new ArrayList<>();
                    final ArrayList<String> trackNameArray = new ArrayList<>();

                    if (mix.getTags() != null) {
                        String[] tags = mix.getTags().split(",");
                        for(String tag : tags){
                            tagsArray.add(tag);
                        }
                    }
                    if (mix.getTracklists() != null) {
                        for(Tracklist tracklist : mix.getTracklists()){
                            artistArray.add(tracklist.getArtist());
                            trackNameArray.add(tracklist.getTrack());
                        }
                    }
                    try {
                        String djName = mix.getDj() != null ? mix.getDj().getName() : "";
                        MixPanelApi.trackMixAddedToFavoriteList(ElriRelApplication.Instance().getApplicationContext(), MixPanelManager.coachName, MixPanelManager.isCoach, MixPanelManager.locationOfMixPlayed, djName, mix.getGenreName(), mix.getTitle(), MixPanelManager.programName, tagsArray, artistArray, trackNameArray, MixPanelManager.workoutTitle, mix.getLength(), MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName, listName);
                    } catch ( JSONException e) {
                        // Unlike the rating listener, a JSONException here is rethrown unchecked
                        // and escapes the observer.
                        throw new RuntimeException(e);
                    }
                }
            }
        });

        addMixToFavoriteListViewModel.getErrorMessage().observe(this, errorMessage -> {
            if (!TextUtils.isEmpty(errorMessage)) {
                Util.showErrorDialog(this, errorMessage);
            }
        });

        ElriRelService service = ElriRelApplication.Instance().getDataHelper().getFitService();

        // The request starts only after both observers are attached.
        addMixToFavoriteListViewModel.addMixToFavoriteList(service, listId, mixId);
    }

    private void removeMixFromFavoriteList(String mixId) {
        // Gets a fresh, uniquely keyed view model per call, as in addMixToFavoriteList.
        removeMixFavoriteViewModel = new ViewModelProvider(this).get(RemoveMixFavoriteViewModel.class.getName() + ":" + System.nanoTime(), RemoveMixFavoriteViewModel.class);

        removeMixFavoriteViewModel.isSuccess().observe(this, isSuccess -> {
            // Only a true result resets the icon; a false result leaves it unchanged, and any
            // error message is shown by the next observer.
            if (isSuccess) {
                favoriteIcon.setImageResource(R.drawable.icon_favorites_genre);
            }
        });

        removeMixFavoriteViewModel.getErrorMessage().observe(this, errorMessage -> {
            if (!TextUtils.isEmpty(errorMessage)) {
                Util.showErrorDialog(this, errorMessage);
            }
        });

        ElriRelService service = ElriRelApplication.Instance().getDataHelper().getFitService();

        removeMixFavoriteViewModel.removeMixFavorite(service, mixId);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMixFavouriteToListEvent(MixFavouriteToListEvent mixFavouriteToListEvent) {
        // Handles an add-to-list result that arrives as an event rather than through a view model.
        // It repeats the review prompt and snackbar of addMixToFavoriteList but records no
        // analytics.
        EventBus.getDefault().removeStickyEvent(mixFavouriteToListEvent);
        favoriteIcon.setImageResource(R.drawable.icon_favorites_genre_saffron);
        {
            if (ConnectionDetector.isConnected(this)) {
                if (ElriRelRateDialog.Companion.shouldShowReviewPopup(this)) {
                    ElriRelRateDialog.Companion.launchInAppReview(this);
                }
            }

            String msg = String.format("Mix successfully added to \"%s\" and Favorites.", mixFavouriteToListEvent.getListName());
            Util.showFavoriteAddedDialog(mainLayout, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrganizeFavoriteMixActivity.Companion.start(TrackListActivity.this, mixFavouriteToListEvent.getListId(), mixFavouriteToListEvent.getListName(), 600);
                }
            });
        }
    }

    @OnClick(R.id.atl_share)
    public void onShareMix() {
        // Shares the view model's mix, not currentMix; nothing is shared while it is null. The
        // text is a random mix message built with the DJ name, followed by the mix URL formatted
        // from the id.
        Mix mix = viewModel.getMix().getValue();
        if (null != mix) {
            String djName = mix.getDj() != null ? mix.getDj().getName() : "";
            ShareManager.shareOther(this, ShareManager.getRandomMixMessage(getResources(), 1, djName) + " " +  getString(R.string.mix_url, mix.getId()) );
        }
    }

    //endregion

    //region: Music Play section

    @Override
    public void displayTrackInfo(String title, String artist, String albumName) {
        // do nothing
    }

    /**
     * Like displayTrackInfo, this callback leaves the header unchanged; the screen shows only
     * mix-level data.
     */
    @Override
    public void displayDuration(long duration) {
        // do nothing
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);
        if (null == metadata)
            return;
        // A missing track number key reads as 0. The long is cast to int before going to the view
        // model, which drives the highlighted row.
        int currentTrackIndex = (int)metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER);
        viewModel.selectTrack(currentTrackIndex);
    }

    @Optional
    @OnClick(R.id.atl_skip_track)
    public void onSkipTrack() {
        // The skip-track button passes 7 to onSkip, while both next-mix paths below pass 6.
        musicPlayingController.onSkip(7);
    }

    @Optional
    @OnClick(R.id.atl_next_mix)
    public void onNextMix() {
        musicPlayingController.onSkip(6);
    }

    /**
     * Reached from ControlBarButtons; it does the same as the atl_next_mix button.
     */
    @Override
    public void onSkipToNextMixClick() {
        musicPlayingController.onSkip(6);
    }

    @Override
    public void onPlayPauseClick() {
        // Checked because this can be reached through ControlBarButtons as well as from the play
        // button.
        if (null != musicPlayingController) {
            musicPlayingController.onPlayPause();
        }
    }

    @Override
    public void onPlayStateChange(final boolean isPlaying) {
        displayPlayOrPauseButton(isPlaying);
    }


    /**
     * Called by MusicPlayingController2 with the now-playing mix. It redraws the header only,
     * using the same image chain as onCreate.
     */
    @Override
    public void onPlayingInfo(NowPlayingInfoEvent event) {
        // Only a change to a different mix reloads the header. If the new id is not in ElriRelDB,
        // mixId still moves but the header keeps the old mix.
        if (null != event.getMixId() && !event.getMixId().equals(mixId)) {
            mixId = event.getMixId();
            currentMix = ElriRelDB.mix().getMix(mixId);
            if (null != currentMix) {
                setHeaderTitle(currentMix.getTitle());
                tags.setText(currentMix.getTags());
                if (currentMix.getDj() != null) {
                    djNameBelow.setText(currentMix.getDj().getName());
                    com.squareup.picasso.Picasso.get().load(Util.getImageUrl(currentMix.getDj().getImage())).resize(60, 60).into(djImage);
                } else {
                    djNameBelow.setText("");
                }
                gop_mix_title.setText( currentMix.getTitle() );
                if(currentMix.getTracklists() != null)
                    gop_songs.setText( currentMix.getTracklists().size() +" SONGS" );
                else
                    gop_songs.setText("0 SONGS" );
                gop_length.setText( Util.getMixLength(currentMix.getLength()) );

                com.squareup.picasso.Picasso.get().load(Util.getImageUrl(currentMix.getBackgroundImage()))
                        .transform(new FeaturedImageOverlay())
                        .transform(new BlurTransformation(this, 40, 1))
                        .transform(new ColorFilterTransformation(BLUR_COLOR))
                        .into(genreImage);

                com.squareup.picasso.Picasso.get().load(Util.getImageUrl(currentMix.getThumbnail())).transform(new FeaturedImageOverlay())
                        .into(gop_image);
            }
        }
    }

    @Override
    public void onConnected(@NonNull MediaControllerCompat mediaController) {
        super.onConnected(mediaController);
        // A null playback state leaves the button as it is. Only PLAYING and PAUSED change it;
        // buffering, stopped and other states are ignored.
        if (mediaController.getPlaybackState() == null)
            return;
        if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
            displayPlayOrPauseButton(true);
            return;
        } else if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) {
            displayPlayOrPauseButton(false);
        }
    }

    private void displayPlayOrPauseButton(boolean isPlaying) {
        // Also notifies the adapter, so every row is rebound whenever the play state changes.
        play_button.setImageResource(isPlaying ? R.drawable.icon_large_pause :R.drawable.icon_large_play);

        if (null != adapter)
            adapter.notifyDataSetChanged();
    }

    @Optional
    @OnClick(R.id.play_button)
    public void playPause() {
        // The big play button and the control bar share one path into the controller.
        onPlayPauseClick();
    }

    /**
     * This callback and the others down to onFinishWorkoutClick do nothing on this screen; events
     * of these kinds leave it unchanged.
     */
    @Override
    public void onChangeMusic() {

    }

    @Override
    public void setFavoriteIcon(boolean isFavorite) {

    }

    @Override
    public void setListenMode() {

    }

    @Override
    public void setIntervalMode() {

    }

    @Override
    public void onIntervalTick(IntervalTickEvent event) {

    }

    @Override
    public void onIntervalPhaseChange(IntervalPhaseChangeEvent event) {

    }

    @Override
    public void onIntervalServiceControlEvent(IntervalServiceControlEvent event) {

    }

    @Override
    public void onMixesEnded(MixesEndedEvent event) {

    }

    @Override
    public void onTracklist() {
    }

    @Override
    public void onNextTrackClick() {

    }

    @Override
    public void onPauseRun() {

    }

    /**
     * Favorite state reaches the icon through the EventBus subscribers and the view model's mix,
     * not through these two callbacks.
     */
    @Override
    public void onFavoriteStatusChanged() {

    }

    @Override
    public void onFavoriteStatusChanged(FavoriteChangedEvent event) {

    }

    //endregion

    @Override
    public void onFinishWorkoutClick() {
    }
}
