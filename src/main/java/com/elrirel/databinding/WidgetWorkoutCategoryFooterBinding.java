/*
 * Wraps the widget_workout_category_footer layout: a FrameLayout root holding a RecyclerView that
 * is looked up by ID. The root is exposed twice, through getRoot() and as carouselFragmentHolder.
 * inflate delegates to bind, which throws a NullPointerException naming category_workouts if that
 * child is absent.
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

public final class WidgetWorkoutCategoryFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root here.
   */
  @NonNull
  public final FrameLayout carouselFragmentHolder;

  @NonNull
  public final RecyclerView categoryWorkouts;

  private WidgetWorkoutCategoryFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carouselFragmentHolder, @NonNull RecyclerView categoryWorkouts) {
    this.rootView = rootView;
    this.carouselFragmentHolder = carouselFragmentHolder;
    this.categoryWorkouts = categoryWorkouts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorkoutCategoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorkoutCategoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only lends layout params. The add
    // happens below, and only when attachToParent is true, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.widget_workout_category_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorkoutCategoryFooterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the ID whose lookup failed, and the code after
    // the block turns it into a resource name for the message.
    missingId: {
      // The holder is not found by lookup; the root itself is cast, so this step never reaches the
      // missing-ID path.
      FrameLayout carouselFragmentHolder = (FrameLayout) rootView;

      id = R.id.category_workouts;
      RecyclerView categoryWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (categoryWorkouts == null) {
        break missingId;
      }

      return new WidgetWorkoutCategoryFooterBinding((FrameLayout) rootView, carouselFragmentHolder,
          categoryWorkouts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
