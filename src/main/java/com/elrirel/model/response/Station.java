/*
 * Gson model of one station, with every field public and marked @Expose, so it is read the same
 * whether or not the Gson instance requires @Expose.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Station {

    /**
     * enable and isfavorite are boxed Integers, so an absent key leaves null rather than 0; bpm is
     * kept as a string.
     */
    @SerializedName("enable")
    @Expose
    public Integer enable;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("thumbnail")
    @Expose
    public String thumbnail;
    @SerializedName("player_image")
    @Expose
    public String playerImage;
    @SerializedName("image_wide_url")
    @Expose
    public String imageWideUrl;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("isfavorite")
    @Expose
    public Integer isfavorite;
    @SerializedName("bpm")
    @Expose
    public String  bpm;
    @SerializedName("aspect_ratio")
    @Expose
    public String aspectRatio;

    @SerializedName("id")
    @Expose
    public String id;
}
