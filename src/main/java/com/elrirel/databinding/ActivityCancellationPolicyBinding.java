/*
 * Holds references to the back image and centred title of the tree inflated from
 * R.layout.activity_cancellation_policy. Construction goes through inflate or bind, and bind
 * checks both views before it creates the object.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityCancellationPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView toolbarCenteredTitle;

  /**
   * Only bind calls this private constructor, so both public fields are set once and are never
   * null.
   */
  private ActivityCancellationPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView toolbarCenteredTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Adding to it happens in the branch
    // below, which would fail if parent were null.
    View root = inflater.inflate(R.layout.activity_cancellation_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The views are checked in order, imgBack then toolbar_centered_title. Only the first one
    // missing reaches the error, because the break skips the rest.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout for this cast to succeed.
      return new ActivityCancellationPolicyBinding((LinearLayout) rootView, imgBack,
          toolbarCenteredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
