/*
 * Describes one music choice: an int source, a source id string, a display title and a list of mix
 * ids. All four are stored unchanged with no validation.
 */
package com.elrirel.ui.main.coaching.event;

import java.util.List;

public class MusicChoosenEvent {

    /**
     * No range check is made here; interpreting this value is left to code that builds or reads
     * the event.
     */
    private int source;
    private String sourceId;
    private String title;
    private List<String> mixIdList;

    public MusicChoosenEvent(int source, String sourceId, String title, List<String> mixIdList) {
        this.source = source;
        this.sourceId = sourceId;
        this.title = title;
        this.mixIdList = mixIdList;
    }

    public String getTitle() {
        return title;
    }

    public String getSourceId() {
        return sourceId;
    }

    public List<String> getMixIdList() {
        return mixIdList;
    }

    public int getSource() {
        return source;
    }
}
