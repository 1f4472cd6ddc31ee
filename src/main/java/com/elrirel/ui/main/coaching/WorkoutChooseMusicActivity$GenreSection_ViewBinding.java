/*
 * Wires a GenreSection's mix name and mix image fields to the required views with those ids under
 * a given root view, and clears both fields again on unbind.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class WorkoutChooseMusicActivity$GenreSection_ViewBinding implements Unbinder {
  private WorkoutChooseMusicActivity.GenreSection target;

  public WorkoutChooseMusicActivity$GenreSection_ViewBinding(WorkoutChooseMusicActivity.GenreSection target,
      View source) {
    this.target = target;

    target.tvMixName = Utils.findRequiredViewAsType(source, R.id.workout_mix_name, "field 'tvMixName'", TextView.class);
    target.ivMixImage = Utils.findRequiredViewAsType(source, R.id.workout_mix_image, "field 'ivMixImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkoutChooseMusicActivity.GenreSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call throw instead of clearing the fields
    // twice.
    this.target = null;

    target.tvMixName = null;
    target.ivMixImage = null;
  }
}
