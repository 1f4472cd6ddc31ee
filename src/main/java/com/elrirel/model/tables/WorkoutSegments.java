package com.elrirel.model.tables;

/**
 * Entity mapped to table "workout_segments": links a workout to one of its segments. No field is a
 * primary key; rows are kept unique by the (segment_id, workout_id) index.
 */
public class WorkoutSegments {

    private long segmentId;
    private long workoutId;

    public WorkoutSegments() {
    }

    public WorkoutSegments(long segmentId, long workoutId) {
        this.segmentId = segmentId;
        this.workoutId = workoutId;
    }

    public long getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(long segmentId) {
        this.segmentId = segmentId;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }
}
