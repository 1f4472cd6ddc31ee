/*
 * Sends a workout rating through the data helper, records it in analytics, and posts an Event
 * telling subscribers whether anything threw.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.SaveWorkoutRateResponse;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.util.Analytics;

import org.greenrobot.eventbus.EventBus;

public class RateWorkoutJob extends BaseJob {

    int workoutId;
    private int rate;

    public RateWorkoutJob(int workoutId, int rate) {
        this.workoutId = workoutId;
        this.rate = rate;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        try {
            SaveWorkoutRateResponse response = ElriRelApplication.Instance().getDataHelper().saveWorkoutRate(workoutId, rate);

            // Analytics looks the workout up in the local database after the save; if this throws,
            // the catch below posts the error event instead of the success one.
            Analytics.instance().workoutRated(ElriRelDB.workouts().getWorkoutById(workoutId), rate);

            // Posted whenever both steps return, even with a null or unsuccessful response, which
            // only shapes the return value.
            EventBus.getDefault().post(new Event());

            return response != null && response.isSuccess();
        } catch (Throwable t) {
            // The error event is posted before rethrowing, so subscribers learn of the failure and
            // the job runner still sees the exception.
            EventBus.getDefault().post(new Event(t));

            throw t;
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    public class Event {
        private Throwable throwable;

        public Event(Throwable throwable) {
            this.throwable = throwable;
        }

        public Event() {
        }

        public boolean isSuccess() {
            return throwable == null;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
