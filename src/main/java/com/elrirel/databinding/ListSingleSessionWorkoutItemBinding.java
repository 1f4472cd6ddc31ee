/*
 * Wraps the list_single_session_workout_item layout: a LinearLayout root with a RoundedImageView
 * from the makeramen library and a TextView. Both inflate overloads lead into bind, which resolves
 * the two children by id before the constructor runs, so a built instance never holds a null view.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ListSingleSessionWorkoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView workoutImage;

  @NonNull
  public final TextView workoutName;

  /**
   * Private so that instances come only from bind, after every child lookup has succeeded.
   */
  private ListSingleSessionWorkoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView workoutImage, @NonNull TextView workoutName) {
    this.rootView = rootView;
    this.workoutImage = workoutImage;
    this.workoutName = workoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSingleSessionWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSingleSessionWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent. The
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.list_single_session_workout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSingleSessionWorkoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.workout_image;
      // The generic lookup is cast to RoundedImageView on assignment, so a view with this id but
      // another type throws ClassCastException here instead of giving null.
      RoundedImageView workoutImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutImage == null) {
        break missingId;
      }

      id = R.id.workout_name;
      TextView workoutName = ViewBindings.findChildViewById(rootView, id);
      if (workoutName == null) {
        break missingId;
      }

      return new ListSingleSessionWorkoutItemBinding((LinearLayout) rootView, workoutImage,
          workoutName);
    }
    // Example: if workout_image is found but workout_name is not, id still holds
    // R.id.workout_name, so the message names that resource in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
