/*
 * Extends the program summary with trainer id, ordering, an integer completion value, start date
 * and the workouts grouped by week. None of its JSON names may repeat one used in PartnerProgram,
 * because Gson rejects a class hierarchy that declares the same name twice.
 */
package com.elrirel.model.response.fit_strength.partner_program;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class PartnerProgramDetails extends PartnerProgram {

    @SerializedName("trainer_id")
    private long trainerId;

    @SerializedName("ordering")
    private int ordering;

    @SerializedName("complete")
    private int complete;

    @SerializedName("start_date")
    private Date startDate;

    /**
     * The JSON key "workouts" holds the weekly groups. Each group in turn holds its own "workouts"
     * list.
     */
    @SerializedName("workouts")
    private List<WeeklyWorkout> weeklyWorkouts;

    public List<WeeklyWorkout> getWeeklyWorkouts() {
        return weeklyWorkouts;
    }

    public int getOrdering() {
        return ordering;
    }

    public int getComplete() {
        return complete;
    }

    public long getTrainerId() {
        return trainerId;
    }

    public Date getStartDate() {
        return startDate;
    }
}
