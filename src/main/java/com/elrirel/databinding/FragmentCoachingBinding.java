/*
 * Binds the coaching layout to its LinearLayout root, a ViewPager and a TabLayout. Both inflate
 * overloads finish in bind, which requires both children and reports the first missing one by its
 * resource name. The class only holds the references: it sets no adapter and links no tabs to the
 * pager.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elrirel.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCoachingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager trainPager;

  @NonNull
  public final TabLayout trainTablayout;

  private FragmentCoachingBinding(@NonNull LinearLayout rootView, @NonNull ViewPager trainPager,
      @NonNull TabLayout trainTablayout) {
    this.rootView = rootView;
    this.trainPager = trainPager;
    this.trainTablayout = trainTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; the view is
    // attached by addView below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_coaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingBinding bind(@NonNull View rootView) {
    int id;
    // The pager is looked up first, then the tabs; if both are missing, the exception names
    // train_pager because the first break wins.
    missingId: {
      id = R.id.train_pager;
      ViewPager trainPager = ViewBindings.findChildViewById(rootView, id);
      if (trainPager == null) {
        break missingId;
      }

      id = R.id.train_tablayout;
      TabLayout trainTablayout = ViewBindings.findChildViewById(rootView, id);
      if (trainTablayout == null) {
        break missingId;
      }

      // Both children are known to be non-null here; the cast requires the root to be a
      // LinearLayout.
      return new FragmentCoachingBinding((LinearLayout) rootView, trainPager, trainTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
