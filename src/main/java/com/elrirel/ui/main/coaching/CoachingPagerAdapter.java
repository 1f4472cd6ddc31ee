/*
 * Supplies the coaching pager with one page: position 0 is a ModalitiesFragment titled from a
 * string resource. getCount returns 1, so the pager asks only for position 0. To add a page,
 * getCount, getPageTitle and getItem must all change together.
 */
package com.elrirel.ui.main.coaching;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrirel.R;

public class CoachingPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public CoachingPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_train_workouts);
        }
        // Any position other than 0 has no title and throws.
        throw new IllegalStateException();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ModalitiesFragment.newInstance();
        }
        // getItem builds a new fragment per call and throws for any position but 0.
        throw new IllegalStateException();
    }

    @Override
    public int getCount() {
        return 1;
    }


}
