/*
 * Wires the more-options and favorites views of WorkoutChooseMusicActivity to onMoreOptionsclick
 * and onFavoritesClick through debouncing click listeners, on top of the base grid bindings made
 * by the superclass constructor. The one-argument constructor binds against the window's decor
 * view. unbind detaches both listeners, then the base bindings, and may run only once.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity_ViewBinding;

public class WorkoutChooseMusicActivity_ViewBinding extends BaseLoadGridActivity_ViewBinding {
  private WorkoutChooseMusicActivity target;

  /**
   * Held so unbind can detach this view's listener.
   */
  private View view7f0b01a1;

  private View view7f0b03a7;

  public WorkoutChooseMusicActivity_ViewBinding(WorkoutChooseMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutChooseMusicActivity_ViewBinding(WorkoutChooseMusicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_music_more_options, "method 'onMoreOptionsclick'");
    view7f0b01a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreOptionsclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorites, "method 'onFavoritesClick'");
    view7f0b03a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoritesClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view7f0b01a1.setOnClickListener(null);
    view7f0b01a1 = null;
    view7f0b03a7.setOnClickListener(null);
    view7f0b03a7 = null;

    super.unbind();
  }
}
