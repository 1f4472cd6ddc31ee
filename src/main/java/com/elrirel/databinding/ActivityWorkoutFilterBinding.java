/*
 * Gives typed access to the views of the activity_workout_filter layout, whose root is a
 * LinearLayout holding an apply button, a title FrameLayout and three FilterRuleView rows for
 * duration, history and intensity. inflate builds the tree and hands the root to bind. bind checks
 * each of the five IDs in order and either builds the binding or throws, naming the first absent
 * one. Because the root is a LinearLayout, getRoot returns that type.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.main.coaching.filter.FilterRuleView;

public final class ActivityWorkoutFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button workoutFilterApply;

  @NonNull
  public final FilterRuleView workoutFilterDuration;

  @NonNull
  public final FilterRuleView workoutFilterHistory;

  @NonNull
  public final FilterRuleView workoutFilterIntensity;

  @NonNull
  public final FrameLayout workoutFilterTitle;

  private ActivityWorkoutFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button workoutFilterApply, @NonNull FilterRuleView workoutFilterDuration,
      @NonNull FilterRuleView workoutFilterHistory, @NonNull FilterRuleView workoutFilterIntensity,
      @NonNull FrameLayout workoutFilterTitle) {
    this.rootView = rootView;
    this.workoutFilterApply = workoutFilterApply;
    this.workoutFilterDuration = workoutFilterDuration;
    this.workoutFilterHistory = workoutFilterHistory;
    this.workoutFilterIntensity = workoutFilterIntensity;
    this.workoutFilterTitle = workoutFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, narrowing the View return type of ViewBinding so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workout_filter, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The block ends with the only return, and breaking out of it at any null lookup falls through
    // to the throw.
    missingId: {
      id = R.id.workout_filter_apply;
      Button workoutFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterApply == null) {
        break missingId;
      }

      id = R.id.workout_filter_duration;
      // The three FilterRuleView lookups share one type but use distinct IDs. A layout view with
      // one of these IDs but another class fails the assignment with ClassCastException.
      FilterRuleView workoutFilterDuration = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterDuration == null) {
        break missingId;
      }

      id = R.id.workout_filter_history;
      FilterRuleView workoutFilterHistory = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterHistory == null) {
        break missingId;
      }

      id = R.id.workout_filter_intensity;
      FilterRuleView workoutFilterIntensity = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterIntensity == null) {
        break missingId;
      }

      id = R.id.workout_filter_title;
      FrameLayout workoutFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityWorkoutFilterBinding((LinearLayout) rootView, workoutFilterApply,
          workoutFilterDuration, workoutFilterHistory, workoutFilterIntensity, workoutFilterTitle);
    }
    // Resolves the int ID to its resource name, so the message names the view rather than showing
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
