/*
 * Binds VideoWorkoutView's child views and click handlers for ButterKnife. The constructor looks
 * up each view by id, stores it in the target's fields and installs click listeners, and unbind
 * reverses all of it. Tapping the video surface calls onPauseVideo and tapping the play button
 * calls onPlayVideo, and the two clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.elrirel.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class VideoWorkoutView_ViewBinding implements Unbinder {
  private VideoWorkoutView target;

  private View view7f0b0346;

  private View view7f0b0344;

  public VideoWorkoutView_ViewBinding(VideoWorkoutView target) {
    // Uses the target itself as the root to search.
    this(target, target);
  }

  public VideoWorkoutView_ViewBinding(final VideoWorkoutView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description string, when the id is missing from source,
    // so a layout without these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.exercise_video_surface, "field 'playerVideo' and method 'onPauseVideo'");
    // castView fails with the field name if the view is not an AutoFitTextureView.
    target.playerVideo = Utils.castView(view, R.id.exercise_video_surface, "field 'playerVideo'", AutoFitTextureView.class);
    view7f0b0346 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPauseVideo();
      }
    });
    target.playerImage = Utils.findRequiredViewAsType(source, R.id.exercise_video_thumbnail, "field 'playerImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.exercise_video_play_button, "field 'playButton' and method 'onPlayVideo'");
    target.playButton = view;
    view7f0b0344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayVideo();
      }
    });
    target.playerVideoProgress = Utils.findRequiredViewAsType(source, R.id.exercise_video_progress, "field 'playerVideoProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoWorkoutView target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerVideo = null;
    target.playerImage = null;
    target.playButton = null;
    target.playerVideoProgress = null;

    // view7f0b0346 holds the surface and view7f0b0344 the play button; both listeners are removed
    // so the views no longer call into the target.
    view7f0b0346.setOnClickListener(null);
    view7f0b0346 = null;
    view7f0b0344.setOnClickListener(null);
    view7f0b0344 = null;
  }
}
