package com.elrirel.model.tables;

/**
 * Entity mapped to table "workout_body_parts": links a workout to a body part it trains. No field is
 * a primary key; rows are kept unique by the (body_part_id, workout_id) index.
 */
public class WorkoutBodyParts {

    private long bodyPartId;
    private long workoutId;

    public WorkoutBodyParts() {
    }

    public WorkoutBodyParts(long bodyPartId, long workoutId) {
        this.bodyPartId = bodyPartId;
        this.workoutId = workoutId;
    }

    public long getBodyPartId() {
        return bodyPartId;
    }

    public void setBodyPartId(long bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }
}
