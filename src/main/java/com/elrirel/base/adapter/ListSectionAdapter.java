/*
 * Sectioned adapter that forwards to BaseSectionAdapter with no callback. It takes either a flat
 * list or headers with child lists, plus clickable view ids in both cases.
 */
package com.elrirel.base.adapter;

import java.util.HashMap;
import java.util.List;

public class ListSectionAdapter<T extends BaseSectionAdapter.GridSectionObject> extends BaseSectionAdapter<T> {

    public ListSectionAdapter(int contentLayout, int headerLayout, List<T> list, int... clickables) {
        super(contentLayout, headerLayout, list, clickables);
    }

    public ListSectionAdapter(int contentLayout, int headerLayout, List<Header> listDataHeader,
                              HashMap<String, List<T>> listChildData, int... clickables) {
        super(contentLayout, headerLayout, listDataHeader, listChildData, clickables);
    }
}
