/*
 * Gson response body that holds one category's details, including its workouts, under the JSON key
 * "category".
 */
package com.elrirel.model.response.fit_strength.workout_categories;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class GetWorkoutsByCategoryResponse extends BaseResponse {
    @SerializedName("category")
    private WorkoutCategoryDetails categoryDetails;

    public WorkoutCategoryDetails getCategoryDetails() {
        return categoryDetails;
    }
}
