/*
 * Binds the list_single_session_workout_redesign_item layout, whose RelativeLayout root holds a
 * RoundedImageView and a TextView under the ids workout_image and workout_name. Callers inflate
 * through either overload or pass an existing root to bind. The lookup in bind is the single place
 * the children are resolved, and it throws rather than return a partial binding.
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

public final class ListSingleSessionWorkoutRedesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView workoutImage;

  @NonNull
  public final TextView workoutName;

  private ListSingleSessionWorkoutRedesignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView workoutImage, @NonNull TextView workoutName) {
    this.rootView = rootView;
    this.workoutImage = workoutImage;
    this.workoutName = workoutName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type, so callers can use layout-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static ListSingleSessionWorkoutRedesignItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters come only from the layout file, and the
    // three-argument overload never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSingleSessionWorkoutRedesignItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_single_session_workout_redesign_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSingleSessionWorkoutRedesignItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      // Reaching this line means both lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ListSingleSessionWorkoutRedesignItemBinding((RelativeLayout) rootView, workoutImage,
          workoutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
