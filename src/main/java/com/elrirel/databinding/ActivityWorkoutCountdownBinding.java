/*
 * Gives typed access to the views of the activity_workout_countdown layout: a RelativeLayout root
 * holding a logo, a message, a time text, a FrameLayout wrapper and a quote text. inflate creates
 * the view tree, and bind resolves the five children in a fixed order and stops at the first one
 * not found. The private constructor only stores what bind found. getRoot returns the same root
 * object that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityWorkoutCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView workoutCountdownLogo;

  @NonNull
  public final TextView workoutCountdownMessage;

  @NonNull
  public final TextView workoutCountdownTime;

  @NonNull
  public final FrameLayout workoutCountdownWrapper;

  @NonNull
  public final TextView workoutQuote;

  private ActivityWorkoutCountdownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView workoutCountdownLogo, @NonNull TextView workoutCountdownMessage,
      @NonNull TextView workoutCountdownTime, @NonNull FrameLayout workoutCountdownWrapper,
      @NonNull TextView workoutQuote) {
    this.rootView = rootView;
    this.workoutCountdownLogo = workoutCountdownLogo;
    this.workoutCountdownMessage = workoutCountdownMessage;
    this.workoutCountdownTime = workoutCountdownTime;
    this.workoutCountdownWrapper = workoutCountdownWrapper;
    this.workoutQuote = workoutQuote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workout_countdown, parent, false);
    // When attachToParent is true the root is added as the last child of parent before the lookups
    // run, and a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutCountdownBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in field order: logo, message, time, wrapper, quote. If both message and quote
    // are absent, only the message ID is reported, because the block exits at the first null.
    missingId: {
      id = R.id.workout_countdown_logo;
      ImageView workoutCountdownLogo = ViewBindings.findChildViewById(rootView, id);
      if (workoutCountdownLogo == null) {
        break missingId;
      }

      id = R.id.workout_countdown_message;
      TextView workoutCountdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (workoutCountdownMessage == null) {
        break missingId;
      }

      id = R.id.workout_countdown_time;
      TextView workoutCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (workoutCountdownTime == null) {
        break missingId;
      }

      id = R.id.workout_countdown_wrapper;
      FrameLayout workoutCountdownWrapper = ViewBindings.findChildViewById(rootView, id);
      if (workoutCountdownWrapper == null) {
        break missingId;
      }

      id = R.id.workout_quote;
      TextView workoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (workoutQuote == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast assumes the layout's root
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityWorkoutCountdownBinding((RelativeLayout) rootView, workoutCountdownLogo,
          workoutCountdownMessage, workoutCountdownTime, workoutCountdownWrapper, workoutQuote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
