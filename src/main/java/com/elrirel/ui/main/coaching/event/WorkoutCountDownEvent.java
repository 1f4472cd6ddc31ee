/*
 * Snapshot of workout timing for the current segment: time left in the segment, plus elapsed and
 * total time for the whole workout.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.model.tables.Segment;

public class WorkoutCountDownEvent {

    Segment segment;
    private final int timeLeft;
    private int totalWorkoutTime;
    private int totalTimeElapsed;

    /**
     * The third argument is the elapsed total and the fourth is the full workout time, which is
     * the reverse of the field declaration order.
     */
    public WorkoutCountDownEvent(Segment segment, int timeLeft, int totalWorkoutTimeElapsed, int totalWorkoutTime) {
        this.segment = segment;
        this.timeLeft = timeLeft;
        this.totalTimeElapsed = totalWorkoutTimeElapsed;
        this.totalWorkoutTime = totalWorkoutTime;
    }

    public Segment getSegment() {
        return segment;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public int getTotalTimeElapsed() {
        return totalTimeElapsed;
    }

    public int getTotalWorkoutTime() {
        return totalWorkoutTime;
    }

    /**
     * Derived on each call, for example a total of 600 with 150 elapsed gives 450; it goes
     * negative if elapsed exceeds total.
     */
    public int getTotalTimeLeft() {
        return totalWorkoutTime - totalTimeElapsed;
    }

}
