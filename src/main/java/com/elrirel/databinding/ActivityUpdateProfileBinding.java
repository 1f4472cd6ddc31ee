/*
 * Holds typed references to the views of the activity_update_profile layout, so callers can use
 * them without calling findViewById for each one. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required view by id beneath that root and calls the
 * private constructor only after all of them are found, so every field of a finished binding is
 * set. The root must be a NestedScrollView because bind casts it, and the binding keeps no other
 * state than these final references.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  /**
   * The scroll container at the top of the inflated tree. It is private and reached only through
   * getRoot, which returns it with its concrete type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText cityInfo;

  @NonNull
  public final RelativeLayout cityInfoLayout;

  @NonNull
  public final ImageView cityPh;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final ImageView confirmPasswordPh;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailPh;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView firstNamePh;

  /**
   * Filled from the id fit_radio_logo, so searching the layout for this field's name will not find
   * its entry.
   */
  @NonNull
  public final ImageView elriRelLogo;

  @NonNull
  public final EditText gymInfo;

  @NonNull
  public final RelativeLayout gymInfoLayout;

  @NonNull
  public final ImageView gymInfoPh;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final ImageView lastNamePh;

  @NonNull
  public final RelativeLayout loginFacebook;

  @NonNull
  public final TextView loginFacebookText;

  @NonNull
  public final RelativeLayout loginGoogle;

  @NonNull
  public final TextView loginGoogleText;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout orLayoutId;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordPh;

  @NonNull
  public final ImageView phioneNoPh;

  @NonNull
  public final EditText phonNo;

  @NonNull
  public final RelativeLayout phoneNoLayout;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final EditText stateInfo;

  @NonNull
  public final RelativeLayout stateInfoLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView zipImage;

  @NonNull
  public final EditText zipInfo;

  @NonNull
  public final RelativeLayout zipInfoLayout;

  /**
   * Private, so bind is the only way to create an instance. Each argument is stored once into a
   * final field, and bind has already checked every one for null, so the public fields can be read
   * without null checks.
   */
  private ActivityUpdateProfileBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSignUp,
      @NonNull EditText cityInfo, @NonNull RelativeLayout cityInfoLayout, @NonNull ImageView cityPh,
      @NonNull EditText confirmPassword, @NonNull ImageView confirmPasswordPh,
      @NonNull EditText email, @NonNull ImageView emailPh, @NonNull EditText firstName,
      @NonNull ImageView firstNamePh, @NonNull ImageView elriRelLogo, @NonNull EditText gymInfo,
      @NonNull RelativeLayout gymInfoLayout, @NonNull ImageView gymInfoPh,
      @NonNull TextView infoTitle, @NonNull EditText lastName, @NonNull ImageView lastNamePh,
      @NonNull RelativeLayout loginFacebook, @NonNull TextView loginFacebookText,
      @NonNull RelativeLayout loginGoogle, @NonNull TextView loginGoogleText,
      @NonNull TextView mainTitle, @NonNull LinearLayout orLayoutId, @NonNull EditText password,
      @NonNull ImageView passwordPh, @NonNull ImageView phioneNoPh, @NonNull EditText phonNo,
      @NonNull RelativeLayout phoneNoLayout, @NonNull ImageView stateImage,
      @NonNull EditText stateInfo, @NonNull RelativeLayout stateInfoLayout,
      @NonNull TextView subTitle, @NonNull ImageView zipImage, @NonNull EditText zipInfo,
      @NonNull RelativeLayout zipInfoLayout) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.cityInfo = cityInfo;
    this.cityInfoLayout = cityInfoLayout;
    this.cityPh = cityPh;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordPh = confirmPasswordPh;
    this.email = email;
    this.emailPh = emailPh;
    this.firstName = firstName;
    this.firstNamePh = firstNamePh;
    this.elriRelLogo = elriRelLogo;
    this.gymInfo = gymInfo;
    this.gymInfoLayout = gymInfoLayout;
    this.gymInfoPh = gymInfoPh;
    this.infoTitle = infoTitle;
    this.lastName = lastName;
    this.lastNamePh = lastNamePh;
    this.loginFacebook = loginFacebook;
    this.loginFacebookText = loginFacebookText;
    this.loginGoogle = loginGoogle;
    this.loginGoogleText = loginGoogleText;
    this.mainTitle = mainTitle;
    this.orLayoutId = orLayoutId;
    this.password = password;
    this.passwordPh = passwordPh;
    this.phioneNoPh = phioneNoPh;
    this.phonNo = phonNo;
    this.phoneNoLayout = phoneNoLayout;
    this.stateImage = stateImage;
    this.stateInfo = stateInfo;
    this.stateInfoLayout = stateInfoLayout;
    this.subTitle = subTitle;
    this.zipImage = zipImage;
    this.zipInfo = zipInfo;
    this.zipInfoLayout = zipInfoLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers can use
   * scroll-specific methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent are not turned
   * into LayoutParams. The caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never lets the inflater attach. When a parent is given, it
    // still supplies LayoutParams, and attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    // The root is added before bind runs, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a tree already inflated from activity_update_profile, or one with the same ids and
   * types. Lookups search beneath rootView, not the whole window, and check 35 ids in a fixed
   * order.
   */
  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, never after, so at a break it still holds the id that
      // failed. Moving an assignment below its lookup would report the previous view instead.
      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.cityInfo;
      EditText cityInfo = ViewBindings.findChildViewById(rootView, id);
      if (cityInfo == null) {
        break missingId;
      }

      id = R.id.cityInfoLayout;
      RelativeLayout cityInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInfoLayout == null) {
        break missingId;
      }

      id = R.id.cityPh;
      ImageView cityPh = ViewBindings.findChildViewById(rootView, id);
      if (cityPh == null) {
        break missingId;
      }

      // Layout ids in snake_case, such as confirm_password, first_name and login_facebook, become
      // camelCase fields. Renaming a layout id changes the R.id constant used here.
      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordPh;
      ImageView confirmPasswordPh = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordPh == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailPh;
      ImageView emailPh = ViewBindings.findChildViewById(rootView, id);
      if (emailPh == null) {
        break missingId;
      }

      id = R.id.first_name;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNamePh;
      ImageView firstNamePh = ViewBindings.findChildViewById(rootView, id);
      if (firstNamePh == null) {
        break missingId;
      }

      id = R.id.fit_radio_logo;
      ImageView elriRelLogo = ViewBindings.findChildViewById(rootView, id);
      if (elriRelLogo == null) {
        break missingId;
      }

      id = R.id.gymInfo;
      EditText gymInfo = ViewBindings.findChildViewById(rootView, id);
      if (gymInfo == null) {
        break missingId;
      }

      id = R.id.gymInfoLayout;
      RelativeLayout gymInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gymInfoLayout == null) {
        break missingId;
      }

      id = R.id.gymInfoPh;
      ImageView gymInfoPh = ViewBindings.findChildViewById(rootView, id);
      if (gymInfoPh == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNamePh;
      ImageView lastNamePh = ViewBindings.findChildViewById(rootView, id);
      if (lastNamePh == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      RelativeLayout loginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_facebook_text;
      TextView loginFacebookText = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookText == null) {
        break missingId;
      }

      id = R.id.login_google;
      RelativeLayout loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.login_google_text;
      TextView loginGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleText == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.orLayoutId;
      LinearLayout orLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (orLayoutId == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordPh;
      ImageView passwordPh = ViewBindings.findChildViewById(rootView, id);
      if (passwordPh == null) {
        break missingId;
      }

      // Both the id and the field use the spelling phioneNoPh, and the next lookup uses phonNo for
      // both. Any change to these spellings in the layout must match the constants used here.
      id = R.id.phioneNoPh;
      ImageView phioneNoPh = ViewBindings.findChildViewById(rootView, id);
      if (phioneNoPh == null) {
        break missingId;
      }

      id = R.id.phonNo;
      EditText phonNo = ViewBindings.findChildViewById(rootView, id);
      if (phonNo == null) {
        break missingId;
      }

      id = R.id.phoneNoLayout;
      RelativeLayout phoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoLayout == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.stateInfo;
      EditText stateInfo = ViewBindings.findChildViewById(rootView, id);
      if (stateInfo == null) {
        break missingId;
      }

      id = R.id.stateInfoLayout;
      RelativeLayout stateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.zipImage;
      ImageView zipImage = ViewBindings.findChildViewById(rootView, id);
      if (zipImage == null) {
        break missingId;
      }

      id = R.id.zipInfo;
      EditText zipInfo = ViewBindings.findChildViewById(rootView, id);
      if (zipInfo == null) {
        break missingId;
      }

      id = R.id.zipInfoLayout;
      RelativeLayout zipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipInfoLayout == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null. The cast assumes the layout's root is
      // a NestedScrollView; any other root type raises ClassCastException here, even though every
      // child was found.
      return new ActivityUpdateProfileBinding((NestedScrollView) rootView, btnSignUp, cityInfo,
          cityInfoLayout, cityPh, confirmPassword, confirmPasswordPh, email, emailPh, firstName,
          firstNamePh, elriRelLogo, gymInfo, gymInfoLayout, gymInfoPh, infoTitle, lastName,
          lastNamePh, loginFacebook, loginFacebookText, loginGoogle, loginGoogleText, mainTitle,
          orLayoutId, password, passwordPh, phioneNoPh, phonNo, phoneNoLayout, stateImage, stateInfo,
          stateInfoLayout, subTitle, zipImage, zipInfo, zipInfoLayout);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing cityInfo gives a message like Missing required view with ID: <package>:id/cityInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
