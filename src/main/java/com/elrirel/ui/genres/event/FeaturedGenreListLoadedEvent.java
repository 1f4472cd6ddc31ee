package com.elrirel.ui.genres.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.Genre;

import java.util.HashMap;
import java.util.List;

/**
 * The featured genres in sectioned form: headers in display order and each section's genres keyed
 * by its header.
 */
public class FeaturedGenreListLoadedEvent {

    private final List<BaseSectionAdapter.Header> listDataHeaders;
    private final HashMap<String, List<Genre>> listChildData;

    public FeaturedGenreListLoadedEvent(List<BaseSectionAdapter.Header> listDataHeaders,
                                        HashMap<String, List<Genre>> listChildData) {
        this.listDataHeaders = listDataHeaders;
        this.listChildData = listChildData;
    }

    public List<BaseSectionAdapter.Header> getListDataHeaders() {
        return listDataHeaders;
    }

    public HashMap<String, List<Genre>> getListChildData() {
        return listChildData;
    }
}
