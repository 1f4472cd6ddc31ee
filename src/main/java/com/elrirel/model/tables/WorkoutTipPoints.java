/*
 * One audio tip of a workout: the row id, the workout it belongs to, a stored file name, start
 * time, volume, name and duration. It implements Point and Parcelable, so a tip can be carried in
 * a Parcel between components. The platform rebuilds it through CREATOR, which calls the Parcel
 * constructor. Because a Parcel holds no field names, each write in writeToParcel must match the
 * read at the same position in type as well as in order.
 */
package com.elrirel.model.tables;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "workout_tip_points": an audio tip played at startTime (seconds) of a
 * workout. The workout's list is ordered by startTime.
 */
public class WorkoutTipPoints implements Point, Parcelable {

    /**
     * Filled from the table's _id; after an insert the DAO writes the new rowid here.
     */
    private long id;
    private long workoutId;
    /**
     * May be null; the stored_filename column is nullable TEXT, and the DAO binds nothing for a
     * null value.
     */
    private String storedFilename;
    private int startTime;
    private int volume;
    /**
     * May be null like storedFilename; the name column is nullable as well.
     */
    private String name;
    private int duration;

    public WorkoutTipPoints() {
    }

    public WorkoutTipPoints(long id, long workoutId, String storedFilename, int startTime, int volume, String name, int duration) {
        this.id = id;
        this.workoutId = workoutId;
        this.storedFilename = storedFilename;
        this.startTime = startTime;
        this.volume = volume;
        this.name = name;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    public String getStoredFilename() {
        return storedFilename;
    }

    public void setStoredFilename(String storedFilename) {
        this.storedFilename = storedFilename;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The WorkoutTipPoints(Parcel) constructor reads the fields back in this order.
        dest.writeLong(this.id);
        dest.writeLong(this.workoutId);
        // writeString accepts null and readString gives null back, so a tip without a file name or
        // name survives the round trip.
        dest.writeString(this.storedFilename);
        dest.writeInt(this.startTime);
        dest.writeInt(this.volume);
        dest.writeString(this.name);
        dest.writeInt(this.duration);
    }

    protected WorkoutTipPoints(Parcel in) {
        this.id = in.readLong();
        this.workoutId = in.readLong();
        this.storedFilename = in.readString();
        this.startTime = in.readInt();
        this.volume = in.readInt();
        this.name = in.readString();
        this.duration = in.readInt();
    }

    /**
     * Android looks up a public static field with exactly this name to rebuild the objects, so
     * renaming it breaks unparcelling.
     */
    public static final Creator<WorkoutTipPoints> CREATOR = new Creator<WorkoutTipPoints>() {
        @Override
        public WorkoutTipPoints createFromParcel(Parcel source) {
            return new WorkoutTipPoints(source);
        }

        @Override
        public WorkoutTipPoints[] newArray(int size) {
            // Used when an array of tips is read from a parcel; the slots start as null.
            return new WorkoutTipPoints[size];
        }
    };
}
