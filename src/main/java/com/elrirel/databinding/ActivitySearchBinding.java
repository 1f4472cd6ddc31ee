/*
 * Holds the views of the activity_search layout: a CoordinatorLayout root with a RelativeLayout
 * search area, an ImageView icon, an EditText for the search term, a TabLayout and a ViewPager.
 * inflate builds the tree and delegates to bind. bind requires all five children before it creates
 * the binding and reports the first missing one by resource name.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elrirel.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout searchArea;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ViewPager searchPager;

  @NonNull
  public final TabLayout searchTablayout;

  @NonNull
  public final EditText searchTerm;

  /**
   * Called only from bind once every child has been found, so no field of an instance is null.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout searchArea, @NonNull ImageView searchIcon,
      @NonNull ViewPager searchPager, @NonNull TabLayout searchTablayout,
      @NonNull EditText searchTerm) {
    this.rootView = rootView;
    this.searchArea = searchArea;
    this.searchIcon = searchIcon;
    this.searchPager = searchPager;
    this.searchTablayout = searchTablayout;
    this.searchTerm = searchTerm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. When attachToParent is true, the view is
    // added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A break from any check skips the return and falls to the error lines after this block.
    missingId: {
      id = R.id.search_area;
      RelativeLayout searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_pager;
      ViewPager searchPager = ViewBindings.findChildViewById(rootView, id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.search_tablayout;
      TabLayout searchTablayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTablayout == null) {
        break missingId;
      }

      // Example: if search_term is absent while the four earlier lookups succeeded, id is
      // R.id.search_term at the break, and the message reports that name.
      id = R.id.search_term;
      EditText searchTerm = ViewBindings.findChildViewById(rootView, id);
      if (searchTerm == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout. Otherwise a
      // ClassCastException is thrown here.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, searchArea, searchIcon,
          searchPager, searchTablayout, searchTerm);
    }
    // id keeps the ID whose lookup failed, and getResourceName makes it readable for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
