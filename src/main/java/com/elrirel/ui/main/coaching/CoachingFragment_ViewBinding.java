/*
 * Finds the tab layout and the view pager of the coaching fragment in a given view and stores them
 * on it; unbind clears both. The second unbind call throws.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.google.android.material.tabs.TabLayout;

public class CoachingFragment_ViewBinding implements Unbinder {
  private CoachingFragment target;

  public CoachingFragment_ViewBinding(CoachingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.train_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.train_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CoachingFragment target = this.target;
    // The guard makes repeated unbinding fail, not pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
