package com.elrirel.model.tables;

/**
 * Entity mapped to table "workout_moves": links a workout to a move it contains. No field is a
 * primary key; rows are kept unique by the (move_id, workout_id) index.
 */
public class WorkoutMoves {

    private long moveId;
    private long workoutId;

    public WorkoutMoves() {
    }

    public WorkoutMoves(long moveId, long workoutId) {
        this.moveId = moveId;
        this.workoutId = workoutId;
    }

    public long getMoveId() {
        return moveId;
    }

    public void setMoveId(long moveId) {
        this.moveId = moveId;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }
}
