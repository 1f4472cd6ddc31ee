/*
 * Binds BufferingActivity's logo ImageView from the buffering_logo id on top of the base activity
 * bindings, and clears it again on unbind.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;

public class BufferingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BufferingActivity target;

  public BufferingActivity_ViewBinding(BufferingActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BufferingActivity_ViewBinding(BufferingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBufferingLogo = Utils.findRequiredViewAsType(source, R.id.buffering_logo, "field 'ivBufferingLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BufferingActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBufferingLogo = null;

    super.unbind();
  }
}
