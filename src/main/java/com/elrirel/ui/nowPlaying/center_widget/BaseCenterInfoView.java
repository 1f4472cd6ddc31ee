/*
 * Wraps a ViewStub whose layout is chosen at construction and inflated later, binding the inflated
 * view's time field with ButterKnife. inflate must run before setTime, since workoutTime is null
 * until then. setTime shows a count of seconds as zero-padded minutes:seconds.
 */
package com.elrirel.ui.nowPlaying.center_widget;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;

public class BaseCenterInfoView {
  @BindView(R.id.workout_time_elapsed)
  TextView workoutTime;

  private ViewStub viewStub;

  public BaseCenterInfoView(ViewStub viewStub, @LayoutRes int layout) {
    this.viewStub = viewStub;
    this.viewStub.setLayoutResource(layout);
  }

  /**
   * Callable once: after inflating, the stub leaves its parent and a second call fails.
   */
  public void inflate() {
    View contentView = viewStub.inflate();
    ButterKnife.bind(this, contentView);
  }

  public void setTime(int currentProgress) {
    // For example 125 gives 02:05; minutes are not capped, so 6000 gives 100:00.
    workoutTime.setText(String.format("%1$02d:%2$02d", (currentProgress / 60), (currentProgress % 60)));
  }
}
