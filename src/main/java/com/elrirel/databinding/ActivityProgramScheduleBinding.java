/*
 * Holds the views of the activity_program_schedule layout: a ConstraintLayout root with an
 * Instagram ImageButton, a RecyclerView list, a ProgressBar, a FrameLayout toolbar and a share
 * ImageView. inflate builds the tree from the layout resource and passes it to bind. bind looks up
 * the five children one after another and constructs the object only when none is missing. Callers
 * that already have the inflated view can call bind directly and get the same checks.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityProgramScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton programScheduleInstagram;

  @NonNull
  public final RecyclerView programScheduleList;

  @NonNull
  public final ProgressBar programScheduleProgress;

  @NonNull
  public final FrameLayout programScheduleToolbar;

  @NonNull
  public final ImageView shareProgram;

  /**
   * Reached only from bind, so every field of an instance refers to a view that was actually
   * found.
   */
  private ActivityProgramScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton programScheduleInstagram, @NonNull RecyclerView programScheduleList,
      @NonNull ProgressBar programScheduleProgress,
      @NonNull FrameLayout programScheduleToolbar, @NonNull ImageView shareProgram) {
    this.rootView = rootView;
    this.programScheduleInstagram = programScheduleInstagram;
    this.programScheduleList = programScheduleList;
    this.programScheduleProgress = programScheduleProgress;
    this.programScheduleToolbar = programScheduleToolbar;
    this.shareProgram = shareProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here affects only the layout params the root receives. Attaching is done by
    // hand below when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_program_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // A break from any lookup leaves this labeled block early. Control then falls to the lines
    // after it, which build the error message from the current id.
    missingId: {
      id = R.id.program_schedule_instagram;
      ImageButton programScheduleInstagram = ViewBindings.findChildViewById(rootView, id);
      if (programScheduleInstagram == null) {
        break missingId;
      }

      id = R.id.program_schedule_list;
      RecyclerView programScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (programScheduleList == null) {
        break missingId;
      }

      id = R.id.program_schedule_progress;
      ProgressBar programScheduleProgress = ViewBindings.findChildViewById(rootView, id);
      if (programScheduleProgress == null) {
        break missingId;
      }

      id = R.id.program_schedule_toolbar;
      FrameLayout programScheduleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (programScheduleToolbar == null) {
        break missingId;
      }

      // Example: if the share view is missing but the four earlier lookups succeeded, id is
      // R.id.share_program when the break runs, and the message reports that name.
      id = R.id.share_program;
      ImageView shareProgram = ViewBindings.findChildViewById(rootView, id);
      if (shareProgram == null) {
        break missingId;
      }

      // If the layout's root element is not a ConstraintLayout, this cast throws a
      // ClassCastException.
      return new ActivityProgramScheduleBinding((ConstraintLayout) rootView,
          programScheduleInstagram, programScheduleList, programScheduleProgress,
          programScheduleToolbar, shareProgram);
    }
    // Reached only after a break, so id always holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
