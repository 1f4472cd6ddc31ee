/*
 * Gson-mapped exercise whose fields all carry @Expose and are public, so they can be read directly
 * or through the getters.
 */
package com.elrirel.model.response.workout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exercise of a workout section, with its demonstration video.
 */
public class Exercise {

    /**
     * A boxed Long, unlike the long ids of the other workout models, so it is null rather than 0
     * when the JSON has no id, and unboxing that null throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    public Long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("tiptext")
    @Expose
    public String tiptext;

    @SerializedName("unit")
    @Expose
    public String unit;

    @SerializedName("video")
    @Expose
    public String video;

    /**
     * Maps the key video_thumbnail onto the camel-case field.
     */
    @SerializedName("video_thumbnail")
    @Expose
    public String videoThumbnail;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTiptext() {
        return tiptext;
    }

    public String getUnit() {
        return unit;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }
}
