package com.elrirel.model.tables;

/**
 * Entity mapped to table "workout_categories": a category of strength workouts. Its workouts are
 * linked through WorkoutCategoryWorkouts.
 */
public class WorkoutCategory {

    private long id;
    private String name;
    private int ordering;

    public WorkoutCategory() {
    }

    public WorkoutCategory(long id, String name, int ordering) {
        this.id = id;
        this.name = name;
        this.ordering = ordering;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    /**
     * Copies id, name and ordering of a category sent by the server.
     */
    public static WorkoutCategory fromResponse(com.elrirel.model.response.fit_strength.workout_categories.WorkoutCategory category) {
        return new WorkoutCategory(category.getId(), category.getName(), category.getOrdering());
    }
}
