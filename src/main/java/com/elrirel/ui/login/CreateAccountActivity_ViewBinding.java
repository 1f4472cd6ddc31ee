/*
 * Connects CreateAccountActivity's annotated fields and click handlers to views under the given
 * root, and unbind undoes it. The background image and the already-registered button may be absent
 * from the layout. The five text fields and the create button are looked up as required. Clicks
 * reach onCreateAccount and onAlreadyRegistered through DebouncingOnClickListener instances.
 */
package com.elrirel.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  private CreateAccountActivity target;

  /**
   * Kept so that unbind can remove the create button's listener.
   */
  private View view7f0b0271;

  /**
   * Stays null when the layout has no already_registered view, which unbind checks.
   */
  private View view7f0b0072;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findOptionalViewAsType(source, R.id.create_account_background, "field 'ivBackground'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create, "method 'onCreateAccount'");
    view7f0b0271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccount(p0);
      }
    });
    view = source.findViewById(R.id.already_registered);
    if (view != null) {
      view7f0b0072 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAlreadyRegistered(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    CreateAccountActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.password = null;
    target.confirm = null;

    view7f0b0271.setOnClickListener(null);
    view7f0b0271 = null;
    if (view7f0b0072 != null) {
      view7f0b0072.setOnClickListener(null);
      view7f0b0072 = null;
    }
  }
}
