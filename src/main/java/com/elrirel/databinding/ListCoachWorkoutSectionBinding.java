/*
 * Binds a section header from list_coach_workout_section: a FrameLayout root holding one
 * section_name TextView. bind checks this single view directly, with no labeled block, and throws
 * straight away when it is missing.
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

public final class ListCoachWorkoutSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sectionName;

  private ListCoachWorkoutSectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCoachWorkoutSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCoachWorkoutSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so layout params declared on the root are not
    // applied; attaching is done by hand below.
    View root = inflater.inflate(R.layout.list_coach_workout_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCoachWorkoutSectionBinding bind(@NonNull View rootView) {
    TextView sectionName = ViewBindings.findChildViewById(rootView, R.id.section_name);
    if (sectionName == null) {
      // getResourceName turns the integer id into its readable resource name for the exception
      // text.
      String missingId = rootView.getResources().getResourceName(R.id.section_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the supplied root is not a FrameLayout.
    return new ListCoachWorkoutSectionBinding((FrameLayout) rootView, sectionName);
  }
}
