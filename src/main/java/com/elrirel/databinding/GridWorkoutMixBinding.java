/*
 * Gives typed access to the two children of the grid_workout_mix layout under a RelativeLayout
 * root. Either inflate overload builds the tree and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind finds the rounded image and the text view by ID and
 * returns an immutable instance holding them with the root, or throws naming the first one not
 * found.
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

public final class GridWorkoutMixBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the root to that type; getRoot returns this same
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView workoutMixImage;

  @NonNull
  public final TextView workoutMixName;

  private GridWorkoutMixBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView workoutMixImage, @NonNull TextView workoutMixName) {
    this.rootView = rootView;
    this.workoutMixImage = workoutMixImage;
    this.workoutMixName = workoutMixName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridWorkoutMixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridWorkoutMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent to build layout params; the
    // addView below does any attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_workout_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridWorkoutMixBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      id = R.id.workout_mix_image;
      RoundedImageView workoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (workoutMixImage == null) {
        break missingId;
      }

      id = R.id.workout_mix_name;
      TextView workoutMixName = ViewBindings.findChildViewById(rootView, id);
      if (workoutMixName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new GridWorkoutMixBinding((RelativeLayout) rootView, workoutMixImage, workoutMixName);
    }
    // Example: image found but name missing leaves id at R.id.workout_mix_name, so the message
    // ends with its package:id/workout_mix_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
