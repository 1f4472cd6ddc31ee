/*
 * Butter Knife binding for SharePhotoActivity. It finds the preview ImageView and the four share
 * buttons under a root view and keeps the buttons. Each button's clicks go to onsShare with the
 * clicked view, whose id picks the share path. unbind clears the listeners and fields so the views
 * no longer refer to the activity, and the base binding handles the inherited views.
 */
package com.elrirel.ui.main.running;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class SharePhotoActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  private SharePhotoActivity target;

  private View view7f0b0854;

  private View view7f0b0855;

  private View view7f0b0856;

  private View view7f0b0862;

  public SharePhotoActivity_ViewBinding(SharePhotoActivity target) {
    // Uses the activity's window decor view as the root, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SharePhotoActivity_ViewBinding(final SharePhotoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from the layout, and its message names
    // the field or method.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.share_photo_preview, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_download, "method 'onsShare'");
    view7f0b0854 = view;
    // The debouncing listener drops a click that follows too closely on another, so one tap cannot
    // start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_facebook, "method 'onsShare'");
    view7f0b0855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_instagram, "method 'onsShare'");
    view7f0b0856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_twitter, "method 'onsShare'");
    view7f0b0862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onsShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharePhotoActivity target = this.target;
    // A second unbind fails at once, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view7f0b0854.setOnClickListener(null);
    view7f0b0854 = null;
    view7f0b0855.setOnClickListener(null);
    view7f0b0855 = null;
    view7f0b0856.setOnClickListener(null);
    view7f0b0856 = null;
    view7f0b0862.setOnClickListener(null);
    view7f0b0862 = null;

    super.unbind();
  }
}
