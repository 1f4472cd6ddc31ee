/*
 * Holds typed references to the widget_rate_workout layout: a ConstraintLayout root with three
 * TextViews and three ImageButtons named for the too easy, just right and too hard ratings.
 * inflate builds the tree and passes it to bind. bind checks all six children in a fixed order and
 * throws on the first one that is absent. The class sets no listeners or text itself; it only
 * exposes the views it finds.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetRateWorkoutBinding implements ViewBinding {
  /**
   * Backs getRoot and is typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ralewayView2;

  @NonNull
  public final TextView ralewayView3;

  @NonNull
  public final TextView ralewayView4;

  /**
   * One of three rating buttons. Each is looked up by its own id, so the three can be told apart
   * by field rather than by position.
   */
  @NonNull
  public final ImageButton rateWorkoutJustRight;

  @NonNull
  public final ImageButton rateWorkoutTooEasy;

  @NonNull
  public final ImageButton rateWorkoutTooHard;

  private WidgetRateWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ralewayView2, @NonNull TextView ralewayView3,
      @NonNull TextView ralewayView4, @NonNull ImageButton rateWorkoutJustRight,
      @NonNull ImageButton rateWorkoutTooEasy, @NonNull ImageButton rateWorkoutTooHard) {
    this.rootView = rootView;
    this.ralewayView2 = ralewayView2;
    this.ralewayView3 = ralewayView3;
    this.ralewayView4 = ralewayView4;
    this.rateWorkoutJustRight = rateWorkoutJustRight;
    this.rateWorkoutTooEasy = rateWorkoutTooEasy;
    this.rateWorkoutTooHard = rateWorkoutTooHard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRateWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRateWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, while a given parent still supplies
    // layout params. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.widget_rate_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRateWorkoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Order matters only for the error. With ralewayView3 and rate_workout_too_easy both absent,
    // the block exits at ralewayView3 and only that id is reported.
    missingId: {
      id = R.id.ralewayView2;
      TextView ralewayView2 = ViewBindings.findChildViewById(rootView, id);
      if (ralewayView2 == null) {
        break missingId;
      }

      id = R.id.ralewayView3;
      TextView ralewayView3 = ViewBindings.findChildViewById(rootView, id);
      if (ralewayView3 == null) {
        break missingId;
      }

      id = R.id.ralewayView4;
      TextView ralewayView4 = ViewBindings.findChildViewById(rootView, id);
      if (ralewayView4 == null) {
        break missingId;
      }

      id = R.id.rate_workout_just_right;
      ImageButton rateWorkoutJustRight = ViewBindings.findChildViewById(rootView, id);
      if (rateWorkoutJustRight == null) {
        break missingId;
      }

      id = R.id.rate_workout_too_easy;
      ImageButton rateWorkoutTooEasy = ViewBindings.findChildViewById(rootView, id);
      if (rateWorkoutTooEasy == null) {
        break missingId;
      }

      id = R.id.rate_workout_too_hard;
      ImageButton rateWorkoutTooHard = ViewBindings.findChildViewById(rootView, id);
      if (rateWorkoutTooHard == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root of the wrong type that is
      // also missing a child therefore reports the missing id, not a ClassCastException.
      return new WidgetRateWorkoutBinding((ConstraintLayout) rootView, ralewayView2, ralewayView3,
          ralewayView4, rateWorkoutJustRight, rateWorkoutTooEasy, rateWorkoutTooHard);
    }
    // Builds the message from the id assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
