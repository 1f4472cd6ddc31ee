/*
 * Holds one row of "strengths" as a plain bean with a getter and setter per field, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the seven fields in the same order, and CREATOR hands that constructor to the platform.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "strengths": a strength-training list. Its workouts are linked through
 * WorkoutStrength.
 */
public class Strength implements Parcelable {

    /**
     * A primitive long, so an unsaved Strength has id 0 rather than null.
     */
    private long id;
    private int trackCompleted;
    private int active;
    private int ordering;
    private String image;
    private String description;
    private String name;

    public Strength() {
    }

    /**
     * Arguments follow the table's column order, which StrengthDao.readEntity relies on when it
     * calls this constructor.
     */
    public Strength(long id, int trackCompleted, int active, int ordering, String image, String description, String name) {
        this.id = id;
        this.trackCompleted = trackCompleted;
        this.active = active;
        this.ordering = ordering;
        this.image = image;
        this.description = description;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTrackCompleted() {
        return trackCompleted;
    }

    public void setTrackCompleted(int trackCompleted) {
        this.trackCompleted = trackCompleted;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name, as shown as a screen title.
     */
    public String getTitle() {
        // Returns the same value as getName, so setName changes both.
        return name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Strength(Parcel) constructor reads the fields back in this order.
        dest.writeLong(this.id);
        dest.writeInt(this.trackCompleted);
        dest.writeInt(this.active);
        dest.writeInt(this.ordering);
        dest.writeString(this.image);
        dest.writeString(this.description);
        dest.writeString(this.name);
    }

    /**
     * Reads in the writeToParcel order: a long, three ints, then three strings. Any other order
     * would fill each field with another field's data.
     */
    protected Strength(Parcel in) {
        this.id = in.readLong();
        this.trackCompleted = in.readInt();
        this.active = in.readInt();
        this.ordering = in.readInt();
        this.image = in.readString();
        this.description = in.readString();
        this.name = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild a Strength and newArray to get an array of
     * the given size with every slot null.
     */
    public static final Creator<Strength> CREATOR = new Creator<Strength>() {
        @Override
        public Strength createFromParcel(Parcel source) {
            return new Strength(source);
        }

        @Override
        public Strength[] newArray(int size) {
            return new Strength[size];
        }
    };
}
