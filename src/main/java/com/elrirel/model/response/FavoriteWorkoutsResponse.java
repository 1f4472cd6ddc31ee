/*
 * Groups favorite workouts by modality: the workouts key holds a list of Modality entries, each
 * with an id, a title and its own Workout list.
 */
package com.elrirel.model.response;

import com.elrirel.model.response.workout.Workout;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteWorkoutsResponse extends BaseResponse {

    @SerializedName("workouts")
    List<Modality> modalities;

    public List<Modality> getModalities() {
        return modalities;
    }

    /**
     * Non-static inner class, so creating one outside deserialization requires an enclosing
     * FavoriteWorkoutsResponse instance.
     */
    public class Modality{
        @SerializedName("id")
        long id;
        @SerializedName("title")
        String title;
        @SerializedName("workouts")
        List<Workout> workouts;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<Workout> getWorkouts() {
            return workouts;
        }
    }
}
