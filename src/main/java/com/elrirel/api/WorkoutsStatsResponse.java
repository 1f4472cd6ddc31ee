package com.elrirel.api;

import com.elrirel.model.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * The user's workout history over a period: how many workouts were completed, and for each day
 * ("yyyy-MM-dd") the ids of the workouts done that day, in order.
 */
public class WorkoutsStatsResponse extends BaseResponse {

    @SerializedName("workouts_completed")
    public int workoutsCompleted;

    @SerializedName("daily")
    public List<Daily> daily;

    public static class Daily {

        @SerializedName("date")
        public Date date;

        @SerializedName("workouts")
        public List<Long> workouts;
    }
}
