/*
 * Holds sectioned favorite-workout data for a section adapter: a list of section headers plus a
 * map from a string key to that section's workouts.
 */
package com.elrirel.ui.main.coaching.event;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.Workout;

import java.util.HashMap;
import java.util.List;

public class FavoriteWorkoutListLoadedEvent {

    /**
     * Both references are final, but the list and map stay mutable and are handed out as given, so
     * a receiver that edits them changes this event's data.
     */
    private final List<BaseSectionAdapter.Header> listDataHeaders;
    private final HashMap<String, List<Workout>> listChildData;

    public FavoriteWorkoutListLoadedEvent(List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Workout>> listChildData) {
        this.listDataHeaders = listDataHeaders;
        this.listChildData = listChildData;
    }

    public List<BaseSectionAdapter.Header> getListDataHeaders() {
        return listDataHeaders;
    }

    public HashMap<String, List<Workout>> getListChildData() {
        return listChildData;
    }
}
