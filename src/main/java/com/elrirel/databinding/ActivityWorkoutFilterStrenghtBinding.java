/*
 * Wraps an inflated activity_workout_filter_strenght layout in an object whose eleven public final
 * fields point at its child views, so callers reach them without their own id lookups. Both
 * inflate overloads inflate that layout resource and hand the root to bind. bind looks up each
 * child by id and stops at the first one absent. Otherwise it passes them, with the root cast to
 * RelativeLayout, to the private constructor. Fields are set once there and never reassigned, and
 * getRoot returns the same RelativeLayout that bind received.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.main.coaching.filter.FilterRuleView;

public final class ActivityWorkoutFilterStrenghtBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout workoutBodypartFilterHolder;

  @NonNull
  public final LinearLayout workoutEquipmentFilterHolder;

  @NonNull
  public final Button workoutFilterApply;

  @NonNull
  public final RecyclerView workoutFilterBodypart;

  @NonNull
  public final FilterRuleView workoutFilterComplete;

  @NonNull
  public final FilterRuleView workoutFilterDuration;

  @NonNull
  public final RecyclerView workoutFilterEquipment;

  @NonNull
  public final FilterRuleView workoutFilterIntensityStrenght;

  @NonNull
  public final FrameLayout workoutFilterTitle;

  @NonNull
  public final FilterRuleView workoutFilterTrainer;

  @NonNull
  public final FilterRuleView workoutFilterView;

  private ActivityWorkoutFilterStrenghtBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout workoutBodypartFilterHolder,
      @NonNull LinearLayout workoutEquipmentFilterHolder, @NonNull Button workoutFilterApply,
      @NonNull RecyclerView workoutFilterBodypart,
      @NonNull FilterRuleView workoutFilterComplete,
      @NonNull FilterRuleView workoutFilterDuration,
      @NonNull RecyclerView workoutFilterEquipment,
      @NonNull FilterRuleView workoutFilterIntensityStrenght,
      @NonNull FrameLayout workoutFilterTitle, @NonNull FilterRuleView workoutFilterTrainer,
      @NonNull FilterRuleView workoutFilterView) {
    this.rootView = rootView;
    this.workoutBodypartFilterHolder = workoutBodypartFilterHolder;
    this.workoutEquipmentFilterHolder = workoutEquipmentFilterHolder;
    this.workoutFilterApply = workoutFilterApply;
    this.workoutFilterBodypart = workoutFilterBodypart;
    this.workoutFilterComplete = workoutFilterComplete;
    this.workoutFilterDuration = workoutFilterDuration;
    this.workoutFilterEquipment = workoutFilterEquipment;
    this.workoutFilterIntensityStrenght = workoutFilterIntensityStrenght;
    this.workoutFilterTitle = workoutFilterTitle;
    this.workoutFilterTrainer = workoutFilterTrainer;
    this.workoutFilterView = workoutFilterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWorkoutFilterStrenghtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutFilterStrenghtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets parent supply layout parameters during
    // inflation, while attachment follows the caller's flag. With attachToParent true, parent must
    // not be null, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_workout_filter_strenght, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything: rootView must already be the root of an inflated
   * activity_workout_filter_strenght layout, or this throws for a missing child or a root that is
   * not a RelativeLayout.
   */
  @NonNull
  public static ActivityWorkoutFilterStrenghtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming that view. Lookups run in the order shown, and only the first absent view
    // is reported.
    missingId: {
      id = R.id.workout_bodypart_filter_holder;
      // findChildViewById returns null when no descendant of rootView has the id. A view found
      // with the id but of a different class fails this assignment with ClassCastException.
      LinearLayout workoutBodypartFilterHolder = ViewBindings.findChildViewById(rootView, id);
      if (workoutBodypartFilterHolder == null) {
        break missingId;
      }

      id = R.id.workout_equipment_filter_holder;
      LinearLayout workoutEquipmentFilterHolder = ViewBindings.findChildViewById(rootView, id);
      if (workoutEquipmentFilterHolder == null) {
        break missingId;
      }

      id = R.id.workout_filter_apply;
      Button workoutFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterApply == null) {
        break missingId;
      }

      id = R.id.workout_filter_bodypart;
      RecyclerView workoutFilterBodypart = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterBodypart == null) {
        break missingId;
      }

      id = R.id.workout_filter_complete;
      FilterRuleView workoutFilterComplete = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterComplete == null) {
        break missingId;
      }

      id = R.id.workout_filter_duration;
      FilterRuleView workoutFilterDuration = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterDuration == null) {
        break missingId;
      }

      id = R.id.workout_filter_equipment;
      RecyclerView workoutFilterEquipment = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterEquipment == null) {
        break missingId;
      }

      id = R.id.workout_filter_intensity_strenght;
      FilterRuleView workoutFilterIntensityStrenght = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterIntensityStrenght == null) {
        break missingId;
      }

      id = R.id.workout_filter_title;
      FrameLayout workoutFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterTitle == null) {
        break missingId;
      }

      id = R.id.workout_filter_trainer;
      FilterRuleView workoutFilterTrainer = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterTrainer == null) {
        break missingId;
      }

      id = R.id.workout_filter_view;
      FilterRuleView workoutFilterView = ViewBindings.findChildViewById(rootView, id);
      if (workoutFilterView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-view message.
      return new ActivityWorkoutFilterStrenghtBinding((RelativeLayout) rootView,
          workoutBodypartFilterHolder, workoutEquipmentFilterHolder, workoutFilterApply,
          workoutFilterBodypart, workoutFilterComplete, workoutFilterDuration,
          workoutFilterEquipment, workoutFilterIntensityStrenght, workoutFilterTitle,
          workoutFilterTrainer, workoutFilterView);
    }
    // Reached only through a break. Example: if workout_filter_apply is absent, id holds that id,
    // and the message ends with its resource name in the form package:id/workout_filter_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
