/*
 * Binds the program video header: a RelativeLayout root and four required children, two of them
 * app-specific view types. inflate creates the tree and passes it to bind. bind looks the children
 * up in order and stops at the first missing one with a NullPointerException carrying its resource
 * name. A holder is built only through the private constructor once all four are found, so its
 * fields are never null.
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
import com.elrirel.ui.widget.ProgramCompleteProgressView;
import com.elrirel.ui.widget.VideoWorkoutView;

public final class WidgetProgramVideoHeaderBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot(), typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView programScheduleCompleted;

  /**
   * Typed as ProgramCompleteProgressView. A view of another class under this id makes bind fail
   * with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ProgramCompleteProgressView programScheduleCompletedCircle;

  @NonNull
  public final TextView programScheduleDetails;

  /**
   * Typed as VideoWorkoutView; the same ClassCastException rule applies to its lookup in bind.
   */
  @NonNull
  public final VideoWorkoutView programScheduleVideoWrapper;

  private WidgetProgramVideoHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView programScheduleCompleted,
      @NonNull ProgramCompleteProgressView programScheduleCompletedCircle,
      @NonNull TextView programScheduleDetails,
      @NonNull VideoWorkoutView programScheduleVideoWrapper) {
    this.rootView = rootView;
    this.programScheduleCompleted = programScheduleCompleted;
    this.programScheduleCompletedCircle = programScheduleCompletedCircle;
    this.programScheduleDetails = programScheduleDetails;
    this.programScheduleVideoWrapper = programScheduleVideoWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgramVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgramVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached below only on request, so bind always gets the header root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_program_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgramVideoHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Four lookups run in field order. For example, if only program_schedule_video_wrapper is
      // missing, the first three succeed and the break leaves id at that last id.
      id = R.id.program_schedule_completed;
      TextView programScheduleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (programScheduleCompleted == null) {
        break missingId;
      }

      id = R.id.program_schedule_completed_circle;
      ProgramCompleteProgressView programScheduleCompletedCircle = ViewBindings.findChildViewById(rootView, id);
      if (programScheduleCompletedCircle == null) {
        break missingId;
      }

      id = R.id.program_schedule_details;
      TextView programScheduleDetails = ViewBindings.findChildViewById(rootView, id);
      if (programScheduleDetails == null) {
        break missingId;
      }

      id = R.id.program_schedule_video_wrapper;
      VideoWorkoutView programScheduleVideoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (programScheduleVideoWrapper == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been found.
      return new WidgetProgramVideoHeaderBinding((RelativeLayout) rootView,
          programScheduleCompleted, programScheduleCompletedCircle, programScheduleDetails,
          programScheduleVideoWrapper);
    }
    // The id is resolved to its name, for example "com.elrirel:id/program_schedule_details", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never get a partly bound header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
