/*
 * Records one tracking event as a background network job. When run, it passes the type and id
 * given to its constructor to the application's ElriRelData.track.
 */
package com.elrirel.service.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseNetworkJob;
import com.elrirel.base.jobs.JobParams;
import com.elrirel.service.ElriRelData;

public class ItemTrackerJob extends BaseNetworkJob {

    private final String id;
    private final ElriRelData.TrackType type;

    public ItemTrackerJob(ElriRelData.TrackType type, String id) {
        super(new JobParams(1, true, ItemTrackerJob.class.getName()));
        this.id = id;
        this.type = type;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        // No result is read back from track, so the job returns true whenever this call does not
        // throw.
        dataHelper.track(type, id);
        // the job always reports success
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        // The job gives no error message resource.
        return null;
    }
}
