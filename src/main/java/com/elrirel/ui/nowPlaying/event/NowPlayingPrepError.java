package com.elrirel.ui.nowPlaying.event;

/**
 * An error ocurred when preping elriRel's related apis
 */
public class NowPlayingPrepError {

    private Exception exception;

    /**
     * Carries the exception that stopped preparation, so subscribers can inspect or report it.
     */
    public NowPlayingPrepError(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }

}
