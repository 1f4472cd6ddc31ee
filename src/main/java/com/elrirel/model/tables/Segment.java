/*
 * Holds one segment's timing, display data and heart rate bounds; SegmentDao stores it, and as a
 * Parcelable it can be passed between Android components. The heart rate bounds are kept as the
 * raw text the segment came with and are converted to beats per minute only on request, through
 * getHeartrateMinPercent and getHeartrateMaxPercent, which both go through heartRateFor.
 * writeToParcel and the Parcel constructor must move the thirteen fields in the same order.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "segments": one timed part of a cardio workout. startTime, endTime and
 * duration are in seconds; heartrateMin and heartrateMax are percentages of the maximum heart rate.
 */
public class Segment implements Parcelable {

    /**
     * Primary key of the segments row; as a primitive it is 0 until set.
     */
    private long id;
    private String name;
    private int ordering;
    private int startTime;
    private int endTime;
    private int duration;
    private String color;
    private String iconImageSmall;
    private String iconImage;
    /**
     * Stored as text that may include a percent sign, which heartRateFor removes; null, blank or
     * unparsable text counts as no bound.
     */
    private String heartrateMin;
    private String heartrateMax;
    private String mfImageUrl;
    private String mfVideoUrl;

    public Segment() {
    }

    public Segment(long id, String name, int ordering, int startTime, int endTime, int duration, String color, String iconImageSmall, String iconImage, String heartrateMin, String heartrateMax, String mfImageUrl, String mfVideoUrl) {
        this.id = id;
        this.name = name;
        this.ordering = ordering;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.color = color;
        this.iconImageSmall = iconImageSmall;
        this.iconImage = iconImage;
        this.heartrateMin = heartrateMin;
        this.heartrateMax = heartrateMax;
        this.mfImageUrl = mfImageUrl;
        this.mfVideoUrl = mfVideoUrl;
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

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIconImageSmall() {
        return iconImageSmall;
    }

    public void setIconImageSmall(String iconImageSmall) {
        this.iconImageSmall = iconImageSmall;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public String getHeartrateMin() {
        return heartrateMin;
    }

    public void setHeartrateMin(String heartrateMin) {
        this.heartrateMin = heartrateMin;
    }

    public String getHeartrateMax() {
        return heartrateMax;
    }

    public void setHeartrateMax(String heartrateMax) {
        this.heartrateMax = heartrateMax;
    }

    public String getMfImageUrl() {
        return mfImageUrl;
    }

    public void setMfImageUrl(String mfImageUrl) {
        this.mfImageUrl = mfImageUrl;
    }

    public String getMfVideoUrl() {
        return mfVideoUrl;
    }

    public void setMfVideoUrl(String mfVideoUrl) {
        this.mfVideoUrl = mfVideoUrl;
    }

    /**
     * The name, as shown in the segment list.
     */
    public String getTitle() {
        return name;
    }

    /**
     * The lower heart rate of this segment in beats per minute for the given age: heartrateMin is a
     * percentage of the maximum heart rate, taken as 220 minus the age. 0 when the segment has no
     * usable lower bound.
     */
    public double getHeartrateMinPercent(int age) {
        return heartRateFor(heartrateMin, age);
    }

    /**
     * The upper heart rate in beats per minute, computed like getHeartrateMinPercent.
     */
    public double getHeartrateMaxPercent(int age) {
        return heartRateFor(heartrateMax, age);
    }

    /**
     * Turns a percentage string into beats per minute. For age 30 and "60%" it trims the text,
     * drops the percent sign, parses 60 and returns (220 - 30) * 60 / 100 = 114.0.
     */
    private static double heartRateFor(String percent, int age) {
        // null or whitespace-only text has no bound and yields 0 without trying to parse.
        if (percent == null || percent.trim().isEmpty()) {
            return 0;
        }
        try {
            // 220 - age is computed as an int and then multiplied by the parsed double, so the
            // division by 100.0 is done in floating point and fractions are kept; for example, age
            // 35 and "75" gives 138.75.
            return (220 - age) * Double.parseDouble(percent.trim().replace("%", "")) / 100.0;
        } catch (NumberFormatException e) {
            // Text that does not parse as a number, such as "abc%", is treated like a missing
            // bound and yields 0 instead of throwing.
            return 0;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Segment(Parcel) constructor reads the fields back in this order.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.ordering);
        dest.writeInt(this.startTime);
        dest.writeInt(this.endTime);
        dest.writeInt(this.duration);
        dest.writeString(this.color);
        dest.writeString(this.iconImageSmall);
        dest.writeString(this.iconImage);
        dest.writeString(this.heartrateMin);
        dest.writeString(this.heartrateMax);
        dest.writeString(this.mfImageUrl);
        dest.writeString(this.mfVideoUrl);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a mismatch would put values
     * into the wrong fields or misread the parcel.
     */
    protected Segment(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.ordering = in.readInt();
        this.startTime = in.readInt();
        this.endTime = in.readInt();
        this.duration = in.readInt();
        this.color = in.readString();
        this.iconImageSmall = in.readString();
        this.iconImage = in.readString();
        this.heartrateMin = in.readString();
        this.heartrateMax = in.readString();
        this.mfImageUrl = in.readString();
        this.mfVideoUrl = in.readString();
    }

    /**
     * Used by Android to rebuild Segment objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Segment> CREATOR = new Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel source) {
            return new Segment(source);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };
}
