/*
 * Wraps the fit5 coaching layout, whose only bound view is its FrameLayout root. inflate creates
 * the layout and bind checks and casts that root, so the binding exposes nothing but getRoot().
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

public final class FragmentCoachingFit5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCoachingFit5Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingFit5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingFit5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params; addView attaches the view
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_coaching_fit5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingFit5Binding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only failure checked here, reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentCoachingFit5Binding((FrameLayout) rootView);
  }
}
