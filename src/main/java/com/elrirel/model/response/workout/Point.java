package com.elrirel.model.response.workout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A voice cue of a workout ("ipoints" instructions, "tpoints" tips): an audio file played at
 * start_time ("hh:mm:ss", "mm:ss" or seconds) into the workout.
 */
public class Point {

    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("stored_filename")
    @Expose
    public String storedFilename;

    @SerializedName("start_time")
    @Expose
    public String startTime;

    @SerializedName("volume")
    @Expose
    public int volume;

    @SerializedName("duration")
    @Expose
    public int duration;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStoredFilename() {
        return storedFilename;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVolume() {
        return volume;
    }

    public int getDuration() {
        return duration;
    }
}
