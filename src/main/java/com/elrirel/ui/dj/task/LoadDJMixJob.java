/*
 * Background job that refreshes one DJ's mixes when they are stale or absent, then reads the DJ's
 * info and sectioned mixes and posts them together as a DJMixLoadedEvent. Staleness is tracked per
 * DJ under a preference key suffixed with the DJ id and expires after twelve hours; a mix count of
 * zero also triggers a download.
 */
package com.elrirel.ui.dj.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.DjInfoResponse;
import com.elrirel.model.tables.SectionMix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.dj.event.DJMixLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadDJMixJob extends BaseJob {

    private String djId;

    public LoadDJMixJob(String djId) {
        super("LoadDJMixJob");
        this.djId = djId;
    }

    public static void downloadDJMix(String djId) throws IOException {
        ElriRelData elriRelData = ElriRelApplication.Instance().getDataHelper();
        long downloadedDJMixAt = LocalPreferences.getLong("downloadedDJMixAt:" + djId, 0);
        int numberOfMixes = ElriRelDB.mix().getCountByDJ(djId);

        if (Util.hasBeenTwelveHoursSince(downloadedDJMixAt) || numberOfMixes == 0)
            elriRelData.prepareMixesByDJ(djId);
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgLoadDjMixError;
    }

    @Override
    public boolean onRunRun() throws Throwable {

        downloadDJMix(djId);

        ElriRelData elriRelData = ElriRelApplication.Instance().getDataHelper();
        DjInfoResponse djInfoResponse = elriRelData.getDjInfo(djId, false);
        List<SectionMix> mixes = ElriRelDB.djMix().getMixesByDJ(djId);
        EventBus.getDefault().post(new DJMixLoadedEvent(djInfoResponse.getDj(), mixes));

        // Success means at least one mix section was found; the event is posted either way.
        return (! mixes.isEmpty());

    }
}
