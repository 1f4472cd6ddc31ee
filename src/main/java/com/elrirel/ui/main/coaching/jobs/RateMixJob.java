/*
 * Sends a mix rating through the data helper and posts an Event telling subscribers whether the
 * call threw.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.SaveMixRateResponse;

import org.greenrobot.eventbus.EventBus;

public class RateMixJob extends BaseJob {

    String mixId;
    private int rate;

    public RateMixJob(String mixId, int rate) {
        this.mixId = mixId;
        this.rate = rate;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        try {
            SaveMixRateResponse response = ElriRelApplication.Instance().getDataHelper().saveMixRate(mixId, rate);
            // The event is posted whenever the call returns, even with a null or unsuccessful
            // response; that response only shapes the job's return value.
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
