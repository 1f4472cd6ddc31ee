/*
 * Connects SearchActivity's annotated fields to views found by id, and sends clicks on the search
 * icon through a debouncing listener to onClearSearch. unbind() undoes this once: it nulls the
 * fields, detaches that listener and then lets the parent binding clean up.
 */
package com.elrirel.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class SearchActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private SearchActivity target;

  private View view7f0b082f;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // When no source view is given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.search_tablayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // The icon view is kept in view7f0b082f so unbind can remove its click listener later.
    target.searchIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon' and method 'onClearSearch'"), R.id.search_icon, "field 'searchIcon'", ImageView.class);
    view7f0b082f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClearSearch(clicked);
      }
    });
    target.searchTerm = Utils.findRequiredViewAsType(source, R.id.search_term, "field 'searchTerm'", TextView.class);
  }

  @Override public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.searchIcon = null;
    target.searchTerm = null;

    view7f0b082f.setOnClickListener(null);
    view7f0b082f = null;

    super.unbind();
  }
}
