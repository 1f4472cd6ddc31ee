/*
 * Wraps one coach-details response and exposes only its trainer and its workout list. Both getters
 * read through the stored response on each call, so a null response makes them throw.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.model.response.CoachDetailsResponse;

import java.util.List;

public class CoachDetailsLoadedEvent {

    private CoachDetailsResponse response;

    public CoachDetailsLoadedEvent(CoachDetailsResponse response) {
        this.response = response;
    }

    public CoachDetailsResponse.Trainer getCoach() {
        return response.getTrainer();
    }

    public List<CoachDetailsResponse.Workouts> getWorkouts() {
        return response.getWorkouts();
    }
}
