package com.elrirel.ui.favorites;

import com.elrirel.ElriRelApplication;
import com.elrirel.ui.favorites.task.LoadFavoritesJob;

/**
 * Loads favorites, but they are grouped by Recently Added
 */
public class FavoritesRecentlyAddedFragment extends BaseFavoritesFragment {
    @Override
    protected void loadData() {
        // Grouping value 5 must match getGroupBy(); change both together.
        ElriRelApplication.getJobManager().addJobInBackground(new LoadFavoritesJob(5));
    }

    @Override
    protected int getGroupBy() {
        return 5;
    }
}
