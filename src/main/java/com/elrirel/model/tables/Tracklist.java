package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "tracklists": one track of a mix. start is the time point as the server
 * sent it, startInSec the same point in seconds and trackLength the playing time in seconds.
 */
public class Tracklist implements Parcelable {

    private String id;
    private String mixId;
    private String artist;
    private String track;
    private String start;
    private long startInSec;
    private String isrc;
    private String bpm;
    private String exercise;
    private long trackLength;

    public Tracklist() {
    }

    public Tracklist(String id, String mixId, String artist, String track, String start, long startInSec, String isrc, String bpm, String exercise, long trackLength) {
        this.id = id;
        this.mixId = mixId;
        this.artist = artist;
        this.track = track;
        this.start = start;
        this.startInSec = startInSec;
        this.isrc = isrc;
        this.bpm = bpm;
        this.exercise = exercise;
        this.trackLength = trackLength;
    }

    /**
     * Builds the row of one track of a mix from the server's tracklist entry. durationSeconds is
     * how long the track plays, up to the next track or the end of the mix. A track without an id
     * is keyed by its mix and start, so a refresh replaces it instead of adding a copy.
     */
    public Tracklist(String mixId, com.elrirel.model.response.Tracklist tracklist, long durationSeconds) {
        this.id = tracklist.getId() != null ? tracklist.getId() : mixId + ":" + tracklist.getStart();
        this.mixId = mixId;
        this.artist = tracklist.getArtist();
        this.track = tracklist.getTrack();
        this.start = tracklist.getStart();
        this.startInSec = tracklist.getStartAsLong();
        this.isrc = tracklist.getIsrc();
        this.bpm = tracklist.getBpm();
        this.exercise = tracklist.getExercise();
        this.trackLength = durationSeconds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public long getStartInSec() {
        return startInSec;
    }

    public void setStartInSec(long startInSec) {
        this.startInSec = startInSec;
    }

    public String getIsrc() {
        return isrc;
    }

    public void setIsrc(String isrc) {
        this.isrc = isrc;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public String getExercise() {
        return exercise;
    }

    public void setExercise(String exercise) {
        this.exercise = exercise;
    }

    public long getTrackLength() {
        return trackLength;
    }

    public void setTrackLength(long trackLength) {
        this.trackLength = trackLength;
    }

    /**
     * Converts a time point such as "1:02:03", "02:03" or "123" to seconds (3723, 123 and 123).
     * Text that is null, empty or not made of whole numbers throws NumberFormatException.
     */
    public static long getTimepointInSec(String timepoint) {
        if (timepoint == null) {
            throw new NumberFormatException("null time point");
        }
        long seconds = 0;
        for (String part : timepoint.trim().split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Tracklist(Parcel) constructor reads the fields back in this order.
        dest.writeString(this.id);
        dest.writeString(this.mixId);
        dest.writeString(this.artist);
        dest.writeString(this.track);
        dest.writeString(this.start);
        dest.writeLong(this.startInSec);
        dest.writeString(this.isrc);
        dest.writeString(this.bpm);
        dest.writeString(this.exercise);
        dest.writeLong(this.trackLength);
    }

    protected Tracklist(Parcel in) {
        this.id = in.readString();
        this.mixId = in.readString();
        this.artist = in.readString();
        this.track = in.readString();
        this.start = in.readString();
        this.startInSec = in.readLong();
        this.isrc = in.readString();
        this.bpm = in.readString();
        this.exercise = in.readString();
        this.trackLength = in.readLong();
    }

    public static final Creator<Tracklist> CREATOR = new Creator<Tracklist>() {
        @Override
        public Tracklist createFromParcel(Parcel source) {
            return new Tracklist(source);
        }

        @Override
        public Tracklist[] newArray(int size) {
            return new Tracklist[size];
        }
    };
}
