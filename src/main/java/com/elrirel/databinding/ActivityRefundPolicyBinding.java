/*
 * Wraps the activity_refund_policy layout: a LinearLayout root holding a back ImageView and a
 * centered title TextView. inflate creates the tree and delegates to bind. bind requires both
 * views to be present before it builds the binding and throws otherwise.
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

public final class ActivityRefundPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView toolbarCenteredTitle;

  private ActivityRefundPolicyBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRefundPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView explicitly keeps attachment under the caller's
    // control. attachToParent set to true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_refund_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // imgBack is checked first. If both views are missing, only imgBack appears in the exception.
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

      // The cast assumes the root element is a LinearLayout.
      return new ActivityRefundPolicyBinding((LinearLayout) rootView, imgBack, toolbarCenteredTitle);
    }
    // The name comes from the id value left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
