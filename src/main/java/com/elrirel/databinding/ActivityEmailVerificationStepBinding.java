/*
 * Binds the email verification layout, whose root is a NestedScrollView. inflate builds
 * R.layout.activity_email_verification_step and hands the root to bind. bind requires twelve
 * descendants by id, from backBtn through resendText, and stops at the first missing one with a
 * NullPointerException naming it. The root is stored twice, as rootView and as scrollView, both
 * obtained by casting rather than by lookup. Fields are final and set once in the private
 * constructor, so callers read them directly after either factory returns.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.mukeshsolanki.OtpView;

public final class ActivityEmailVerificationStepBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final TextView emailCodeDescription;

  @NonNull
  public final TextView elriRelTitle;

  @NonNull
  public final TextView needHelpEmail;

  /**
   * Typed as AppCompat's LinearLayoutCompat, which is not a LinearLayout subclass. A platform
   * LinearLayout under this id would fail the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat needHelpLayout;

  @NonNull
  public final ImageView obBannerImage;

  /**
   * Filled from R.id.otp_view, whose snake_case id differs from the field name.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView resendAction;

  @NonNull
  public final TextView resendText;

  /**
   * Same object as rootView; bind assigns it by casting the root, since the child lookups never
   * search the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private ActivityEmailVerificationStepBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backBtn, @NonNull LinearLayout bottomLayout,
      @NonNull Button btnGetStarted, @NonNull Button btnVerify,
      @NonNull TextView emailCodeDescription, @NonNull TextView elriRelTitle,
      @NonNull TextView needHelpEmail, @NonNull LinearLayoutCompat needHelpLayout,
      @NonNull ImageView obBannerImage, @NonNull OtpView otpView, @NonNull TextView resendAction,
      @NonNull TextView resendText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLayout = bottomLayout;
    this.btnGetStarted = btnGetStarted;
    this.btnVerify = btnVerify;
    this.emailCodeDescription = emailCodeDescription;
    this.elriRelTitle = elriRelTitle;
    this.needHelpEmail = needHelpEmail;
    this.needHelpLayout = needHelpLayout;
    this.obBannerImage = obBannerImage;
    this.otpView = otpView;
    this.resendAction = resendAction;
    this.resendText = resendText;
    this.scrollView = scrollView;
  }

  /**
   * Returns the NestedScrollView itself, so code that places this root in a container gets the
   * scroll container, not an inner layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerificationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerificationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the new root. A true attachToParent adds it just
    // below and needs a non-null parent, and the view stays added even if bind then throws.
    View root = inflater.inflate(R.layout.activity_email_verification_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerificationStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.emailCodeDescription;
      TextView emailCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailCodeDescription == null) {
        break missingId;
      }

      id = R.id.elriRelTitle;
      TextView elriRelTitle = ViewBindings.findChildViewById(rootView, id);
      if (elriRelTitle == null) {
        break missingId;
      }

      id = R.id.needHelpEmail;
      TextView needHelpEmail = ViewBindings.findChildViewById(rootView, id);
      if (needHelpEmail == null) {
        break missingId;
      }

      id = R.id.needHelpLayout;
      LinearLayoutCompat needHelpLayout = ViewBindings.findChildViewById(rootView, id);
      if (needHelpLayout == null) {
        break missingId;
      }

      id = R.id.obBannerImage;
      ImageView obBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (obBannerImage == null) {
        break missingId;
      }

      // id switches to a snake_case constant here, so a missing OtpView is reported as otp_view,
      // not otpView.
      id = R.id.otp_view;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resendAction;
      TextView resendAction = ViewBindings.findChildViewById(rootView, id);
      if (resendAction == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups. A root that is not a NestedScrollView fails this
      // cast with ClassCastException; id still holds R.id.resendText, but no break can follow.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new ActivityEmailVerificationStepBinding((NestedScrollView) rootView, backBtn,
          bottomLayout, btnGetStarted, btnVerify, emailCodeDescription, elriRelTitle,
          needHelpEmail, needHelpLayout, obBannerImage, otpView, resendAction, resendText,
          scrollView);
    }
    // The name comes from the root's Resources in package:type/entry form, for example ending in
    // id/backBtn when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
