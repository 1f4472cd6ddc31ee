/*
 * Wraps the grid_empty_header layout, whose root is its only bound view. No children are looked
 * up, so bind only checks the root and casts it to FrameLayout, and getRoot returns that same
 * view.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class GridEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GridEmptyHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridEmptyHeaderBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this guard makes a null root fail
    // here, with a message naming the parameter, instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GridEmptyHeaderBinding((FrameLayout) rootView);
  }
}
