/*
 * Wraps the strengths coaching layout, which binds no child views, only its FrameLayout root. Both
 * inflate overloads pass the inflated root to bind, which rejects null, casts the root and stores
 * it for getRoot().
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

public final class FragmentCoachingStrenghtsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCoachingStrenghtsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingStrenghtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingStrenghtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only to size the layout params; when
    // attachToParent is true, addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coaching_strenghts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingStrenghtsBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation, since there are no ids to resolve; it throws
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the layout's root element is a FrameLayout.
    return new FragmentCoachingStrenghtsBinding((FrameLayout) rootView);
  }
}
