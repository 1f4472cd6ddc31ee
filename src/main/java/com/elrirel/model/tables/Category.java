package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "categories": a mix category inside a BPM range. Mixes are linked to it
 * through MixesCategory.
 */
public class Category implements Parcelable {

    private long id;
    private String name;

    public Category() {
    }

    public Category(long id, String name) {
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
        // The Category(Parcel) constructor reads the fields back in this order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    protected Category(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
