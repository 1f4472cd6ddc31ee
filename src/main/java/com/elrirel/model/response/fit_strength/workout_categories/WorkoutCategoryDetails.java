/*
 * Gson maps a single workout category onto this holder: its id, name, ordering and the workouts it
 * contains.
 */
package com.elrirel.model.response.fit_strength.workout_categories;

import com.elrirel.model.response.workout.Workout;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutCategoryDetails {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * The ordering is a string here, so comparing it directly sorts lexically. For example, "10"
     * comes before "9".
     */
    @SerializedName("ordering")
    private String ordering;

    @SerializedName("workouts")
    private List<Workout> workouts;

    public String getOrdering() {
        return ordering;
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
