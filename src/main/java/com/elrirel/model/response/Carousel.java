/*
 * Describes one carousel entry read from JSON: its type, two ids, title, deep and share links and
 * image, all kept as strings.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class Carousel {

    /**
     * Known values of the type field; getType returns the raw string, so compare it with equals
     * against these constants.
     */
    public static final String GENRES = "genres";
    public static final String WORKOUT = "workout";
    public static final String MIXES = "mixes";
    public static final String DJ = "djs";



    public @interface TYPE {

    }

    @SerializedName("type")
    String type;

    @SerializedName("id")
    String id;

    @SerializedName("carouselid")
    String carouselid;

    @SerializedName("title")
    String title;

    @SerializedName("deeplink")
    String deeplink;

    @SerializedName("sharelink")
    String sharelink;

    @SerializedName("image")
    String image;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getCarouselid() {
        return carouselid;
    }

    public String getTitle() {
        return title;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getSharelink() {
        return sharelink;
    }

    public String getImage() {
        return image;
    }

}
