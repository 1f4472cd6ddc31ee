package com.elrirel.model.tables;

/**
 * Entity mapped to table "section_exercises": places an exercise in a section at a position
 * (ordering). No field is a primary key; rows are kept unique by the (section_id, exercise_id) index.
 */
public class SectionExercises {

    private long sectionId;
    private long exerciseId;
    private int ordering;

    public SectionExercises() {
    }

    public SectionExercises(long sectionId, long exerciseId, int ordering) {
        this.sectionId = sectionId;
        this.exerciseId = exerciseId;
        this.ordering = ordering;
    }

    public long getSectionId() {
        return sectionId;
    }

    public void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
}
