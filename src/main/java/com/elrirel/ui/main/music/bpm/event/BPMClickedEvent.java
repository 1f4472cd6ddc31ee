/*
 * Immutable event pairing a string id with a BPMGenre, both fixed when it is constructed.
 */
package com.elrirel.ui.main.music.bpm.event;

import com.elrirel.model.tables.BPMGenre;

public class BPMClickedEvent {

    private final String id;
    private final BPMGenre bpm;

    public BPMClickedEvent(String id, BPMGenre bpm) {
        this.id = id;
        this.bpm = bpm;
    }

    public String getId() {
        return id;
    }

    public BPMGenre getBpm() {
        return bpm;
    }
}
