/*
 * Maps one workout segment from JSON into public Gson-filled members covering timing, ordering,
 * colour, icons and heart rate. Start time, end time and the heart-rate bounds arrive as strings
 * and are returned unparsed; getName is the only getter that reshapes its value.
 */
package com.elrirel.model.response.workout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Segment {

    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("ordering")
    @Expose
    public int ordering;

    @SerializedName("start_time")
    @Expose
    public String startTime;

    @SerializedName("end_time")
    @Expose
    public String endTime;

    @SerializedName("duration")
    @Expose
    public int duration;

    @SerializedName("color")
    @Expose
    public String color;

    @SerializedName("icon_image_small")
    @Expose
    public String iconImageSmall;

    @SerializedName("icon_image")
    @Expose
    public String iconImage;

    @SerializedName("heartratemin")
    @Expose
    public String heartrateMin;

    @SerializedName("heartratemax")
    @Expose
    public String heartrateMax;

    @SerializedName("mfImageUrl")
    public String mfImageUrl;

    @SerializedName("mfVideoUrl")
    public String mfVideoUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        // Replaces every run of three or more whitespace characters with a single newline, so
        // "Warm   Up" becomes "Warm\nUp" while single or double spaces stay. A null name throws
        // NullPointerException here.
        return name.replaceAll("\\s{3,}", "\n");
    }

    public int getOrdering() {
        return ordering;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getColor() {
        return color;
    }

    public String getIconImageSmall() {
        return iconImageSmall;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getHeartrateMin() {
        return heartrateMin;
    }

    public String getHeartrateMax() {
        return heartrateMax;
    }

    public String getMfImageUrl() {
        return mfImageUrl;
    }

    public String getMfVideoUrl() {
        return mfVideoUrl;
    }
}
