/*
 * Looks up the overlay row and the preview of ChooseOverlayActivity by id, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.elrirel.ui.main.running;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.elrirel.R;

public class ChooseOverlayActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  private ChooseOverlayActivity target;

  public ChooseOverlayActivity_ViewBinding(ChooseOverlayActivity target) {
    // With no view given, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseOverlayActivity_ViewBinding(ChooseOverlayActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.vgOverlays = Utils.findRequiredViewAsType(source, R.id.choose_overlay_overlays, "field 'vgOverlays'", ViewGroup.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.choose_overlay_preview, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseOverlayActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgOverlays = null;
    target.imageView = null;

    super.unbind();
  }
}
