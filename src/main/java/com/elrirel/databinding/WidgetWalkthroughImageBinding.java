/*
 * Wraps the widget_walkthrough_image layout, whose root is a single ImageView with no bound
 * children, so bind only checks for null and casts. The inflate overloads inflate the view
 * detached, add it to the parent only when asked, then delegate to bind.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class WidgetWalkthroughImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private WidgetWalkthroughImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWalkthroughImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWalkthroughImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_walkthrough_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWalkthroughImageBinding bind(@NonNull View rootView) {
    // Null input gets a NullPointerException with the message "rootView". A non-null view that is
    // not an ImageView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetWalkthroughImageBinding((ImageView) rootView);
  }
}
