/*
 * Holds the progress of one workout (pause flag, workout id, tips setting, elapsed time, segment
 * and action positions) and writes the whole object to local preferences on every change. Each
 * setter and increment calls save at once, so the stored copy matches the latest change.
 */
package com.elrirel.service;

import com.elrirel.model.ObjectSerializable;
import com.elrirel.util.preferences.LocalPreferences;

public class WorkoutState implements ObjectSerializable
{

    /**
     * Boxed Boolean, but the constructor and setter store only a primitive value, so objects built
     * here never hold null.
     */
    private Boolean isPaused;
    private long workoutId;
    private boolean enableTips;
    private int timeElapsed;
    private int segmentNumber;
    private int actionIndex;
    private int currentSegmentIndex;

    /**
     * All counters start at zero; only the pause flag, workout id and tips setting come from the
     * caller.
     */
    public WorkoutState(boolean isPaused, long workoutId, boolean enableTips)
    {
        this.isPaused = isPaused;
        this.workoutId = workoutId;
        this.enableTips = enableTips;

        this.timeElapsed = 0;
        this.segmentNumber = 0;
        this.actionIndex = 0;

        this.currentSegmentIndex = 0;
    }

    /**
     * Stores the whole object; every mutator calls this, so each single change causes one
     * preferences write.
     */
    public void save()
    {
        LocalPreferences.setWorkoutState(this);
    }

    public Boolean isPaused()
    {
        return isPaused;
    }

    public void setPaused(boolean isPaused)
    {
        this.isPaused = isPaused;
        save();

    }

    public long getWorkoutId()
    {
        return workoutId;
    }

    public void setWorkoutId(long workoutId)
    {
        this.workoutId = workoutId;
        save();
    }

    public boolean isEnableTips()
    {
        return enableTips;
    }

    public void setEnableTips(boolean enableTips)
    {
        this.enableTips = enableTips;
        save();
    }

    public int getActionIndex()
    {
        return actionIndex;
    }

    public void setActionIndex(int actionIndex)
    {
        this.actionIndex = actionIndex;
        save();
    }

    public int getSegmentNumber()
    {
        return segmentNumber;
    }

    public void setSegmentNumber(int segmentNumber)
    {
        this.segmentNumber = segmentNumber;
        save();
    }

    public int getTimeElapsed()
    {
        return timeElapsed;
    }

    public void setTimeElapsed(int timeElapsed)
    {
        this.timeElapsed = timeElapsed;
        save();
    }

    /**
     * Increments, saves, then returns the new value; a segment number of 2 becomes 3 and 3 is
     * returned. The other two increment methods work the same way.
     */
    public int incrementSegmentNumber()
    {
        segmentNumber++;
        save();

        return segmentNumber;
    }

    public int incrementActionIndex()
    {
        actionIndex++;
        save();

        return actionIndex;
    }

    public int incrementTimeElapsed()
    {
        timeElapsed++;
        save();

        return timeElapsed;
    }

    /**
     * Kept apart from segmentNumber; both start at 0 and neither setter changes the other.
     */
    public int getCurrentSegmentIndex()
    {
        return currentSegmentIndex;
    }

    public void setCurrentSegmentIndex(int currentSegmentIndex)
    {
        this.currentSegmentIndex = currentSegmentIndex;
        save();
    }
}
