/*
 * Binds the favourites screen's pager and tab layout by view id, failing if either view is missing
 * or has the wrong type, and releases both on unbind.
 */
package com.elrirel.ui.favorites;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class FavoriteMixesActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private FavoriteMixesActivity target;

  public FavoriteMixesActivity_ViewBinding(FavoriteMixesActivity target) {
    // Without an explicit root view, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteMixesActivity_ViewBinding(FavoriteMixesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.favorites_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.favorites_tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteMixesActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;

    super.unbind();
  }
}
