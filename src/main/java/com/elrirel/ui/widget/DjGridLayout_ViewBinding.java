/*
 * Binder that fills DjGridLayout's name and image fields by looking the views up by id in a source
 * view; unbind nulls them again. The one-argument constructor searches the layout itself, and
 * unbinding a second time throws IllegalStateException.
 */
package com.elrirel.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class DjGridLayout_ViewBinding implements Unbinder {
  private DjGridLayout target;

  public DjGridLayout_ViewBinding(DjGridLayout target) {
    this(target, target);
  }

  public DjGridLayout_ViewBinding(DjGridLayout target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    DjGridLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.image = null;
  }
}
