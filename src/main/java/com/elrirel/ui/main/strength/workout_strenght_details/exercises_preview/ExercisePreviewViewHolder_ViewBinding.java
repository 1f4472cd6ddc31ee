/*
 * Connects an ExercisePreviewViewHolder's name and image fields to the views with ids
 * exercise_name and exercise_image, and unbind sets both fields back to null and drops its
 * reference to the holder.
 */
package com.elrirel.ui.main.strength.workout_strenght_details.exercises_preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ExercisePreviewViewHolder_ViewBinding implements Unbinder {
  private ExercisePreviewViewHolder target;

  @UiThread
  public ExercisePreviewViewHolder_ViewBinding(ExercisePreviewViewHolder target, View source) {
    this.target = target;

    // Either lookup fails when the id is missing from the row layout or the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.exercise_name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.exercise_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisePreviewViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
