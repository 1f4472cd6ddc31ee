/*
 * Ensures a mix's tracks are stored locally, refreshing them from the data helper when needed. It
 * then posts a TrackListLoadedEvent built from the local database. The static downloadTracks holds
 * the refresh rule, so it can also be called outside this job.
 */
package com.elrirel.ui.nowPlaying.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.nowPlaying.event.TrackListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class LoadTrackListJob extends BaseJob {

    private final String mixId;

    public LoadTrackListJob(String mixId) {
        super(LoadTrackListJob.class.getName());
        this.mixId = mixId;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        downloadTracks(mixId);

        // The list always comes from the database, not from the download, so a run that skipped
        // the refresh still posts the stored tracks.
        EventBus.getDefault().post(new TrackListLoadedEvent(ElriRelDB.track().getTracklistByMix(mixId)));

        return true;
    }

    /**
     * Refreshes when the timestamp under "downloadedMixDetailsAt:" + mixId is twelve hours old or
     * more, or when no tracks are stored. For example, mix "7" uses key
     * "downloadedMixDetailsAt:7", and a missing key reads as 0. An IOException from prepareMix
     * propagates, so onRunRun posts no event.
     */
    public static void downloadTracks(String mixId) throws IOException {
        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        long lastPrepared = LocalPreferences.getLong("downloadedMixDetailsAt:" + mixId, 0L);
        long numberOfTracks = ElriRelDB.track().getCountByMixId(mixId);

        if (Util.hasBeenTwelveHoursSince(lastPrepared) || numberOfTracks == 0) {
            dataHelper.prepareMix(mixId);
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgLoadTrackListJobError;
    }
}
