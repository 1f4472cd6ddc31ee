/*
 * Name/value pair attached to a notification button. It is Parcelable, so arrays of it can travel
 * inside a NotificationButton's parcel, and NotificationButton.getUrl searches such arrays by
 * name.
 */
package com.elrirel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ButtonParams implements Parcelable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        // A null value is never returned; callers get the literal "nullValue" instead, so they
        // must compare against that string rather than test for null. The parcel still stores the
        // raw field, so a null survives the round trip and is substituted again here.
        return value == null ? "nullValue" : value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    public ButtonParams() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side breaks
     * the other.
     */
    protected ButtonParams(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
    }

    /**
     * Used by NotificationButton's createTypedArray to rebuild each element of its params array.
     */
    public static final Parcelable.Creator<ButtonParams> CREATOR = new Parcelable.Creator<ButtonParams>() {
        @Override
        public ButtonParams createFromParcel(Parcel source) {
            return new ButtonParams(source);
        }

        @Override
        public ButtonParams[] newArray(int size) {
            return new ButtonParams[size];
        }
    };
}
