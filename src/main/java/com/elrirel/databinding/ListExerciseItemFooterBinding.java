/*
 * Binds the footer of an exercise list from list_exercise_item_footer: a FrameLayout root
 * containing a login_text TextView and a FrameLayout with id workout_details_start. bind resolves
 * login_text first and the inner FrameLayout second. Only a layout holding both yields a binding.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ListExerciseItemFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loginText;

  /**
   * A nested FrameLayout found by id, separate from the root FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout workoutDetailsStart;

  private ListExerciseItemFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loginText, @NonNull FrameLayout workoutDetailsStart) {
    this.rootView = rootView;
    this.loginText = loginText;
    this.workoutDetailsStart = workoutDetailsStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExerciseItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExerciseItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than parent because attachToRoot is false. addView then attaches
    // it, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.list_exercise_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExerciseItemFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.workout_details_start;
      FrameLayout workoutDetailsStart = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailsStart == null) {
        break missingId;
      }

      return new ListExerciseItemFooterBinding((FrameLayout) rootView, loginText,
          workoutDetailsStart);
    }
    // For a footer with login_text but no workout_details_start, id holds
    // R.id.workout_details_start and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
