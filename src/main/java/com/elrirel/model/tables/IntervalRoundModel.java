/*
 * Plain holder for one interval round: a set count plus workout and rest durations, with a
 * nullable id that IntervalRoundModelDao fills with the SQLite row id after insert.
 */
package com.elrirel.model.tables;

public class IntervalRoundModel {

    /**
     * Null until the row is inserted; a null id lets the database pick the key.
     */
    private Long id;
    private int numberOfSets;
    private int workoutTime;
    private int restTime;

    public IntervalRoundModel(Long id, int numberOfSets, int workoutTime, int restTime) {
        this.id = id;
        this.numberOfSets = numberOfSets;
        this.workoutTime = workoutTime;
        this.restTime = restTime;
    }
    public IntervalRoundModel() {
    }

    public Long getId() {
        return id;
    }

    public int getNumberOfSets() {
        return numberOfSets;
    }

    public void setNumberOfSets(int numberOfSets) {
        this.numberOfSets = numberOfSets;
    }

    public int getWorkoutTime() {
        return workoutTime;
    }

    public void setWorkoutTime(int workoutTime) {
        this.workoutTime = workoutTime;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
