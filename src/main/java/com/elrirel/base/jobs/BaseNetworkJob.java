/*
 * Base for jobs that need the network. The no-argument and group-id constructors build params with
 * normal priority and the network requirement set, and a group id becomes the single-instance id.
 */
package com.elrirel.base.jobs;

public abstract class BaseNetworkJob extends BaseJob {

    protected BaseNetworkJob(String groupId) {
        super(new JobParams(PRIORITY_NORMAL, true, groupId));
    }

    protected BaseNetworkJob(JobParams params) {
        super(params);
    }

    protected BaseNetworkJob() {
        this(new JobParams(PRIORITY_NORMAL, true, null));
    }
}
