/*
 * Assigns the three views of a workout row to the holder's fields and clears them on unbind.
 * Unbind throws if it was already called, since it nulls its target reference first.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ProgramWorkoutViewHolder_ViewBinding implements Unbinder {
  private ProgramWorkoutViewHolder target;

  public ProgramWorkoutViewHolder_ViewBinding(ProgramWorkoutViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row layout or the view has
    // another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.program_workout_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.program_workout_image, "field 'image'", ImageView.class);
    target.imageCompleted = Utils.findRequiredViewAsType(source, R.id.program_workout_completed, "field 'imageCompleted'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProgramWorkoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
    target.imageCompleted = null;
  }
}
