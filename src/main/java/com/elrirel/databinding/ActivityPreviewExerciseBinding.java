/*
 * Holds the views of the activity_preview_exercise layout: a LinearLayout root, plus the
 * RecyclerView and Toolbar found inside it. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves the two children and throws if either is absent. You can also call bind
 * directly on a tree that was inflated elsewhere.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityPreviewExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView previewWorkoutExercises;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPreviewExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView previewWorkoutExercises, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.previewWorkoutExercises = previewWorkoutExercises;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent. The root therefore gets no parent-specific
   * layout params and stays detached.
   */
  @NonNull
  public static ActivityPreviewExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that match it, and false keeps the
    // view unattached so the attachToParent flag decides attachment. When that flag is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_preview_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewExerciseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.preview_workout_exercises;
      RecyclerView previewWorkoutExercises = ViewBindings.findChildViewById(rootView, id);
      if (previewWorkoutExercises == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A different root type fails
      // here with a ClassCastException.
      return new ActivityPreviewExerciseBinding((LinearLayout) rootView, previewWorkoutExercises,
          toolbar);
    }
    // id still holds the ID whose lookup failed, so the message names that view. For example, if
    // the toolbar is missing, id is R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
