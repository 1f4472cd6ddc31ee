/*
 * Holds a body part as a numeric id and a name, with getters and setters for both. It can be
 * passed between Android components by flattening both fields into a Parcel and rebuilding them
 * from it.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "body_parts": a body part a workout trains.
 */
public class BodyPart implements Parcelable {

    /**
     * Primary key, kept in the _id column by BodyPartDao, which overwrites it with the row id
     * after an insert.
     */
    private long id;
    private String name;

    public BodyPart() {
    }

    public BodyPart(long id, String name) {
        this.id = id;
        this.name = name;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BodyPart(Parcel) constructor reads the fields back in this order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    protected BodyPart(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    /**
     * Lets Android rebuild BodyParts, and arrays of them, from a Parcel.
     */
    public static final Creator<BodyPart> CREATOR = new Creator<BodyPart>() {
        @Override
        public BodyPart createFromParcel(Parcel source) {
            return new BodyPart(source);
        }

        @Override
        public BodyPart[] newArray(int size) {
            return new BodyPart[size];
        }
    };
}
