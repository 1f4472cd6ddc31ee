package com.elrirel.ui.nowPlaying.event;

import androidx.annotation.IntDef;

/**
 * Event to notify the Workout Service that a workout or a run has finished
 */
public class WorkoutServiceControlEvent {
    public static final int WORKOUT_FINISHED = 1;
    public static final int RUNNING_FINISHED = 2;

    /**
     * Lint limits constructor arguments to these two values, but the class itself stores any int
     * it is given.
     */
    @IntDef({WORKOUT_FINISHED, RUNNING_FINISHED})
    public @interface ACTION {}

    private int action;

    public WorkoutServiceControlEvent(@ACTION final int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

}
