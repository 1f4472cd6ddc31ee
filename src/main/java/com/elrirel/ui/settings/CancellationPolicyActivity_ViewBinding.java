/*
 * Binds the cancellation-policy screen's back button (imgBack) to the activity's onBack through a
 * debouncing click listener, and releases that binding on unbind.
 */
package com.elrirel.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class CancellationPolicyActivity_ViewBinding implements Unbinder {
  private CancellationPolicyActivity target;

  private View view7f0b0475;

  public CancellationPolicyActivity_ViewBinding(CancellationPolicyActivity target) {
    // With no root view given, the lookup runs from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationPolicyActivity_ViewBinding(final CancellationPolicyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    view7f0b0475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationPolicyActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the click handler's reference to the activity.
    view7f0b0475.setOnClickListener(null);
    view7f0b0475 = null;
  }
}
