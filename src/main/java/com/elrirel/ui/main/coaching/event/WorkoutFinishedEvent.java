/*
 * Carries the Workout that finished, stored and returned as given.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.model.tables.Workout;

public class WorkoutFinishedEvent {

    private Workout workout;

    public WorkoutFinishedEvent(Workout workout) {
        this.workout = workout;
    }

    public Workout getWorkout() {
        return workout;
    }
}
