/*
 * Immutable snapshot of playback, carrying whether it is playing and the position in milliseconds,
 * for posting as an event.
 */
package com.elrirel.ui.nowPlaying.event;

public class NowPlayingProgressEvent {
    private boolean isPlaying;
    private int currentPositionMs;

    public NowPlayingProgressEvent(boolean isPlaying, int currentPositionMs) {
        this.isPlaying = isPlaying;
        this.currentPositionMs = currentPositionMs;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getCurrentPositionMs() {
        return currentPositionMs;
    }
}
