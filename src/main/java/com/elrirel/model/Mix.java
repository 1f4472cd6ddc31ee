package com.elrirel.model;

/**
 * A mix of the legacy get_mixes reply; its tracklist is added from the same JSON afterwards.
 */
public class Mix implements MyList {

    private Tracklist[] tracklist;

    public void setTracklist(Tracklist[] tracklist) {
        this.tracklist = tracklist;
    }
}
