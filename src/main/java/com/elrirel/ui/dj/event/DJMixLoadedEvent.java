/*
 * Turns a DJ's info and its mix sections into the header list and the name-to-mixes map that a
 * sectioned adapter needs, and keeps the DJ alongside them.
 */
package com.elrirel.ui.dj.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.response.DjInfoResponse;
import com.elrirel.model.tables.Mix;
import com.elrirel.model.tables.SectionMix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DJMixLoadedEvent {

    private final DjInfoResponse.Dj dj;
    private final List<BaseSectionAdapter.Header> headers;
    private final HashMap<String, List<Mix>> children;

    public DJMixLoadedEvent(DjInfoResponse.Dj dj, List<SectionMix> mixes) {

        this.dj = dj;
        headers = new ArrayList<>();
        children = new HashMap<>();

        // There is one header per section, in input order, and the map is keyed by section name;
        // two sections with the same name give two headers, but the later mixes replace the
        // earlier ones in the map.
        for (SectionMix section : mixes) {
            headers.add(new BaseSectionAdapter.Header(section.getSectionName(), true));

            children.put(section.getSectionName(), section.getMixes());
        }
    }


    public DjInfoResponse.Dj getDj() {
        return dj;
    }

    public HashMap<String, List<Mix>> getChildren() {
        return children;
    }

    public List<BaseSectionAdapter.Header> getHeaders() {
        return headers;
    }
}
