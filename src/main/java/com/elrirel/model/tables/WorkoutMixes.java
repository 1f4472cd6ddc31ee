package com.elrirel.model.tables;

/**
 * Entity mapped to table "workout_mixes": links a workout to a mix it plays. The (workout_id, mix_id)
 * index keeps one row per pair, so storing a pair again replaces the earlier row.
 */
public class WorkoutMixes {

    private Long id;
    private String mixId;
    private long workoutId;

    public WorkoutMixes() {
    }

    public WorkoutMixes(Long id, String mixId, long workoutId) {
        this.id = id;
        this.mixId = mixId;
        this.workoutId = workoutId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }
}
