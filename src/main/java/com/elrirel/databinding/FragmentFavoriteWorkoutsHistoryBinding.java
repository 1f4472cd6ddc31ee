/*
 * Binds the favorite-workouts-history layout, which exposes only its RelativeLayout root and no
 * child fields. inflate builds the tree and bind wraps the root without any id lookups, so no
 * missing child can make it fail.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class FragmentFavoriteWorkoutsHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentFavoriteWorkoutsHistoryBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteWorkoutsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteWorkoutsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_workouts_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteWorkoutsHistoryBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so this explicit check is what rejects null before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
    return new FragmentFavoriteWorkoutsHistoryBinding((RelativeLayout) rootView);
  }
}
