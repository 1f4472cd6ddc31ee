/*
 * Shows the strength area as two swipeable tabs. Once the activity exists, it builds a
 * StrengthPagerAdapter and attaches it to the ViewPager. It also passes each page selection to the
 * adapter's track method. The TabLayout is linked to the pager only after the adapter is set, so
 * the tabs take their titles from that adapter.
 */
package com.elrirel.ui.main.strength.main_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class StrengthFragment extends BaseFragment {


	@BindView(R.id.strength_tablayout)
	TabLayout tabLayout;

	@BindView(R.id.strength_pager)
	ViewPager viewPager;

	private StrengthPagerAdapter pagerAdapter;

	public static StrengthFragment newInstance() {
		return new StrengthFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_strength, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The child fragment manager is used because the page fragments live inside this fragment.
		pagerAdapter = new StrengthPagerAdapter(getActivity(), getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				pagerAdapter.track(i);
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});

		tabLayout.setupWithViewPager(viewPager);
	}
}
