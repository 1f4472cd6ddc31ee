/*
 * Binds ListenView's line, set, total, wrapper and DJ image views after the base binding fills the
 * timer, and clears them on unbind before the base clears its own. All six are required, so a
 * layout missing any fails the bind.
 */
package com.elrirel.ui.nowPlaying.center_widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elrirel.R;

public class ListenView_ViewBinding extends BaseCenterInfoView_ViewBinding {
  private ListenView target;

  @UiThread
  public ListenView_ViewBinding(ListenView target, View source) {
    super(target, source);

    this.target = target;

    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.workout_line1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.workout_line2, "field 'tvLine2'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.now_playing_set, "field 'tvSet'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.now_playing_total, "field 'tvTotal'", TextView.class);
    // The wrapper is bound as a plain View, so no type check applies to it.
    target.vIntervalInfoWrapper = Utils.findRequiredView(source, R.id.nowplaying_interval_info_wrapper, "field 'vIntervalInfoWrapper'");
    target.djImage = Utils.findRequiredViewAsType(source, R.id.now_playing_dj_image, "field 'djImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListenView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvSet = null;
    target.tvTotal = null;
    target.vIntervalInfoWrapper = null;
    target.djImage = null;

    // Last, so the base clears the timer after these fields.
    super.unbind();
  }
}
