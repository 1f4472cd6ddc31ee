/*
 * Binds the overlay layout: a LinearLayout root with a required image child and a required title
 * child. inflate produces the tree, and bind looks up both children by id, throwing a
 * NullPointerException naming the first one that is missing. The root type is checked only by the
 * cast when the holder is built.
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

public final class WidgetOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView overlayTitle;

  private WidgetOverlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView overlayImage,
      @NonNull TextView overlayTitle) {
    this.rootView = rootView;
    this.overlayImage = overlayImage;
    this.overlayTitle = overlayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches afterwards if asked, so the result is the overlay
    // root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // overlay_image is checked first, so if both children are absent the message names
      // overlay_image.
      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.overlay_title;
      TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      // Reached only with both children found; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new WidgetOverlayBinding((LinearLayout) rootView, overlayImage, overlayTitle);
    }
    // Resolves the id left after the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
