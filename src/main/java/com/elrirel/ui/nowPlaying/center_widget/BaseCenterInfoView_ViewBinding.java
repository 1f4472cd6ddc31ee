/*
 * Fills BaseCenterInfoView's time field from the inflated view and clears it on unbind; the widget
 * bindings below call this constructor first and this unbind last. The time view is required, so
 * binding fails if the layout lacks it.
 */
package com.elrirel.ui.nowPlaying.center_widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class BaseCenterInfoView_ViewBinding implements Unbinder {
  private BaseCenterInfoView target;

  @UiThread
  public BaseCenterInfoView_ViewBinding(BaseCenterInfoView target, View source) {
    this.target = target;

    target.workoutTime = Utils.findRequiredViewAsType(source, R.id.workout_time_elapsed, "field 'workoutTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseCenterInfoView target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workoutTime = null;
  }
}
