/*
 * Shows a program's schedule: a video header followed by one collapsible section per weekly
 * workout. onCreate() registers with EventBus, shows the progress bar and queues
 * GetProgramDetailsJob; that job's Event, delivered on the main thread, supplies the program and
 * its weekly workouts and triggers the list build. Tapping a workout opens cardio or strength
 * details when the program is available, otherwise the buy screen; a successful buy result marks
 * the program available and saves it. For an unavailable program with an existing purchase token,
 * PurchaseProgramWorker is queued to report it. The header's video player is paused in onPause()
 * and released in onDestroy().
 */
package com.elrirel.ui.main.strength.program;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.Program;
import com.elrirel.model.tables.WeeklyWorkout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.strength.GetProgramDetailsJob;
import com.elrirel.ui.main.strength.workout_strenght_details.WorkoutStrengthDetailsActivity;
import com.elrirel.ui.subscription.SubscriptionService;
import com.elrirel.util.Analytics;
import com.elrirel.util.ShareManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramScheduleActivity extends BaseActivity2 {
    protected static final String KEY_PROGRAM_ID = "programId";
    /**
     * Request code for BuyProgramActivity; onActivityResult reacts only to this code.
     */
    private static final int REQ_BUY = 101;
    private SectionedRecyclerViewAdapter adapter;
    private Program program;
    private VideoHeaderSection videoHeaderSection;

    @BindView(R.id.program_schedule_progress)
    ProgressBar pbProgress;

    @BindView(R.id.program_schedule_list)
    RecyclerView rvList;

    public static void start(Context context, long programId) {
        Intent intent = new Intent(context, ProgramScheduleActivity.class);
        intent.putExtra(KEY_PROGRAM_ID, programId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_program_schedule);
        // Registration happens before the job is queued so the result event has a subscriber; it
        // is undone in onDestroy().
        EventBus.getDefault().register(this);

        pbProgress.setVisibility(View.VISIBLE);
        // If the intent carries no id, the job is queued with id 0.
        ElriRelApplication.getJobManager().addJobInBackground(new GetProgramDetailsJob(getIntent().getLongExtra(KEY_PROGRAM_ID, 0)));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The header exists only after the job event has built the list, so it may still be null
        // if the screen closes early.
        if (videoHeaderSection != null) {
            videoHeaderSection.releaseVideoPlayer();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoHeaderSection != null) {
            videoHeaderSection.pauseVideoPlayer();
        }
    }

    @OnClick(R.id.program_schedule_instagram)
    public void onConnect() {
        // program stays null until the job event arrives, so taps before that do nothing.
        if (program != null && program.getCoach() != null) {
            ShareManager.openInstagramProfile(this, program.getCoach().getInstagram());
        }
    }

    @OnClick(R.id.share_program)
    void onShareProgram() {
        if (program != null) {
            // The program id is formatted into the shareable URL string resource.
            String url = getResources().getString(R.string.program_url, String.valueOf(program.getId()));
            String messageToShare = ShareManager.getShareWorkoutMessage(getResources(), 1, program.getName()) + " " + url;
            ShareManager.shareOther(this, messageToShare);
        }
    }

    /**
     * Each call builds a new adapter with a new header section, replacing whatever list was shown
     * before.
     */
    private void setAdapter(List<WeeklyWorkout> weeklyWorkouts) {
        adapter = new SectionedRecyclerViewAdapter();
        videoHeaderSection = new VideoHeaderSection(adapter, program);
        adapter.addSection(videoHeaderSection);
        for (WeeklyWorkout weeklyWorkout : weeklyWorkouts) {
            ProgramWorkoutsSection section = new ProgramWorkoutsSection(adapter, weeklyWorkout, selectedWorkout -> {
                // Availability is read at tap time, so after a successful purchase sets it to
                // true, later taps open the workout instead of the buy screen.
                if (program.getAvailable()) {
                    if (selectedWorkout.getIsCardio()) {
                        WorkoutDetailsActivity.start(this, selectedWorkout.getId());
                    } else {
                        WorkoutStrengthDetailsActivity.start(ProgramScheduleActivity.this, selectedWorkout.getId(), true);
                    }
                } else {
                    // The buy screen's result comes back to onActivityResult under REQ_BUY.
                    BuyProgramActivity.start(this, REQ_BUY, program.getId());
                }
            });
            adapter.addSection(section);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProgramDetailsJob(GetProgramDetailsJob.Event event) {
        pbProgress.setVisibility(View.GONE);
        program = event.getProgram();
        // On the first event no header exists yet; on later events the old header receives the new
        // program before setAdapter replaces it.
        if (videoHeaderSection != null) {
            //set new program to header
            videoHeaderSection.setProgram(program);
        }
        Analytics.instance().programScheduleViewed(program);
        setHeaderTitle(program.getTitle());
        setAdapter(event.getWeeklyWorkouts());
        // For a program not yet available, the billing client inherited from the base activity is
        // asked for a stored purchase token of the program's product.
        if (!program.getAvailable()) {
            String purchaseToken = SubscriptionService.getPurchasetokenIfExist(billingClient, program.getProductId());
            if (purchaseToken != null) {
                // A found token is handed to the background worker, which reports it to the server
                // once the network is available.
                PurchaseProgramWorker.enqueueWork(program.getProductId(), purchaseToken);
            }
        }
    }

    /**
     * Updates both the in-memory program used by the click handler and its stored row in
     * ElriRelDB.
     */
    private void updateProgramAvailabilityStatus(boolean available) {
        program.setAvailable(available);
        ElriRelDB.programs().updateProgram(program);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed purchases leave availability unchanged.
        if (requestCode == REQ_BUY && resultCode == RESULT_OK) {
            updateProgramAvailabilityStatus(true);
        }
    }
}
