/*
 * Supplies the two strength tabs to a ViewPager: position 0 is the full programs page and position
 * 1 the single sessions page, and each has its own title string.
 */
package com.elrirel.ui.main.strength.main_screen;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elrirel.R;
import com.elrirel.ui.main.strength.main_screen.full_programs.FullProgramsFragment;
import com.elrirel.ui.main.strength.main_screen.single_session.SingleSessionsFragment;

public class StrengthPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * getItem, getPageTitle and track handle only positions 0 and 1, so this count must match
	 * those switch cases.
	 */
	private static final int TAB_COUNT = 2;

	private final Context context;

	public StrengthPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
				return context.getString(R.string.tab_strength_partner_programs);
			case 1:
				return context.getString(R.string.tab_strength_single_session);
			default:
				throw new IllegalStateException();
		}
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				// A new page fragment is created each time the pager asks for this position.
				return FullProgramsFragment.newInstance();
			case 1:
				return SingleSessionsFragment.newInstance();
			default:
				throw new IllegalStateException();
		}
	}

	/**
	 * Accepts only page indices 0 and 1 and throws IllegalStateException for any other index.
	 */
	public void track(int pos) {
		switch (pos) {
			case 0: {
				break;
			}
			case 1:
				break;
			default: {
				throw new IllegalStateException();
			}
		}
	}

	@Override
	public int getCount() {
		return TAB_COUNT;
	}
}
