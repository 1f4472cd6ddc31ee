/*
 * Binds the fragment_strength layout: a LinearLayout root with a ViewPager and a Material
 * TabLayout. bind resolves the pager first and the tab layout second, and returns a binding only
 * when both are present under the root. The binding only holds the references; nothing here links
 * the tabs to the pager.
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

public final class FragmentStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager strengthPager;

  @NonNull
  public final TabLayout strengthTablayout;

  private FragmentStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager strengthPager, @NonNull TabLayout strengthTablayout) {
    this.rootView = rootView;
    this.strengthPager = strengthPager;
    this.strengthTablayout = strengthTablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself and parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrengthBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the exception below, with
    // id naming the lookup that failed.
    missingId: {
      id = R.id.strength_pager;
      ViewPager strengthPager = ViewBindings.findChildViewById(rootView, id);
      if (strengthPager == null) {
        break missingId;
      }

      id = R.id.strength_tablayout;
      TabLayout strengthTablayout = ViewBindings.findChildViewById(rootView, id);
      if (strengthTablayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; this cast is the only type check on the root.
      return new FragmentStrengthBinding((LinearLayout) rootView, strengthPager, strengthTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
