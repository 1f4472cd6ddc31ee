/*
 * Connects PreviewExercisesActivity's rvExercises field to the preview_workout_exercises view
 * after the base binding has bound the inherited fields, and unbind clears that field first.
 */
package com.elrirel.ui.main.strength.workout_strenght_details.exercises_preview;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;

public class PreviewExercisesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreviewExercisesActivity target;

  @UiThread
  public PreviewExercisesActivity_ViewBinding(PreviewExercisesActivity target) {
    // With one argument, the window's decor view is the root that the id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewExercisesActivity_ViewBinding(PreviewExercisesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvExercises = Utils.findRequiredViewAsType(source, R.id.preview_workout_exercises, "field 'rvExercises'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewExercisesActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExercises = null;

    // The base class is cleared only after this class's own field.
    super.unbind();
  }
}
