/*
 * Carries a sectioned DJ list: an ordered list of section headers plus a map from section title to
 * the DJs shown under it, both kept as given and returned as the same instances.
 */
package com.elrirel.ui.dj.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.DJ;

import java.util.HashMap;
import java.util.List;

public class DJListLoadedEvent extends ListLoadedEvent<DJ> {

    private final List<BaseSectionAdapter.Header> listDataHeaders;
    private final HashMap<String, List<DJ>> listChildData;

    public DJListLoadedEvent(List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<DJ>> listChildData) {
        // The parent receives null as its list; the data lives in the two fields here instead.
        super(null);

        this.listDataHeaders = listDataHeaders;
        this.listChildData = listChildData;
    }

    public List<BaseSectionAdapter.Header> getListDataHeaders() {
        return listDataHeaders;
    }

    public HashMap<String, List<DJ>> getListChildData() {
        return listChildData;
    }
}
