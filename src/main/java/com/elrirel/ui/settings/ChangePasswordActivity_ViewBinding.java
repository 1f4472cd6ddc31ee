/*
 * Connects ChangePasswordActivity's annotated view fields and its onBack handler to views in a
 * layout, and clears them again. The one-argument constructor uses the activity's decor view as
 * the lookup source. The two-argument constructor looks up every view by id and attaches imgBack's
 * click to onBack through a debouncing listener. unbind works once: it takes and nulls target
 * first, then clears every field and the click listener.
 */
package com.elrirel.ui.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its nullness is how unbind tells whether bindings are
   * still live.
   */
  private ChangePasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View imgBackView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the id is missing from
    // the layout or the view has a different type.
    target.layoutCurrentPassword = Utils.findRequiredViewAsType(source, R.id.layoutCurrentPassword, "field 'layoutCurrentPassword'", RelativeLayout.class);
    target.layoutNewPassword = Utils.findRequiredViewAsType(source, R.id.layoutNewPassword, "field 'layoutNewPassword'", RelativeLayout.class);
    target.layoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.layoutConfirmPassword, "field 'layoutConfirmPassword'", RelativeLayout.class);
    target.inputCurrentPassword = Utils.findRequiredViewAsType(source, R.id.inputCurrentPassword, "field 'inputCurrentPassword'", TextInputEditText.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'inputNewPassword'", TextInputEditText.class);
    target.inputConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputConfirmPassword, "field 'inputConfirmPassword'", TextInputEditText.class);
    target.inputLayoutCurrentPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutCurrentPassword, "field 'inputLayoutCurrentPassword'", TextInputLayout.class);
    target.inputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutNewPassword, "field 'inputLayoutNewPassword'", TextInputLayout.class);
    target.inputLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutConfirmPassword, "field 'inputLayoutConfirmPassword'", TextInputLayout.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txtSave, "field 'txtSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    imgBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has handled, so a
    // fast double tap on imgBack calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCurrentPassword = null;
    target.layoutNewPassword = null;
    target.layoutConfirmPassword = null;
    target.inputCurrentPassword = null;
    target.inputNewPassword = null;
    target.inputConfirmPassword = null;
    target.inputLayoutCurrentPassword = null;
    target.inputLayoutNewPassword = null;
    target.inputLayoutConfirmPassword = null;
    target.txtSave = null;

    // Removing the listener drops its reference to target, so the view no longer calls into the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
