package com.elrirel.model.tables;

/**
 * Entity mapped to table "workout_sections": places a section in a workout at a position (ordering).
 * No field is a primary key; rows are kept unique by the (workout_id, section_id) index.
 */
public class WorkoutSections {

    private long sectionId;
    private long workoutId;
    private int ordering;

    public WorkoutSections() {
    }

    public WorkoutSections(long sectionId, long workoutId, int ordering) {
        this.sectionId = sectionId;
        this.workoutId = workoutId;
        this.ordering = ordering;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
}
