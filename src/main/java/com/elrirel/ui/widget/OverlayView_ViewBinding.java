/*
 * Looks up the overlay's image and title views by id in a source view and assigns them to the
 * target's fields, then nulls those fields again on unbind. The one-argument constructor uses the
 * target itself as the source.
 */
package com.elrirel.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class OverlayView_ViewBinding implements Unbinder {
  private OverlayView target;

  public OverlayView_ViewBinding(OverlayView target) {
    this(target, target);
  }

  public OverlayView_ViewBinding(OverlayView target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.overlay_image, "field 'ivImage'", ImageView.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.overlay_title, "field 'tvtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OverlayView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvtitle = null;
  }
}
