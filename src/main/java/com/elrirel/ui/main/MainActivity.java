/*
 * Adds tab-specific toolbar state and the favorites button to BaseMainActivity. After the base
 * class handles a tab change, setToolbarForPosition hides the search icon and shows the white
 * favorites icon for every tab. It also makes the toolbar visible on every tab except strength.
 * Tapping favorites opens the workouts favorites on tab index 3, the organize-favorites screen
 * when online, and the mixes favorites otherwise.
 */
package com.elrirel.ui.main;

import android.view.View;

import butterknife.OnClick;
import butterknife.Optional;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.ui.favorites.FavoriteMixesActivity;
import com.elrirel.ui.favorites.FavoriteWorkoutsActivity;
import com.elrirel.ui.organize_favorites.activity.OrganizeFavoritesActivity;
import com.elrirel.util.ConnectionDetector;

public class MainActivity extends BaseMainActivity {

    /**
     * Tab indexes used by the switch below; any other position takes the default branch.
     */
    protected static final int MUSIC_TAB_POSITION = 0;
    protected static final int COACHING_TAB_POSITION = 1;
    protected static final int STRENGTH_TAB_POSITION = 2;
    protected static final int TEMPORUN_TAB_POSITION = 3;

    @Override
    protected void setToolbarForPosition(final int position) {
        super.setToolbarForPosition(position);
        switch (position) {
            case COACHING_TAB_POSITION: {
                ivSearchIcon.setVisibility(View.INVISIBLE);
                ivFavoritesIcon.setVisibility(View.VISIBLE);
                ivFavoritesIcon.setImageResource(R.drawable.icon_favorites_white);
                if (toolbar != null) toolbar.setVisibility(View.VISIBLE);
                break;
            }
            case TEMPORUN_TAB_POSITION: {
                ivSearchIcon.setVisibility(View.INVISIBLE);
                ivFavoritesIcon.setVisibility(View.VISIBLE);
                ivFavoritesIcon.setImageResource(R.drawable.icon_favorites_white);
                if (toolbar != null) toolbar.setVisibility(View.VISIBLE);
                break;
            }

            // Unlike the other branches, this one leaves the toolbar's visibility as it was.
            case STRENGTH_TAB_POSITION: {
                ivSearchIcon.setVisibility(View.INVISIBLE);
                ivFavoritesIcon.setVisibility(View.VISIBLE);
                ivFavoritesIcon.setImageResource(R.drawable.icon_favorites_white);
                break;
            }
            case MUSIC_TAB_POSITION:
            default: {
                ivSearchIcon.setVisibility(View.INVISIBLE);
                ivFavoritesIcon.setVisibility(View.VISIBLE);
                ivFavoritesIcon.setImageResource(R.drawable.icon_favorites_white);
                if (toolbar != null) toolbar.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Optional
    @OnClick(R.id.favorites)
    public void onFavoritesClick() {
        // The literal 3 is the same value as TEMPORUN_TAB_POSITION.
        if (tabLayout.getSelectedTabPosition() == 3)
            FavoriteWorkoutsActivity.start(this);
        else if (ConnectionDetector.isConnected(ElriRelApplication.Instance())) {
                            OrganizeFavoritesActivity.Companion.start(this, FavoriteMixesActivity.REQ_PLAY);
        } else
            FavoriteMixesActivity.start(this, FavoriteMixesActivity.REQ_PLAY);
    }
}
