/*
 * Runs as a background job that refreshes the featured carousel only when it looks stale, then
 * reads the stored carousel rows and broadcasts them on the default EventBus. onRunRun() always
 * reads from the database after download(), so subscribers get the local rows even when no
 * download happened.
 */
package com.elrirel.ui.main.music.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Featured;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.main.music.event.FeaturedListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadFeaturedListJob extends BaseJob {

    public LoadFeaturedListJob() {
        super(LoadFeaturedListJob.class.getName());
    }

    @Override
    public boolean onRunRun() throws Throwable {

        download();

        List<Featured> featuredList = ElriRelDB.carousel().getList();

        EventBus.getDefault().post(new FeaturedListLoadedEvent(featuredList));

        // Success means at least one featured row is stored once the refresh step is done.
        return !featuredList.isEmpty();
    }

    public static void download() throws IOException {
        ElriRelData elriRelData = ElriRelApplication.Instance().getDataHelper();
        // A missing preference falls back to 0, which is what gets passed to the twelve-hour
        // check.
        long downloadedAt = LocalPreferences.getLong("downloadedFeatueedAt", 0L);
        int featuredCount = ElriRelDB.carousel().getCount();
        // An empty carousel table forces a download whatever the timestamp says. Any IOException
        // from prepareFeatured propagates out of download() and onRunRun().
        if (Util.hasBeenTwelveHoursSince(downloadedAt) || featuredCount == 0) {
            elriRelData.prepareFeatured();
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgLoadFeaturedListJobError;
    }

}
