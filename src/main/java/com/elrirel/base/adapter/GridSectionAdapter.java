/*
 * Sectioned adapter that forwards to BaseSectionAdapter with no callback. One constructor takes
 * headers, child lists and clickable ids; the other takes a flat list with no clickable ids.
 */
package com.elrirel.base.adapter;

import java.util.HashMap;
import java.util.List;

public class GridSectionAdapter<T extends BaseSectionAdapter.GridSectionObject> extends BaseSectionAdapter<T> {

    public GridSectionAdapter(int contentLayout, int headerLayout, List<Header> listDataHeader,
                              HashMap<String, List<T>> listChildData, int... clickables) {
        super(contentLayout, headerLayout, listDataHeader, listChildData, clickables);
    }

    public GridSectionAdapter(int contentLayout, int headerLayout, List<T> list) {
        super(contentLayout, headerLayout, list);
    }
}
