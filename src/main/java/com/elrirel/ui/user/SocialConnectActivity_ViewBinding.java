/*
 * Wires SocialConnectActivity's fields and click handlers to views found under a root view, and
 * undoes all of it in unbind. Two label TextViews and two plain Views are assigned straight to the
 * activity's fields. The Google and Facebook login buttons get debouncing click listeners that
 * call the activity's handlers. unbind nulls every field and listener and may be called only once.
 */
package com.elrirel.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;

public class SocialConnectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SocialConnectActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View googleLoginButton;
  private View facebookLoginButton;

  public SocialConnectActivity_ViewBinding(SocialConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it.
   */
  public SocialConnectActivity_ViewBinding(final SocialConnectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.emailLoginButton = Utils.findRequiredView(source, R.id.email_login_button, "field 'emailLoginButton'");
    target.createAccountButton = Utils.findRequiredView(source, R.id.create_new_account, "field 'createAccountButton'");
    target.facebookText = Utils.findRequiredViewAsType(source, R.id.facebook_text, "field 'facebookText'", TextView.class);
    target.googleText = Utils.findRequiredViewAsType(source, R.id.google_text, "field 'googleText'", TextView.class);
    // The description string names the handler method and appears in the exception thrown when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.google_login_button, "method 'onGoogleButton'");
    googleLoginButton = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has been processed, so fast double taps reach onGoogleButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_login_button, "method 'onFacebookButton'");
    facebookLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SocialConnectActivity target = this.target;
    // A second unbind sees a null target and throws, so the binding can only be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailLoginButton = null;
    target.createAccountButton = null;
    target.facebookText = null;
    target.googleText = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity, so
    // the views no longer keep it reachable.
    googleLoginButton.setOnClickListener(null);
    googleLoginButton = null;
    facebookLoginButton.setOnClickListener(null);
    facebookLoginButton = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
