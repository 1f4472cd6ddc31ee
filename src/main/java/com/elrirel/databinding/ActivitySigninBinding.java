/*
 * Binds the views of the sign-in layout to typed fields so callers can reach them without their
 * own id lookups. An instance comes only from inflate or bind: inflate builds the view tree from
 * R.layout.activity_signin and hands its root to bind. bind looks up each child id in a fixed
 * order and stops at the first required view that is absent, throwing a NullPointerException that
 * names that id. Once built, the object only holds the found views; it keeps no other state and
 * does nothing on its own.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * The fields are final and set once in the private constructor, so a binding always reflects the
 * view tree it was built from; inflating again gives a new, separate binding.
 */
public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to NestedScrollView, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayoutCompat experienceFitness;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView infoTitle;

  /**
   * The only field that may be null, because bind does not check this lookup; callers must test it
   * before use.
   */
  @Nullable
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final TextView loginBrCenterText;

  @NonNull
  public final View loginBrLeft;

  @NonNull
  public final View loginBrRight;

  @NonNull
  public final RelativeLayout loginFacebook;

  @NonNull
  public final TextView loginFacebookText;

  @NonNull
  public final RelativeLayout loginGoogle;

  @NonNull
  public final TextView loginGoogleText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final EditText password;

  @NonNull
  public final CardView perSubItemInfoCard;

  @NonNull
  public final CheckBox rememberCheckbox;

  @NonNull
  public final RelativeLayout rememberCheckboxLayout;

  @NonNull
  public final LinearLayout signinEditbox;

  @NonNull
  public final ImageView signinLogo;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageButton togglePassword;

  /**
   * Private so that instances come only from bind, after every non-null field has been checked
   * there.
   */
  private ActivitySigninBinding(@NonNull NestedScrollView rootView, @NonNull EditText email,
      @NonNull LinearLayoutCompat experienceFitness, @NonNull TextView forgotPassword,
      @NonNull TextView infoTitle, @Nullable LinearLayoutCompat linearLayoutCompat,
      @NonNull RelativeLayout login, @NonNull TextView loginBrCenterText, @NonNull View loginBrLeft,
      @NonNull View loginBrRight, @NonNull RelativeLayout loginFacebook,
      @NonNull TextView loginFacebookText, @NonNull RelativeLayout loginGoogle,
      @NonNull TextView loginGoogleText, @NonNull TextView loginText, @NonNull TextView mainTitle,
      @NonNull EditText password, @NonNull CardView perSubItemInfoCard,
      @NonNull CheckBox rememberCheckbox, @NonNull RelativeLayout rememberCheckboxLayout,
      @NonNull LinearLayout signinEditbox, @NonNull ImageView signinLogo,
      @NonNull TextView subTitle, @NonNull ImageButton togglePassword) {
    this.rootView = rootView;
    this.email = email;
    this.experienceFitness = experienceFitness;
    this.forgotPassword = forgotPassword;
    this.infoTitle = infoTitle;
    this.linearLayoutCompat = linearLayoutCompat;
    this.login = login;
    this.loginBrCenterText = loginBrCenterText;
    this.loginBrLeft = loginBrLeft;
    this.loginBrRight = loginBrRight;
    this.loginFacebook = loginFacebook;
    this.loginFacebookText = loginFacebookText;
    this.loginGoogle = loginGoogle;
    this.loginGoogleText = loginGoogleText;
    this.loginText = loginText;
    this.mainTitle = mainTitle;
    this.password = password;
    this.perSubItemInfoCard = perSubItemInfoCard;
    this.rememberCheckbox = rememberCheckbox;
    this.rememberCheckboxLayout = rememberCheckboxLayout;
    this.signinEditbox = signinEditbox;
    this.signinLogo = signinLogo;
    this.subTitle = subTitle;
    this.togglePassword = togglePassword;
  }

  /**
   * Returns the same NestedScrollView that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to work out the root's layout params even if attachToParent is
   * false.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view missing from the layout makes this call throw rather than return a partial
    // binding.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only on a freshly inflated one.
   */
  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each required lookup stores its id before searching, so after a break id holds exactly the
    // one that failed; for example, if both email and password are missing, only email is
    // reported, because it is looked up first.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.experienceFitness;
      LinearLayoutCompat experienceFitness = ViewBindings.findChildViewById(rootView, id);
      if (experienceFitness == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout.
      id = R.id.linearLayoutCompat;
      // No null check here, so a missing view leaves this local null and the search goes on to the
      // next id.
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);

      id = R.id.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_br_center_text;
      TextView loginBrCenterText = ViewBindings.findChildViewById(rootView, id);
      if (loginBrCenterText == null) {
        break missingId;
      }

      id = R.id.login_br_left;
      View loginBrLeft = ViewBindings.findChildViewById(rootView, id);
      if (loginBrLeft == null) {
        break missingId;
      }

      id = R.id.login_br_right;
      View loginBrRight = ViewBindings.findChildViewById(rootView, id);
      if (loginBrRight == null) {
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

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.perSubItemInfoCard;
      CardView perSubItemInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (perSubItemInfoCard == null) {
        break missingId;
      }

      id = R.id.remember_checkbox;
      CheckBox rememberCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckbox == null) {
        break missingId;
      }

      id = R.id.remember_checkbox_layout;
      RelativeLayout rememberCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.signin_editbox;
      LinearLayout signinEditbox = ViewBindings.findChildViewById(rootView, id);
      if (signinEditbox == null) {
        break missingId;
      }

      id = R.id.signin_logo;
      ImageView signinLogo = ViewBindings.findChildViewById(rootView, id);
      if (signinLogo == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toggle_password;
      ImageButton togglePassword = ViewBindings.findChildViewById(rootView, id);
      if (togglePassword == null) {
        break missingId;
      }

      // Reached only when every checked lookup succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new ActivitySigninBinding((NestedScrollView) rootView, email, experienceFitness,
          forgotPassword, infoTitle, linearLayoutCompat, login, loginBrCenterText, loginBrLeft,
          loginBrRight, loginFacebook, loginFacebookText, loginGoogle, loginGoogleText, loginText,
          mainTitle, password, perSubItemInfoCard, rememberCheckbox, rememberCheckboxLayout,
          signinEditbox, signinLogo, subTitle, togglePassword);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the view's id name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
