/*
 * Wraps the widget_see_more layout, whose root is a single TextView with no children to look up,
 * so bind only checks for null and casts.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class WidgetSeeMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * rootView is the whole layout; there are no child fields.
   */
  private WidgetSeeMoreBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSeeMoreBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a binding that holds null. The explicit check stops
    // that with a NullPointerException first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new WidgetSeeMoreBinding((TextView) rootView);
  }
}
