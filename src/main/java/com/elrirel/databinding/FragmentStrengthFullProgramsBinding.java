/*
 * Binds the fragment_strength_full_programs layout: a RelativeLayout root holding a LinearLayout
 * main area and a ShimmerFrameLayout from the Facebook Shimmer library. The inflate overloads
 * build the tree and delegate to bind. bind requires both children and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.R;

public final class FragmentStrengthFullProgramsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private FragmentStrengthFullProgramsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrengthFullProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrengthFullProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true the root is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_strength_full_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrengthFullProgramsBinding bind(@NonNull View rootView) {
    int id;
    // mainLayout is checked first, so a layout lacking both children reports mainLayout in the
    // exception.
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      return new FragmentStrengthFullProgramsBinding((RelativeLayout) rootView, mainLayout,
          shimmerFrameLayout);
    }
    // Runs only after a break; getResourceName turns the int ID into a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
