package com.elrirel.ui.favorites;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrirel.R;

/**
 * The tabs of the favorites screen, one per grouping: recently added, genre, BPM, A-Z and DJ.
 * The pager's default behaviour sets the user-visible hint, which the tabs read to act only while
 * shown.
 */
public class FavoritesPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public FavoritesPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Recently Added";
            case 1:
                return context.getString(R.string.tab_favorites_genre);
            case 2:
                return "BPM";
            case 3:
                return "A-Z";
            case 4:
                return context.getString(R.string.tab_favorites_dj);
        }
        throw new IllegalStateException();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FavoritesRecentlyAddedFragment();
            case 1:
                return new FavoritesGenreFragment();
            case 2:
                return new FavoritesBpmFragment();
            case 3:
                return new FavoritesAZFragment();
            case 4:
                return new FavoritesDjFragment();
        }
        throw new IllegalStateException();
    }

    @Override
    public int getCount() {
        return 5;
    }
}
