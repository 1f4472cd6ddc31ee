/*
 * Represents one selectable filter option: an integer value that FilterData compares against
 * workouts, a display description and an optional thumbnail URL. It is Parcelable, writing the
 * three fields in order and reading them back in the same order, so it can travel inside
 * FilterData.
 */
package com.elrirel.ui.main.coaching.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterRule implements Parcelable {
    /**
     * The meaning of value depends on the category: either a constant from FilterData or an id,
     * such as a trainer, equipment or body part id.
     */
    int value;
    String description;
    String thumbnailUrl;

    public FilterRule(int value, String description, String thumbnailUrl) {
        this.value = value;
        this.description = description;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Options without an image leave thumbnailUrl null.
     */
    public FilterRule(int value, String description) {
        this(value, description, null);
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. writeString accepts null, so a
        // missing description or URL round-trips as null.
        dest.writeInt(this.value);
        dest.writeString(this.description);
        dest.writeString(this.thumbnailUrl);
    }

    protected FilterRule(Parcel in) {
        this.value = in.readInt();
        this.description = in.readString();
        this.thumbnailUrl = in.readString();
    }

    @Override
    public String toString() {
        return "FilterRule{" +
            "value=" + value +
            ", description='" + description + '\'' +
            ", thumbnailUrl='" + thumbnailUrl + '\'' +
            '}';
    }

    public static final Parcelable.Creator<FilterRule> CREATOR = new Parcelable.Creator<FilterRule>() {
        @Override
        public FilterRule createFromParcel(Parcel source) {
            return new FilterRule(source);
        }

        @Override
        public FilterRule[] newArray(int size) {
            return new FilterRule[size];
        }
    };
}
