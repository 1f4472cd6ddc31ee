/*
 * Binds the workouts section layout to its RelativeLayout root and four children: a LinearLayout,
 * two TextViews and a ShimmerFrameLayout. inflate inflates the layout and passes the root to bind.
 * bind looks up the children in a fixed order and throws a NullPointerException naming the first
 * missing id; if none is missing, every field is set and non-null.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.R;

public final class FragmentCoachingWorkoutsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by id among the root's children, not the root that getRoot() returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private FragmentCoachingWorkoutsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView sectionName, @NonNull TextView seeAll,
      @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.sectionName = sectionName;
    this.seeAll = seeAll;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by addView below when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_coaching_workouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingWorkoutsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: mainLayout, section_name, see_all, then shimmerFrameLayout. If
    // see_all is missing, id stays at R.id.see_all and the message names that resource, whether or
    // not shimmerFrameLayout exists.
    missingId: {
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      // All four children are known to be non-null here; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentCoachingWorkoutsBinding((RelativeLayout) rootView, mainLayout, sectionName,
          seeAll, shimmerFrameLayout);
    }
    // Converts the id left by the failing lookup into its full resource name, so the error shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
