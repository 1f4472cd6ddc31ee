/*
 * Holds a paused run's workout, workout id, DJ id, steps, distance, duration and steps per minute,
 * and moves them through a Parcel. Fields are written and read back in one fixed order, and both
 * sides must change together when a field is added.
 */
package com.elrirel.ui.main.running;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrirel.model.tables.Workout;

public class PauseRunData implements Parcelable {
    /**
     * Percentage of the whole duration at or above which a run counts as complete.
     */
    private static final int TRESHOLD_PERCENTAGE = 99;

    Integer workoutId;
    Workout workout;
    String djId;
    int steps;
    float distance;
    int runDurationSeconds;
    int spm;

    public PauseRunData(Integer workoutId, Workout workout, String djId, int steps, float distance, int runDurationSeconds, int spm) {
        this.workoutId = workoutId;
        this.workout = workout;
        this.djId = djId;
        this.steps = steps;
        this.distance = distance;
        this.runDurationSeconds = runDurationSeconds;
        this.spm = spm;
    }

    public Integer getWorkoutId() {
        return workoutId;
    }

    public Workout getWorkout() {
        return workout;
    }

    public String getDjId() {
        return djId;
    }

    public int getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public int getRunDurationSeconds() {
        // Divided by Integer.MAX_VALUE the percentage rounds down to 0 for ordinary durations, so
        // this returns the stored value unchanged.
        return getRunDurationSeconds(Integer.MAX_VALUE);
    }

    /**
     * Rounds a nearly finished run up to the full duration. With wholeDuration 3000, a stored 2970
     * gives 99 percent and returns 3000, while 2960 gives 98 and returns 2960. wholeDuration must
     * not be 0, because integer division by zero throws.
     */
    public int getRunDurationSeconds(int wholeDuration) {
        return runDurationSeconds * 100 / wholeDuration >= TRESHOLD_PERCENTAGE ? wholeDuration : runDurationSeconds;
    }

    public int getSpm() {
        return spm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.workout, flags);
        dest.writeString(this.djId);
        dest.writeInt(this.steps);
        dest.writeFloat(this.distance);
        dest.writeInt(this.runDurationSeconds);
        dest.writeInt(this.spm);
        // writeValue also stores a null workoutId, and the Parcel constructor reads it back with
        // readValue from the same last position.
        dest.writeValue(this.workoutId);
    }

    protected PauseRunData(Parcel in) {
        this.workout = in.readParcelable(Workout.class.getClassLoader());
        this.djId = in.readString();
        this.steps = in.readInt();
        this.distance = in.readFloat();
        this.runDurationSeconds = in.readInt();
        this.spm = in.readInt();
        this.workoutId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PauseRunData> CREATOR = new Parcelable.Creator<PauseRunData>() {
        @Override
        public PauseRunData createFromParcel(Parcel source) {
            return new PauseRunData(source);
        }

        @Override
        public PauseRunData[] newArray(int size) {
            return new PauseRunData[size];
        }
    };
}
