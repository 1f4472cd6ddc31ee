/*
 * Carries the success flag of accepting the workout disclaimer.
 */
package com.elrirel.ui.user.event;

public class AcceptWorkoutDisclaimerEvent {

    private boolean success;

    public AcceptWorkoutDisclaimerEvent(boolean success) {

        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
