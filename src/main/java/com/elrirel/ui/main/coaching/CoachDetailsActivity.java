/*
 * Shows one coach's profile. The coach id comes from an intent extra. On start, a
 * LoadCoachDetailsJob runs in the background until a coach has arrived, and its
 * CoachDetailsLoadedEvent comes back on the main thread. The event handler fills the header views
 * and images, turns the Instagram and meet-me controls on or off, and builds a sectioned workout
 * list grouped by modality. Tapping a workout opens WorkoutDetailsActivity. Tapping Instagram or
 * meet-me does nothing until a coach is loaded. The window draws behind the system bars, and inset
 * listeners pad the toolbar and main layout.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.model.response.CoachDetailsResponse;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.ui.main.coaching.event.CoachDetailsLoadedEvent;
import com.elrirel.ui.main.coaching.jobs.LoadCoachDetailsJob;
import com.elrirel.util.Analytics;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoachDetailsActivity extends BaseActivity2 {

    /**
     * Intent extra key, written by start and read in onStart.
     */
    private static final String KEY_COACH_ID = "coachid";
    /**
     * Used when the extra is missing; onStart then passes this value to the job unchanged.
     */
    private static final long INVALID_ID = -1L;

    @BindView(R.id.coach_details_background) ImageView background;
    @BindView(R.id.coach_details_image) ImageView image;
    @BindView(R.id.coach_details_name_location) TextView nameAndLocation;
    @BindView(R.id.coach_details_quote) TextView quote;
    @BindView(R.id.coach_details_workout_list) RecyclerView workouts;
    @BindView(R.id.coach_details_instagram) TextView instagram;
    @BindView(R.id.coach_details_progress) ProgressBar progressBar;
    @BindView(R.id.coach_details_meetme) TextView meetMe;
    @BindView(R.id.appbar) AppBarLayout appbar;

    /**
     * Null until the first load event. onStart and both click handlers treat it as the "loaded"
     * flag.
     */
    private CoachDetailsResponse.Trainer coach;
    private CoachWorkoutsAdapter workoutsAdapter;

    public static void start(Context context, long coachId) {
        Intent intent = new Intent(context, CoachDetailsActivity.class);
        intent.putExtra(KEY_COACH_ID, coachId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getResources().getBoolean(R.bool.portrait_only)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Enable edge-to-edge support
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Content now draws under the status and navigation bars; the inset listeners below
            // add padding back where it is needed.
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            // Before API 30, these layout flags give the same draw-behind-bars layout.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
        setContentView(R.layout.activity_coach_details);
        // The toolbar's top padding is set to the status bar height, and its other sides are set
        // to 0. The insets are returned unconsumed so the mainLayout listener still receives them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.toolbar), (v, insets) -> {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(0, statusBarInsets.top, 0, 0);
            return insets;
        });
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainLayout), (v, insets) -> {
            Insets navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // Only the bottom padding changes, to the navigation bar height; the layout's existing
            // left, top and right padding are kept.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navBarInsets.bottom);
            return insets;
        });

        // The layout manager is set now, but the adapter is only set once the coach data arrives.
        workouts.setLayoutManager(new LinearLayoutManager(this));

        // These are static fields shared across the app, so they hold whatever value the screen
        // that set them last wrote.
        MixPanelManager.tab="Cardio";
        MixPanelManager.row="";
        MixPanelManager.stationName="";
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop. A load event posted while stopped is not
        // delivered, so the load is started on each start until a coach has arrived.
        EventBus.getDefault().register(this);
        // The coach field survives a stop and start of the same instance, so a coach already shown
        // is not fetched again. A recreated activity starts with null and fetches again.
        if (coach == null) {
            long id = getIntent().getLongExtra(KEY_COACH_ID, INVALID_ID);
            jobManager.addJobInBackground(new LoadCoachDetailsJob(id));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so views can be touched directly. Each delivery overwrites the coach
     * and rebuilds the views and the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoachDetailsLoadedEvent(final CoachDetailsLoadedEvent event) {
        this.coach = event.getCoach();

        Analytics.instance().coachSelected(coach.getId(), coach.getName());

        // TextUtils.isEmpty is true for both null and "", so either one disables the Instagram
        // link.
        instagram.setEnabled(!TextUtils.isEmpty(coach.getInstagram()));

        // GONE hides the meet-me view and also removes the space it takes when there is no video.
        meetMe.setVisibility(TextUtils.isEmpty(coach.getMeetMeVideo()) ? View.GONE : View.VISIBLE);

        progressBar.setVisibility(View.GONE);

        //set Bg
        Picasso.get()
                .load(Util.getImageUrl(coach.getBackgroundImage()))
                .placeholder(R.drawable.preview_linear_gradient_background)
                .into(background);

        //load image
        Picasso.get()
                .load(Util.getImageUrl(coach.getImage()))
                .resize(getResources().getDimensionPixelSize(R.dimen.trainer_details_circle_size), getResources().getDimensionPixelSize(R.dimen.trainer_details_circle_size))
                .into(image);

        // The name and location are joined by a degree sign; for example, name A and location B
        // give "A ° B".
        nameAndLocation.setText(coach.getName() + " \u00b0 " + coach.getLocation());

        quote.setText(coach.getQuote());

        // With an empty handle this shows just "@", but the view was already disabled above.
        instagram.setText("@" + coach.getInstagram());

        // Headers keep the order of the event's groups, and the map is keyed by modality. If two
        // groups share a modality, two headers are added but the map keeps only the later list.
        List<BaseSectionAdapter.Header> headers = new ArrayList<>();
        HashMap<String, List<Workout>> data = new HashMap<>();
        for (CoachDetailsResponse.Workouts workout : event.getWorkouts()) {
            headers.add(new BaseSectionAdapter.Header(workout.getModality()));
            data.put(workout.getModality(), workout.getWorkouts());
        }

        // A tapped workout opens its details screen by workout id.
        workoutsAdapter = new CoachWorkoutsAdapter(headers, data, new CoachWorkoutsAdapter.OnClickListener() {
            @Override
            public void onClick(Workout workout) {
                WorkoutDetailsActivity.start(CoachDetailsActivity.this, workout.getId());
            }
        });

        workouts.setAdapter(workoutsAdapter);
        DividerItemDecoration dividerLeft = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // The divider's drawable comes from a color resource.
        dividerLeft.setDrawable(ContextCompat.getDrawable(this, R.color.genre_item_divider));
        workouts.addItemDecoration(dividerLeft);
    }

    @OnClick(R.id.coach_details_instagram)
    public void onInstagramClick() {
        // Taps that come before the load event are ignored, since there is no coach data yet.
        if (coach == null) {
            return;
        }
        ShareManager.openInstagramProfile(this, coach.getInstagram());
    }

    @OnClick(R.id.coach_details_meetme)
    public void onMeetMeClick() {
        if (coach == null) {
            return;
        }
        // Opens the video screen with the coach's meet-me video value.
        MeetMeVideoActivity.start(this, coach.getMeetMeVideo());
    }
}
