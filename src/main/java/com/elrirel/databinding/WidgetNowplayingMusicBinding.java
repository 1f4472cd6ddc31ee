/*
 * Holds typed references to a LinearLayout root and the eight required child views of the
 * now-playing music layout. inflate creates the view tree and hands it to bind. bind looks up each
 * child by id in field order and, once all are found, builds the holder through the private
 * constructor. A missing child stops binding at that point with a NullPointerException that names
 * the resource, so a returned instance always has every field set.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class WidgetNowplayingMusicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns the concrete LinearLayout type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's RoundedImageView, so the view with this id must be that class or a
   * subclass. Any other class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final RoundedImageView nowPlayingDjImage;

  @NonNull
  public final TextView nowPlayingSet;

  @NonNull
  public final TextView nowPlayingTotal;

  @NonNull
  public final LinearLayout nowplayingFitrunInfoWrapper;

  @NonNull
  public final LinearLayout nowplayingIntervalInfoWrapper;

  @NonNull
  public final TextView workoutLine1;

  @NonNull
  public final TextView workoutLine2;

  @NonNull
  public final TextView workoutTimeElapsed;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private WidgetNowplayingMusicBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView nowPlayingDjImage, @NonNull TextView nowPlayingSet,
      @NonNull TextView nowPlayingTotal, @NonNull LinearLayout nowplayingFitrunInfoWrapper,
      @NonNull LinearLayout nowplayingIntervalInfoWrapper, @NonNull TextView workoutLine1,
      @NonNull TextView workoutLine2, @NonNull TextView workoutTimeElapsed) {
    this.rootView = rootView;
    this.nowPlayingDjImage = nowPlayingDjImage;
    this.nowPlayingSet = nowPlayingSet;
    this.nowPlayingTotal = nowPlayingTotal;
    this.nowplayingFitrunInfoWrapper = nowplayingFitrunInfoWrapper;
    this.nowplayingIntervalInfoWrapper = nowplayingIntervalInfoWrapper;
    this.workoutLine1 = workoutLine1;
    this.workoutLine2 = workoutLine2;
    this.workoutTimeElapsed = workoutTimeElapsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNowplayingMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNowplayingMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. The value handed to
    // bind is therefore the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.widget_nowplaying_music, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNowplayingMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves the failing id in it. For example, if
      // workout_line1 is absent, the first five lookups pass, the sixth breaks, and id is
      // R.id.workout_line1.
      id = R.id.now_playing_dj_image;
      RoundedImageView nowPlayingDjImage = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingDjImage == null) {
        break missingId;
      }

      id = R.id.now_playing_set;
      TextView nowPlayingSet = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingSet == null) {
        break missingId;
      }

      id = R.id.now_playing_total;
      TextView nowPlayingTotal = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTotal == null) {
        break missingId;
      }

      id = R.id.nowplaying_fitrun_info_wrapper;
      LinearLayout nowplayingFitrunInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nowplayingFitrunInfoWrapper == null) {
        break missingId;
      }

      id = R.id.nowplaying_interval_info_wrapper;
      LinearLayout nowplayingIntervalInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nowplayingIntervalInfoWrapper == null) {
        break missingId;
      }

      id = R.id.workout_line1;
      TextView workoutLine1 = ViewBindings.findChildViewById(rootView, id);
      if (workoutLine1 == null) {
        break missingId;
      }

      id = R.id.workout_line2;
      TextView workoutLine2 = ViewBindings.findChildViewById(rootView, id);
      if (workoutLine2 == null) {
        break missingId;
      }

      id = R.id.workout_time_elapsed;
      TextView workoutTimeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeElapsed == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a missing child is reported before
      // a wrong root type would be.
      return new WidgetNowplayingMusicBinding((LinearLayout) rootView, nowPlayingDjImage,
          nowPlayingSet, nowPlayingTotal, nowplayingFitrunInfoWrapper,
          nowplayingIntervalInfoWrapper, workoutLine1, workoutLine2, workoutTimeElapsed);
    }
    // This maps the numeric id to its full name, for example "com.elrirel:id/workout_line2", so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps the @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
