/*
 * Extends BaseResponse with three read-only lists parsed by Gson: workouts as Workout objects,
 * plus separate integer lists for favorites and completed. Each list is null, not empty, when its
 * key is missing, so callers must check before iterating.
 */
package com.elrirel.model.response.strength;

import com.elrirel.model.response.BaseResponse;
import com.elrirel.model.response.workout.Workout;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutByStrengthResponse extends BaseResponse {

    @SerializedName("favorites")
    @Expose
    private List<Integer> favorites = null;
    @SerializedName("workouts")
    @Expose
    private List<Workout> workouts = null;

    @SerializedName("completed")
    @Expose
    private List<Integer> completed = null;

    public List<Integer> getFavorites() {
        return favorites;
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }

    public List<Integer> getCompleted() {
        return completed;
    }
}
