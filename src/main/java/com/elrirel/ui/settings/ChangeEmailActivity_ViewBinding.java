/*
 * Binds ChangeEmailActivity's views by id, wires its back arrow, and undoes all of this on unbind.
 * The one-argument constructor searches the activity's decor view. The two-argument one takes any
 * root view and assigns each view field, failing through findRequiredViewAsType when an id is
 * missing or has the wrong type. unbind may run only once: it nulls the stored target first, so a
 * second call throws.
 */
package com.elrirel.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings have already been released.
   */
  private ChangeEmailActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View imgBackView;

  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target, View source) {
    this.target = target;

    target.layoutCurrentEmail = Utils.findRequiredViewAsType(source, R.id.layoutCurrentEmail, "field 'layoutCurrentEmail'", RelativeLayout.class);
    target.layoutNewEmail = Utils.findRequiredViewAsType(source, R.id.layoutNewEmail, "field 'layoutNewEmail'", RelativeLayout.class);
    target.layoutConfirmEmail = Utils.findRequiredViewAsType(source, R.id.layoutConfirmEmail, "field 'layoutConfirmEmail'", RelativeLayout.class);
    target.inputCurrentEmail = Utils.findRequiredViewAsType(source, R.id.inputCurrentEmail, "field 'inputCurrentEmail'", TextInputEditText.class);
    target.inputNewEmail = Utils.findRequiredViewAsType(source, R.id.inputNewEmail, "field 'inputNewEmail'", TextInputEditText.class);
    target.inputConfirmEmail = Utils.findRequiredViewAsType(source, R.id.inputConfirmEmail, "field 'inputConfirmEmail'", TextInputEditText.class);
    target.inputLayoutCurrentEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutCurrentEmail, "field 'inputLayoutCurrentEmail'", TextInputLayout.class);
    target.inputLayoutNewEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutNewEmail, "field 'inputLayoutNewEmail'", TextInputLayout.class);
    target.inputLayoutConfirmEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutConfirmEmail, "field 'inputLayoutConfirmEmail'", TextInputLayout.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txtSave, "field 'txtSave'", TextView.class);
    View view;
    // The description string names the bound method for the error raised if imgBack is absent.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    imgBackView = view;
    // The debouncing listener keeps rapid repeat taps from each calling onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops this binder from keeping the views reachable through
    // it.
    target.layoutCurrentEmail = null;
    target.layoutNewEmail = null;
    target.layoutConfirmEmail = null;
    target.inputCurrentEmail = null;
    target.inputNewEmail = null;
    target.inputConfirmEmail = null;
    target.inputLayoutCurrentEmail = null;
    target.inputLayoutNewEmail = null;
    target.inputLayoutConfirmEmail = null;
    target.txtSave = null;

    // Removing the listener drops its captured reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
