package com.elrirel.model.tables;

/**
 * An audio cue of a workout, played at a start time. Instruction points and tip points both are
 * one, so they can be merged into a single list ordered by start time.
 */
public interface Point {

    /** Start of the cue in seconds from the start of the workout. */
    int getStartTime();

    /** Address of the cue's audio file. */
    String getStoredFilename();
}
