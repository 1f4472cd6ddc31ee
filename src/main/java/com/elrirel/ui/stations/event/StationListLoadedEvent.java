/*
 * Event posted by the station loading job that carries the station list already grouped: ordered
 * section headers plus a map from section name to that section's stations.
 */
package com.elrirel.ui.stations.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.Station;

import java.util.HashMap;
import java.util.List;

public class StationListLoadedEvent extends ListLoadedEvent<Station> {

    private final List<BaseSectionAdapter.Header> listDataHeaders;

    private final HashMap<String, List<Station>> listChildData;


    public StationListLoadedEvent(List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Station>> listChildData) {
        // The parent's list is passed as null, so readers must use the two grouped fields instead.
        super(null);
        this.listDataHeaders = listDataHeaders;
        this.listChildData = listChildData;
    }

    public List<BaseSectionAdapter.Header> getListDataHeaders() {
        return listDataHeaders;
    }

    public HashMap<String, List<Station>> getListChildData() {
        return listChildData;
    }
}
