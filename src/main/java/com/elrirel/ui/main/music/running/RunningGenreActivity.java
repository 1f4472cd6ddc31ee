/*
 * Shows a two-column grid of running genres and starts playback of a genre when its cell is
 * tapped. start() stores the items in a static field and also as Gson JSON in the Intent. onCreate
 * styles the window, sets up the spaced grid and hands the items to RunningGenreListAdapter. A tap
 * opens GenreOrderedPlaybackActivity, resets MixPanelManager fields and moves the genre to the
 * front of a continue-listening list kept as JSON in LocalPreferences. A separate EventBus handler
 * starts the music service whenever an IdentifierClickedEvent for Genre arrives.
 */
package com.elrirel.ui.main.music.running;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseFrameActivity;
import com.elrirel.base.event.IdentifierClickedEvent;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.response.musicrow.MusicRowItem;
import com.elrirel.model.response.musicrow.MusicRowItemGenre;
import com.elrirel.model.response.musicrow.Musicrow;
import com.elrirel.model.tables.Genre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForGenreProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.main.music.mixes.MusicRowItemAdapter;
import com.elrirel.ui.main.music.mixes.Result;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackActivity;
import com.elrirel.util.Analytics;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.elrirel.util.preferences.LocalPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningGenreActivity extends BaseFrameActivity {
    /**
     * Items are handed over through this static field. start() also puts them in the Intent as
     * JSON, which onCreate reads when the process was recreated and the field is empty.
     */
    private static List<MusicRowItem> musicRowRunningItems;
    private static final String KEY_ITEMS = "items";
    @BindView(R.id.grid)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.textHeader)
    TextView textHeader;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    private RunningGenreListAdapter runningGenreListAdapter;

    /**
     * Upper bound on the stored continue-listening list; entries past this count are dropped from
     * the end.
     */
    private static final int CONTINUE_LISTENING_MAX_ITEMS = 10;


    /**
     * Serializes with MusicRowItemAdapter registered for MusicRowItem, the same setup onCreate
     * uses to read the JSON back, so both directions use one encoding.
     */
    public static void start(Context context, List<MusicRowItem> musicRowItems, CoordinatorLayout view) {
        musicRowRunningItems = musicRowItems;
        Intent intent = new Intent(context, RunningGenreActivity.class);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(MusicRowItem.class, new MusicRowItemAdapter());
        intent.putExtra(KEY_ITEMS, gsonBuilder.create().toJson(musicRowItems, new TypeToken<List<MusicRowItem>>() {}.getType()));
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "shared_background");
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_running_see_all_genres);
        textHeader.setText(getString(R.string.title_running_see_all_genres));
        setHeaderTitle("");
        setEdgeToEdgeUI();

        // Create the gradient background
        GradientDrawable gradientDrawable = GradientRadialBackgroundUtil.createGradientDrawable(this,
                "144,69,211,0.5", "65,24,102,0.3", "14,14,14,1");
        parentLayout.setBackground(gradientDrawable);

        // Set up the RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setVisibility(View.VISIBLE);

        // Add item decoration for spacing
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition >= 0) {
                    // Check if the item is on the left or right column
                    if (itemPosition % 2 == 0) {
                        outRect.left = 0;   // Right margin for left column items
                        outRect.right = 15;
                    } else {
                        outRect.left = 15;    // Left margin for right column items
                        outRect.right = 0;
                    }

                    if (itemPosition < 2) { // Top row
                        outRect.top = 10;
                    }
                    outRect.bottom = 10; // Bottom margin for all items
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        });
        RunningGenreListAdapter.OnClickListener     onClickListener    = new RunningGenreListAdapter.OnClickListener() {
            @Override
            public void onClick(List<? extends MusicRowItem> musicRowItemGenreList, MusicRowItem musicRowItem) {
                onGenreClick((MusicRowItemGenre) musicRowItem);
                setContinueListeningResult(musicRowItem);

            }
        };
        // The parsed list also refills the static field, so later instances in the same process
        // reuse it without parsing again.
        if (musicRowRunningItems == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(MusicRowItem.class, new MusicRowItemAdapter());
            musicRowRunningItems = gsonBuilder.create().fromJson(getIntent().getStringExtra(KEY_ITEMS), new TypeToken<List<MusicRowItem>>() {}.getType());
        }
        runningGenreListAdapter = new RunningGenreListAdapter(musicRowRunningItems, onClickListener);
        recyclerView.setAdapter(runningGenreListAdapter);
        imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Runs on the main thread for each IdentifierClickedEvent this activity receives, and ignores
     * events for any other element class. For a genre, it looks the genre up by id in the local
     * database for analytics and queues a background tracking job. It then starts MusicService2
     * with a provider that builds the next mix for that genre, passing MixPanelManager's current
     * tab, row and station name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIdentifierClickedEvent(IdentifierClickedEvent event) {
        if (event.getElementClass() == Genre.class) {
            String  identifier = event.getId();
            Genre   genre      = ElriRelDB.genre().getGenreById(identifier);
            Analytics.instance().genreSelected(genre);
            ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.GENRE, identifier));
            MusicService2.Companion.start(this, new NextMixForGenreProvider(identifier), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
        }
    }

    /**
     * Opens ordered playback with the genre's title, id, image and description. It then overwrites
     * MixPanelManager's class-level location, list name and list id.
     */
    private void onGenreClick(MusicRowItemGenre musicRowItemGenre) {

        // itemId is passed as text by concatenating it with an empty string.
        GenreOrderedPlaybackActivity.start(this, musicRowItemGenre.getTitle(), "" + musicRowItemGenre.getItemId(), null, musicRowItemGenre.getImage(), musicRowItemGenre.getDescription());
        MixPanelManager.locationOfMixPlayed = "Music - Cardio Strength";
        MixPanelManager.listName = "";
        MixPanelManager.listId = "";
    }
    /**
     * Same window setup as in the workout grid activity: the layout draws behind the system bars
     * with light bar icons. The API 34 and API 30 checks both run on newer devices, while older
     * devices fall back to layout flags and transparent bars.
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
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
        } else {
            // Fallback for older devices
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Keeps a most-recent-first list of at most 10 genre items. Example: with 10 stored items and
     * a new genre, adding it at index 0 gives 11, the excess is 1, and the last item is dropped,
     * leaving 10. If the genre is already stored, remove() takes out an entry equal to it under
     * MusicRowItem's equals, so the list goes to 9 and the add brings it back to 10. Nothing is
     * trimmed, and the item moves to the front instead of appearing twice.
     */
    private void setContinueListeningResult(MusicRowItem musicRowItem) {
        if (!"genre".equals(musicRowItem.getItemType())) {
            return;
        }
        Result result = getContinueListeningResult();
        result.getList().remove(musicRowItem);
        // Add the new item at the beginning of the list
        result.getList().add(0, musicRowItem);

        // Remove excess items if the list size exceeds the max allowed
        int excessItems = result.getList().size() - CONTINUE_LISTENING_MAX_ITEMS;
        if (excessItems > 0) {
            for (int i = 0; i < excessItems; i++) {
                result.getList().remove(result.getList().size() - 1); // Remove the last item
            }
        }

        // Serialize the updated result object to JSON
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(MusicRowItem.class, new MusicRowItemAdapter());
        Gson gson = gsonBuilder.create();

        // Using the same adapter that getContinueListeningResult registers keeps the stored JSON
        // readable on the next call.
        String jsonString = gson.toJson(result);

        // Save the JSON string to LocalPreferences
        LocalPreferences.set("MUSIC_CONTINUE_LISTENING_RESULT_JSON", jsonString);
    }
    /**
     * Loads the saved continue-listening Result from LocalPreferences. When nothing is stored, it
     * builds a fresh Result whose Musicrow is titled with the continue_listening string and whose
     * item list starts as an empty ArrayList.
     */
    private Result getContinueListeningResult() {
        String jsonString = LocalPreferences.getString("MUSIC_CONTINUE_LISTENING_RESULT_JSON");

        if (TextUtils.isEmpty(jsonString)) {
            return new Result(new Musicrow("", 0, 0, 0, getString(R.string.continue_listening), "Basic", "continue_listening", "", 0, new ArrayList<>(), "", "", "", ""), new ArrayList<>(), null);

        } else {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(MusicRowItem.class, new MusicRowItemAdapter());
            Gson gson = gsonBuilder.create();
            return gson.fromJson(jsonString, Result.class);
        }
    }
}
