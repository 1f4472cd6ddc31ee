/*
 * Assigns the fragment's tab layout and view pager from the inflated view by id, and clears both
 * fields on unbind.
 */
package com.elrirel.ui.main.strength.main_screen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.google.android.material.tabs.TabLayout;

public class StrengthFragment_ViewBinding implements Unbinder {
	private StrengthFragment target;

	public StrengthFragment_ViewBinding(StrengthFragment target, View source) {
		this.target = target;

		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.strength_tablayout, "field 'tabLayout'", TabLayout.class);
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.strength_pager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		StrengthFragment target = this.target;
		// A second unbind throws IllegalStateException because the first one already set target to
		// null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabLayout = null;
		target.viewPager = null;
	}
}
