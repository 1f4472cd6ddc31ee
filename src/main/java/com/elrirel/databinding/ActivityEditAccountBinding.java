/*
 * Binds the edit-account layout to typed fields. Either inflate method builds the tree from
 * R.layout.activity_edit_account and hands its root to bind. bind looks up each required child by
 * id and passes them all to the private constructor. The binding keeps no state beyond these final
 * references, so callers read views straight from the fields once a factory returns. bind stops at
 * the first absent id and throws a NullPointerException naming it, so the layout and this class
 * must agree on every id and view type listed here.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is final and non-null once construction succeeds, because bind returns only
 * after every lookup has found a view. There are no setters, so a new view tree needs a fresh
 * binding.
 */
public final class ActivityEditAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot. bind gets it by
   * casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is set once in the constructor and never reassigned or cleared, so each reference
   * lives as long as the binding.
   */
  @NonNull
  public final ImageView arrowChangeEmail;

  @NonNull
  public final ImageView arrowChangePassword;

  @NonNull
  public final ImageView iconChangeEmail;

  @NonNull
  public final ImageView iconChangePassword;

  @NonNull
  public final ImageView iconDeleteAccount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditUser;

  /**
   * Declared as CircleImageView, so the view under this id must be that class or a subclass. A
   * plain ImageView there fails the typed assignment in bind with a ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView imgProUser;

  /**
   * The edit-text fields are separate references from the inputLayout fields with the same suffix.
   * Both come from independent id lookups in bind, so a missing one of either kind stops binding.
   */
  @NonNull
  public final TextInputEditText inputBirthDate;

  @NonNull
  public final TextInputEditText inputCountry;

  @NonNull
  public final TextInputEditText inputEmailAddress;

  @NonNull
  public final TextInputEditText inputFullName;

  @NonNull
  public final TextInputEditText inputGender;

  @NonNull
  public final TextInputLayout inputLayoutBirthDate;

  @NonNull
  public final TextInputLayout inputLayoutCountry;

  @NonNull
  public final TextInputLayout inputLayoutEmailAddress;

  @NonNull
  public final TextInputLayout inputLayoutFullName;

  @NonNull
  public final TextInputLayout inputLayoutGender;

  @NonNull
  public final TextInputLayout inputLayoutZipCode;

  @NonNull
  public final TextInputEditText inputZipCode;

  /**
   * The nine RelativeLayout fields are looked up by their own ids. bind requires all of them, so
   * removing one from the layout fails binding even if no code reads that field.
   */
  @NonNull
  public final RelativeLayout layoutBirthDate;

  @NonNull
  public final RelativeLayout layoutChangeEmail;

  @NonNull
  public final RelativeLayout layoutChangePassword;

  @NonNull
  public final RelativeLayout layoutCountry;

  @NonNull
  public final RelativeLayout layoutDeleteAccount;

  @NonNull
  public final RelativeLayout layoutEmailAddress;

  @NonNull
  public final RelativeLayout layoutFullName;

  @NonNull
  public final RelativeLayout layoutGender;

  /**
   * Unlike the other layout fields, these two are LinearLayout. Changing the view class in the
   * layout means changing both the field and the matching typed local in bind.
   */
  @NonNull
  public final LinearLayout layoutMyDetails;

  @NonNull
  public final LinearLayout layoutSecurity;

  @NonNull
  public final RelativeLayout layoutZipCode;

  /**
   * Filled from R.id.toolbar_centered_title. The snake_case id maps to this camelCase field, so
   * search for the id form when tracing it in layout resources.
   */
  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final TextView txtSave;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a found,
   * correctly typed view. Many parameters share a type, so swapping two in the call would still
   * compile but bind the wrong views.
   */
  private ActivityEditAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowChangeEmail, @NonNull ImageView arrowChangePassword,
      @NonNull ImageView iconChangeEmail, @NonNull ImageView iconChangePassword,
      @NonNull ImageView iconDeleteAccount, @NonNull ImageView imgBack,
      @NonNull ImageView imgEditUser, @NonNull CircleImageView imgProUser,
      @NonNull TextInputEditText inputBirthDate, @NonNull TextInputEditText inputCountry,
      @NonNull TextInputEditText inputEmailAddress, @NonNull TextInputEditText inputFullName,
      @NonNull TextInputEditText inputGender, @NonNull TextInputLayout inputLayoutBirthDate,
      @NonNull TextInputLayout inputLayoutCountry,
      @NonNull TextInputLayout inputLayoutEmailAddress,
      @NonNull TextInputLayout inputLayoutFullName, @NonNull TextInputLayout inputLayoutGender,
      @NonNull TextInputLayout inputLayoutZipCode, @NonNull TextInputEditText inputZipCode,
      @NonNull RelativeLayout layoutBirthDate, @NonNull RelativeLayout layoutChangeEmail,
      @NonNull RelativeLayout layoutChangePassword, @NonNull RelativeLayout layoutCountry,
      @NonNull RelativeLayout layoutDeleteAccount, @NonNull RelativeLayout layoutEmailAddress,
      @NonNull RelativeLayout layoutFullName, @NonNull RelativeLayout layoutGender,
      @NonNull LinearLayout layoutMyDetails, @NonNull LinearLayout layoutSecurity,
      @NonNull RelativeLayout layoutZipCode, @NonNull TextView toolbarCenteredTitle,
      @NonNull TextView txtSave) {
    // Plain reference copies with no checks; the constructor relies on bind having already
    // rejected nulls.
    this.rootView = rootView;
    this.arrowChangeEmail = arrowChangeEmail;
    this.arrowChangePassword = arrowChangePassword;
    this.iconChangeEmail = iconChangeEmail;
    this.iconChangePassword = iconChangePassword;
    this.iconDeleteAccount = iconDeleteAccount;
    this.imgBack = imgBack;
    this.imgEditUser = imgEditUser;
    this.imgProUser = imgProUser;
    this.inputBirthDate = inputBirthDate;
    this.inputCountry = inputCountry;
    this.inputEmailAddress = inputEmailAddress;
    this.inputFullName = inputFullName;
    this.inputGender = inputGender;
    this.inputLayoutBirthDate = inputLayoutBirthDate;
    this.inputLayoutCountry = inputLayoutCountry;
    this.inputLayoutEmailAddress = inputLayoutEmailAddress;
    this.inputLayoutFullName = inputLayoutFullName;
    this.inputLayoutGender = inputLayoutGender;
    this.inputLayoutZipCode = inputLayoutZipCode;
    this.inputZipCode = inputZipCode;
    this.layoutBirthDate = layoutBirthDate;
    this.layoutChangeEmail = layoutChangeEmail;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutCountry = layoutCountry;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutEmailAddress = layoutEmailAddress;
    this.layoutFullName = layoutFullName;
    this.layoutGender = layoutGender;
    this.layoutMyDetails = layoutMyDetails;
    this.layoutSecurity = layoutSecurity;
    this.layoutZipCode = layoutZipCode;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.txtSave = txtSave;
  }

  /**
   * Returns the same LinearLayout that bind was given, typed narrower than ViewBinding's View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied until
   * something adds it to a container.
   */
  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps its return value the new root; with true it would return
   * parent, and bind would then search the wrong tree. A non-null parent is still used to build
   * the root's layout parameters.
   */
  @NonNull
  public static ActivityEditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_account, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the view has already been added to parent.
    return bind(root);
  }

  /**
   * Checks every required id in field order and returns only if all are found. findChildViewById
   * searches below rootView, so the root's own id is never matched. The root is cast to
   * LinearLayout only after all lookups succeed.
   */
  @NonNull
  public static ActivityEditAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failing lookup's value. Views found earlier are simply discarded.
    missingId: {
      // Lookup order decides which view gets reported. If both arrowChangeEmail and txtSave are
      // absent, id is still R.id.arrowChangeEmail when the block is left, so only that one is
      // named.
      id = R.id.arrowChangeEmail;
      ImageView arrowChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (arrowChangeEmail == null) {
        break missingId;
      }

      id = R.id.arrowChangePassword;
      ImageView arrowChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (arrowChangePassword == null) {
        break missingId;
      }

      id = R.id.iconChangeEmail;
      ImageView iconChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconChangeEmail == null) {
        break missingId;
      }

      id = R.id.iconChangePassword;
      ImageView iconChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (iconChangePassword == null) {
        break missingId;
      }

      id = R.id.iconDeleteAccount;
      ImageView iconDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleteAccount == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEditUser;
      ImageView imgEditUser = ViewBindings.findChildViewById(rootView, id);
      if (imgEditUser == null) {
        break missingId;
      }

      id = R.id.imgProUser;
      CircleImageView imgProUser = ViewBindings.findChildViewById(rootView, id);
      if (imgProUser == null) {
        break missingId;
      }

      id = R.id.inputBirthDate;
      TextInputEditText inputBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthDate == null) {
        break missingId;
      }

      id = R.id.inputCountry;
      TextInputEditText inputCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break missingId;
      }

      id = R.id.inputEmailAddress;
      TextInputEditText inputEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailAddress == null) {
        break missingId;
      }

      id = R.id.inputFullName;
      TextInputEditText inputFullName = ViewBindings.findChildViewById(rootView, id);
      if (inputFullName == null) {
        break missingId;
      }

      id = R.id.inputGender;
      TextInputEditText inputGender = ViewBindings.findChildViewById(rootView, id);
      if (inputGender == null) {
        break missingId;
      }

      id = R.id.inputLayoutBirthDate;
      TextInputLayout inputLayoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBirthDate == null) {
        break missingId;
      }

      id = R.id.inputLayoutCountry;
      TextInputLayout inputLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.inputLayoutEmailAddress;
      TextInputLayout inputLayoutEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmailAddress == null) {
        break missingId;
      }

      id = R.id.inputLayoutFullName;
      TextInputLayout inputLayoutFullName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFullName == null) {
        break missingId;
      }

      id = R.id.inputLayoutGender;
      TextInputLayout inputLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGender == null) {
        break missingId;
      }

      id = R.id.inputLayoutZipCode;
      TextInputLayout inputLayoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutZipCode == null) {
        break missingId;
      }

      id = R.id.inputZipCode;
      TextInputEditText inputZipCode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipCode == null) {
        break missingId;
      }

      id = R.id.layoutBirthDate;
      RelativeLayout layoutBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthDate == null) {
        break missingId;
      }

      id = R.id.layoutChangeEmail;
      RelativeLayout layoutChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeEmail == null) {
        break missingId;
      }

      id = R.id.layoutChangePassword;
      RelativeLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layoutCountry;
      RelativeLayout layoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountry == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAccount;
      RelativeLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layoutEmailAddress;
      RelativeLayout layoutEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailAddress == null) {
        break missingId;
      }

      id = R.id.layoutFullName;
      RelativeLayout layoutFullName = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullName == null) {
        break missingId;
      }

      id = R.id.layoutGender;
      RelativeLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.layoutMyDetails;
      LinearLayout layoutMyDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDetails == null) {
        break missingId;
      }

      id = R.id.layoutSecurity;
      LinearLayout layoutSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurity == null) {
        break missingId;
      }

      id = R.id.layoutZipCode;
      RelativeLayout layoutZipCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutZipCode == null) {
        break missingId;
      }

      // The id constant keeps the layout's snake_case spelling, unlike the local and field it
      // fills.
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

      // Reached only when all thirty-three lookups returned views. A root of any class other than
      // LinearLayout throws ClassCastException here rather than the missing-view exception.
      return new ActivityEditAccountBinding((LinearLayout) rootView, arrowChangeEmail,
          arrowChangePassword, iconChangeEmail, iconChangePassword, iconDeleteAccount, imgBack,
          imgEditUser, imgProUser, inputBirthDate, inputCountry, inputEmailAddress, inputFullName,
          inputGender, inputLayoutBirthDate, inputLayoutCountry, inputLayoutEmailAddress,
          inputLayoutFullName, inputLayoutGender, inputLayoutZipCode, inputZipCode, layoutBirthDate,
          layoutChangeEmail, layoutChangePassword, layoutCountry, layoutDeleteAccount,
          layoutEmailAddress, layoutFullName, layoutGender, layoutMyDetails, layoutSecurity,
          layoutZipCode, toolbarCenteredTitle, txtSave);
    }
    // getResourceName gives the full package:type/entry form, so a missing imgBack yields a
    // message ending in id/imgBack. The local may reuse the label's name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation error, for a layout lacking a required
    // view; nothing is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
