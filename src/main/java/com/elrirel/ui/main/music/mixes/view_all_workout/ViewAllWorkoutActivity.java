/*
 * Shows a titled grid of workout items that the caller hands over as a JSON string, and opens the
 * workout-by-modality list when an item is tapped. start() puts a title and the JSON into the
 * Intent and launches with a shared-element transition. onCreate reads both back, parses the JSON
 * with Gson into the item list, styles the window and background, picks the grid column count, and
 * gives the list and title to ViewAllWorkoutAdapter. The adapter reports taps back through the
 * listener built in onCreate.
 */
package com.elrirel.ui.main.music.mixes.view_all_workout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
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

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.response.musicrow.MusicRowItemWorkout;
import com.elrirel.ui.main.coaching.WorkoutByModalityListActivity;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ViewAllWorkoutActivity extends BaseActivity2 {
    /**
     * Grid column count; it is static, so one value is shared by all instances. On portrait-only
     * devices it keeps 2; otherwise onCreate overwrites it with 4 or 5.
     */
    private static int SPAN_SIZE             = 2;

    private List<MusicRowItemWorkout> itemList = new ArrayList<>();
    @BindView(R.id.genre_list)
    RecyclerView               workoutList;
    @BindView(R.id.parentLayout)
    CoordinatorLayout parentLayout;
    @BindView(R.id.genre_name)
    TextView                    workoutName;
    private ViewAllWorkoutAdapter viewAllWorkoutAdapter;
    String workout = "";
    String jsonString = "";

    /**
     * The context is cast to Activity for the scene transition, so callers must pass an Activity.
     * The view is the shared element that animates under the transition name shared_background.
     */
    public static void start(Context context, String rawTitle,String workoutList, CoordinatorLayout view) {
        Intent intent = new Intent(context, ViewAllWorkoutActivity.class);
        intent.putExtra("rawTitle",rawTitle);
        intent.putExtra("workoutList",workoutList);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "shared_background");
        context.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_genre_view_all);
        workout = getIntent().getStringExtra("rawTitle");
        jsonString = getIntent().getStringExtra("workoutList");
        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic List<MusicRowItemWorkout> type at
        // runtime, so Gson builds MusicRowItemWorkout objects rather than generic maps.
        Type listType = new TypeToken<List<MusicRowItemWorkout>>() {}.getType();
        itemList = gson.fromJson(jsonString, listType);

        setHeaderTitle("");
        workoutName.setText(workout);

        // Create the gradient background
        GradientDrawable gradientDrawable = GradientRadialBackgroundUtil.createGradientDrawable(this,
                "144,69,211,0.5", "65,24,102,0.3", "14,14,14,1");
        parentLayout.setBackground(gradientDrawable);

        // Set up edge-to-edge UI
        setEdgeToEdgeUI();

        // Example: where portrait_only is false, a landscape configuration gives 5 columns and a
        // portrait one gives 4. The count follows the orientation at the moment onCreate runs.
        if(!getResources().getBoolean(R.bool.portrait_only)) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                SPAN_SIZE = 5;
            } else {
                SPAN_SIZE = 4;
            }
        }

        //Set the RecyclerView's layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_SIZE);
        workoutList.setLayoutManager(gridLayoutManager);

        viewAllWorkoutAdapter = new ViewAllWorkoutAdapter(itemList,workout,new ViewAllWorkoutAdapter.OnClickListener() {
            @Override
            public void onClick(MusicRowItemWorkout musicRowItemWorkout, String rawTitle) {
                // The item id is turned into text and then parsed as an int, e.g. 42 becomes "42"
                // and then 42. Text that is not a plain integer makes parseInt throw
                // NumberFormatException.
                WorkoutByModalityListActivity.start(ViewAllWorkoutActivity.this, Integer.parseInt(String.valueOf(musicRowItemWorkout.getItemId())),musicRowItemWorkout.getItemTitle());
            }
        });
        workoutList.setAdapter(viewAllWorkoutAdapter);
    }

    /**
     * Lets the layout draw behind the status and navigation bars. The version checks are not
     * exclusive: on API 34 and above, EdgeToEdge.enable runs and the API 30 branch also runs. On
     * 30+ the light bar appearance is turned off, so system icons stay light over the dark
     * background. Older devices get layout flags and transparent bar colours instead.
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
}
