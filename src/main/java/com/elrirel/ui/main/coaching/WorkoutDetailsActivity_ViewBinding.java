/*
 * Binds the workout details screen's views to fields of a WorkoutDetailsActivity on top of the
 * bindings the base class makes, and wires the share button to the activity's onShareWorkout. The
 * constructor runs the base binding first and then assigns each field. unbind reverses this: it
 * nulls the fields, detaches the share listener and calls the base unbind last. Required lookups
 * fail when the view is absent. Optional lookups and plain findViewById leave the field null, so
 * code using the graph, intensity image, equipment and moves views must allow for null.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class WorkoutDetailsActivity_ViewBinding extends BaseWorkoutDetailsActivity_ViewBinding {
  private WorkoutDetailsActivity target;

  private View shareWorkoutView;

  public WorkoutDetailsActivity_ViewBinding(WorkoutDetailsActivity target) {
    // With no explicit source, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutDetailsActivity_ViewBinding(final WorkoutDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTrainerName = Utils.findRequiredViewAsType(source, R.id.workout_details_trainer_name, "field 'tvTrainerName'", TextView.class);
    target.tvWorkoutGoal = Utils.findRequiredViewAsType(source, R.id.workout_details_goal, "field 'tvWorkoutGoal'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.workout_details_duration, "field 'tvDuration'", TextView.class);
    target.tvCalories = Utils.findRequiredViewAsType(source, R.id.workout_details_calories, "field 'tvCalories'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.workout_details_description, "field 'tvDescription'", TextView.class);
    target.ivGraph = Utils.findOptionalViewAsType(source, R.id.workout_details_graph, "field 'ivGraph'", ImageView.class);
    target.ivIntensityImage = Utils.findOptionalViewAsType(source, R.id.workout_details_intensity_image, "field 'ivIntensityImage'", ImageView.class);
    target.tvEquipmentLabel = source.findViewById(R.id.workout_details_equipment_label);
    target.tvEquipment = Utils.findOptionalViewAsType(source, R.id.workout_details_equipment, "field 'tvEquipment'", TextView.class);
    target.tvMovesLabel = source.findViewById(R.id.workout_details_moves_label);
    target.vgMovesHolder = Utils.findOptionalViewAsType(source, R.id.workout_details_moves_holder, "field 'vgMovesHolder'", ViewGroup.class);
    // The share view is kept in a field so unbind can remove the click listener it gets here.
    View view = Utils.findRequiredView(source, R.id.share_workout, "field 'shareWorkout' and method 'onShareWorkout'");
    target.shareWorkout = Utils.castView(view, R.id.share_workout, "field 'shareWorkout'", ImageView.class);
    shareWorkoutView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a fast double tap
    // calls onShareWorkout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareWorkout();
      }
    });
  }

  @Override
  public void unbind() {
    WorkoutDetailsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrainerName = null;
    target.tvWorkoutGoal = null;
    target.tvDuration = null;
    target.tvCalories = null;
    target.tvDescription = null;
    target.ivGraph = null;
    target.ivIntensityImage = null;
    target.tvEquipmentLabel = null;
    target.tvEquipment = null;
    target.tvMovesLabel = null;
    target.vgMovesHolder = null;
    target.shareWorkout = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    shareWorkoutView.setOnClickListener(null);
    shareWorkoutView = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
