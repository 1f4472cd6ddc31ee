/*
 * Holds direct references to the views of the widget_custom_notification_button layout, so callers
 * can reach its image, background and text without repeated lookups. Either inflate overload
 * creates the view tree and hands it to bind, which looks up each required child by id, casts the
 * root and builds the immutable holder. Calling bind directly wraps a tree that was inflated
 * elsewhere. The root itself doubles as customButton, so that field and getRoot return the same
 * FrameLayout. A missing child stops binding with a NullPointerException that names the absent id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetCustomNotificationButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final FrameLayout customButton;

  @NonNull
  public final FrameLayout customButtonBackground;

  @NonNull
  public final TextView customButtonText;

  private WidgetCustomNotificationButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull FrameLayout customButton,
      @NonNull FrameLayout customButtonBackground, @NonNull TextView customButtonText) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.customButton = customButton;
    this.customButtonBackground = customButtonBackground;
    this.customButtonText = customButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCustomNotificationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCustomNotificationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // without attaching it. The attach is then done explicitly below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_custom_notification_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCustomNotificationButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id at the
    // first missing view, which the throw below reports.
    missingId: {
      id = R.id.buttonImage;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      FrameLayout customButton = (FrameLayout) rootView;

      id = R.id.custom_button_background;
      FrameLayout customButtonBackground = ViewBindings.findChildViewById(rootView, id);
      if (customButtonBackground == null) {
        break missingId;
      }

      id = R.id.custom_button_text;
      TextView customButtonText = ViewBindings.findChildViewById(rootView, id);
      if (customButtonText == null) {
        break missingId;
      }

      return new WidgetCustomNotificationButtonBinding((FrameLayout) rootView, buttonImage,
          customButton, customButtonBackground, customButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
