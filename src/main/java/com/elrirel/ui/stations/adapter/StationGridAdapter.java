/*
 * Shows Station items in a sectioned grid, passing the grid item and grid header layouts to
 * GridSectionAdapter.
 */
package com.elrirel.ui.stations.adapter;

import com.elrirel.R;
import com.elrirel.base.adapter.GridSectionAdapter;
import com.elrirel.model.tables.Station;

import java.util.List;

public class StationGridAdapter extends GridSectionAdapter<Station> {

    public StationGridAdapter(List<Station> mListValues) {
        super(R.layout.grid_activity_item, R.layout.grid_activity_header, mListValues);
    }
}
