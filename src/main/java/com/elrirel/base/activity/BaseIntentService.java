package com.elrirel.base.activity;

import androidx.core.app.JobIntentService;

/**
 * Base class for job intent services
 */
public abstract class BaseIntentService extends JobIntentService {

    /**
     * Job ID for the workout cues cache service
     */
    protected static final int JOBID_WORKOUTCUESCACHESERVICE = 1000;

    /**
     * Job ID for the subscription service
     */
    protected static final int JOBID_SUBSCRIPTION = 1001;

    /**
     * Job ID for the custom notification service
     */
    protected static final int JOBID_CUSTOMNOTIFICATION = 1002;
}
