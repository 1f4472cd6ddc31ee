/*
 * Supplies the four main tabs to a fragment-state pager: position 0 is mixes, 1 workouts, 2 DJs
 * and 3 search. getItem builds a new fragment per position and resets shared MixPanelManager
 * fields for every tab except mixes. getPageTitle and getPageTitleLong give short and long titles,
 * and track sends the analytics event for a position. getCount, the title array and each switch
 * must stay in step, since out-of-range positions fail in different ways.
 */
package com.elrirel.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrirel.R;
import com.elrirel.mixpanel.MixPanelManager;
import com.elrirel.ui.main.music.djs.DjsFragment;
import com.elrirel.ui.main.music.mixes.MixesFragment;
import com.elrirel.ui.main.music.search.instantsearch.fragment.AppSearchFragment;
import com.elrirel.ui.main.workkouts.WorkoutsFragment;
import com.elrirel.util.Analytics;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    /**
     * Indexed directly by getPageTitle, so its length must match getCount; position 4 or higher
     * would throw ArrayIndexOutOfBoundsException.
     */
    private final int[] titleResId = {R.string.tab_music, R.string.tab_train_workouts, R.string.tab_djs, R.string.tab_search};

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Position 0 has an empty long title, position 2 uses the explore text rather than its tab
     * label, and positions outside 0 to 3 throw IllegalStateException.
     */
    public CharSequence getPageTitleLong(int position) {
        switch (position) {
            case 0:
                return "";
            case 1: {
                return context.getString(R.string.tab_train_workouts);
            }
            case 2: {
                return context.getString(R.string.explore_djs);
            }
            case 3: {
                return context.getString(R.string.tab_search);
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(titleResId[position]);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return MixesFragment.newInstance();
            }
            case 1: {
                // Clears the static tracking fields before the fragment exists;
                // FragmentStatePagerAdapter calls getItem only when it must build a page, not on
                // every swipe.
                MixPanelManager.tab = "";
                MixPanelManager.row = "";
                MixPanelManager.stationName = "";
                return WorkoutsFragment.newInstance();
            }
            case 2: {
                MixPanelManager.tab = "";
                MixPanelManager.row = "";
                MixPanelManager.stationName = "";
                return DjsFragment.newInstance();
            }
            case 3: {
                MixPanelManager.tab = "";
                MixPanelManager.row = "";
                MixPanelManager.stationName = "";
                return AppSearchFragment.Companion.newInstance();
            }
        }
        // Unknown positions fall back to a mixes fragment instead of throwing.
        return MixesFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 4;
    }

    public void track(int position) {
        switch (position) {
            // Position 0 sends no event, and any position above 3 throws.
            case 0: {
                break;
            }
            case 1: {
                Analytics.instance().strenghtTabViewed();
                break;
            }
            case 2: {
                Analytics.instance().djsViewed();
                break;
            }
            case 3: {
                Analytics.instance().searchViewed();
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }
}
