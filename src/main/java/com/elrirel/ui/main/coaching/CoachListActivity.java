/*
 * Shows all coaches in a grid. After the list is laid out, a posted task works out the column
 * count from its width, sets a GridLayoutManager and starts LoadCoachesJob. The
 * CoachListLoadedEvent then arrives on the main thread and installs an adapter, and tapping a
 * coach opens CoachDetailsActivity with that coach's id. The activity listens to the EventBus only
 * between onStart and onStop; onStart reloads only once the grid exists and no adapter is set. The
 * window is also made edge-to-edge, and a radial gradient is set as the root background.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.Coach;
import com.elrirel.ui.main.coaching.event.CoachListLoadedEvent;
import com.elrirel.ui.main.coaching.jobs.LoadCoachesJob;
import com.elrirel.util.GradientRadialBackgroundUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoachListActivity extends BaseActivity2 {

    @BindView(R.id.coach_list_list) RecyclerView coaches;
    @BindView(R.id.parentLayout) CoordinatorLayout parentLayout;
    /**
     * Null until the first list event; onStart uses it to tell whether a list has been shown.
     */
    private CoachListAdapter coachesAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CoachListActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_coach_list);

        setEdgeToEdgeUI();
        // Posted so it runs after layout, when getWidth returns the real width; during onCreate
        // the width is still 0.
        coaches.post(new Runnable() {
            @Override
            public void run() {
                // One cell is the circle size plus padding on both sides. For example, a 100px
                // circle with 10px padding gives 120px, and a 1080px-wide list then gets 9
                // columns.
                float numbersOfItems = getResources().getDimension(R.dimen.trainer_circle_size) + getResources().getDimension(R.dimen.trainer_circle_padding) * 2;
                int span = (int) (coaches.getWidth() / numbersOfItems);
                coaches.setLayoutManager(new GridLayoutManager(CoachListActivity.this, span));
                // The first load starts only after the layout manager is set, so the adapter never
                // arrives before the grid exists.
                ElriRelApplication.getJobManager().addJobInBackground(new LoadCoachesJob());
            }
        });
        setHeaderTitle("");
        // GradientRadialBackgroundUtil builds the gradient from three color strings, and it is set
        // as the root layout's background.
        GradientDrawable mDrawable = GradientRadialBackgroundUtil.createGradientDrawable(this,"144,69,211,0.5","65,24,102,0.3","14,14,14,1");
        parentLayout.setBackground(mDrawable);
    }
    /**
     * Lets content draw behind the status and navigation bars, keeping light bar icons on a dark
     * background. On API 34 and above, both the EdgeToEdge call and the API 30 branch run.
     */
    private void setEdgeToEdgeUI() {
        Window window = getWindow();
        View decorView = window.getDecorView();

        // Enforce navigation bar contrast on Android 10+ (API 29+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(true);
        }
        // Enable edge-to-edge for Android 14+ (API 34+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and above, androidx EdgeToEdge is applied first; the R branch below still
            // runs, since 34 is at least 30.
            EdgeToEdge.enable(this);
        }
        // Enable edge-to-edge for Android 11+ (API 30+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above, the decor stops fitting system windows. Passing false to the
            // appearance setters gives light icons on both bars.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            WindowInsetsControllerCompat insetsController =
                    new WindowInsetsControllerCompat(window, window.getDecorView());
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(false);
        } else {
            // Backward compatibility for older versions
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );

            // Make status bar and navigation bar transparent
            window.setStatusBarColor(Color.TRANSPARENT);
            // Below API 30, both bars are made transparent so the background shows through them.
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started. A list event posted while stopped is not delivered,
        // so the load is started again if no list arrived before the screen was left.
        EventBus.getDefault().register(this);
        // On the first start the posted task has not run yet, so the layout manager is null and
        // nothing starts here; that task issues the first load instead.
        if (coachesAdapter == null && coaches.getLayoutManager() != null) {
            ElriRelApplication.getJobManager().addJobInBackground(new LoadCoachesJob());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Each event builds a new adapter over the event's list,
     * replacing any adapter already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoachListLoadedEvent(final CoachListLoadedEvent event) {
        final CoachListAdapter.OnClickListener listener = new CoachListAdapter.OnClickListener() {
            @Override
            public void onClick(Coach coach) {
                // The tapped coach's id is passed to the details screen.
                CoachDetailsActivity.start(CoachListActivity.this, coach.getId());
            }
        };
        coachesAdapter = new CoachListAdapter(event.getData(), listener);
        coaches.setAdapter(coachesAdapter);
    }
}
