/*
 * Holds the text for a results screen and moves it through a Parcel: a title, two result values
 * each with an int label, two thumbnails each with a title, and an optional workout id. The
 * constructors take each label before its value, while the Parcel stores each value before its
 * label. writeToParcel and the Parcel constructor must keep the same order as each other.
 */
package com.elrirel.ui.main.running;

import android.os.Parcel;
import android.os.Parcelable;

public class Results implements Parcelable {
    String title;
    String result1;
    int result1Label;
    String result2;
    int result2Label;
    String thumb1Title;
    String thumb1;
    String thumb2Title;
    String thumb2;
    /**
     * Null when built with the constructor that takes no id, or with the empty constructor.
     */
    private Integer workoutId;

    public Results(String title, int result1Label, String result1, int result2Label, String result2, String thumb1Title,
                   String thumb1, String thumb2Title, String thumb2) {
        // Delegates with a null workoutId.
        this(null, title, result1Label, result1, result2Label, result2, thumb1Title, thumb1, thumb2Title, thumb2);
    }

    public Results(Integer workoutId, String title, int result1Label, String result1, int result2Label, String result2, String thumb1Title,
                   String thumb1, String thumb2Title, String thumb2) {
        this.workoutId = workoutId;
        this.title = title;
        this.result1Label = result1Label;
        this.result1 = result1;
        this.result2Label = result2Label;
        this.result2 = result2;
        this.thumb1Title = thumb1Title;
        this.thumb1 = thumb1;
        this.thumb2Title = thumb2Title;
        this.thumb2 = thumb2;
    }

    /**
     * Leaves every string and the id null and both labels 0.
     */
    public Results() {
    }

    public String getTitle() {
        return title;
    }

    public String getResult1() {
        return result1;
    }

    public int getResult1Label() {
        return result1Label;
    }

    public int getResult2Label() {
        return result2Label;
    }

    public String getResult2() {
        return result2;
    }

    public String getThumb1Title() {
        return thumb1Title;
    }

    public String getThumb1() {
        return thumb1;
    }

    public String getThumb2Title() {
        return thumb2Title;
    }

    public String getThumb2() {
        return thumb2;
    }

    public Integer getWorkoutId() {
        return workoutId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.result1);
        dest.writeInt(this.result1Label);
        dest.writeString(this.result2);
        dest.writeInt(this.result2Label);
        dest.writeString(this.thumb1Title);
        dest.writeString(this.thumb1);
        dest.writeString(this.thumb2Title);
        dest.writeString(this.thumb2);
        // writeValue allows a null id, and readValue at the end of the Parcel constructor restores
        // it.
        dest.writeValue(this.workoutId);
    }

    protected Results(Parcel in) {
        this.title = in.readString();
        this.result1 = in.readString();
        this.result1Label = in.readInt();
        this.result2 = in.readString();
        this.result2Label = in.readInt();
        this.thumb1Title = in.readString();
        this.thumb1 = in.readString();
        this.thumb2Title = in.readString();
        this.thumb2 = in.readString();
        this.workoutId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Rebuilds Results instances, and arrays of them, from a Parcel in the order writeToParcel
     * used.
     */
    public static final Parcelable.Creator<Results> CREATOR = new Parcelable.Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel source) {
            return new Results(source);
        }

        @Override
        public Results[] newArray(int size) {
            return new Results[size];
        }
    };
}
