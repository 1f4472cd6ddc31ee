/*
 * Favorites tab grouped by 3: loading shows the animated logo overlay, resets paging, then queues
 * a LoadFavoritesByFiltersJob for group 3 in the background.
 */
package com.elrirel.ui.favorites;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.ui.favorites.task.LoadFavoritesByFiltersJob;

public class FavoritesGenreFragment extends BaseFavoritesFragment {

    @Override
    protected void loadData() {
        // Skipped when either view is null, while paging and the job still proceed.
        if (null != layoutLoading && null != bufferingLogo) {
            layoutLoading.setVisibility(View.VISIBLE);
            bufferingLogo.setBackgroundResource(R.drawable.logo_animated);
            // The animation-list background must be started explicitly before it plays.
            AnimationDrawable frameAnimation = (AnimationDrawable) bufferingLogo.getBackground();
            frameAnimation.start();
        }

        resetPagination();

        // Group 3 here matches getGroupBy; 50 and 0 are fixed arguments.
        final LoadFavoritesByFiltersJob loadFavoritesJob = new LoadFavoritesByFiltersJob(3, 50, 0);
        ElriRelApplication.getJobManager().addJobInBackground(loadFavoritesJob);
    }

    @Override
    protected int getGroupBy() {
        return 3;
    }
}
