/*
 * Public pair of a track and a DJ name.
 */
package com.elrirel.model;

public class TrackListItem {
    public String DJName;
    public String track;

    public TrackListItem() {
    }

    /**
     * Takes the track first and the DJ name second, the reverse of the field order.
     */
    public TrackListItem(String track, String DJName) {
        this.DJName = DJName;
        this.track = track;
    }
}
