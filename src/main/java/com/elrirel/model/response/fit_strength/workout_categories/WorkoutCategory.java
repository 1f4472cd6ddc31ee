package com.elrirel.model.response.fit_strength.workout_categories;

import com.google.gson.annotations.SerializedName;

/**
 * A category of strength workouts, as listed in the categories reply.
 */
public class WorkoutCategory {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("ordering")
    private int ordering;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrdering() {
        return ordering;
    }
}
