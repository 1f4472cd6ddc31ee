/*
 * Data holder for one coach entry from a JSON list, with profile text, images, a video link, a
 * social handle, a location and a workouts value, all strings except the id.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coach {

    /**
     * Every field carries Expose, so a Gson instance built to require Expose still reads and
     * writes all of them.
     */
    @SerializedName("active")
    @Expose
    private String active;

    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    @SerializedName("quote")
    @Expose
    private String quote;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("meetme_video")
    @Expose
    private String meetMeVideo;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Boxed Long, so the id stays null when the JSON omits it instead of defaulting to zero.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    /**
     * Workouts arrive here as one string, not as a parsed list.
     */
    @SerializedName("workouts")
    @Expose
    private String workouts;

    public String getMeetMeVideo() {
        return meetMeVideo;
    }

    public String getQuote() {
        return quote;
    }

    public String getLocation() {
        return location;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getActive() {
        return active;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public Long getId() {
        return id;
    }

    public String getWorkouts() {
        return workouts;
    }
}
