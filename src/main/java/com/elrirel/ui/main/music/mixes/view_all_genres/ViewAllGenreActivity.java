/*
 * Shows a full-screen grid of genre mixes that the caller passes in as a JSON string. start() puts
 * the title and JSON into an Intent under the keys "rawTitle" and "genreList" and opens the screen
 * with a shared-element transition. onCreate reads those extras back, parses the JSON with Gson
 * into MusicRowItemGenre objects, and styles the screen with a radial gradient and edge-to-edge
 * bars. It then hands the list to ViewAllGenreAdapter. Tapping a cell either starts the genre mix
 * in MusicService2 or opens GenreOrderedPlaybackActivity, and both paths rewrite static
 * MixPanelManager fields.
 */
package com.elrirel.ui.main.music.mixes.view_all_genres;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.response.musicrow.MusicRowItemGenre;
import com.elrirel.service.ElriRelData;
import com.elrirel.service.music.MusicService2;
import com.elrirel.service.music.nextmixproviders.NextMixForGenreProvider;
import com.elrirel.service.task.ItemTrackerJob;
import com.elrirel.ui.main.music.mixes.genre_ordered_playback.GenreOrderedPlaybackActivity;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ViewAllGenreActivity extends BaseActivity2 {
    /**
     * Column count for the grid, 2 by default. It is static, so once onCreate sets it to 4 it
     * stays 4 for every later instance in the same process, because nothing sets it back.
     */
    private static int SPAN_SIZE = 2;
    @BindView(R.id.genre_list)
    RecyclerView genreList;
    @BindView(R.id.parentLayout)
    CoordinatorLayout parentLayout;
    @BindView(R.id.genre_name)
    TextView genreName;
    private List<MusicRowItemGenre> itemList = new ArrayList<>();
    private ViewAllGenreAdapter viewAllGenreAdapter;
    String genre = "";
    String jsonString = "";

    /**
     * itemList must be a JSON array of MusicRowItemGenre objects, because onCreate parses it with
     * that element type. The extra keys used here must match the ones onCreate reads.
     */
    public static void start(Context context, String title, String itemList, CoordinatorLayout parentLayout) {
        Intent intent = new Intent(context, ViewAllGenreActivity.class);
        intent.putExtra("rawTitle", title);
        intent.putExtra("genreList", itemList);

        // Casting context to Activity throws ClassCastException for any other Context.
        // parentLayout is the shared element, and "shared_background" is its transition name.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, parentLayout, "shared_background");

        context.startActivity(intent, activityOptions.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is locked before the layout is inflated.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_genre_view_all);
        genre = getIntent().getStringExtra("rawTitle");
        jsonString = getIntent().getStringExtra("genreList");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<MusicRowItemGenre>, so Gson
        // builds objects of that class rather than generic maps.
        Type type = new TypeToken<List<MusicRowItemGenre>>() {
        }.getType();
        itemList = gson.fromJson(jsonString, type);
        // The base header title is cleared, and the genre title is shown in genreName instead.
        setHeaderTitle("");
        genreName.setText(genre);
        GradientDrawable gradientDrawable = GradientRadialBackgroundUtil.createGradientDrawable(this,
                "144,69,211,0.5", "65,24,102,0.3", "14,14,14,1");

        parentLayout.setBackground(gradientDrawable);
        setEdgeToEdgeUI();

        // This runs only when portrait_only is false. In that case both orientations give 4
        // columns, so, for example, a phone layout shows 2 columns and the other layout shows 4.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                SPAN_SIZE = 4;
            } else {
                SPAN_SIZE = 4;
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_SIZE);
        genreList.setLayoutManager(gridLayoutManager);
        // The adapter receives the genre title, and each click returns it as rawTitle.
        viewAllGenreAdapter = new ViewAllGenreAdapter(itemList, genre, new ViewAllGenreAdapter.OnClickListener() {
            @Override
            public void onClick(MusicRowItemGenre item, String rawTitle) {
                // A directPlay value of 1 starts playback at once. Any other value opens the
                // ordered playback screen for that genre.
                if (item.getDirectPlay() == 1){
                    // The genre id is sent as a string built from getItemId(), the same form used
                    // for the mix provider.
                    ElriRelApplication.getJobManager().addJobInBackground(new ItemTrackerJob(ElriRelData.TrackType.GENRE, "" + item.getItemId()));
                    // The tab, row and stationName values are read from MixPanelManager here,
                    // before the lines below overwrite the other fields.
                    MusicService2.Companion.start(ViewAllGenreActivity.this, new NextMixForGenreProvider("" + item.getItemId()), null, MixPanelManager.tab, MixPanelManager.row, MixPanelManager.stationName);
                    // For example, a rawTitle of "Chill" gives "Music - Mixes - Chill".
                    MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + rawTitle;
                    MixPanelManager.genreOfMixPlayed = item.getItemTitle();
                    // Workout, program, coach and list values are cleared so that values left by
                    // an earlier screen are not linked to this play.
                    MixPanelManager.workoutTitle = "";
                    MixPanelManager.programName = "";
                    MixPanelManager.coachName = "";
                    MixPanelManager.isCoach = "False";
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                } else{
                    // This path sets only the location and clears the list fields.
                    // genreOfMixPlayed and the coach fields keep whatever values they had before.
                    GenreOrderedPlaybackActivity.start(ViewAllGenreActivity.this, item.getTitle(), "" + item.getItemId(), null, item.getImage(), item.getDescription());
                    MixPanelManager.locationOfMixPlayed = "Music - Mixes - " + rawTitle;
                    MixPanelManager.listName = "";
                    MixPanelManager.listId = "";
                }

            }
        });

        genreList.setAdapter(viewAllGenreAdapter);
    }

    /**
     * The version checks are not exclusive. On API 34 and above, EdgeToEdge.enable runs and then
     * the API 30 branch runs as well. API 29 gets the contrast setting plus the flag fallback, and
     * older versions get only the fallback.
     */
    private void setEdgeToEdgeUI() {
        Window window = getWindow();
        View decorView = window.getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(true);  // Ensure a solid-like appearance
        }

        // Full-screen layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14+
            EdgeToEdge.enable(this);  // Modern API for edge-to-edge
        }

        // Handle API 30+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With this set to false, the layout draws under the status and navigation bars and
            // has to handle insets itself.
            WindowCompat.setDecorFitsSystemWindows(window, false); // Draw behind system bars
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());

            // Use light status bar and navigation bar icons
            controller.setAppearanceLightStatusBars(false);
            // Passing false selects light icons, which suit the dark gradient.
            controller.setAppearanceLightNavigationBars(false);
        } else {
            // Fallback below API 30
            decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE              // Keep layout stable
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN          // Extend under status bar
            );

            // Transparent status bar and navigation bar backgrounds
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            // The transparent bars let the gradient show through on versions below 30.
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);


        }
    }



}
