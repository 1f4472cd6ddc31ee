/*
 * Holds direct references to the workoutlistFilter button and the workoutlistNoMatchingWorkouts
 * text of the activity_workout_list layout, under a CoordinatorLayout root. inflate inflates that
 * layout and calls bind. bind finds both children by id, throws NullPointerException naming the
 * first one absent, and otherwise builds the binding.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityWorkoutListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton workoutlistFilter;

  @NonNull
  public final TextView workoutlistNoMatchingWorkouts;

  private ActivityWorkoutListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton workoutlistFilter,
      @NonNull TextView workoutlistNoMatchingWorkouts) {
    this.rootView = rootView;
    this.workoutlistFilter = workoutlistFilter;
    this.workoutlistNoMatchingWorkouts = workoutlistNoMatchingWorkouts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout parameters, and attaches only when attachToParent
    // is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_workout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, on a break, getResourceName below reports the missing
    // view. For example, it names workoutlist_no_matching_workouts when only the first lookup
    // succeeds.
    missingId: {
      id = R.id.workoutlist_filter;
      ImageButton workoutlistFilter = ViewBindings.findChildViewById(rootView, id);
      if (workoutlistFilter == null) {
        break missingId;
      }

      id = R.id.workoutlist_no_matching_workouts;
      TextView workoutlistNoMatchingWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (workoutlistNoMatchingWorkouts == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, so any other root type throws
      // ClassCastException after both lookups pass.
      return new ActivityWorkoutListBinding((CoordinatorLayout) rootView, workoutlistFilter,
          workoutlistNoMatchingWorkouts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
