/*
 * Event carrying the mixes loaded for one BPM value, along with that value so a receiver can match
 * it to its request.
 */
package com.elrirel.ui.main.music.bpm.event;

import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.Mix;

import java.util.List;

public class BPMMixListLoadedEvent extends ListLoadedEvent<Mix> {

    private final int bpm;

    public BPMMixListLoadedEvent(int bpm, List<Mix> result) {
        super(result);
        this.bpm = bpm;
    }

    public int getBpm() {
        return bpm;
    }
}
