/*
 * Extends BaseResponse with a workout list plus separate favorites and completed integer lists.
 * Gson sets all three through private fields, and getters expose them. A missing key leaves its
 * list null.
 */
package com.elrirel.model.response.workout;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkoutsResponse  extends BaseResponse {

    /**
     * An explicit no-argument constructor, which Gson uses when it creates instances.
     */
    public WorkoutsResponse() {
    }

    @SerializedName("workouts")
    private List<Workout> workouts;

    @SerializedName("favorites")
    private List<Integer> favorites;

    @SerializedName("completed")
    private List<Integer> completed;

    /**
     *
     * @return
     * 		The workouts
     */
    public List<Workout> getWorkouts() {
        return workouts;
    }

    /**
     *
     * @return
     * 		The favorites
     */
    public List<Integer> getFavorites() {
        return favorites;
    }

    public List<Integer> getCompleted() {
        return completed;
    }
}
