/*
 * Binds the now-playing running layout: a LinearLayout root and five required children found by
 * id. Either inflate overload inflates the layout and passes the root to bind. bind checks the
 * children one by one and stops at the first that is absent, throwing a NullPointerException with
 * that view's resource name. A successful bind goes through the private constructor, so each
 * public field of a returned instance refers to a found view.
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

public final class WidgetNowplayingRunningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout. If the layout gives interval_info a different view class, bind fails with
   * ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout intervalInfo;

  @NonNull
  public final TextView nowPlayingDistance;

  @NonNull
  public final TextView nowPlayingPace;

  @NonNull
  public final LinearLayout nowplayingFitrunInfoWrapper;

  @NonNull
  public final TextView workoutTimeElapsed;

  private WidgetNowplayingRunningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout intervalInfo, @NonNull TextView nowPlayingDistance,
      @NonNull TextView nowPlayingPace, @NonNull LinearLayout nowplayingFitrunInfoWrapper,
      @NonNull TextView workoutTimeElapsed) {
    this.rootView = rootView;
    this.intervalInfo = intervalInfo;
    this.nowPlayingDistance = nowPlayingDistance;
    this.nowPlayingPace = nowPlayingPace;
    this.nowplayingFitrunInfoWrapper = nowplayingFitrunInfoWrapper;
    this.workoutTimeElapsed = workoutTimeElapsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNowplayingRunningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNowplayingRunningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.widget_nowplaying_running, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNowplayingRunningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The five lookups run in a fixed order, and after a break id names the first failure. For
      // example, it is R.id.now_playing_pace when distance is present but pace is not.
      id = R.id.interval_info;
      LinearLayout intervalInfo = ViewBindings.findChildViewById(rootView, id);
      if (intervalInfo == null) {
        break missingId;
      }

      id = R.id.now_playing_distance;
      TextView nowPlayingDistance = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingDistance == null) {
        break missingId;
      }

      id = R.id.now_playing_pace;
      TextView nowPlayingPace = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingPace == null) {
        break missingId;
      }

      id = R.id.nowplaying_fitrun_info_wrapper;
      LinearLayout nowplayingFitrunInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nowplayingFitrunInfoWrapper == null) {
        break missingId;
      }

      id = R.id.workout_time_elapsed;
      TextView workoutTimeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (workoutTimeElapsed == null) {
        break missingId;
      }

      // rootView is cast here, after all the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new WidgetNowplayingRunningBinding((LinearLayout) rootView, intervalInfo,
          nowPlayingDistance, nowPlayingPace, nowplayingFitrunInfoWrapper, workoutTimeElapsed);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
