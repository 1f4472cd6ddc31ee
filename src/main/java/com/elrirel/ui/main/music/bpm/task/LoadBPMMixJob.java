/*
 * Background job that loads the mixes for one BPM value. It downloads them when they are stale or
 * absent, reads them from the local database, shuffles each mix's tags and posts the list with the
 * BPM on the default EventBus. The job counts as successful only when the list is non-empty.
 */
package com.elrirel.ui.main.music.bpm.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.jobs.BaseRequirePremiumJob;
import com.elrirel.model.tables.Mix;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.main.music.bpm.event.BPMMixListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadBPMMixJob extends BaseRequirePremiumJob {

    private final int bpm;

    public LoadBPMMixJob(int bpm) {
        this.bpm = bpm;
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgBmpMixListRetrieve;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        download();

        List<Mix> mixes = ElriRelDB.mix().getMixesByBPM("" + this.bpm);
        for (Mix m : mixes)
            m.shuffleTags();

        EventBus.getDefault().post(new BPMMixListLoadedEvent(this.bpm, mixes));
        return !mixes.isEmpty();
    }

    public void download() throws IOException {
        ElriRelData data = ElriRelApplication.Instance().getDataHelper();
        // The timestamp key is kept per BPM: for example, bpm 128 reads downloadedBPMMixAt:128,
        // which defaults to 0 when it was never stored.
        long downloadedAt = LocalPreferences.getLong("downloadedBPMMixAt" + ":" + bpm, 0);
        int mixCount = ElriRelDB.mix().getMixCountByBPM("" + bpm);

        // If no mixes are stored for this BPM, a download runs whatever the timestamp says.
        if (!Util.hasBeenTwelveHoursSince(downloadedAt) && mixCount != 0) {
            return;
        }

        data.prepareMixesByBPM("" + this.bpm);
    }
}
