/*
 * Binds TakePhotoActivity's preview container, thumbnail image and shoot button under a root view,
 * and routes debounced shoot clicks to onTakePhoto. unbind clears those fields and the listener,
 * then lets the base binding release its own views.
 */
package com.elrirel.ui.main.running;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class TakePhotoActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  private TakePhotoActivity target;

  private View view7f0b0903;

  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // The decor view lets lookups reach anything in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.preview = Utils.findRequiredViewAsType(source, R.id.take_photo_preview, "field 'preview'", ViewGroup.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.take_photo_thumbnail, "field 'thumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.take_photo_shoot, "method 'onTakePhoto'");
    view7f0b0903 = view;
    // Debouncing drops a second tap that comes right after the first, before onTakePhoto's own
    // capturing check is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.thumbnail = null;

    view7f0b0903.setOnClickListener(null);
    view7f0b0903 = null;

    super.unbind();
  }
}
