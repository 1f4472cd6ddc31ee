/*
 * Holds references to the views of the tree inflated from R.layout.activity_change_email: three
 * text inputs, each with its own TextInputLayout and RelativeLayout, plus a back image, a title
 * and a save label. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each of the twelve child views and creates the binding only when every one is found, so
 * the public fields are never null. If a view is missing, bind throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * The TextInputEditText fields and the TextInputLayout fields are separate views found by
   * separate ids, each one checked on its own in bind.
   */
  @NonNull
  public final TextInputEditText inputConfirmEmail;

  @NonNull
  public final TextInputEditText inputCurrentEmail;

  @NonNull
  public final TextInputLayout inputLayoutConfirmEmail;

  @NonNull
  public final TextInputLayout inputLayoutCurrentEmail;

  @NonNull
  public final TextInputLayout inputLayoutNewEmail;

  @NonNull
  public final TextInputEditText inputNewEmail;

  @NonNull
  public final RelativeLayout layoutConfirmEmail;

  @NonNull
  public final RelativeLayout layoutCurrentEmail;

  @NonNull
  public final RelativeLayout layoutNewEmail;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final TextView txtSave;

  /**
   * This constructor is private and only bind calls it, once every lookup has returned a view, so
   * it never receives null arguments.
   */
  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextInputEditText inputConfirmEmail, @NonNull TextInputEditText inputCurrentEmail,
      @NonNull TextInputLayout inputLayoutConfirmEmail,
      @NonNull TextInputLayout inputLayoutCurrentEmail,
      @NonNull TextInputLayout inputLayoutNewEmail, @NonNull TextInputEditText inputNewEmail,
      @NonNull RelativeLayout layoutConfirmEmail, @NonNull RelativeLayout layoutCurrentEmail,
      @NonNull RelativeLayout layoutNewEmail, @NonNull TextView toolbarCenteredTitle,
      @NonNull TextView txtSave) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.inputConfirmEmail = inputConfirmEmail;
    this.inputCurrentEmail = inputCurrentEmail;
    this.inputLayoutConfirmEmail = inputLayoutConfirmEmail;
    this.inputLayoutCurrentEmail = inputLayoutCurrentEmail;
    this.inputLayoutNewEmail = inputLayoutNewEmail;
    this.inputNewEmail = inputNewEmail;
    this.layoutConfirmEmail = layoutConfirmEmail;
    this.layoutCurrentEmail = layoutCurrentEmail;
    this.layoutNewEmail = layoutNewEmail;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot is
    // false, and adding to the parent is done manually below.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the same order as the fields, and id is set before each one. If the first
    // three views exist but inputLayoutConfirmEmail does not, the break leaves id =
    // R.id.inputLayoutConfirmEmail, and only that id is reported.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.inputConfirmEmail;
      // The generic lookup casts the found view to TextInputEditText on assignment. A view of
      // another type with this id throws ClassCastException, not the missing-view error.
      TextInputEditText inputConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmEmail == null) {
        break missingId;
      }

      id = R.id.inputCurrentEmail;
      TextInputEditText inputCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputCurrentEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutConfirmEmail;
      TextInputLayout inputLayoutConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfirmEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutCurrentEmail;
      TextInputLayout inputLayoutCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCurrentEmail == null) {
        break missingId;
      }

      id = R.id.inputLayoutNewEmail;
      TextInputLayout inputLayoutNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNewEmail == null) {
        break missingId;
      }

      id = R.id.inputNewEmail;
      TextInputEditText inputNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputNewEmail == null) {
        break missingId;
      }

      id = R.id.layoutConfirmEmail;
      RelativeLayout layoutConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmEmail == null) {
        break missingId;
      }

      id = R.id.layoutCurrentEmail;
      RelativeLayout layoutCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentEmail == null) {
        break missingId;
      }

      id = R.id.layoutNewEmail;
      RelativeLayout layoutNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewEmail == null) {
        break missingId;
      }

      // The lookup for toolbar_centered_title only searches below rootView, so a view with the
      // same id in another inflated layout does not affect the result.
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

      // The cast requires the root element of the layout to be a LinearLayout.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, imgBack, inputConfirmEmail,
          inputCurrentEmail, inputLayoutConfirmEmail, inputLayoutCurrentEmail, inputLayoutNewEmail,
          inputNewEmail, layoutConfirmEmail, layoutCurrentEmail, layoutNewEmail,
          toolbarCenteredTitle, txtSave);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message points
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
