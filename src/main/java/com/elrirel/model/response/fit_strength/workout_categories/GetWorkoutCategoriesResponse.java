/*
 * Gson response body listing workout categories. It also carries whatever fields BaseResponse
 * defines.
 */
package com.elrirel.model.response.fit_strength.workout_categories;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetWorkoutCategoriesResponse extends BaseResponse {

    @SerializedName("categories")
    private List<WorkoutCategory> categories;

    public List<WorkoutCategory> getCategories() {
        return categories;
    }
}
