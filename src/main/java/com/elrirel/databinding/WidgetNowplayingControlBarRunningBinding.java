/*
 * Wraps the inflated control-bar layout and holds typed references to its root and nine required
 * child views. Both inflate overloads end in bind. bind looks each child up by id in a fixed order
 * and either builds the holder through the private constructor or throws, naming the first absent
 * id. The root is cast to LinearLayout, and the controlBar field receives that same root object
 * rather than a looked-up child, so getRoot() and controlBar return one view.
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

public final class WidgetNowplayingControlBarRunningBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind passes the same cast view here and to controlBar, so the
   * two fields always hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind never looks this one up by id.
   */
  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final ImageView flagFinish;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final LinearLayout layoutFlagFinish;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final LinearLayout layoutNowplayingFavorite;

  @NonNull
  public final LinearLayout layoutTracklistButton;

  @NonNull
  public final ImageView nowplayingFavorite;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView tracklistButton;

  /**
   * Reached only from bind after every lookup has returned a non-null view, so no field of a
   * constructed instance is null.
   */
  private WidgetNowplayingControlBarRunningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlBar, @NonNull ImageView flagFinish, @NonNull ImageView forward,
      @NonNull LinearLayout layoutFlagFinish, @NonNull LinearLayout layoutForward,
      @NonNull LinearLayout layoutNowplayingFavorite, @NonNull LinearLayout layoutTracklistButton,
      @NonNull ImageView nowplayingFavorite, @NonNull ImageView playButton,
      @NonNull ImageView tracklistButton) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.flagFinish = flagFinish;
    this.forward = forward;
    this.layoutFlagFinish = layoutFlagFinish;
    this.layoutForward = layoutForward;
    this.layoutNowplayingFavorite = layoutNowplayingFavorite;
    this.layoutTracklistButton = layoutTracklistButton;
    this.nowplayingFavorite = nowplayingFavorite;
    this.playButton = playButton;
    this.tracklistButton = tracklistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static WidgetNowplayingControlBarRunningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNowplayingControlBarRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attach is always false here and
    // done by hand below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.widget_nowplaying_control_bar_running, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNowplayingControlBarRunningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    LinearLayout control_bar = (LinearLayout) rootView;

    // The cast to LinearLayout above runs before any lookup, so a root of another type fails with
    // ClassCastException before any missing-id check.
    int id;
    missingId: {
      id = R.id.flag_finish;
      // id is updated before each lookup so that after a break it holds the id that failed. For
      // example, if forward is absent, flagFinish is found, the second lookup breaks, and id stays
      // R.id.forward.
      ImageView flagFinish = ViewBindings.findChildViewById(rootView, id);
      if (flagFinish == null) {
        break missingId;
      }

      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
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

      id = R.id.layout_nowplaying_favorite;
      LinearLayout layoutNowplayingFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutNowplayingFavorite == null) {
        break missingId;
      }

      id = R.id.layout_tracklist_button;
      LinearLayout layoutTracklistButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTracklistButton == null) {
        break missingId;
      }

      id = R.id.nowplaying_favorite;
      ImageView nowplayingFavorite = ViewBindings.findChildViewById(rootView, id);
      if (nowplayingFavorite == null) {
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

      // Reached only when all nine lookups succeeded. rootView is passed twice, once as the root
      // and once as controlBar.
      return new WidgetNowplayingControlBarRunningBinding((LinearLayout) rootView, control_bar,
          flagFinish, forward, layoutFlagFinish, layoutForward, layoutNowplayingFavorite,
          layoutTracklistButton, nowplayingFavorite, playButton, tracklistButton);
    }
    // Turns the failing numeric id into its resource name for the message. A failed bind throws
    // instead of returning null, so callers never receive a partly bound holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
