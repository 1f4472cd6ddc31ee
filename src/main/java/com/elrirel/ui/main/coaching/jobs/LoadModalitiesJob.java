/*
 * Makes sure modalities and coaches are cached, then posts one event holding the stored modalities
 * as a single section named by the caller, plus the cardio coach list. Both downloads run before
 * the reads so the event sees their rows. The pull-to-refresh flag is a static field written by
 * the constructor and read by the static download methods, so it is shared across instances and
 * the most recently constructed job decides whether the cache check is skipped.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Modality;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.main.coaching.event.ModalitiesAndCoachesLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadModalitiesJob extends BaseJob {
    private String headerName;
    static boolean pullToRefresh;

    public LoadModalitiesJob(String headerName, boolean pullToRefresh) {
        this.headerName = headerName;
        LoadModalitiesJob.pullToRefresh = pullToRefresh;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        downloadModalities();
        downloadCoaches();

        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<>();
        HashMap<String, List<Modality>> listDataChild = new HashMap<>();
        List<Modality> modalities = ElriRelDB.modalities().getList();
        // With no modalities the event carries empty headers and an empty map rather than an empty
        // section.
        if (!modalities.isEmpty()) {
            listDataHeaders.add(new BaseSectionAdapter.Header(headerName));
            listDataChild.put(headerName, modalities);
        }

        EventBus.getDefault().post(new ModalitiesAndCoachesLoadedEvent(listDataHeaders, listDataChild, ElriRelDB.coaches().getCardioCoachList()));

        return true;
    }

    public static void downloadModalities() throws IOException {
        ElriRelData helper = ElriRelApplication.Instance().getDataHelper();
        long timeStamp = LocalPreferences.getLong("downloadedModalitiesAt", 0);
        int count = ElriRelDB.modalities().getCount();
        // Without pull-to-refresh the download is skipped when under twelve hours have passed and
        // the table has rows; with it the helper is always called.
        if(!pullToRefresh){
            if(!Util.hasBeenTwelveHoursSince(timeStamp) && count != 0)
                return;
            helper.prepareModalities();
        } else {
            helper.prepareModalities();
        }

    }


    public static void downloadCoaches() throws IOException {
        ElriRelData helper = ElriRelApplication.Instance().getDataHelper();
        long timeStamp = LocalPreferences.getLong("downloadedCoachesAt", 0);
        int count = ElriRelDB.coaches().getCount();
        // Same rule as downloadModalities, applied to the coach table and its own timestamp key.
        if(!pullToRefresh){
            if(!Util.hasBeenTwelveHoursSince(timeStamp) && count != 0)
                return;
            helper.prepareCoaches();
        } else {
            helper.prepareCoaches();
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
