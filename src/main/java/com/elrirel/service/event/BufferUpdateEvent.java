/*
 * Immutable event carrying one flag for whether playback is buffering, set in the constructor and
 * read through isBuffering.
 */
package com.elrirel.service.event;

public class BufferUpdateEvent {
    private final boolean isBuffering;

    public BufferUpdateEvent(boolean isBuffering) {
        this.isBuffering = isBuffering;
    }

    public boolean isBuffering() {
        return isBuffering;
    }
}
