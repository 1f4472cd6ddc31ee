/*
 * Connects EmailVerificationActivity's six annotated view fields to views found by id, and clears
 * them again in unbind. The one-argument constructor searches the activity's whole window through
 * its decor view. Each lookup requires the view to exist with the stated type, and the description
 * string names the field in the failure message.
 */
package com.elrirel.ui.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.mukeshsolanki.OtpView;

public class EmailVerificationActivity_ViewBinding implements Unbinder {
  private EmailVerificationActivity target;

  @UiThread
  public EmailVerificationActivity_ViewBinding(EmailVerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailVerificationActivity_ViewBinding(EmailVerificationActivity target, View source) {
    this.target = target;

    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    target.resendAction = Utils.findRequiredViewAsType(source, R.id.resendAction, "field 'resendAction'", TextView.class);
    target.needHelpEmail = Utils.findRequiredViewAsType(source, R.id.needHelpEmail, "field 'needHelpEmail'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.emailCodeDescription = Utils.findRequiredViewAsType(source, R.id.emailCodeDescription, "field 'emailCodeDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is single use. The first unbind nulls the target reference, so a second call
    // throws IllegalStateException instead of touching the activity again.
    EmailVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVerify = null;
    target.otpView = null;
    target.resendAction = null;
    target.needHelpEmail = null;
    target.backBtn = null;
    target.emailCodeDescription = null;
  }
}
