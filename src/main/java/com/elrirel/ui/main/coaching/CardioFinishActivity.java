/*
 * Shows the results screen after a cardio workout and collects three ratings: one for the mix, one
 * for the coach and one for the workout. Each rating change queues a background job. The matching
 * job event is handled on the main thread: it is logged, and on failure its error message is shown
 * as a toast. The intent carries the PauseRunData and either a Mix or a mix id. Buttons open the
 * trainer's Instagram, draft a feedback email, open the share screen with the results, or close
 * the screen.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.Mix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.main.coaching.jobs.RateCoachJob;
import com.elrirel.ui.main.coaching.jobs.RateMixJob;
import com.elrirel.ui.main.coaching.jobs.RateWorkoutJob;
import com.elrirel.ui.main.running.PauseRunData;
import com.elrirel.ui.main.running.Results;
import com.elrirel.ui.main.running.ShareResultsActivity;
import com.elrirel.ui.widget.RateWorkoutView;
import com.elrirel.util.ConnectionDetector;
import com.elrirel.util.ElriRelRateDialog;
import com.elrirel.util.ShareManager;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class CardioFinishActivity extends BaseActivity2 {
    /**
     * Intent extra keys: both start overloads put KEY_DATA, and each one puts one of the two mix
     * keys.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_MIX = "mix";
    public static final String KEY_MIX_ID = "mixId";

    /**
     * Coach ratings map the two thumbs onto 1 and 5; -1 marks a checked id that is neither thumb.
     */
    private static final int RATING_INVALID = -1;
    private static final int RATING_THUMBS_DOWN = 1;
    private static final int RATING_THUMBS_UP = 5;

    @BindView(R.id.cardio_finish_rating_bar)
    AppCompatRatingBar rbRateMix;
    @BindView(R.id.cardio_finish_rate_coach_group)
    RadioGroup rgRateCoach;
    @BindView(R.id.cardio_finish_rate_workout)
    RateWorkoutView rwvRateWorkout;

    private PauseRunData data;
    /**
     * Replaced in onCreate by the id of the KEY_MIX extra, or else by the KEY_MIX_ID extra, as the
     * start overload used has set one of them.
     */
    private String mixId = "";
    private Mix currentMix;

    public static void start(Context context, PauseRunData data, Mix mix) {
        Intent in = new Intent(context, CardioFinishActivity.class);
        in.putExtra(KEY_DATA, data);
        in.putExtra(KEY_MIX, mix);
        context.startActivity(in);
    }

    public static void start(Context context, PauseRunData data, String mixId) {
        Intent in = new Intent(context, CardioFinishActivity.class);
        in.putExtra(KEY_DATA, data);
        in.putExtra(KEY_MIX_ID, mixId);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked before the layout is set when the portrait_only resource is true.
        if (getResources().getBoolean(R.bool.portrait_only))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_cardio_finish);

        // data must be present, because setting up the workout rating below reads it during
        // onCreate.
        data = getIntent().getParcelableExtra(KEY_DATA);
        currentMix = getIntent().getParcelableExtra(KEY_MIX);
        // A Mix extra wins over a plain mix id; with neither extra, mixId becomes null.
        mixId = currentMix != null ? currentMix.getId() : getIntent().getStringExtra(KEY_MIX_ID);

        rbRateMix.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // fromUser is not checked, so every rating change queues a job. Math.round turns a
                // half-star into a whole number: 3.5 becomes 4 and 2.4 becomes 2.
                jobManager.addJobInBackground(new RateMixJob(mixId, Math.round(rating)));
            }
        });

        rgRateCoach.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Starts as invalid, so any checked id other than the two thumbs, including -1
                // when the group is cleared, only logs a warning.
                int rate = RATING_INVALID;

                switch (checkedId) {
                    case R.id.cardio_finish_thumb_down:
                        rate = RATING_THUMBS_DOWN;
                        break;

                    case R.id.cardio_finish_thumb_up:
                        rate = RATING_THUMBS_UP;
                        break;
                }

                if (rate != RATING_INVALID)
                    jobManager.addJobInBackground(new RateCoachJob(data.getWorkout().trainerId, rate));
                else
                    Timber.w("Invalid coach rating");
            }
        });

        // The view is given the workout id and passes it back with the chosen rate, which is
        // queued as a job for that id.
        rwvRateWorkout.setOnRatedListener(data.getWorkoutId(), new RateWorkoutView.Callback() {
            @Override
            public void onRated(int workoutId, int rate) {
                jobManager.addJobInBackground(new RateWorkoutJob(workoutId, rate));
            }
        });

        //rate me
        if (!ConnectionDetector.isConnected(this))
            return;

        // Reached only with a network connection; the review launches only when the dialog helper
        // reports that it should be shown.
        if (ElriRelRateDialog.Companion.shouldShowReviewPopup(this))
            ElriRelRateDialog.Companion.launchInAppReview(this);
    }

    @OnClick(R.id.cardio_finish_connect)
    public void onConnect() {
        ShareManager.openInstagramProfile(this, data.getWorkout().getTrainerInstagram());
    }

    @OnClick(R.id.cardio_finish_contact)
    public void onContact() {
        // The feedback string is formatted with the saved user name (empty when none is stored),
        // then the workout title and the trainer name.
        ShareManager.shareEmail(
                this,
                getString(R.string.coaching_feedback_mail),
                getString(R.string.feedback_from, LocalPreferences.getString("userName", ""),
                        data.getWorkout().getTitle(), data.getWorkout().getTrainerName()),
                getString(R.string.feedback_mail_body));
    }

    @OnClick(R.id.cardio_finish_share)
    public void onShare() {
        share();
    }

    @OnClick(R.id.cardio_finish_close_button)
    public void onclose() {
        finish();
    }

    /**
     * Called from onShare and, after a granted storage request, from the permission dispatcher;
     * protected visibility lets that same-package class call it.
     */
    protected void share() {
        // The DJ may be missing from the database. Its title and image URL are then null, so the
        // share image leaves the music thumbnail out.
        DJ dj = ElriRelDB.dj().getDJ(data.getDjId());
        ShareResultsActivity.start(
                CardioFinishActivity.this,
                new Results(
                        data.getWorkout().getTitle(),
                        R.string.share_results_calories,
                        String.valueOf(data.getWorkout().getCaloriesBurned()),
                        R.string.share_results_minutes,
                        String.format("%1$02d:%2$02d", data.getRunDurationSeconds() / 60, data.getRunDurationSeconds() % 60),
                        dj != null ? dj.getTitle() : null,
                        dj != null ? Util.getImageUrl(dj.getThumbnail()) : null,
                        data.getWorkout().getTrainerName(),
                        Util.getImageUrl(data.getWorkout().getTrainerImage())));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that a granted share request goes on to run share.
        CardioFinishActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * The three handlers below differ only in the job event they receive; on failure the
     * throwable's message is logged and shown as a short toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutRated(RateWorkoutJob.Event event) {
        Timber.d("onWorkoutRated %s", event.isSuccess() ? "Success" : event.getThrowable().getMessage());
        if (!event.isSuccess()) {
            Toast.makeText(this, event.getThrowable().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoachRated(RateCoachJob.Event event) {
        Timber.d("onCoachRated %s", event.isSuccess() ? "Success" : event.getThrowable().getMessage());
        if (!event.isSuccess()) {
            Toast.makeText(this, event.getThrowable().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMixRated(RateMixJob.Event event) {
        Timber.d("onMixRated %s", event.isSuccess() ? "Success" : event.getThrowable().getMessage());
        if (!event.isSuccess()) {
            Toast.makeText(this, event.getThrowable().getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
