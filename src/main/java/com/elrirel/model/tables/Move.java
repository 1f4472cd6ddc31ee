/*
 * Holds one move of a workout, with its row id, name and image, and lets it pass between Android
 * components as a Parcel. writeToParcel flattens the three fields and CREATOR rebuilds a Move from
 * that Parcel through the protected constructor, so the write and read sides must keep the same
 * field order.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "moves": a move shown in a workout's details.
 */
public class Move implements Parcelable {

    private long id;
    private String name;
    private String image;

    /**
     * No-argument form, for callers that fill the fields through the setters, as the in-place
     * readEntity of MoveDao does.
     */
    public Move() {
    }

    public Move(long id, String name, String image) {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Move(Parcel) constructor reads the fields back in this order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
    }

    protected Move(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.image = in.readString();
    }

    /**
     * Android uses this to rebuild Moves from a Parcel, one at a time or into an array of the
     * given size.
     */
    public static final Creator<Move> CREATOR = new Creator<Move>() {
        @Override
        public Move createFromParcel(Parcel source) {
            return new Move(source);
        }

        @Override
        public Move[] newArray(int size) {
            return new Move[size];
        }
    };
}
