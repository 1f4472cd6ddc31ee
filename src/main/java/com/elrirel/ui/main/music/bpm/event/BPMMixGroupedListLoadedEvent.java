/*
 * Event carrying mixes grouped under string keys, with a helper that turns the keys into section
 * headers for a BaseSectionAdapter.
 */
package com.elrirel.ui.main.music.bpm.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.Mix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BPMMixGroupedListLoadedEvent {

    private HashMap<String,List<Mix>> map;

    public BPMMixGroupedListLoadedEvent(HashMap<String,List<Mix>> map) {
        this.map = map;
    }

    public HashMap<String,List<Mix>> get() {
        return map;
    }

    public List<BaseSectionAdapter.Header> getHeaders() {
        // Each key yields one header, in HashMap iteration order, which is neither insertion nor
        // sorted order.
        List<BaseSectionAdapter.Header> headers = new ArrayList<>(map.keySet().size());
        for (String key : map.keySet()) {
            headers.add(new BaseSectionAdapter.Header(key, true));
        }
        return headers;
    }
}
