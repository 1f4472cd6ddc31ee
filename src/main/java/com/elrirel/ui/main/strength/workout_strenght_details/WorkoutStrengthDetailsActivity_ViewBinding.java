/*
 * Connects WorkoutStrengthDetailsActivity's own fields and click handlers to its layout, after the
 * base binding has bound the inherited ones. Clicks on share_workout and workout_details_preview
 * reach onShareWorkout and onPreview through DebouncingOnClickListener. unbind undoes this in
 * reverse: it nulls the fields, removes both listeners, then lets the base class clear its own
 * bindings.
 */
package com.elrirel.ui.main.strength.workout_strenght_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.main.coaching.BaseWorkoutDetailsActivity_ViewBinding;

public class WorkoutStrengthDetailsActivity_ViewBinding extends BaseWorkoutDetailsActivity_ViewBinding {
  private WorkoutStrengthDetailsActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View shareWorkoutView;
  private View previewView;

  @UiThread
  public WorkoutStrengthDetailsActivity_ViewBinding(WorkoutStrengthDetailsActivity target) {
    // With one argument, the window's decor view is the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutStrengthDetailsActivity_ViewBinding(final WorkoutStrengthDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.workout_details_description, "field 'tvDescription'", TextView.class);
    target.tvTrainerName = Utils.findRequiredViewAsType(source, R.id.workout_details_trainer_name, "field 'tvTrainerName'", TextView.class);
    target.rvEquipmentList = Utils.findRequiredViewAsType(source, R.id.workout_details_equipment_list, "field 'rvEquipmentList'", RecyclerView.class);
    View view;
    // The share view serves both a field and a click handler, so it is found once and then cast to
    // ImageView for the field.
    view = Utils.findRequiredView(source, R.id.share_workout, "field 'shareWorkout' and method 'onShareWorkout'");
    target.shareWorkout = Utils.castView(view, R.id.share_workout, "field 'shareWorkout'", ImageView.class);
    shareWorkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareWorkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.workout_details_preview, "method 'onPreview'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutStrengthDetailsActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.tvTrainerName = null;
    target.rvEquipmentList = null;
    target.shareWorkout = null;

    shareWorkoutView.setOnClickListener(null);
    shareWorkoutView = null;
    previewView.setOnClickListener(null);
    previewView = null;

    // The base class is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
