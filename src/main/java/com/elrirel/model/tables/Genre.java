/*
 * Holds one genre row as a plain entity. GenreDao fills it from a cursor or through the full
 * constructor, grid section adapters read it through the BaseSectionAdapter.GridSectionObject
 * methods, and Parcelable carries it between Android components. The image a grid shows depends on
 * aspectRatio, so getImage picks between two URL fields each time it is called instead of storing
 * a resolved value. wideIimage, showWideimage and playerImage are stored and parceled but play no
 * part in getImage.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrirel.base.adapter.BaseSectionAdapter;

public class Genre implements BaseSectionAdapter.GridSectionObject, Parcelable {
    /**
     * Same table name as GenreDao.TABLENAME, so both refer to one table.
     */
    public static final String DB_TABLE = "genres";
    /**
     * Column definitions with empty-string or zero defaults for every column but the key. The list
     * covers only the first eleven properties, ending at category; the image columns after it are
     * not in this list.
     */
    public static final String DB_FIELDS = "(_id TEXT PRIMARY KEY, " +
            "title TEXT NOT NULL DEFAULT '', " +
            "thumbnail TEXT NOT NULL DEFAULT '', " +
            "description TEXT NOT NULL DEFAULT '', " +
            "enable INTEGER DEFAULT 0, " +
            "image_wide_url TEXT NOT NULL DEFAULT '', " +
            "aspect_ratio TEXT NOT NULL DEFAULT '', " +
            "bpm TEXT NOT NULL DEFAULT '', " +
            "featured INTEGER DEFAULT 0, " +
            "featured_order INTEGER DEFAULT 0, " +
            "category TEXT NOT NULL DEFAULT '' " + ")";

    private static final String ASPECT_RATIO_SQUARE = "square";
    /**
     * isWide compares aspectRatio against this constant. Only this value changes behaviour, and
     * any other value, including the square one or null, counts as not wide.
     */
    private static final String ASPECT_RATIO_WIDE = "wide";
    /**
     * Nullable. GenreDao binds and reads these three only when they are non-null and leaves the
     * column NULL otherwise.
     */
    private String wideIimage;
    private String showWideimage;
    private String playerImage;

    /**
     * Text primary key supplied by the caller. GenreDao never generates it, because its
     * updateKeyAfterInsert returns this value and ignores the SQLite row id.
     */
    private String id;

    private String title;

    private String thumbnail;

    private String description;

    private boolean enable;

    private String imageWideUrl;

    private String aspectRatio;

    private String bpm;

    private boolean featured;

    private int featuredOrder;

    private String category;

    /**
     * Package-private so that GenreDao stores it as it is; getImage gives imageWideUrl for a wide
     * genre.
     */
    String image;

    /**
     * Leaves every string null and both flags false. GenreDao binds title, thumbnail, description,
     * aspectRatio, bpm and category without null checks, so these must be set before such an
     * object is saved.
     */
    public Genre() {
    }

    /**
     * Calls equals on the constant, so a null aspectRatio yields false instead of throwing. The
     * match is case-sensitive, so "Wide" does not count as wide.
     */
    public boolean isWide() {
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

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getImage() {
        // Example: aspectRatio "wide" returns imageWideUrl even when that field is null, while
        // "square", null or any other value returns image.
        if (isWide()) {
            return imageWideUrl;
        } else {
            return image;
        }

    }

    /**
     * Sections are keyed by category, so genres with equal category strings report the same
     * section name.
     */
    @Override
    public String getSectionName() {
        return category;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public String getBpm() {
        return bpm;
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

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /**
     * Same value as isFeatured; GenreDao reads the flag through this getter when binding.
     */
    public boolean getFeatured() {
        return featured;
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
     * Same value as isEnabled; GenreDao reads the flag through this getter when binding.
     */
    public boolean getEnable() {
        return enable;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one for one, with
     * each flag sent as a single byte, 1 or 0. Adding or moving a field means changing both
     * methods at the same position; otherwise every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.thumbnail);
        dest.writeString(this.description);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageWideUrl);
        dest.writeString(this.aspectRatio);
        dest.writeString(this.bpm);
        dest.writeByte(this.featured ? (byte) 1 : (byte) 0);
        dest.writeInt(this.featuredOrder);
        dest.writeString(this.category);
        dest.writeString(this.wideIimage);
        dest.writeString(this.showWideimage);
        dest.writeString(this.playerImage);
        dest.writeString(this.image);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, and any nonzero flag byte becomes true.
     */
    protected Genre(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.thumbnail = in.readString();
        this.description = in.readString();
        this.enable = in.readByte() != 0;
        this.imageWideUrl = in.readString();
        this.aspectRatio = in.readString();
        this.bpm = in.readString();
        this.featured = in.readByte() != 0;
        this.featuredOrder = in.readInt();
        this.category = in.readString();
        this.wideIimage = in.readString();
        this.showWideimage = in.readString();
        this.playerImage = in.readString();
        this.image = in.readString();
    }

    /**
     * Lets the platform rebuild Genre objects and arrays from a parcel, as the Parcelable contract
     * requires.
     */
    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel source) {
            return new Genre(source);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    public String getWideIimage() {
        return this.wideIimage;
    }

    public void setWideIimage(String wideIimage) {
        this.wideIimage = wideIimage;
    }

    public String getShowWideimage() {
        return this.showWideimage;
    }

    public void setShowWideimage(String showWideimage) {
        this.showWideimage = showWideimage;
    }

    public String getPlayerImage() {
        return this.playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * GenreDao.readEntity calls this constructor. Its parameters run in property ordinal order 0
     * to 14, so each argument lines up with its cursor column.
     */
    public Genre(String id, String title, String thumbnail, String description,
                 boolean enable, String imageWideUrl, String aspectRatio, String bpm, boolean featured,
                 int featuredOrder, String category, String wideIimage, String showWideimage,
                 String playerImage, String image) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.description = description;
        this.enable = enable;
        this.imageWideUrl = imageWideUrl;
        this.aspectRatio = aspectRatio;
        this.bpm = bpm;
        this.featured = featured;
        this.featuredOrder = featuredOrder;
        this.category = category;
        this.wideIimage = wideIimage;
        this.showWideimage = showWideimage;
        this.playerImage = playerImage;
        this.image = image;
    }
}
