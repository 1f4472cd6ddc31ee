package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * One track of a mix's "Tracklists". start is the position in the mix, "hh:mm:ss", "mm:ss" or
 * seconds.
 */
public class Tracklist {

    @SerializedName("id")
    private String id;
    @SerializedName("artist")
    private String artist;
    @SerializedName("track")
    private String track;
    @SerializedName("start")
    private String start;
    @SerializedName("isrc")
    private String isrc;
    @SerializedName("bpm")
    private String bpm;
    @SerializedName("exercise")
    private String exercise;

    public String getId() {
        return id;
    }

    public String getArtist() {
        return artist;
    }

    public String getTrack() {
        return track;
    }

    public String getStart() {
        return start;
    }

    /**
     * The start in seconds; throws NumberFormatException on text that is no time.
     */
    public long getStartAsLong() {
        return com.elrirel.model.tables.Tracklist.getTimepointInSec(start);
    }

    public String getIsrc() {
        return isrc;
    }

    public String getBpm() {
        return bpm;
    }

    public String getExercise() {
        return exercise;
    }
}
