/*
 * Background job that refreshes the stored stations when they are stale or missing, reads them
 * back from the database, and groups runs of stations that share a section name into headers and
 * per-section child lists. The grouped result is posted as a StationListLoadedEvent on the default
 * EventBus, and the job reports success only when at least one station was read.
 */
package com.elrirel.ui.stations.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Station;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.stations.event.StationListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadStationListJob extends BaseJob {

    public LoadStationListJob() {
        super(LoadStationListJob.class.getName());
    }

    /**
     * Refreshes only when twelve hours have passed since the saved timestamp or the station table
     * is empty; with no saved timestamp the check gets 0.
     */
    public static void download() throws IOException {
        final ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();
        final long downloadedAt = LocalPreferences.getLong("downloadedStationsAt", 0L);
        final int stationsCount = ElriRelDB.station().getCount();

        if (!Util.hasBeenTwelveHoursSince(downloadedAt) && stationsCount != 0)
            return;

        dataHelper.prepareStations();
    }

    @Override
    public boolean onRunRun() throws Throwable {
        download();
        final List<Station> stations = ElriRelDB.station().getStationList();

        final List<BaseSectionAdapter.Header> listDataHeader = new ArrayList<>();
        final HashMap<String, List<Station>> listDataChild = new HashMap<>();

        String sectionName = null;
        List<Station> children = null;
        for (Station station : stations) {
            // Only adjacent stations are grouped, so a section name that comes back after another
            // section gets a second header, and its put replaces the earlier child list.
            if (sectionName == null || !sectionName.equals(station.getSectionName())) {
                children = new ArrayList<>();

                // A wide station is itself the header and is left out of the children; otherwise
                // the first station is both the first child and the source of the header's title
                // and id.
                if (station.isWide())
                    listDataHeader.add(new BaseSectionAdapter.Header(station));
                else {
                    children.add(station);
                    listDataHeader.add(new BaseSectionAdapter.Header(station.getSectionName(), false, null, station.getTitle(), station.getObjectId()));
                }

                listDataChild.put(station.getSectionName(), children);

                sectionName = station.getSectionName();
            } else {
                children.add(station);
            }
        }

        EventBus.getDefault().post(new StationListLoadedEvent(listDataHeader, listDataChild));

        // The event is posted even when no stations exist, carrying empty collections.
        return !stations.isEmpty();
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgLoadStationListJobError;
    }
}
