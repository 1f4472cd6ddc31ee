/*
 * Wraps one inflated grid_favorite_workout_item layout rooted at a ConstraintLayout. It exposes a
 * play button and five text views: name, workoutDuration, workoutCalories, workoutIntensity and
 * durationCaloriesSeparator. The inflate overloads build the view tree and pass it to bind, which
 * finds all six children by id before creating the instance and throws at the first one absent.
 * Fields are final and set once, so each binding refers to the single tree it was bound to.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class GridFavoriteWorkoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationCaloriesSeparator;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView workoutCalories;

  @NonNull
  public final TextView workoutDuration;

  @NonNull
  public final TextView workoutIntensity;

  private GridFavoriteWorkoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationCaloriesSeparator, @NonNull TextView name,
      @NonNull ImageView playButton, @NonNull TextView workoutCalories,
      @NonNull TextView workoutDuration, @NonNull TextView workoutIntensity) {
    this.rootView = rootView;
    this.durationCaloriesSeparator = durationCaloriesSeparator;
    this.name = name;
    this.playButton = playButton;
    this.workoutCalories = workoutCalories;
    this.workoutDuration = workoutDuration;
    this.workoutIntensity = workoutIntensity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFavoriteWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFavoriteWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. Attachment
    // happens only through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_favorite_workout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFavoriteWorkoutItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // A break from any step below skips the constructor and reaches the throw with id naming the
    // view that was not found.
    missingId: {
      id = R.id.duration_calories_separator;
      TextView durationCaloriesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (durationCaloriesSeparator == null) {
        break missingId;
      }

      // R.id.name is also looked up by GridFavoriteBinding and GridFeaturedDjRedesignItemBinding.
      // Each search runs only under the root passed to bind, so the shared id resolves to this
      // layout's own view.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.workout_calories;
      TextView workoutCalories = ViewBindings.findChildViewById(rootView, id);
      if (workoutCalories == null) {
        break missingId;
      }

      id = R.id.workout_duration;
      TextView workoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (workoutDuration == null) {
        break missingId;
      }

      id = R.id.workout_intensity;
      TextView workoutIntensity = ViewBindings.findChildViewById(rootView, id);
      if (workoutIntensity == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new GridFavoriteWorkoutItemBinding((ConstraintLayout) rootView,
          durationCaloriesSeparator, name, playButton, workoutCalories, workoutDuration,
          workoutIntensity);
    }
    // For example, a layout lacking workout_intensity passes the first five lookups and then fails
    // with a message ending in id/workout_intensity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
