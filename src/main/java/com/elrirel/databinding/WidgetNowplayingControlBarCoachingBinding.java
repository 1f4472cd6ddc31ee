/*
 * Exposes the widget_nowplaying_control_bar_coaching layout: a LinearLayout root reachable both as
 * rootView and as controlBar, with four LinearLayout wrappers and five ImageView buttons inside
 * it. inflate builds the tree and passes it to bind. bind checks each of the nine children in
 * field-name order and stops at the first absent one; otherwise it hands all of them to the
 * private constructor.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetNowplayingControlBarCoachingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; controlBar points to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeMusic;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final ImageView flagFinish;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final LinearLayout layoutChangeMusic;

  @NonNull
  public final LinearLayout layoutFlagFinish;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final LinearLayout layoutTracklistButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView tracklistButton;

  private WidgetNowplayingControlBarCoachingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeMusic, @NonNull LinearLayout controlBar,
      @NonNull ImageView flagFinish, @NonNull ImageView forward,
      @NonNull LinearLayout layoutChangeMusic, @NonNull LinearLayout layoutFlagFinish,
      @NonNull LinearLayout layoutForward, @NonNull LinearLayout layoutTracklistButton,
      @NonNull ImageView playButton, @NonNull ImageView tracklistButton) {
    this.rootView = rootView;
    this.changeMusic = changeMusic;
    this.controlBar = controlBar;
    this.flagFinish = flagFinish;
    this.forward = forward;
    this.layoutChangeMusic = layoutChangeMusic;
    this.layoutFlagFinish = layoutFlagFinish;
    this.layoutForward = layoutForward;
    this.layoutTracklistButton = layoutTracklistButton;
    this.playButton = playButton;
    this.tracklistButton = tracklistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNowplayingControlBarCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNowplayingControlBarCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating unattached gives the root the parent's layout params;
    // attaching, if requested, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_nowplaying_control_bar_coaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNowplayingControlBarCoachingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each search so that, on a break, it holds the id of the view that was
      // not found.
      id = R.id.change_music;
      ImageView changeMusic = ViewBindings.findChildViewById(rootView, id);
      if (changeMusic == null) {
        break missingId;
      }

      // controlBar comes from the root, not from a lookup, and sits between searches without
      // changing id. id still holds R.id.change_music here, which is harmless because that view
      // was already found.
      LinearLayout controlBar = (LinearLayout) rootView;

      // For example, if flag_finish is absent, the break leaves id at R.id.flag_finish and the
      // seven lookups after it never run.
      id = R.id.flag_finish;
      ImageView flagFinish = ViewBindings.findChildViewById(rootView, id);
      if (flagFinish == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.layout_change_music;
      LinearLayout layoutChangeMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeMusic == null) {
        break missingId;
      }

      id = R.id.layout_flag_finish;
      LinearLayout layoutFlagFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlagFinish == null) {
        break missingId;
      }

      id = R.id.layout_forward;
      LinearLayout layoutForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutForward == null) {
        break missingId;
      }

      id = R.id.layout_tracklist_button;
      LinearLayout layoutTracklistButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTracklistButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tracklist_button;
      ImageView tracklistButton = ViewBindings.findChildViewById(rootView, id);
      if (tracklistButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the root is a LinearLayout,
      // which the earlier controlBar cast already required.
      return new WidgetNowplayingControlBarCoachingBinding((LinearLayout) rootView, changeMusic,
          controlBar, flagFinish, forward, layoutChangeMusic, layoutFlagFinish, layoutForward,
          layoutTracklistButton, playButton, tracklistButton);
    }
    // The resource name, in package:type/name form, becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
