/*
 * Gives typed access to the views of the activity_workout_filter_history layout: a RelativeLayout
 * root with an apply button, a FrameLayout title and two FilterRuleView rows for completion and
 * period. inflate and bind work together so that a binding exists only when all four children were
 * found; otherwise bind throws with the resource name of the first missing one.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.main.coaching.filter.FilterRuleView;

public final class ActivityWorkoutFilterHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button workoutFilterApply;

  @NonNull
  public final FilterRuleView workoutFilterComplete;

  @NonNull
  public final FilterRuleView workoutFilterPeriod;

  @NonNull
  public final FrameLayout workoutFilterTitle;

  /**
   * Private, so the checks in bind can't be bypassed, and every field is non-null once the binding
   * is constructed.
   */
  private ActivityWorkoutFilterHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button workoutFilterApply, @NonNull FilterRuleView workoutFilterComplete,
      @NonNull FilterRuleView workoutFilterPeriod, @NonNull FrameLayout workoutFilterTitle) {
    this.rootView = rootView;
    this.workoutFilterApply = workoutFilterApply;
    this.workoutFilterComplete = workoutFilterComplete;
    this.workoutFilterPeriod = workoutFilterPeriod;
    this.workoutFilterTitle = workoutFilterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutFilterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutFilterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_workout_filter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutFilterHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookup order is apply, complete, period, title. With apply and period both missing, only
    // apply is reported.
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

      id = R.id.workout_filter_period;
      FilterRuleView workoutFilterPeriod = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterPeriod == null) {
        break missingId;
      }

      id = R.id.workout_filter_title;
      FrameLayout workoutFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast requires a RelativeLayout root,
      // unlike the LinearLayout root of activity_workout_filter.
      return new ActivityWorkoutFilterHistoryBinding((RelativeLayout) rootView, workoutFilterApply,
          workoutFilterComplete, workoutFilterPeriod, workoutFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
