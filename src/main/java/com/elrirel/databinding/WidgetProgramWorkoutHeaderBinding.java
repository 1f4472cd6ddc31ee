/*
 * Holds typed references to the views of the widget_program_workout_header layout: a
 * RelativeLayout root with one ImageView and two TextViews. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * holder only when all three are found. bind can also wrap a view that was inflated elsewhere. The
 * fields are final and set once in the constructor, and no method changes them afterwards.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetProgramWorkoutHeaderBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView programWorkoutCollapseExpand;

  @NonNull
  public final TextView programWorkoutText;

  @NonNull
  public final TextView programWorkoutWeek;

  private WidgetProgramWorkoutHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView programWorkoutCollapseExpand, @NonNull TextView programWorkoutText,
      @NonNull TextView programWorkoutWeek) {
    this.rootView = rootView;
    this.programWorkoutCollapseExpand = programWorkoutCollapseExpand;
    this.programWorkoutText = programWorkoutText;
    this.programWorkoutWeek = programWorkoutWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgramWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgramWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the returned view is the layout root and not the
    // parent. The parent is still used to build the root's layout params. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_program_workout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgramWorkoutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. If program_workout_text is absent, id holds that
      // constant when the block exits, and program_workout_week is never searched.
      id = R.id.program_workout_collapse_expand;
      ImageView programWorkoutCollapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (programWorkoutCollapseExpand == null) {
        break missingId;
      }

      id = R.id.program_workout_text;
      TextView programWorkoutText = ViewBindings.findChildViewById(rootView, id);
      if (programWorkoutText == null) {
        break missingId;
      }

      id = R.id.program_workout_week;
      TextView programWorkoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (programWorkoutWeek == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. Because it runs only after all lookups
      // succeed, a missing child is reported before any type mismatch.
      return new WidgetProgramWorkoutHeaderBinding((RelativeLayout) rootView,
          programWorkoutCollapseExpand, programWorkoutText, programWorkoutWeek);
    }
    // getResourceName yields the full package:type/name form, so the message names the exact view
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
