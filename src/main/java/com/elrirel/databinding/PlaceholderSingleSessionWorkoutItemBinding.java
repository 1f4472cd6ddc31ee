/*
 * Inflates or wraps a layout holding an image and a text view, and exposes both as typed fields
 * next to the root RelativeLayout. Both inflate overloads end in bind, which looks up the two
 * children by id in order. If one is absent, bind throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlaceholderSingleSessionWorkoutItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView workoutImage;

  @NonNull
  public final TextView workoutName;

  private PlaceholderSingleSessionWorkoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView workoutImage, @NonNull TextView workoutName) {
    this.rootView = rootView;
    this.workoutImage = workoutImage;
    this.workoutName = workoutName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderSingleSessionWorkoutItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderSingleSessionWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, but it returns
    // the layout's own root rather than the parent, which is what bind needs. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.placeholder_single_session_workout_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderSingleSessionWorkoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.workout_image;
      RoundedImageView workoutImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutImage == null) {
        break missingId;
      }

      id = R.id.workout_name;
      TextView workoutName = ViewBindings.findChildViewById(rootView, id);
      if (workoutName == null) {
        break missingId;
      }

      return new PlaceholderSingleSessionWorkoutItemBinding((RelativeLayout) rootView, workoutImage,
          workoutName);
    }
    // Only a break reaches this point, and id still holds the id whose lookup returned null, so
    // the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
