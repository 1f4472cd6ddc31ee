/*
 * Gson maps one week of a partner program onto this holder: a week number, a name, descriptive
 * text and the workouts for that week.
 */
package com.elrirel.model.response.fit_strength.partner_program;

import com.elrirel.model.response.workout.Workout;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeeklyWorkout {

    /**
     * This is just a number read from the payload. Nothing here checks it against the list
     * position or the program's week count.
     */
    @SerializedName("week")
    private int week;

    @SerializedName("name")
    private String name;

    @SerializedName("text")
    private String text;

    @SerializedName("workouts")
    private List<Workout> workouts;

    public int getWeek() {
        return week;
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
