/*
 * Reports a change of workout segment, carrying the new segment with its position number and the
 * total exercise count.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.model.tables.Segment;

public class WorkoutSegmentChangedEvent {

    Segment segment;
    /**
     * No check ties the number to the count, so whether numbering starts at 0 or 1 is up to the
     * sender.
     */
    private final int excerciseNumber;
    private final int excerciseCount;

    public WorkoutSegmentChangedEvent(Segment segment, int excerciseNumber, int excerciseCount) {
        this.segment = segment;
        this.excerciseNumber = excerciseNumber;
        this.excerciseCount = excerciseCount;
    }

    public Segment getSegment() {
        return segment;
    }

    public int getExcerciseNumber() {
        return excerciseNumber;
    }

    public int getExcerciseCount() {
        return excerciseCount;
    }
}
