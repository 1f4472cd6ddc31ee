/*
 * Holds one music choice (an int source, a source id, an optional title and a list of mix ids) so
 * it can be sent through Android Parcels. It also implements ObjectSerializable, and
 * LocalPreferences stores it as an object preference under a fixed key.
 */
package com.elrirel.util.preferences;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrirel.model.ObjectSerializable;

import java.util.List;

public class CustomMusic implements ObjectSerializable, Parcelable {

    int source;
    String sourceId;
    String title; // custom music title, if any
    private List<String> mixIdList;

    public CustomMusic(int source, String sourceId, String title, List<String> mixIdList) {
        this.source = source;
        this.sourceId = sourceId;
        this.title = title;
        this.mixIdList = mixIdList;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTitle() {
        return title;
    }

    public int getSource() {
        return source;
    }

    public List<String> getMixIdList() {
        return mixIdList;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other would misread every later field.
     */
    protected CustomMusic(Parcel in) {
        source = in.readInt();
        sourceId = in.readString();
        title = in.readString();
        mixIdList = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(source);
        dest.writeString(sourceId);
        dest.writeString(title);
        dest.writeStringList(mixIdList);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<CustomMusic> CREATOR = new Creator<CustomMusic>() {
        @Override
        public CustomMusic createFromParcel(Parcel in) {
            return new CustomMusic(in);
        }

        @Override
        public CustomMusic[] newArray(int size) {
            return new CustomMusic[size];
        }
    };
}
