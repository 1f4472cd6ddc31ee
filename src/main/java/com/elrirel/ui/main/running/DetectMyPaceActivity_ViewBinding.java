/*
 * Connects the detect-my-pace screen's start button to its activity. The two-argument constructor
 * finds the view with id start_running inside the given root and routes its clicks to
 * onStartRunning. unbind removes that listener and drops both references, and the one-argument
 * constructor uses the window's decor view as the root.
 */
package com.elrirel.ui.main.running;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;

public class DetectMyPaceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DetectMyPaceActivity target;

  private View startRunningView;

  public DetectMyPaceActivity_ViewBinding(DetectMyPaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetectMyPaceActivity_ViewBinding(final DetectMyPaceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_running, "method 'onStartRunning'");
    startRunningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartRunning();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startRunningView.setOnClickListener(null);
    startRunningView = null;

    super.unbind();
  }
}
