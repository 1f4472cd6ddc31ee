/*
 * Holds an equipment row's id, name and image and can travel between Android components as a
 * Parcel. writeToParcel writes the three fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "equipment": a piece of equipment a workout needs.
 */
public class Equipment implements Parcelable {

    private long id;
    private String name;
    private String image;

    public Equipment() {
    }

    public Equipment(long id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Equipment(Parcel) constructor reads the fields back in this order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
    }

    protected Equipment(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.image = in.readString();
    }

    /**
     * Android uses this to rebuild Equipment objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Equipment> CREATOR = new Creator<Equipment>() {
        @Override
        public Equipment createFromParcel(Parcel source) {
            return new Equipment(source);
        }

        @Override
        public Equipment[] newArray(int size) {
            return new Equipment[size];
        }
    };
}
