/*
 * Connects MixListActivity's four view fields to views from its layout and clears them again. The
 * base class binding runs first, then each field is looked up by id and checked for type. unbind()
 * can be called only once per binding.
 */
package com.elrirel.ui.main.music.mixes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class MixListActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private MixListActivity target;

  @UiThread
  public MixListActivity_ViewBinding(MixListActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixListActivity_ViewBinding(MixListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all four views.
    target.mixList = Utils.findRequiredViewAsType(source, R.id.mix_list, "field 'mixList'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.textHeader = Utils.findRequiredViewAsType(source, R.id.textHeader, "field 'textHeader'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MixListActivity target = this.target;
    // target is cleared before the fields, so a second unbind() hits this check. The base class is
    // unbound last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mixList = null;
    target.parentLayout = null;
    target.textHeader = null;
    target.imgBack = null;

    super.unbind();
  }
}
