/*
 * Background job that downloads the BPM genre table when needed, then reads the full genre list
 * from the local database and posts it on the default EventBus. The download step runs first, so
 * the posted list includes any data it fetched.
 */
package com.elrirel.ui.main.music.bpm.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.BPMGenre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.main.music.bpm.event.BPMGenreListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadBPMListJob extends BaseJob {

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgBmpListRetrieve;
    }

    @Override
    public boolean onRunRun() throws Throwable {

        download();

        List<BPMGenre> list = ElriRelDB.bpmGenre().list();
        EventBus.getDefault().post(new BPMGenreListLoadedEvent(list));
        // The job reports success only when at least one genre is stored.
        return !list.isEmpty();
    }

    public static void download() throws IOException {
        ElriRelData data = ElriRelApplication.Instance().getDataHelper();
        long downloadedAt = LocalPreferences.getLong("downloadedBPMGenresAt", 0);
        int genreCount = ElriRelDB.bpmGenre().getCount();

        // The network fetch is skipped only when the stored timestamp is recent and the table
        // holds rows, so an empty table always forces prepareBPMGenres.
        if (!Util.hasBeenTwelveHoursSince(downloadedAt) && genreCount != 0) {
            return;
        }

        data.prepareBPMGenres();
    }
}
