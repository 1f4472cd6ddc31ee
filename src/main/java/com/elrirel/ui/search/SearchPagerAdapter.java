package com.elrirel.ui.search;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrirel.R;

/**
 * The result tabs of the search screen, in the order of the music search tabs: top results,
 * genre, BPM, A-Z, DJ, newest and recent favorites. The pager's default behaviour sets the
 * user-visible hint, which the pages read to act only while shown.
 */
public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public SearchPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Top Results";
            case 1:
                return context.getString(R.string.tab_search_genre);
            case 2:
                return "BPM";
            case 3:
                return "A-Z";
            case 4:
                return "DJ";
            case 5:
                return context.getString(R.string.filter_newest);
            case 6:
                return "Recent Favorites";
        }
        throw new IllegalStateException();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SearchRecentlyAddedFragment();
            case 1:
                return new SearchGenreFragment();
            case 2:
                return new SearchBpmFragment();
            case 3:
                return new SearchAZFragment();
            case 4:
                return new SearchDjFragment();
            case 5:
                return new SearchNewestFragment();
            case 6:
                return new SearchRecentFavoritesFragment();
        }
        throw new IllegalStateException();
    }

    @Override
    public int getCount() {
        return 7;
    }
}
