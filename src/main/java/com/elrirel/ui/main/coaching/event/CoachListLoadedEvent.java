/*
 * Carries a list of coaches; the list reference is stored and returned as given, with no copy or
 * null check.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.model.tables.Coach;

import java.util.List;

public class CoachListLoadedEvent {

    private List<Coach> data;

    public CoachListLoadedEvent(List<Coach> data) {
        this.data = data;
    }

    public List<Coach> getData() {
        return data;
    }
}
