/*
 * Binds the share_results_finish button of ShareResultsActivity to onFinish through a debouncing
 * listener, on top of the bindings the base class makes. unbind removes that listener before the
 * base unbind runs.
 */
package com.elrirel.ui.main.running;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ShareResultsActivity_ViewBinding extends BaseShareResultsActivity_ViewBinding {
  private ShareResultsActivity target;

  private View view7f0b085d;

  public ShareResultsActivity_ViewBinding(ShareResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareResultsActivity_ViewBinding(final ShareResultsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_results_finish, "method 'onFinish'");
    view7f0b085d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onFinish takes no argument.
        target.onFinish();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b085d.setOnClickListener(null);
    view7f0b085d = null;

    super.unbind();
  }
}
