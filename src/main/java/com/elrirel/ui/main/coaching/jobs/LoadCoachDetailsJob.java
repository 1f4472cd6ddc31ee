/*
 * Fetches one coach's details through the data helper, stores each non-empty group of workouts
 * from the response in the local database, and then posts the response to subscribers.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.model.response.CoachDetailsResponse;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.main.coaching.event.CoachDetailsLoadedEvent;

import org.greenrobot.eventbus.EventBus;

public class LoadCoachDetailsJob extends BaseJob {

    private long coachId;

    public LoadCoachDetailsJob(long coachId) {
        super(new JobParams(true, LoadCoachDetailsJob.class.getName()));
        this.coachId = coachId;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        CoachDetailsResponse response = ElriRelApplication.Instance().getDataHelper().getCoach(coachId);
        // A failed response writes nothing and posts nothing; the job just reports false.
        if (response.isSuccess()) {
            updateDatabase(response);

            EventBus.getDefault().post(new CoachDetailsLoadedEvent(response));
        }

        return response.isSuccess();
    }

    private void updateDatabase(CoachDetailsResponse response) {
        for (CoachDetailsResponse.Workouts workouts:response.getWorkouts()) {
            // Empty groups are skipped, so addToDatabase is only called with at least one workout.
            if (!workouts.getWorkouts().isEmpty()) {
                workouts.getWorkouts().get(0).getModalityId();
                ElriRelDB.workouts().addToDatabase(workouts.getWorkouts(), null, false);
            }
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
