/*
 * Hosts a tab strip over a view pager. The layout is inflated in onCreateView. Once the activity
 * exists, the pager gets a CoachingPagerAdapter and the tab layout is linked to it, so the tabs
 * take their titles from the adapter.
 */
package com.elrirel.ui.main.coaching;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class CoachingFragment extends BaseFragment {

    @BindView(R.id.train_tablayout) TabLayout tabLayout;
    @BindView(R.id.train_pager) ViewPager viewPager;

    public static CoachingFragment newInstance() {
        return new CoachingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coaching, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The child fragment manager is used because the pages are nested in this fragment and
        // should follow its lifecycle rather than the activity's.
        CoachingPagerAdapter adapter = new CoachingPagerAdapter(getActivity(), getChildFragmentManager());

        viewPager.setAdapter(adapter);

        // This runs after setAdapter so the tabs are built from the adapter's page count and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
