/*
 * Holds typed references to the views of the tree inflated from R.layout.activity_change_password:
 * three password inputs, each with its TextInputLayout and RelativeLayout, plus a back image, a
 * title and a save label. Both inflate overloads inflate that layout and give its root to bind.
 * bind checks all twelve child ids in declaration order and builds the binding only after every
 * lookup succeeds. If a view is absent, the first missing id becomes a NullPointerException that
 * names that resource, so a returned binding never has null fields.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Each edit text and its TextInputLayout are separate fields. bind finds each one by its own id
   * and checks each one on its own.
   */
  @NonNull
  public final TextInputEditText inputConfirmPassword;

  @NonNull
  public final TextInputEditText inputCurrentPassword;

  @NonNull
  public final TextInputLayout inputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutCurrentPassword;

  @NonNull
  public final TextInputLayout inputLayoutNewPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final RelativeLayout layoutConfirmPassword;

  @NonNull
  public final RelativeLayout layoutCurrentPassword;

  @NonNull
  public final RelativeLayout layoutNewPassword;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final TextView txtSave;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes only
   * views that were found.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextInputEditText inputConfirmPassword,
      @NonNull TextInputEditText inputCurrentPassword,
      @NonNull TextInputLayout inputLayoutConfirmPassword,
      @NonNull TextInputLayout inputLayoutCurrentPassword,
      @NonNull TextInputLayout inputLayoutNewPassword, @NonNull TextInputEditText inputNewPassword,
      @NonNull RelativeLayout layoutConfirmPassword, @NonNull RelativeLayout layoutCurrentPassword,
      @NonNull RelativeLayout layoutNewPassword, @NonNull TextView toolbarCenteredTitle,
      @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputLayoutConfirmPassword = inputLayoutConfirmPassword;
    this.inputLayoutCurrentPassword = inputLayoutCurrentPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputNewPassword = inputNewPassword;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutCurrentPassword = layoutCurrentPassword;
    this.layoutNewPassword = layoutNewPassword;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params. The
    // manual addView below then adds the root when requested.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before every lookup means a break leaves the id that failed. For example, if
    // inputNewPassword is missing but the six views before it are present, the exception names
    // inputNewPassword, and the later views are never looked up.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.inputConfirmPassword;
      // The generic lookup casts the found view to TextInputEditText when it is assigned. A view
      // of a different type with this id raises ClassCastException rather than the missing-view
      // error.
      TextInputEditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.inputCurrentPassword;
      TextInputEditText inputCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutConfirmPassword;
      TextInputLayout inputLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutCurrentPassword;
      TextInputLayout inputLayoutCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCurrentPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutNewPassword;
      TextInputLayout inputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.inputNewPassword;
      TextInputEditText inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.layoutConfirmPassword;
      RelativeLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layoutCurrentPassword;
      RelativeLayout layoutCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentPassword == null) {
        break missingId;
      }

      id = R.id.layoutNewPassword;
      RelativeLayout layoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPassword == null) {
        break missingId;
      }

      // The toolbar_centered_title id is searched only below rootView, so the same id in another
      // layout's tree has no effect here.
      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // The root element of the layout must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, imgBack,
          inputConfirmPassword, inputCurrentPassword, inputLayoutConfirmPassword,
          inputLayoutCurrentPassword, inputLayoutNewPassword, inputNewPassword,
          layoutConfirmPassword, layoutCurrentPassword, layoutNewPassword, toolbarCenteredTitle,
          txtSave);
    }
    // This code is reached only through a break, so id holds a real id, and getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
