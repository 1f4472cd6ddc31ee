/*
 * Base screen shown after a strength workout, with a rating bar for the mix and one action button.
 * It loads the workout by the id passed in its start intent and shows the trainer's name, handle,
 * photo and ending message. Subclasses supply the action button's label and behaviour through
 * getButtonText and onActionButton. Each rating change queues a background RateMixJob; its result
 * event arrives through an EventBus subscriber registered in onStart and unregistered in onStop,
 * and a failure is shown as a toast. If no workout is found, the screen records the error and
 * closes.
 */
package com.elrirel.ui.main.strength.workout;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.main.coaching.jobs.RateMixJob;
import com.elrirel.util.Util;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public abstract class BaseStrengthFinishActivity extends BaseActivity2 {

    /**
     * Fallback workout id used when the start intent carries none; if the database has no workout
     * for it, onStart closes the screen.
     */
    private static final long INVALID_ID = -1;
    private static final String KEY_WORKOUT_ID = "workoutId";
    private static final String KEY_MIX_ID = "mixId";

    @BindView(R.id.strength_finish_message)
    TextView tvEndingMessage;
    @BindView(R.id.strength_finish_coach_instagram)
    TextView tvCoachInstagram;
    @BindView(R.id.strength_finish_coach_name)
    TextView tvCoachName;
    @BindView(R.id.strength_finish_actionbutton_text)
    TextView tvActionButtonText;
    @BindView(R.id.strength_finish_coach_image)
    ImageView ivCoachImage;
    @BindView(R.id.strength_finish_rating_bar)
    AppCompatRatingBar rbRateMix;

    protected Workout workout;
    /**
     * Created once in onCreate; the same instance is registered in onStart and unregistered in
     * onStop.
     */
    private Object eventSubscriber;

    /**
     * Start the given strength finish activity for a result
     *
     * @param activity             source activity requesting the strength finish activity
     * @param targetActivityClass  strength finish activity class to start
     * @param requestCode          request code for the result
     * @param workoutId            workout Id
     * @param mixId                mix Id
     */
    public static void start(BaseActivity2 activity, Class<? extends BaseStrengthFinishActivity> targetActivityClass, int requestCode, long workoutId, String mixId) {
        Intent startIntent = new Intent(activity, targetActivityClass);
        startIntent.putExtra(KEY_WORKOUT_ID, workoutId);
        startIntent.putExtra(KEY_MIX_ID, mixId);
        // The caller receives this screen's result under requestCode.
        activity.startActivityForResult(startIntent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait lock is driven by a resource flag, so it can differ between device
        // configurations.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            //noinspection SourceLockedOrientationActivity
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_strength_finish);

        // Read once here and captured by the listener, so every rating given on this screen
        // targets the same mix.
        final String mixId = getIntent().getStringExtra(KEY_MIX_ID);
        rbRateMix.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The star value is rounded to a whole number before the job is queued; for
                // example, 3.5 becomes 4 and 2.4 becomes 2. The job's outcome comes back as a
                // RateMixJob.Event.
                jobManager.addJobInBackground(new RateMixJob(mixId + "", Math.round(rating)));
            }
        });

        eventSubscriber = new RateSubscriber();
    }

    /** A public named class: EventBus cannot call the methods of an anonymous one on the JVM. */
    public class RateSubscriber {
            /**
             * Delivered on the main thread, which the Toast needs. On failure, the event's
             * throwable supplies the message for both the log and the toast.
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onMixRated(RateMixJob.Event event) {
                Timber.d("onMixRated %s", event.isSuccess() ? "Success" : event.getThrowable().getMessage());
                if (!event.isSuccess()) {
                    Toast.makeText(BaseStrengthFinishActivity.this, event.getThrowable().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so rating results that arrive while the screen is
        // stopped are not delivered to it.
        EventBus.getDefault().register(eventSubscriber);

        long workoutId = getIntent().getLongExtra(KEY_WORKOUT_ID, INVALID_ID);
        // The workout is re-read on every start, so returning to the screen refreshes the trainer
        // details.
        Workout workout = ElriRelDB.workouts().getWorkoutById(workoutId);
        this.workout = workout;

        if (workout != null) {
            tvCoachInstagram.setText(getString(R.string.strength_workout_finish_instagram, workout.getTrainerInstagram()));
            tvCoachName.setText(workout.getTrainerName());
            tvEndingMessage.setText(workout.getEndingMessage());
            // The label comes from the subclass.
            tvActionButtonText.setText(getButtonText());

            // The trainer photo loads asynchronously, resized to a square of the workout_mix_image
            // dimension, with the avatar background shown until it arrives.
            Picasso
                    .get()
                    .load(Util.getImageUrl(workout.getTrainerImage()))
                    .resize(getResources().getDimensionPixelSize(R.dimen.workout_mix_image), getResources().getDimensionPixelSize(R.dimen.workout_mix_image))
                    .placeholder(R.drawable.user_avatar_background)
                    .into(ivCoachImage);
        } else {
            // With no workout there is nothing to show, so the missing id is recorded as a
            // non-fatal report before the screen closes.
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("workout is null, workout ID " + workoutId));
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(eventSubscriber);
    }

    /**
     * Runs when the action button wrapper is clicked; each subclass defines what it does.
     */
    protected abstract void onActionButton();

    /**
     * Label for the action button, read each time onStart finds the workout.
     */
    protected abstract String getButtonText();

    @OnClick(R.id.strength_finish_actionbutton_wrapper)
    public void onButtonClick() {
        onActionButton();
    }

    @OnClick(R.id.strength_finish_close_button)
    public void onClose() {
        finish();
    }
}
