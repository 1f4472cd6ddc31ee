/*
 * Background job that reports acceptance of the workout disclaimer to the data helper and posts an
 * AcceptWorkoutDisclaimerEvent with the call's result. The job itself returns true whatever that
 * result is.
 */
package com.elrirel.ui.user.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.ui.user.event.AcceptWorkoutDisclaimerEvent;

import org.greenrobot.eventbus.EventBus;

public class AcceptWorkoutDisclaimerJob extends BaseJob {

    @Override
    protected boolean onRunRun() throws Throwable {
        boolean success = ElriRelApplication.Instance().getDataHelper().sendAcceptWorkoutDisclaimer();
        EventBus.getDefault().post(new AcceptWorkoutDisclaimerEvent(success));
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

}
