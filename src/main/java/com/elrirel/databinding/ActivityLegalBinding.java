/*
 * Gives typed access to the views of the legal screen layout by holding its root LinearLayout and
 * nine child views. inflate expands activity_legal and passes the result to bind. bind can also be
 * called on an existing view; it resolves the nine ids in order and constructs the object only if
 * all are present. A missing id ends bind with a NullPointerException naming that id, so no field
 * is ever null after construction.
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

public final class ActivityLegalBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowPrivacyPolicy;

  @NonNull
  public final ImageView arrowTermsOfServices;

  @NonNull
  public final ImageView iconPrivacyPolicy;

  @NonNull
  public final ImageView iconTermsOfServices;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutLegal;

  @NonNull
  public final RelativeLayout layoutPrivacyPolicy;

  @NonNull
  public final RelativeLayout layoutTermsOfServices;

  /**
   * Bound to the toolbar_centered_title id, which ActivityIntervalRedesignBinding also looks up in
   * its own layout.
   */
  @NonNull
  public final TextView toolbarCenteredTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores references.
   */
  private ActivityLegalBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowPrivacyPolicy,
      @NonNull ImageView arrowTermsOfServices, @NonNull ImageView iconPrivacyPolicy,
      @NonNull ImageView iconTermsOfServices, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutLegal, @NonNull RelativeLayout layoutPrivacyPolicy,
      @NonNull RelativeLayout layoutTermsOfServices, @NonNull TextView toolbarCenteredTitle) {
    this.rootView = rootView;
    this.arrowPrivacyPolicy = arrowPrivacyPolicy;
    this.arrowTermsOfServices = arrowTermsOfServices;
    this.iconPrivacyPolicy = iconPrivacyPolicy;
    this.iconTermsOfServices = iconTermsOfServices;
    this.imgBack = imgBack;
    this.layoutLegal = layoutLegal;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutTermsOfServices = layoutTermsOfServices;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attach is false; the returned view
    // is the layout's own root, and that root is what bind receives.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block, skipping the return and leaving id set to the lookup
    // that failed. For example, if imgBack is absent after the four arrow and icon views were
    // found, the exception names imgBack.
    missingId: {
      id = R.id.arrowPrivacyPolicy;
      ImageView arrowPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (arrowPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.arrowTermsOfServices;
      ImageView arrowTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (arrowTermsOfServices == null) {
        break missingId;
      }

      id = R.id.iconPrivacyPolicy;
      ImageView iconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iconTermsOfServices;
      ImageView iconTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (iconTermsOfServices == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutLegal;
      LinearLayout layoutLegal = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegal == null) {
        break missingId;
      }

      id = R.id.layoutPrivacyPolicy;
      RelativeLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layoutTermsOfServices;
      RelativeLayout layoutTermsOfServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsOfServices == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new ActivityLegalBinding((LinearLayout) rootView, arrowPrivacyPolicy,
          arrowTermsOfServices, iconPrivacyPolicy, iconTermsOfServices, imgBack, layoutLegal,
          layoutPrivacyPolicy, layoutTermsOfServices, toolbarCenteredTitle);
    }
    // Turns the failed id into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
