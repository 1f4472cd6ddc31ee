/*
 * Holds one timer action code, from the four constants below, telling the interval service what to
 * do.
 */
package com.elrirel.ui.nowPlaying.event;

import androidx.annotation.IntDef;

/**
 * Event to notify the Interval Service to start, stop, pause or resume
 */
public class IntervalServiceControlEvent {
    public static final int TIMER_STARTED = 1;
    public static final int TIMER_STOPPED = 2;
    public static final int TIMER_PAUSED = 3;
    public static final int TIMER_RESUMED = 4;

    /**
     * Lint flags constructor arguments outside these four constants; at runtime any int is still
     * accepted.
     */
    @IntDef({TIMER_STARTED, TIMER_PAUSED, TIMER_STOPPED, TIMER_RESUMED})
    public @interface ACTION {
    }

    ;

    private int action;

    public IntervalServiceControlEvent(@ACTION final int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

}
