/*
 * Binds ForgotPasswordActivity's email field and reset button after the base-class binding has run
 * on the same root, and clears them in reverse order. The reset button forwards clicks through a
 * DebouncingOnClickListener to onResendButtonClick, which takes no view argument.
 */
package com.elrirel.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private ForgotPasswordActivity target;

  private View view7f0b03e3;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    // The base bindings are made first, so BaseActivity2's views exist before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.forgotpassword_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgotpassword_reset, "method 'onResendButtonClick'");
    view7f0b03e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws. The base unbind runs only after this class's field and listener are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    view7f0b03e3.setOnClickListener(null);
    view7f0b03e3 = null;

    super.unbind();
  }
}
