/*
 * Connects UserSignUpActivity's annotated fields to views in its layout. The constructor looks up
 * each id in a source view and assigns the result to the matching field, using the window's decor
 * view when no source is given. unbind sets the fields back to null and can run only once. Some
 * field names differ from their ids, for example R.id.address feeds addressInfo and
 * R.id.btnCompleteProfile feeds btnSignUp.
 */
package com.elrirel.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class UserSignUpActivity_ViewBinding extends BaseActivity2_ViewBinding {
  /**
   * Set to null by unbind, which then treats a null value as "already unbound".
   */
  private UserSignUpActivity target;

  public UserSignUpActivity_ViewBinding(UserSignUpActivity target) {
    // The decor view holds the activity's whole view hierarchy, so every id is searched across the
    // full screen.
    this(target, target.getWindow().getDecorView());
  }

  public UserSignUpActivity_ViewBinding(UserSignUpActivity target, View source) {
    // The base binding for BaseActivity2's fields runs before this class's own lookups.
    super(target, source);

    this.target = target;

    // Throws if an id is missing or its view is not of the expected type; the quoted field name
    // goes into that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phonNo = Utils.findRequiredViewAsType(source, R.id.phonNo, "field 'phonNo'", EditText.class);
    target.gymInfo = Utils.findRequiredViewAsType(source, R.id.gymInfo, "field 'gymInfo'", EditText.class);
    target.cityInfo = Utils.findRequiredViewAsType(source, R.id.cityInfo, "field 'cityInfo'", EditText.class);
    target.addressInfo = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressInfo'", EditText.class);
    target.zipInfo = Utils.findRequiredViewAsType(source, R.id.zipInfo, "field 'zipInfo'", EditText.class);
    target.stateInfo = Utils.findRequiredViewAsType(source, R.id.stateInfo, "field 'stateInfo'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirm'", EditText.class);
    target.gymInfoLayout = Utils.findRequiredViewAsType(source, R.id.gymInfoLayout, "field 'gymInfoLayout'", RelativeLayout.class);
    target.phoneNoLayout = Utils.findRequiredViewAsType(source, R.id.phoneNoLayout, "field 'phoneNoLayout'", RelativeLayout.class);
    target.cityInfoLayout = Utils.findRequiredViewAsType(source, R.id.cityInfoLayout, "field 'cityInfoLayout'", RelativeLayout.class);
    target.stateInfoLayout = Utils.findRequiredViewAsType(source, R.id.stateInfoLayout, "field 'stateInfoLayout'", RelativeLayout.class);
    target.zipInfoLayput = Utils.findRequiredViewAsType(source, R.id.zipInfoLayout, "field 'zipInfoLayput'", RelativeLayout.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", RelativeLayout.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnCompleteProfile, "field 'btnSignUp'", Button.class);
    target.screenBackground = Utils.findRequiredViewAsType(source, R.id.screen_background, "field 'screenBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserSignUpActivity target = this.target;
    // A second unbind call fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phonNo = null;
    target.gymInfo = null;
    target.cityInfo = null;
    target.addressInfo = null;
    target.zipInfo = null;
    target.stateInfo = null;
    target.email = null;
    target.password = null;
    target.confirm = null;
    target.gymInfoLayout = null;
    target.phoneNoLayout = null;
    target.cityInfoLayout = null;
    target.stateInfoLayout = null;
    target.zipInfoLayput = null;
    target.addressLayout = null;
    target.btnSignUp = null;
    target.screenBackground = null;

    // The base class's fields are released after this class's own fields.
    super.unbind();
  }
}
