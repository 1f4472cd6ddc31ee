/*
 * Persisted, network-bound job that reports workout progress to the server as a percentage; on
 * reaching 100 it marks the workout complete in the local database and logs a finish analytics
 * event. It runs in the same queue group as the start job. A failed response is turned into an
 * exception so the backoff retry policy applies. Completion updates and partial updates get
 * separate single-instance ids.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.birbit.android.jobqueue.RetryConstraint;
import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.model.response.workout.TrackWorkoutCompleteResponse;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.util.Analytics;

import java.io.IOException;

/**
 * Job to track workout advance.
 */
public class TrackWorkoutAdvanceJob extends BaseJob {

    @SuppressWarnings("WeakerAccess")
    private static final int RETRY_LIMIT = 10;
    private final String workoutTitle;
    Integer workoutTimeMinutes;
    int time;
    private int workoutId;
    Float distance;
    Integer calories;
    private final int complete;

    /**
     * Used when only a percentage is known; distance, calories and workout length stay null and
     * time stays 0.
     */
    public TrackWorkoutAdvanceJob(final int workoutId, final String workoutTitle, final int complete) {
        // Shares the start job's group, so tracking calls run one at a time in queue order.
        // singleInstanceBy limits partial advance jobs to a single pending instance; completion jobs
        // use their own id so they are never dropped behind a partial one.
        super(new JobParams()
                .persist()
                .setRequiresNetwork(true)
                .groupBy(TrackWorkoutStartJob.WORKOUT_TRACK_GROUP_ID)
                .singleInstanceBy(singleId(complete)));
        this.workoutId = workoutId;
        this.workoutTitle = workoutTitle;
        this.complete = complete;
    }

    public TrackWorkoutAdvanceJob(final int workoutId,
                                  final String workoutTitle,
                                  final int workoutTimeMinutes,
                                  final float distance,
                                  final int time,
                                  final int calories
    ) {
        super(new JobParams()
                .persist()
                .setRequiresNetwork(true)
                .groupBy(TrackWorkoutStartJob.WORKOUT_TRACK_GROUP_ID)
                .singleInstanceBy(singleId((int) (time * 100 / (workoutTimeMinutes * 60.) + 0.5))));
        this.workoutId = workoutId;
        this.workoutTitle = workoutTitle;
        this.workoutTimeMinutes = workoutTimeMinutes;
        this.distance = distance;
        this.time = time;
        this.calories = calories;
        // Recomputed with the same formula because the value passed to super cannot be stored in a
        // field before super returns.
        complete = (int) (time * 100 / (workoutTimeMinutes * 60.) + 0.5);
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        // Values above 100 are sent as 100, but complete itself stays above 100 and still counts
        // as finished below.
        final TrackWorkoutCompleteResponse rsp = ElriRelApplication.Instance().getDataHelper().trackWorkoutAdvance(workoutId, distance, time, calories, (complete > 100) ? 100 : complete);

        final boolean success = rsp != null && rsp.isSuccess();
        if (!success) {
            // Throwing rather than returning false hands the failure to shouldReRunOnThrowable;
            // the reason is null when there was no response.
            throw new IOException(rsp == null ? null : rsp.getReason());
        } else if (complete >= 100) {
            ElriRelDB.workouts().setComplete(workoutId, success);
            Analytics.instance().workoutFinished(workoutTitle, workoutTimeMinutes, time);
        }
        return success;
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Retries with exponential backoff from a 1000 ms base until runCount reaches maxRunCount,
        // then cancels.
        return runCount < maxRunCount ?
                RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    private static String singleId(final int complete) {
        // Two ids: every completion job shares the .complete suffix, and every partial job shares
        // the plain class name.
        return TrackWorkoutAdvanceJob.class.getName() + (complete >= 100 ? ".complete" : "");
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    @Override
    protected int getRetryLimit() {
        return RETRY_LIMIT;
    }
}
