package com.elrirel.service;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.base.jobs.JobParams;

/**
 * Registers the device's push token with the service for the signed-in user.
 */
public class SavePushTokenJob extends BaseJob {

    private final String token;

    public SavePushTokenJob(String token) {
        super(new JobParams(true, SavePushTokenJob.class.getName()));
        this.token = token;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        ElriRelApplication.Instance().getDataHelper().savePushToken(token);
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
