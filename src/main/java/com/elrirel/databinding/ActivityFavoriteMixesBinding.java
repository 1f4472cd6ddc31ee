/*
 * Binds the favorite-mixes layout, whose root is a CoordinatorLayout, to its two required
 * children, a ViewPager and a TabLayout. Both inflate methods end in bind, which looks up the two
 * children once and throws with the absent view's resource name if either cannot be found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elrirel.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityFavoriteMixesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager favoritesPager;

  @NonNull
  public final TabLayout favoritesTablayout;

  private ActivityFavoriteMixesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager favoritesPager, @NonNull TabLayout favoritesTablayout) {
    this.rootView = rootView;
    this.favoritesPager = favoritesPager;
    this.favoritesTablayout = favoritesTablayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteMixesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteMixesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so a true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_favorite_mixes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteMixesBinding bind(@NonNull View rootView) {
    int id;
    // The pager is checked before the tab layout, so if both are absent the exception names
    // favorites_pager and the tab layout is never searched.
    missingId: {
      id = R.id.favorites_pager;
      ViewPager favoritesPager = ViewBindings.findChildViewById(rootView, id);
      if (favoritesPager == null) {
        break missingId;
      }

      id = R.id.favorites_tablayout;
      TabLayout favoritesTablayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTablayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFavoriteMixesBinding((CoordinatorLayout) rootView, favoritesPager,
          favoritesTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
