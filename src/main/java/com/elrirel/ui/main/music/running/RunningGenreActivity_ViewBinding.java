/*
 * Connects RunningGenreActivity's grid, root layout, header text and back image fields to views,
 * searching the decor view or a given root after the base class binds its own fields. The grid is
 * looked up as optional, so it is left null when the layout has no view with that id. The other
 * three views throw if absent or of the wrong type.
 */
package com.elrirel.ui.main.music.running;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseFrameActivity_ViewBinding;

public class RunningGenreActivity_ViewBinding extends BaseFrameActivity_ViewBinding {
  private RunningGenreActivity target;

  public RunningGenreActivity_ViewBinding(RunningGenreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RunningGenreActivity_ViewBinding(RunningGenreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.grid, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.textHeader, "field 'textHeader'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    RunningGenreActivity target = this.target;
    // Throws on a second unbind, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentLayout = null;
    target.textHeader = null;
    target.imgBack = null;

    super.unbind();
  }
}
