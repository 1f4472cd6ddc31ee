/*
 * Gson-mapped record of one strength group. Every field carries @Expose, so a Gson set to exclude
 * fields without that annotation still fills all seven of them.
 */
package com.elrirel.model.response.strength;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A strength program group as listed in the strengths reply.
 */
public class Strength {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * active and trackCompleted are ints taken as sent and are 0 when their keys are absent.
     */
    @SerializedName("active")
    @Expose
    private int active;
    @SerializedName("ordering")
    @Expose
    private int ordering;
    /**
     * The JSON key is snake case, track_completed, while the field is camel case.
     */
    @SerializedName("track_completed")
    @Expose
    private int trackCompleted;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public int getActive() {
        return active;
    }

    public int getOrdering() {
        return ordering;
    }

    public int getTrackCompleted() {
        return trackCompleted;
    }
}
