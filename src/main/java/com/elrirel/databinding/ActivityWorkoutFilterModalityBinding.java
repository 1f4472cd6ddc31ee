/*
 * Gives typed access to the views of the activity_workout_filter_modality layout: a LinearLayout
 * root with an apply button and three FilterRuleView rows for completion, duration and intensity.
 * Callers get an instance from inflate or bind. bind looks up the four children by ID in order and
 * throws NullPointerException naming the first one absent, so a returned binding always has every
 * field set.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.main.coaching.filter.FilterRuleView;

public final class ActivityWorkoutFilterModalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button workoutFilterApply;

  @NonNull
  public final FilterRuleView workoutFilterComplete;

  @NonNull
  public final FilterRuleView workoutFilterDuration;

  @NonNull
  public final FilterRuleView workoutFilterIntensityModality;

  private ActivityWorkoutFilterModalityBinding(@NonNull LinearLayout rootView,
      @NonNull Button workoutFilterApply, @NonNull FilterRuleView workoutFilterComplete,
      @NonNull FilterRuleView workoutFilterDuration,
      @NonNull FilterRuleView workoutFilterIntensityModality) {
    this.rootView = rootView;
    this.workoutFilterApply = workoutFilterApply;
    this.workoutFilterComplete = workoutFilterComplete;
    this.workoutFilterDuration = workoutFilterDuration;
    this.workoutFilterIntensityModality = workoutFilterIntensityModality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutFilterModalityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutFilterModalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens on the next lines
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_workout_filter_modality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutFilterModalityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is assigned before each search so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.workout_filter_apply;
      Button workoutFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterApply == null) {
        break missingId;
      }

      id = R.id.workout_filter_complete;
      FilterRuleView workoutFilterComplete = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterComplete == null) {
        break missingId;
      }

      id = R.id.workout_filter_duration;
      FilterRuleView workoutFilterDuration = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterDuration == null) {
        break missingId;
      }

      id = R.id.workout_filter_intensity_modality;
      // The field type is FilterRuleView, so a view with this ID of another class makes the
      // assignment throw ClassCastException instead of breaking out.
      FilterRuleView workoutFilterIntensityModality = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterIntensityModality == null) {
        break missingId;
      }

      return new ActivityWorkoutFilterModalityBinding((LinearLayout) rootView, workoutFilterApply,
          workoutFilterComplete, workoutFilterDuration, workoutFilterIntensityModality);
    }
    // For example, if workout_filter_duration is missing, the first two lookups succeed, id holds
    // R.id.workout_filter_duration, and the message ends in id/workout_filter_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
