/*
 * Binds the favorite-workouts layout, whose root is a CoordinatorLayout. The binding keeps only
 * that root and holds no child references, so bind performs no lookups and both inflate methods
 * reduce to inflating and wrapping the view.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class ActivityFavoriteWorkoutsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityFavoriteWorkoutsBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_favorite_workouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteWorkoutsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what rejects a null view, naming rootView
    // in the NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFavoriteWorkoutsBinding((CoordinatorLayout) rootView);
  }
}
