/*
 * Holds one station's display, grid and ordering data, set through the full-argument constructor
 * or the setters and read through the getters. The GridSectionObject methods pass data to a
 * section adapter: getObjectId returns id, isEnabled returns enable, getSectionName returns
 * category, and getImage chooses between two image fields based on aspectRatio. writeToParcel and
 * the Parcel constructor must stay in step field by field. CREATOR is the hook Android uses to
 * rebuild an instance from a Parcel.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrirel.base.adapter.BaseSectionAdapter;

/**
 * Entity mapped to table "stations": a station shown in sectioned grids, grouped by the featured
 * group it came in and passed between components as a Parcelable.
 */
public class Station implements BaseSectionAdapter.GridSectionObject, Parcelable {

    /**
     * id is also the object id returned to the adapter and the first value written to a parcel.
     */
    private String id;
    private String title;
    private String description;
    private String thumbnail;
    private boolean isFavorite;
    /**
     * enable backs both getEnable and isEnabled, so changing it changes both.
     */
    private boolean enable;
    private String imageWideUrl;
    private String aspectRatio;
    private String bpm;
    private boolean featured;
    private int featuredOrder;
    /**
     * category is returned as the section name, so stations with equal category strings share a
     * section name.
     */
    private String category;
    private String image;
    private String playerImage;
    private int ordering;

    /**
     * Leaves every String null, every boolean false and every int 0. getImage then returns null,
     * because isWide is false and image is null.
     */
    public Station() {
    }

    /**
     * Each argument is stored as given, with no checks or defaults. The parameter order follows
     * the field order.
     */
    public Station(String id, String title, String description, String thumbnail, boolean isFavorite, boolean enable, String imageWideUrl, String aspectRatio, String bpm, boolean featured, int featuredOrder, String category, String image, String playerImage, int ordering) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.isFavorite = isFavorite;
        this.enable = enable;
        this.imageWideUrl = imageWideUrl;
        this.aspectRatio = aspectRatio;
        this.bpm = bpm;
        this.featured = featured;
        this.featuredOrder = featuredOrder;
        this.category = category;
        this.image = image;
        this.playerImage = playerImage;
        this.ordering = ordering;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getImageWideUrl() {
        return imageWideUrl;
    }

    public void setImageWideUrl(String imageWideUrl) {
        this.imageWideUrl = imageWideUrl;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public boolean getFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public int getFeaturedOrder() {
        return featuredOrder;
    }

    public void setFeaturedOrder(int featuredOrder) {
        this.featuredOrder = featuredOrder;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * No getter returns this field unchanged. getImage returns it only when the station is not
     * wide.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    private static final String ASPECT_RATIO_WIDE = "wide";

    /**
     * Exact, case-sensitive match on "wide", as for genres.
     */
    public boolean isWide() {
        // Calling equals on the constant means a null aspectRatio gives false instead of throwing,
        // so the station counts as not wide.
        return ASPECT_RATIO_WIDE.equals(aspectRatio);
    }

    @Override
    public String getObjectId() {
        return id;
    }

    @Override
    public boolean isEnabled() {
        return enable;
    }

    /**
     * Wide stations show imageWideUrl and all others show image. StationDao stores this value in
     * the image column, as GenreDao does for genres.
     */
    @Override
    public String getImage() {
        // For example, with aspectRatio "wide", imageWideUrl "a" and image "b", this returns "a".
        // With aspectRatio "Wide" or null, it returns "b".
        if (isWide()) {
            return imageWideUrl;
        } else {
            return image;
        }
    }

    /**
     * Stations are grouped by the title of the featured group they came in.
     */
    @Override
    public String getSectionName() {
        return category;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Station(Parcel) constructor reads the fields back in this order.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageWideUrl);
        dest.writeString(this.aspectRatio);
        dest.writeString(this.bpm);
        dest.writeByte(this.featured ? (byte) 1 : (byte) 0);
        // The two int fields go through writeInt and come back through readInt. Using any other
        // width on either side would misalign every later read.
        dest.writeInt(this.featuredOrder);
        dest.writeString(this.category);
        dest.writeString(this.image);
        dest.writeString(this.playerImage);
        dest.writeInt(this.ordering);
    }

    /**
     * Reads must match the write order exactly. Swapping two readString calls would silently
     * exchange title and description, and moving a readByte would shift every later field.
     */
    protected Station(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.thumbnail = in.readString();
        // Any nonzero byte becomes true, which matches the 1 written for true.
        this.isFavorite = in.readByte() != 0;
        this.enable = in.readByte() != 0;
        this.imageWideUrl = in.readString();
        this.aspectRatio = in.readString();
        this.bpm = in.readString();
        this.featured = in.readByte() != 0;
        this.featuredOrder = in.readInt();
        this.category = in.readString();
        this.image = in.readString();
        this.playerImage = in.readString();
        this.ordering = in.readInt();
    }

    /**
     * Android finds this field by its exact name CREATOR, and it must be public static, in order
     * to unparcel a Station.
     */
    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel source) {
            return new Station(source);
        }

        @Override
        public Station[] newArray(int size) {
            // The returned array holds size null entries, which the framework fills in.
            return new Station[size];
        }
    };
}
