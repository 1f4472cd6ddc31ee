/*
 * Ensures strengths are cached, then posts a nested Event with the stored strengths as one section
 * titled by the caller's header name. The download must finish before the database read so the
 * section reflects it, and the job always reports success once it gets that far.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Strength;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadStrengthsJob extends BaseJob {
    private String headerName;

    public LoadStrengthsJob(String headerName) {
        this.headerName = headerName;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        downloadStrenghts();

        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<>();
        HashMap<String, List<Strength>> listDataChild = new HashMap<>();
        List<Strength> strenghts = ElriRelDB.strenghts().getList();
        // When the table is empty no header or map entry is added, so subscribers receive two
        // empty collections.
        if (!strenghts.isEmpty()) {
            listDataHeaders.add(new BaseSectionAdapter.Header(headerName));
            listDataChild.put(headerName, strenghts);
        }

        EventBus.getDefault().post(new Event(listDataHeaders, listDataChild));

        return true;
    }

    /**
     * Downloads only when the strengths table is empty or twelve hours have passed since the
     * stored timestamp, which reads as 0 if never written.
     */
    public static void downloadStrenghts() throws IOException {
        ElriRelData helper = ElriRelApplication.Instance().getDataHelper();
        long timeStamp = LocalPreferences.getLong("downloadedStrengthsAt", 0);
        int count = ElriRelDB.strenghts().getCount();
        if(!Util.hasBeenTwelveHoursSince(timeStamp) && count != 0)
            return;
        helper.prepareStrenghts();

    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    /**
     * Declared as an inner class, so each instance is tied to the job that created it; subscribers
     * register for LoadStrengthsJob.Event.
     */
    public class Event {
        private final List<BaseSectionAdapter.Header> listDataHeaders;
        private final HashMap<String, List<Strength>> listChildData;

        public Event(List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Strength>> listChildData) {
            this.listDataHeaders = listDataHeaders;
            this.listChildData = listChildData;
        }

        public List<BaseSectionAdapter.Header> getListDataHeaders() {
            return listDataHeaders;
        }

        public HashMap<String, List<Strength>> getListChildData() {
            return listChildData;
        }
    }
}
