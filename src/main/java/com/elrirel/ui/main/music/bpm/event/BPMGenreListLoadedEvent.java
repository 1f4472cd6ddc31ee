/*
 * Event carrying the BPMGenre list that LoadBPMListJob reads from the database after its download
 * step.
 */
package com.elrirel.ui.main.music.bpm.event;

import com.elrirel.base.event.ListLoadedEvent;
import com.elrirel.model.tables.BPMGenre;

import java.util.List;

public class BPMGenreListLoadedEvent extends ListLoadedEvent<BPMGenre> {

    public BPMGenreListLoadedEvent(List<BPMGenre> result) {
        super(result);
    }

}
