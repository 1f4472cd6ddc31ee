/*
 * Refreshes the coach table when needed, then posts the cardio coach list read from the database;
 * the job always reports success once download returns.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.main.coaching.event.CoachListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class LoadCoachesJob extends BaseJob {
    @Override
    public boolean onRunRun() throws Throwable {

        download();
        EventBus.getDefault().post(new CoachListLoadedEvent(ElriRelDB.coaches().getCardioCoachList()));


        return true;
    }

    /**
     * Static so other code can reuse the same check. The stored timestamp defaults to 0 when
     * absent, and an empty table forces a download even inside the twelve-hour window.
     */
    public static void download() throws IOException {
        ElriRelData helper = ElriRelApplication.Instance().getDataHelper();
        long timeStamp = LocalPreferences.getLong("downloadedCoachesAt", 0);
        int count = ElriRelDB.coaches().getCount();
        if(!Util.hasBeenTwelveHoursSince(timeStamp) && count != 0)
            return;
        helper.prepareCoaches();

    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
