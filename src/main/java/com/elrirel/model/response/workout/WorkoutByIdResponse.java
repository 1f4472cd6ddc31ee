/*
 * Wraps one Workout read from the "workout" key on top of BaseResponse; it is null when the key is
 * missing.
 */
package com.elrirel.model.response.workout;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class WorkoutByIdResponse extends BaseResponse {

    @SerializedName("workout")
    private Workout workout;

    public Workout getWorkout() {
        return workout;
    }
}
