/*
 * Wraps the walk-to-run coaching layout, holding only its FrameLayout root and no child views.
 * inflate builds the layout from the resource and passes it to bind, which checks the root for
 * null, casts it and keeps it as the value of getRoot().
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

public final class FragmentCoachingWalkToRunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCoachingWalkToRunBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingWalkToRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingWalkToRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied with attachToRoot false so the root gets layout params suited to that
    // parent; attachment, if requested, happens through addView below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_coaching_walk_to_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingWalkToRunBinding bind(@NonNull View rootView) {
    // No child views are required, so the only check is that a root was given; a null root throws
    // a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    return new FragmentCoachingWalkToRunBinding((FrameLayout) rootView);
  }
}
