/*
 * Fragment that inflates the favorite-mixes layout and, when asked to load, queues a
 * LoadFavoritesJob built from the groupBy field on the application's job manager in the
 * background.
 */
package com.elrirel.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.ui.favorites.task.LoadFavoritesJob;

public class FavoriteMixesFragment extends BaseFavoritesFragment {
    /**
     * Only passed to LoadFavoritesJob in loadData; getGroupBy returns its own constant 4 and does
     * not read this field.
     */
    int groupBy = 3;

    private FavoriteMixesAdapter mixListAdapter;

    public static FavoriteMixesFragment newInstance() {
        return new FavoriteMixesFragment();
    }

    @Override
    protected void loadData() {
        final LoadFavoritesJob loadFavoritesJob = new LoadFavoritesJob(groupBy);
        ElriRelApplication.getJobManager().addJobInBackground(loadFavoritesJob);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle ignore) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_favorite_mixes, container, false);
    }

    @Override
    protected int getGroupBy() {
        return 4;
    }
}
