/*
 * Holds one row of the "modalities" table and presents it to a sectioned grid adapter through
 * GridSectionObject. The name is the title, the id in decimal text is the object id, and active
 * decides whether the item is enabled. It is also Parcelable, so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order and types.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrirel.base.adapter.BaseSectionAdapter;

/**
 * Entity mapped to table "modalities": a kind of cardio workout. Workouts point at it through
 * modality_id, and it is shown as a grid item.
 */
public class Modality implements BaseSectionAdapter.GridSectionObject, Parcelable {

    /**
     * Maps to the _id primary key; ModalityDao sets it from the row id after an insert.
     */
    private long id;
    private String name;
    private String description;
    private String image;
    private int ordering;
    /**
     * ModalityDao stores this as INTEGER 1 or 0.
     */
    private boolean active;

    public Modality() {
    }

    public Modality(long id, String name, String description, String image, int ordering, boolean active) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.ordering = ordering;
        this.active = active;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The name, as shown as a title.
     */
    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getObjectId() {
        // For example, id 42 gives "42".
        return String.valueOf(id);
    }

    @Override
    public boolean isEnabled() {
        return active;
    }

    @Override
    public String getSectionName() {
        // Every modality reports the empty section name.
        return "";
    }

    @Override
    public String getBpm() {
        // A modality carries no bpm value, so this is always null.
        return null;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Modality(Parcel) constructor reads the fields back in this order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeInt(this.ordering);
        // Parcel has no boolean writer used here, so true goes out as byte 1 and false as 0.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
    }

    protected Modality(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.ordering = in.readInt();
        // Any nonzero byte reads back as true.
        this.active = in.readByte() != 0;
    }

    /**
     * Android looks up this static field, by the name CREATOR, to rebuild instances; newArray only
     * allocates, and its elements are null.
     */
    public static final Creator<Modality> CREATOR = new Creator<Modality>() {
        @Override
        public Modality createFromParcel(Parcel source) {
            return new Modality(source);
        }

        @Override
        public Modality[] newArray(int size) {
            return new Modality[size];
        }
    };
}
