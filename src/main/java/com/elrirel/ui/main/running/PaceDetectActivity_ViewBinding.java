/*
 * Finds the pace-detection screen's background image, info ViewStub and circular progress view
 * inside a root view and assigns them to the activity's fields. It fails if any id is missing or
 * has another type. unbind nulls those fields and throws on a second call, and the one-argument
 * constructor uses the window's decor view as the root.
 */
package com.elrirel.ui.main.running;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;
import com.elrirel.ui.widget.CircleProgress;

public class PaceDetectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaceDetectActivity target;

  public PaceDetectActivity_ViewBinding(PaceDetectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaceDetectActivity_ViewBinding(PaceDetectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.background = Utils.findRequiredViewAsType(source, R.id.pace_detect_background, "field 'background'", ImageView.class);
    target.vsInfo = Utils.findRequiredViewAsType(source, R.id.pace_detect_info, "field 'vsInfo'", ViewStub.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.pace_detect_progress, "field 'circleProgress'", CircleProgress.class);
  }

  @Override
  public void unbind() {
    PaceDetectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.vsInfo = null;
    target.circleProgress = null;

    super.unbind();
  }
}
