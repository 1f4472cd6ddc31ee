/*
 * Connects ViewAllWorkoutActivity's three view fields to views in its layout, and disconnects them
 * again. The one-argument constructor uses the activity window's decor view as the search root.
 * The two-argument constructor runs the base binding first, then looks up each id and fails if a
 * view is missing or has the wrong type.
 */
package com.elrirel.ui.main.music.mixes.view_all_workout;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class ViewAllWorkoutActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private ViewAllWorkoutActivity target;

  public ViewAllWorkoutActivity_ViewBinding(ViewAllWorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewAllWorkoutActivity_ViewBinding(ViewAllWorkoutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.workoutList = Utils.findRequiredViewAsType(source, R.id.genre_list, "field 'workoutList'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CoordinatorLayout.class);
    target.workoutName = Utils.findRequiredViewAsType(source, R.id.genre_name, "field 'workoutName'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewAllWorkoutActivity target = this.target;
    // A second unbind throws, because target is set to null on the first. The fields are cleared
    // before the base binding is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workoutList = null;
    target.parentLayout = null;
    target.workoutName = null;

    super.unbind();
  }
}
