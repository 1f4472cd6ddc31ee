/*
 * Holds typed references to the widget_program_workout_item layout, whose FrameLayout root
 * contains one RecyclerView. The inflate overloads build the tree and call bind. bind checks for
 * the single required child and, if it is absent, throws with that child's resource name.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetProgramWorkoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so any change through either field acts on one view.
   */
  @NonNull
  public final FrameLayout carouselFragmentHolder;

  @NonNull
  public final RecyclerView programWorkoutWorkoutList;

  private WidgetProgramWorkoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carouselFragmentHolder,
      @NonNull RecyclerView programWorkoutWorkoutList) {
    this.rootView = rootView;
    this.carouselFragmentHolder = carouselFragmentHolder;
    this.programWorkoutWorkoutList = programWorkoutWorkoutList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgramWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgramWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the returned view the layout root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_program_workout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgramWorkoutItemBinding bind(@NonNull View rootView) {
    // The root view itself serves as the carousel fragment holder.
    FrameLayout carouselFragmentHolder = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when the list exists.
    int id;
    // Only the list lookup can fail here, so when the block exits, id always holds
    // R.id.program_workout_workout_list.
    missingId: {
      id = R.id.program_workout_workout_list;
      RecyclerView programWorkoutWorkoutList = ViewBindings.findChildViewById(rootView, id);
      if (programWorkoutWorkoutList == null) {
        break missingId;
      }

      // The root argument and carouselFragmentHolder come from the same cast, so the two
      // FrameLayout fields never differ.
      return new WidgetProgramWorkoutItemBinding((FrameLayout) rootView, carouselFragmentHolder,
          programWorkoutWorkoutList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
