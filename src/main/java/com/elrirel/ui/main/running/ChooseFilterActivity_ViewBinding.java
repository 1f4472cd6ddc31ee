/*
 * Looks up the filter row and the preview of ChooseFilterActivity by id, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.elrirel.ui.main.running;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.elrirel.R;

public class ChooseFilterActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  private ChooseFilterActivity target;

  public ChooseFilterActivity_ViewBinding(ChooseFilterActivity target) {
    // With no view given, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseFilterActivity_ViewBinding(ChooseFilterActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.vgfilters = Utils.findRequiredViewAsType(source, R.id.choose_filter_filters, "field 'vgfilters'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.choose_filter_preview, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseFilterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgfilters = null;
    target.imageView = null;

    super.unbind();
  }
}
