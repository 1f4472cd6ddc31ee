/*
 * Binds the activity_custom_notification_dialog layout, which exposes only its FrameLayout root
 * and no child fields. inflate builds the view tree, and bind wraps the root without any id
 * lookups.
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

public final class ActivityCustomNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityCustomNotificationDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back. Attaching through addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomNotificationDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard. The cast below throws
    // ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCustomNotificationDialogBinding((FrameLayout) rootView);
  }
}
