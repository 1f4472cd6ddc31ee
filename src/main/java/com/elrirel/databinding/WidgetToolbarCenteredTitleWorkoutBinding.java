/*
 * Wraps an inflated toolbar layout with a Toolbar root, a title TextView and a share ImageView.
 * inflate builds the tree from widget_toolbar_centered_title_workout and hands it to bind. bind
 * looks up share_workout, casts the root, then looks up the title, throwing a NullPointerException
 * that names the first missing ID.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetToolbarCenteredTitleWorkoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView shareWorkout;

  /**
   * Holds the root view itself, cast in bind rather than looked up, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  private WidgetToolbarCenteredTitleWorkoutBinding(@NonNull Toolbar rootView,
      @NonNull ImageView shareWorkout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCenteredTitle) {
    this.rootView = rootView;
    this.shareWorkout = shareWorkout;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolbarCenteredTitleWorkoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolbarCenteredTitleWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_toolbar_centered_title_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolbarCenteredTitleWorkoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root cast, so a non-Toolbar root missing this view reports the
      // missing ID instead of a ClassCastException. If both share_workout and the title are
      // missing, id stays at R.id.share_workout and the message names it.
      id = R.id.share_workout;
      ImageView shareWorkout = ViewBindings.findChildViewById(rootView, id);
      if (shareWorkout == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      return new WidgetToolbarCenteredTitleWorkoutBinding((Toolbar) rootView, shareWorkout, toolbar,
          toolbarCenteredTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
