/*
 * Exposes the widget_notification layout, a RelativeLayout root holding a button container, four
 * image views and two text views. Inflating and binding follow one path: inflate builds the tree,
 * bind finds all seven child views by id in a fixed order, and the private constructor stores
 * them. As a result, no instance can exist with a missing field.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView stopButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView track;

  private WidgetNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView forward, @NonNull ImageView logo,
      @NonNull ImageView playPauseButton, @NonNull ImageView stopButton, @NonNull TextView title,
      @NonNull TextView track) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.forward = forward;
    this.logo = logo;
    this.playPauseButton = playPauseButton;
    this.stopButton = stopButton;
    this.title = title;
    this.track = track;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens after inflation, and asking for
    // it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order, each writing id first. The labelled block is left on the
      // first null, so id identifies exactly the view that could not be found, and the views after
      // it are not searched.
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track;
      TextView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException here, after every child has been found.
      return new WidgetNotificationBinding((RelativeLayout) rootView, buttonContainer, forward,
          logo, playPauseButton, stopButton, title, track);
    }
    // getResourceName maps the id to a readable package:type/name string, and the failure is
    // reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
