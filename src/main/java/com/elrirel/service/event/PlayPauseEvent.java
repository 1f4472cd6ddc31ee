/*
 * Event carrying a forcePause flag; creating one writes a verbose log line naming the classes on
 * the call stack.
 */
package com.elrirel.service.event;

import timber.log.Timber;

public class PlayPauseEvent {
    private boolean forcePause;

    public PlayPauseEvent(boolean forcePause) {
        this.forcePause = forcePause;
        // On common runtimes frame 0 is getStackTrace itself, frame 1 this constructor and frame 2
        // its caller, so the log shows where the event was made.
        Timber.v("constructor(%b) %s %s", forcePause,
                                          Thread.currentThread().getStackTrace()[1].getClassName(),
                                          Thread.currentThread().getStackTrace()[2].getClassName());
    }

    public boolean isForcePause() {
        return forcePause;
    }

}
