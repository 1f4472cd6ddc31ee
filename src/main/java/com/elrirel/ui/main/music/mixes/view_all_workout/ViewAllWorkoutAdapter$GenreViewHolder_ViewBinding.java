/*
 * Fills the image field and two text fields of a ViewAllWorkoutAdapter.GenreViewHolder from the
 * row view passed as source. It fails if any id is missing or has the wrong type, and it clears
 * the fields on unbind.
 */
package com.elrirel.ui.main.music.mixes.view_all_workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ViewAllWorkoutAdapter$GenreViewHolder_ViewBinding implements Unbinder {
  private ViewAllWorkoutAdapter.GenreViewHolder target;

  public ViewAllWorkoutAdapter$GenreViewHolder_ViewBinding(ViewAllWorkoutAdapter.GenreViewHolder target,
      View source) {
    this.target = target;

    target.workout_image = Utils.findRequiredViewAsType(source, R.id.workout_image, "field 'workout_image'", ImageView.class);
    target.workout_name = Utils.findRequiredViewAsType(source, R.id.workout_name, "field 'workout_name'", TextView.class);
    target.workout_desc = Utils.findRequiredViewAsType(source, R.id.workout_desc, "field 'workout_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewAllWorkoutAdapter.GenreViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workout_image = null;
    target.workout_name = null;
    target.workout_desc = null;
  }
}
