/*
 * Binds an exercise row from list_exercise_item: a LinearLayout root holding name, description and
 * tip TextViews plus a nested LinearLayout that wraps the tip. bind looks the four views up by id
 * in a fixed order and builds the binding only when all exist; otherwise it throws with the first
 * missing id. The root and the tip wrapper are both LinearLayouts but are separate fields, one
 * private behind getRoot and one public.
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

public final class ListExerciseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exerciseDescription;

  @NonNull
  public final TextView exerciseName;

  @NonNull
  public final TextView exerciseTipText;

  /**
   * A child of the root found by id, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout exerciseTipWrapper;

  private ListExerciseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exerciseDescription, @NonNull TextView exerciseName,
      @NonNull TextView exerciseTipText, @NonNull LinearLayout exerciseTipWrapper) {
    this.rootView = rootView;
    this.exerciseDescription = exerciseDescription;
    this.exerciseName = exerciseName;
    this.exerciseTipText = exerciseTipText;
    this.exerciseTipWrapper = exerciseTipWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root for bind, not the parent.
    // When attaching is requested, addView does it after inflation.
    View root = inflater.inflate(R.layout.list_exercise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExerciseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.exercise_description;
      TextView exerciseDescription = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDescription == null) {
        break missingId;
      }

      id = R.id.exercise_name;
      TextView exerciseName = ViewBindings.findChildViewById(rootView, id);
      if (exerciseName == null) {
        break missingId;
      }

      id = R.id.exercise_tip_text;
      TextView exerciseTipText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTipText == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the tip text and the tip wrapper reports
      // exercise_tip_text.
      id = R.id.exercise_tip_wrapper;
      LinearLayout exerciseTipWrapper = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTipWrapper == null) {
        break missingId;
      }

      return new ListExerciseItemBinding((LinearLayout) rootView, exerciseDescription, exerciseName,
          exerciseTipText, exerciseTipWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
