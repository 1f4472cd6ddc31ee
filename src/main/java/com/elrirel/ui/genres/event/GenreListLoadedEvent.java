/*
 * Carries genre data from a loading job to its event subscribers, either as a plain genre list or
 * as sectioned data: ordered section headers, a map from category to that section's genres, and a
 * featured list.
 */
package com.elrirel.ui.genres.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.Featured;
import com.elrirel.model.tables.Genre;

import java.util.HashMap;
import java.util.List;

public class GenreListLoadedEvent extends ListLoadedEvent<Genre> {

    private List<BaseSectionAdapter.Header> listDataHeaders;
    private HashMap<String, List<Genre>> listChildData;
    private List<Featured> featuredList;


    /**
     * Plain-list form; the three section fields stay null.
     */
    public GenreListLoadedEvent(List<Genre> list){
        super(list);
    }

    public GenreListLoadedEvent(List<BaseSectionAdapter.Header> listDataHeaders,
                                HashMap<String, List<Genre>> listChildData,
                                List<Featured> featuredList) {
        // Section form passes null as the base list, so subscribers read its data through the
        // getters below.
        super(null);
        this.listDataHeaders = listDataHeaders;
        this.listChildData = listChildData;
        this.featuredList = featuredList;
    }

    public List<Featured> getFeaturedList() {
        return featuredList;
    }

    public List<BaseSectionAdapter.Header> getListDataHeaders() {
        return listDataHeaders;
    }

    public HashMap<String, List<Genre>> getListChildData() {
        return listChildData;
    }
}
