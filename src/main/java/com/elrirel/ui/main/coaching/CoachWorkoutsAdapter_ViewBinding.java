/*
 * Looks up the three text views of a coach workout item inside a given view and stores them on the
 * adapter, then clears them on unbind. A binding may be unbound only once.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class CoachWorkoutsAdapter_ViewBinding implements Unbinder {
  private CoachWorkoutsAdapter target;

  public CoachWorkoutsAdapter_ViewBinding(CoachWorkoutsAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and it
    // names the quoted field in the message.
    target.workoutName = Utils.findRequiredViewAsType(source, R.id.coach_workout_item_name, "field 'workoutName'", TextView.class);
    target.minutesAndCalories = Utils.findRequiredViewAsType(source, R.id.coach_workout_item_minutes_and_claories, "field 'minutesAndCalories'", TextView.class);
    target.intensity = Utils.findRequiredViewAsType(source, R.id.coach_workout_item_intensity, "field 'intensity'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachWorkoutsAdapter target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workoutName = null;
    target.minutesAndCalories = null;
    target.intensity = null;
  }
}
