/*
 * Persisted, network-bound job that tells the server a workout has started, and reports success
 * only when a non-null successful response comes back.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.model.response.workout.TrackWorkoutStartResponse;

/**
 * Job to track workout start.
 */
public class TrackWorkoutStartJob extends BaseJob {

    /**
     * Group name reused by TrackWorkoutAdvanceJob, so start and advance calls run one after
     * another.
     */
    public static final String WORKOUT_TRACK_GROUP_ID = "workout_track_group_id";
    int workoutId;

    public TrackWorkoutStartJob(final int workoutId) {
        super(new JobParams()
                .persist()
                .setRequiresNetwork(true)
                .groupBy(WORKOUT_TRACK_GROUP_ID));
        this.workoutId = workoutId;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        final TrackWorkoutStartResponse rsp = ElriRelApplication.Instance().getDataHelper().trackWorkoutStart(workoutId);

        // A failed or missing response returns false instead of throwing.
        return rsp != null && rsp.isSuccess();
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
