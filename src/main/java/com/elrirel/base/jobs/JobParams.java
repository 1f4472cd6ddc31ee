/*
 * Shortcut for queue params that sets priority (100 when omitted) and the network requirement. The
 * single-instance id is applied only when it is non-null.
 */
package com.elrirel.base.jobs;

import com.birbit.android.jobqueue.Params;

public class JobParams extends Params {

    private static final int PRIORITY_NORMAL = 100;

    public JobParams(int priority, boolean requiresNetwork, String singleInstanceId) {
        super(priority);
        setRequiresNetwork(requiresNetwork);
        if (singleInstanceId != null) {
            // Skipping null leaves the job without single-instance grouping.
            singleInstanceBy(singleInstanceId);
        }
    }

    public JobParams(boolean requiresNetwork, String singleInstanceId) {
        this(PRIORITY_NORMAL, requiresNetwork, singleInstanceId);
    }

    public JobParams() {
        // Sets only the priority and leaves the other params at their library defaults.
        super(PRIORITY_NORMAL);
    }

}
