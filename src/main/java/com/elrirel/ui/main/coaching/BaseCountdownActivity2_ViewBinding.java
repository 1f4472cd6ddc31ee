/*
 * Butter Knife binding that fills the countdown activity's view fields from a root view and clears
 * them on unbind. The one-argument constructor uses the window's decor view as that root. The
 * three text views are required and the lookup fails if one is missing, while the logo is
 * optional.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class BaseCountdownActivity2_ViewBinding extends BaseActivity2_ViewBinding {
  private BaseCountdownActivity2 target;

  public BaseCountdownActivity2_ViewBinding(BaseCountdownActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseCountdownActivity2_ViewBinding(BaseCountdownActivity2 target, View source) {
    super(target, source);

    this.target = target;

    target.tvTimeRemaining = Utils.findRequiredViewAsType(source, R.id.workout_countdown_time, "field 'tvTimeRemaining'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.workout_countdown_message, "field 'tvMessage'", TextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.workout_quote, "field 'tvQuote'", TextView.class);
    // An optional lookup leaves the field null when the layout has no logo view, which is why
    // onStart checks it for null.
    target.ivAnimatedLogo = Utils.findOptionalViewAsType(source, R.id.workout_countdown_logo, "field 'ivAnimatedLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseCountdownActivity2 target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the activity is not held after
    // unbinding.
    this.target = null;

    target.tvTimeRemaining = null;
    target.tvMessage = null;
    target.tvQuote = null;
    target.ivAnimatedLogo = null;

    super.unbind();
  }
}
