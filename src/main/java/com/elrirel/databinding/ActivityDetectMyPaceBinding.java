/*
 * Binds the activity_detect_my_pace layout, whose root is a FrameLayout, to typed fields. Each
 * inflate overload builds the root and hands it to bind, which resolves four descendant views by
 * id and throws on the first one that is absent. mainLayout is not looked up; it is the root
 * itself, so it and getRoot return the same FrameLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityDetectMyPaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView loginText;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root by a cast and not
   * by a lookup.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout startRunning;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDetectMyPaceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView background, @NonNull TextView loginText,
      @NonNull FrameLayout mainLayout, @NonNull RelativeLayout startRunning,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.background = background;
    this.loginText = loginText;
    this.mainLayout = mainLayout;
    this.startRunning = startRunning;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectMyPaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectMyPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // Attaching happens through addView only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detect_my_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectMyPaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // There is no lookup here, because findChildViewById searches only descendants. id is not
      // updated, so this step is never reported as missing, and a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.start_running;
      RelativeLayout startRunning = ViewBindings.findChildViewById(rootView, id);
      if (startRunning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mainLayout end up as the
      // same instance.
      return new ActivityDetectMyPaceBinding((FrameLayout) rootView, background, loginText,
          mainLayout, startRunning, toolbar);
    }
    // Reached only through a break, and names the first missing id, for example
    // com.elrirel:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
