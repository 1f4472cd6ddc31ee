/*
 * Read-only holder for one genre from JSON, with display images, descriptive text, BPM and
 * ordering; it has no setters, so its values come only from deserialization.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class Genre {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("description")
    private String description;

    /**
     * Int flag as sent; an absent key reads as 0, the same as featured below.
     */
    @SerializedName("enable")
    private int enable;

    @SerializedName("image")
    private String image;

    /**
     * Kept as a string rather than a boolean, so callers must interpret its text themselves.
     */
    @SerializedName("show_wideimage")
    private String showWideimage;

    @SerializedName("player_image")
    private String playerImage;

    @SerializedName("image_wide_url")
    private String imageWideUrl;

    /**
     * Aspect ratio and bpm both stay strings and must be converted before any arithmetic.
     */
    @SerializedName("aspect_ratio")
    private String aspectRatio;

    @SerializedName("bpm")
    private String bpm;

    @SerializedName("featured")
    private int featured;

    /**
     * Sort key supplied by the payload; nothing in this class sorts by it.
     */
    @SerializedName("ordering")
    private int ordering;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getDescription() {
        return this.description;
    }

    public int getEnable() {
        return this.enable;
    }

    public String getImage() {
        return this.image;
    }

    public String getShowWideimage() {
        return this.showWideimage;
    }

    public String getPlayerImage() {
        return this.playerImage;
    }

    public String getImageWideUrl() {
        return this.imageWideUrl;
    }

    public String getAspectRatio() {
        return this.aspectRatio;
    }

    public String getBpm() {
        return this.bpm;
    }

    public int getFeatured() {
        return this.featured;
    }

    public int getOrdering() {
        return this.ordering;
    }

}
