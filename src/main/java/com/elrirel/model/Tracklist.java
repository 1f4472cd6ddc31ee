package com.elrirel.model;

/**
 * One track of the legacy player's tracklist, filled from the tracklists table.
 */
public class Tracklist {

    private String artist;
    private String start;
    private String track;

    public Tracklist() {
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    /**
     * The line the legacy player shows: "start - artist - track".
     */
    @Override
    public String toString() {
        return start + " - " + artist + " - " + track;
    }
}
