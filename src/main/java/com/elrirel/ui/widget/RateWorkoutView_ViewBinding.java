/*
 * Finds the three rating buttons by id in a source view and assigns them to the RateWorkoutView
 * fields, failing if any is missing or of the wrong type. unbind nulls them and throws if called
 * twice.
 */
package com.elrirel.ui.widget;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class RateWorkoutView_ViewBinding implements Unbinder {
  private RateWorkoutView target;

  public RateWorkoutView_ViewBinding(RateWorkoutView target) {
    this(target, target);
  }

  public RateWorkoutView_ViewBinding(RateWorkoutView target, View source) {
    this.target = target;

    // The quoted string only describes the field in the message thrown when a lookup fails.
    target.tooEasyButton = Utils.findRequiredViewAsType(source, R.id.rate_workout_too_easy, "field 'rb1'", ImageButton.class);
    target.justRightButton = Utils.findRequiredViewAsType(source, R.id.rate_workout_just_right, "field 'rb2'", ImageButton.class);
    target.tooHardButton = Utils.findRequiredViewAsType(source, R.id.rate_workout_too_hard, "field 'rb3'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RateWorkoutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooEasyButton = null;
    target.justRightButton = null;
    target.tooHardButton = null;
  }
}
