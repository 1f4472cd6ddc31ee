/*
 * Binds FitRunView's distance and pace views after the base binding has bound the time view, and
 * on unbind clears them before handing back to the base. Both views are required.
 */
package com.elrirel.ui.nowPlaying.center_widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.elrirel.R;

public class FitRunView_ViewBinding extends BaseCenterInfoView_ViewBinding {
  private FitRunView target;

  @UiThread
  public FitRunView_ViewBinding(FitRunView target, View source) {
    super(target, source);

    this.target = target;

    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.now_playing_distance, "field 'tvDistance'", TextView.class);
    target.tvPace = Utils.findRequiredViewAsType(source, R.id.now_playing_pace, "field 'tvPace'", TextView.class);
  }

  @Override
  public void unbind() {
    FitRunView target = this.target;
    // Guards against a double unbind, since target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvDistance = null;
    target.tvPace = null;

    // Last, so the base clears the time field after this class's fields.
    super.unbind();
  }
}
