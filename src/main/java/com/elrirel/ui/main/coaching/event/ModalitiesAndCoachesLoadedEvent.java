/*
 * Bundles sectioned modality data, meaning headers plus a string-keyed map of modality lists,
 * together with a list of coaches, so one event carries both results. All three references are
 * stored and returned unchanged.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.Coach;
import com.elrirel.model.tables.Modality;

import java.util.HashMap;
import java.util.List;

public class ModalitiesAndCoachesLoadedEvent {

    private final List<BaseSectionAdapter.Header> listDataHeaders;
    private final HashMap<String, List<Modality>> listChildData;
    /**
     * Unlike the two section fields, this one is not final, though no method here reassigns it
     * after construction.
     */
    private List<Coach> coachList;

    public ModalitiesAndCoachesLoadedEvent(List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Modality>> listChildData,
                                           List<Coach> coachList) {
        this.listDataHeaders = listDataHeaders;
        this.listChildData = listChildData;
        this.coachList = coachList;
    }

    public List<Coach> getCoachList() {
        return coachList;
    }

    public List<BaseSectionAdapter.Header> getListDataHeaders() {
        return listDataHeaders;
    }

    public HashMap<String, List<Modality>> getListChildData() {
        return listChildData;
    }
}
