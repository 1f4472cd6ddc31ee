/*
 * Binds the widget_nowplaying_control_bar layout: a LinearLayout root that is also exposed as
 * controlBar, with four LinearLayout wrappers and five AppCompatImageView buttons beneath it. Both
 * inflate overloads create the tree and delegate to bind, which resolves the nine children by id
 * and only then calls the private constructor. Because the constructor is private and bind aborts
 * on the first missing view, every field of a returned instance refers to a real view.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetNowplayingControlBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout controlBar;

  /**
   * Declared as AppCompatImageView, so bind's assignment fails with ClassCastException if the view
   * under this id is not an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView forward;

  @NonNull
  public final LinearLayout layoutForward;

  @NonNull
  public final LinearLayout layoutNextTrack;

  @NonNull
  public final LinearLayout layoutNowplayingFavorite;

  @NonNull
  public final LinearLayout layoutTracklistButton;

  @NonNull
  public final AppCompatImageView nextTrack;

  @NonNull
  public final AppCompatImageView nowplayingFavorite;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView tracklistButton;

  private WidgetNowplayingControlBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlBar, @NonNull AppCompatImageView forward,
      @NonNull LinearLayout layoutForward, @NonNull LinearLayout layoutNextTrack,
      @NonNull LinearLayout layoutNowplayingFavorite,
      @NonNull LinearLayout layoutTracklistButton, @NonNull AppCompatImageView nextTrack,
      @NonNull AppCompatImageView nowplayingFavorite, @NonNull AppCompatImageView playButton,
      @NonNull AppCompatImageView tracklistButton) {
    this.rootView = rootView;
    this.controlBar = controlBar;
    this.forward = forward;
    this.layoutForward = layoutForward;
    this.layoutNextTrack = layoutNextTrack;
    this.layoutNowplayingFavorite = layoutNowplayingFavorite;
    this.layoutTracklistButton = layoutTracklistButton;
    this.nextTrack = nextTrack;
    this.nowplayingFavorite = nowplayingFavorite;
    this.playButton = playButton;
    this.tracklistButton = tracklistButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNowplayingControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNowplayingControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Instead, the parent is used only for
    // layout params and the root is added below, after inflation.
    View root = inflater.inflate(R.layout.widget_nowplaying_control_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNowplayingControlBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root as controlBar before any lookup means a root that is not a LinearLayout
      // fails here with ClassCastException, before id has been set.
      LinearLayout controlBar = (LinearLayout) rootView;

      // From here on, each step writes id and then searches below the root; a null result breaks
      // out with id naming the absent view, and the later views are skipped.
      id = R.id.forward;
      AppCompatImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.layout_forward;
      LinearLayout layoutForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutForward == null) {
        break missingId;
      }

      id = R.id.layout_next_track;
      LinearLayout layoutNextTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextTrack == null) {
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

      id = R.id.next_track;
      AppCompatImageView nextTrack = ViewBindings.findChildViewById(rootView, id);
      if (nextTrack == null) {
        break missingId;
      }

      id = R.id.nowplaying_favorite;
      AppCompatImageView nowplayingFavorite = ViewBindings.findChildViewById(rootView, id);
      if (nowplayingFavorite == null) {
        break missingId;
      }

      id = R.id.play_button;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.tracklist_button;
      AppCompatImageView tracklistButton = ViewBindings.findChildViewById(rootView, id);
      if (tracklistButton == null) {
        break missingId;
      }

      // The second cast of rootView repeats the controlBar cast, so both fields hold the same
      // LinearLayout.
      return new WidgetNowplayingControlBarBinding((LinearLayout) rootView, controlBar, forward,
          layoutForward, layoutNextTrack, layoutNowplayingFavorite, layoutTracklistButton,
          nextTrack, nowplayingFavorite, playButton, tracklistButton);
    }
    // For a layout missing next_track, id is R.id.next_track at the break and the message ends
    // with '<package>:id/next_track'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
