/*
 * Binds a FrameLayout root holding a RecyclerView and exposes the root a second time as
 * carouselFragmentHolder. bind takes the holder from the root by cast, then looks up the list by
 * id. If the list is absent, bind throws a NullPointerException naming that id.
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

public final class WidgetCoachesFooterBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final FrameLayout carouselFragmentHolder;

  @NonNull
  public final RecyclerView workoutCoaches;

  private WidgetCoachesFooterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout carouselFragmentHolder, @NonNull RecyclerView workoutCoaches) {
    this.rootView = rootView;
    this.carouselFragmentHolder = carouselFragmentHolder;
    this.workoutCoaches = workoutCoaches;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoachesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoachesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView is called on parent, so a null parent must not be combined
    // with it.
    View root = inflater.inflate(R.layout.widget_coaches_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoachesFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is set, but it involves no lookup and has no break, so the
      // error path never sees an unset id.
      FrameLayout carouselFragmentHolder = (FrameLayout) rootView;

      // The single child lookup; its id is the one the error path reports.
      id = R.id.workout_coaches;
      RecyclerView workoutCoaches = ViewBindings.findChildViewById(rootView, id);
      if (workoutCoaches == null) {
        break missingId;
      }

      return new WidgetCoachesFooterBinding((FrameLayout) rootView, carouselFragmentHolder,
          workoutCoaches);
    }
    // Reached only when the RecyclerView is missing, so the message always names
    // R.id.workout_coaches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
