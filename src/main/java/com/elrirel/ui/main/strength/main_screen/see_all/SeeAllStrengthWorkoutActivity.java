/*
 * Shows a full-screen grid of workouts, which the caller passes as a JSON string together with a
 * category name. start packs both extras. onCreate parses the list with Gson, sets the title, a
 * radial gradient background and edge-to-edge bars, and then builds the grid. Tapping a workout
 * opens the cardio or the strength details screen, depending on the workout. The screen slides up
 * on entry and slides down whenever it finishes.
 */
package com.elrirel.ui.main.strength.main_screen.see_all;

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
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.Workout;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.strength.workout_strenght_details.WorkoutStrengthDetailsActivity;
import com.elrirel.util.GradientRadialBackgroundUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SeeAllStrengthWorkoutActivity extends BaseActivity2 {

    @BindView(R.id.genre_list)
    RecyclerView genreList;
    @BindView(R.id.parentLayout)
    CoordinatorLayout parentLayout;
    @BindView(R.id.genre_name)
    TextView genreName;

    /**
     * Static, so every instance shares it: it starts at 2 and onCreate sets it to 4 on devices
     * that are not portrait_only. Once set, later instances in the same process keep 4.
     */
    private static int SPAN_SIZE = 2;
    private SeeAllStrengthWorkoutAdapter strengthWorkoutAdapter;
    private List<Workout> itemList = new ArrayList<>();
    String categoryName = "";
    String jsonString = "";




    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Apply the exit animation when finishing the activity
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }

    @Override
    public void finish() {
        // The transition is set after finish, so every path that closes the screen slides it down,
        // not just the back button.
        super.finish();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }

    /**
     * itemList must already be a JSON array that Gson can map to List<Workout>; onCreate parses it
     * back.
     */
    public static void start(Context context,
                             String genreName,
                             String itemList
    ) {
        Intent intent = new Intent(context, SeeAllStrengthWorkoutActivity.class);
        intent.putExtra("categoryName", genreName);
        intent.putExtra("itemList", itemList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation is locked before the layout is inflated.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_genre_view_all);

        // Animate the entering of this activity from bottom to top
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation);
        categoryName = getIntent().getStringExtra("categoryName");
        jsonString = getIntent().getStringExtra("itemList");
        Gson gson = new Gson();
        // If the extra is missing, Gson returns null for a null string, and the adapter then
        // reports zero items.
        itemList = gson.fromJson(jsonString, new TypeToken<List<Workout>>() {
        }.getType());
        setHeaderTitle("");

        genreName.setText(categoryName);



        // The background is built from three colour strings by the gradient util and replaces the
        // layout's own background.
        GradientDrawable gradientDrawable = GradientRadialBackgroundUtil.createGradientDrawable(this, "144,69,211,0.5", "65,24,102,0.3", "14,14,14,1");
        parentLayout.setBackground(gradientDrawable);
        setEdgeToEdgeUI();

        // Portrait-only devices keep the current value (2 on first use); all others get 4 columns
        // in either orientation.
        if (!getResources().getBoolean(R.bool.portrait_only)) {
            final int orientation = getResources().getConfiguration().orientation;
            if( orientation == Configuration.ORIENTATION_LANDSCAPE){
                //  Set landscape layout here
                SPAN_SIZE = 4;
            }else{
                SPAN_SIZE = 4;
            }
        }

        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(this, SPAN_SIZE);

        genreList.setLayoutManager(gridLayoutManager);

        strengthWorkoutAdapter = new SeeAllStrengthWorkoutAdapter(itemList, new SeeAllStrengthWorkoutAdapter.OnClickListener() {
            @Override
            public void onClick(Workout workout) {
                // Cardio workouts go to the generic details screen; the rest go to the strength
                // details screen with its flag set to false.
                if (workout.getIsCardio()) {
                    WorkoutDetailsActivity.start(SeeAllStrengthWorkoutActivity.this, workout.getId());
                } else {
                    WorkoutStrengthDetailsActivity.start(SeeAllStrengthWorkoutActivity.this, workout.getId(), false);
                }
            }
        });

        genreList.setAdapter(strengthWorkoutAdapter);
    }

    /**
     * Lays content behind the status and navigation bars. From API 29 navigation bar contrast is
     * enforced, and from API 34 EdgeToEdge is enabled. From API 30 the decor no longer fits system
     * windows and the bar icons are set for a dark background. Below API 30 the legacy layout
     * flags and transparent bar colours are used instead.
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
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
