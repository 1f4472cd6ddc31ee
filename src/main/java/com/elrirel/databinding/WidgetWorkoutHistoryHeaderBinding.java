/*
 * Wraps widget_workout_history_header, a LinearLayout root with one TextView child,
 * history_workouts_completed. The two inflate overloads inflate the view detached, add it to the
 * parent only when asked, and delegate to bind. bind looks up the child and throws a
 * NullPointerException with its resource name if it is absent.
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

public final class WidgetWorkoutHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set on every instance, because bind builds the object only after this lookup succeeds.
   */
  @NonNull
  public final TextView historyWorkoutsCompleted;

  private WidgetWorkoutHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView historyWorkoutsCompleted) {
    this.rootView = rootView;
    this.historyWorkoutsCompleted = historyWorkoutsCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorkoutHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorkoutHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asked to attach. The explicit addView below does
    // the attaching, so the binding's root is the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.widget_workout_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorkoutHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_workouts_completed;
      TextView historyWorkoutsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (historyWorkoutsCompleted == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new WidgetWorkoutHistoryHeaderBinding((LinearLayout) rootView,
          historyWorkoutsCompleted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
