/*
 * Wraps the widget_empty layout, whose root FrameLayout is the only view it exposes. Binding
 * checks for a null root and casts it, with no child lookups.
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

public final class WidgetEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WidgetEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyBinding bind(@NonNull View rootView) {
    // A null here would otherwise pass the cast silently and give a binding whose getRoot returns
    // null. It is rejected up front, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetEmptyBinding((FrameLayout) rootView);
  }
}
