/*
 * Binds the login screen layout to typed view references. Either inflate method builds the layout
 * from R.layout.activity_login and passes its root to bind. bind looks up each required child by
 * id and hands the found views to the private constructor. bind can also be called directly on a
 * tree inflated elsewhere, and since the constructor is reached only from bind, every field of a
 * returned instance refers to a view that was found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout createNewAccount;

  @NonNull
  public final TextView emailLoginButton;

  @NonNull
  public final FrameLayout facebookLoginButton;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final LinearLayout helpTextBtn;

  @NonNull
  public final RelativeLayout loginBr;

  @NonNull
  public final TextView loginBrCenterText;

  @NonNull
  public final View loginBrLeft;

  @NonNull
  public final View loginBrRight;

  @NonNull
  public final LinearLayout loginButtons;

  @NonNull
  public final CircleIndicator loginWalkthroughIndicator;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView signinLogo;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout createNewAccount, @NonNull TextView emailLoginButton,
      @NonNull FrameLayout facebookLoginButton, @NonNull TextView helpText,
      @NonNull LinearLayout helpTextBtn, @NonNull RelativeLayout loginBr,
      @NonNull TextView loginBrCenterText, @NonNull View loginBrLeft, @NonNull View loginBrRight,
      @NonNull LinearLayout loginButtons, @NonNull CircleIndicator loginWalkthroughIndicator,
      @NonNull FrameLayout mainLayout, @NonNull ProgressBar progress,
      @NonNull ImageView signinLogo, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.container = container;
    this.createNewAccount = createNewAccount;
    this.emailLoginButton = emailLoginButton;
    this.facebookLoginButton = facebookLoginButton;
    this.helpText = helpText;
    this.helpTextBtn = helpTextBtn;
    this.loginBr = loginBr;
    this.loginBrCenterText = loginBrCenterText;
    this.loginBrLeft = loginBrLeft;
    this.loginBrRight = loginBrRight;
    this.loginButtons = loginButtons;
    this.loginWalkthroughIndicator = loginWalkthroughIndicator;
    this.mainLayout = mainLayout;
    this.progress = progress;
    this.signinLogo = signinLogo;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outermost view, the same object held in mainLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the layout root when it attaches itself. Giving the parent anyway still builds
    // layout params that suit that container.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly. The root is added before bind runs, so it is already in the parent if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labelled block to the exception below, and the return is
    // reached only when every required view exists. Lookups run in the written order, so with
    // several ids absent the message names the first, for example container ahead of progress. A
    // view of another class under an id throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.create_new_account;
      FrameLayout createNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (createNewAccount == null) {
        break missingId;
      }

      id = R.id.email_login_button;
      TextView emailLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginButton == null) {
        break missingId;
      }

      id = R.id.facebook_login_button;
      FrameLayout facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.helpTextBtn;
      LinearLayout helpTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpTextBtn == null) {
        break missingId;
      }

      id = R.id.login_br;
      RelativeLayout loginBr = ViewBindings.findChildViewById(rootView, id);
      if (loginBr == null) {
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

      id = R.id.login_buttons;
      LinearLayout loginButtons = ViewBindings.findChildViewById(rootView, id);
      if (loginButtons == null) {
        break missingId;
      }

      id = R.id.login_walkthrough_indicator;
      CircleIndicator loginWalkthroughIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loginWalkthroughIndicator == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a FrameLayout fails here with
      // ClassCastException and the lookups after this line never run.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.signin_logo;
      ImageView signinLogo = ViewBindings.findChildViewById(rootView, id);
      if (signinLogo == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityLoginBinding((FrameLayout) rootView, container, createNewAccount,
          emailLoginButton, facebookLoginButton, helpText, helpTextBtn, loginBr, loginBrCenterText,
          loginBrLeft, loginBrRight, loginButtons, loginWalkthroughIndicator, mainLayout, progress,
          signinLogo, topLayout);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, for a
    // readable message. This call itself throws Resources.NotFoundException for an id the
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, yet a layout lacking one of these ids fails as soon
    // as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
