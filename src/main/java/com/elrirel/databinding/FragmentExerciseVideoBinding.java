/*
 * Gives typed access to the four views of the fragment_exercise_video layout: a play button, a
 * progress bar, a project-specific AutoFitTextureView and a thumbnail image. Both inflate
 * overloads go through bind, which resolves each ID in turn, throws on the first absent one, and
 * builds the binding only when all of them are found under a ConstraintLayout root.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.AutoFitTextureView;

/**
 * Every field is final and non-null once built, because only a fully resolved set of views reaches
 * the constructor.
 */
public final class FragmentExerciseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton exerciseVideoPlayButton;

  @NonNull
  public final ProgressBar exerciseVideoProgress;

  /**
   * Bound as the project's own AutoFitTextureView class, so the layout must declare that class
   * under this ID or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final AutoFitTextureView exerciseVideoSurface;

  @NonNull
  public final ImageView exerciseVideoThumbnail;

  private FragmentExerciseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton exerciseVideoPlayButton, @NonNull ProgressBar exerciseVideoProgress,
      @NonNull AutoFitTextureView exerciseVideoSurface, @NonNull ImageView exerciseVideoThumbnail) {
    this.rootView = rootView;
    this.exerciseVideoPlayButton = exerciseVideoPlayButton;
    this.exerciseVideoProgress = exerciseVideoProgress;
    this.exerciseVideoSurface = exerciseVideoSurface;
    this.exerciseVideoThumbnail = exerciseVideoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only to create layout params; the root is added to it on the next step, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exercise_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseVideoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with the ID holding that view's ID, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.exercise_video_play_button;
      ImageButton exerciseVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (exerciseVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.exercise_video_progress;
      ProgressBar exerciseVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exerciseVideoProgress == null) {
        break missingId;
      }

      id = R.id.exercise_video_surface;
      AutoFitTextureView exerciseVideoSurface = ViewBindings.findChildViewById(rootView, id);
      if (exerciseVideoSurface == null) {
        break missingId;
      }

      id = R.id.exercise_video_thumbnail;
      ImageView exerciseVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (exerciseVideoThumbnail == null) {
        break missingId;
      }

      // The cast runs last, so a root of another class fails with ClassCastException only after
      // all four children have been found.
      return new FragmentExerciseVideoBinding((ConstraintLayout) rootView,
          exerciseVideoPlayButton, exerciseVideoProgress, exerciseVideoSurface,
          exerciseVideoThumbnail);
    }
    // Converts the numeric ID to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
