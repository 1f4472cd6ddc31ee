/*
 * Binds the subscription management screen inflated from R.layout.activity_manage_subscription,
 * whose root is a LinearLayout. inflate builds the layout and hands the root to bind. bind finds
 * each required view by id in a fixed order, and only then constructs the instance through the
 * private constructor, so no returned binding has an unset field. bind may also be called on a
 * tree inflated elsewhere, as long as that tree contains every one of these ids.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowCancellationPolicy;

  @NonNull
  public final ImageView arrowRefundPolicy;

  /**
   * Typed as Button, so the view under btnTakeMeThere must be a Button or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final Button btnTakeMeThere;

  @NonNull
  public final ImageView iconCancellationPolicy;

  @NonNull
  public final ImageView iconManageSubscription;

  @NonNull
  public final ImageView iconRefundPolicy;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutCancellationPolicy;

  @NonNull
  public final RelativeLayout layoutRefundPolicy;

  @NonNull
  public final TextView manageSubText;

  @NonNull
  public final TextView subscriptionStatus;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final TextView valAccount;

  private ActivityManageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowCancellationPolicy, @NonNull ImageView arrowRefundPolicy,
      @NonNull Button btnTakeMeThere, @NonNull ImageView iconCancellationPolicy,
      @NonNull ImageView iconManageSubscription, @NonNull ImageView iconRefundPolicy,
      @NonNull ImageView imgBack, @NonNull RelativeLayout layoutCancellationPolicy,
      @NonNull RelativeLayout layoutRefundPolicy, @NonNull TextView manageSubText,
      @NonNull TextView subscriptionStatus, @NonNull TextView toolbarCenteredTitle,
      @NonNull TextView valAccount) {
    this.rootView = rootView;
    this.arrowCancellationPolicy = arrowCancellationPolicy;
    this.arrowRefundPolicy = arrowRefundPolicy;
    this.btnTakeMeThere = btnTakeMeThere;
    this.iconCancellationPolicy = iconCancellationPolicy;
    this.iconManageSubscription = iconManageSubscription;
    this.iconRefundPolicy = iconRefundPolicy;
    this.imgBack = imgBack;
    this.layoutCancellationPolicy = layoutCancellationPolicy;
    this.layoutRefundPolicy = layoutRefundPolicy;
    this.manageSubText = manageSubText;
    this.subscriptionStatus = subscriptionStatus;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.valAccount = valAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which no public field also holds, so this is the only way
    // callers reach it.
    return rootView;
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to LayoutInflater is always false, so it returns the layout root that
    // bind needs. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_manage_subscription, parent, false);
    // Requires a non-null parent in this branch, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSubscriptionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was missing.
    int id;
    // Thirteen lookups run in the order written, and the first null one breaks out; for example,
    // if both imgBack and valAccount are absent, the message names imgBack. findChildViewById
    // returns whatever type the local variable asks for, so a view of the wrong class under one of
    // these ids fails with ClassCastException rather than breaking out.
    missingId: {
      id = R.id.arrowCancellationPolicy;
      ImageView arrowCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (arrowCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.arrowRefundPolicy;
      ImageView arrowRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (arrowRefundPolicy == null) {
        break missingId;
      }

      id = R.id.btnTakeMeThere;
      Button btnTakeMeThere = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeMeThere == null) {
        break missingId;
      }

      id = R.id.iconCancellationPolicy;
      ImageView iconCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iconCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.iconManageSubscription;
      ImageView iconManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (iconManageSubscription == null) {
        break missingId;
      }

      id = R.id.iconRefundPolicy;
      ImageView iconRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iconRefundPolicy == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutCancellationPolicy;
      RelativeLayout layoutCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.layoutRefundPolicy;
      RelativeLayout layoutRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundPolicy == null) {
        break missingId;
      }

      id = R.id.manageSubText;
      TextView manageSubText = ViewBindings.findChildViewById(rootView, id);
      if (manageSubText == null) {
        break missingId;
      }

      id = R.id.subscriptionStatus;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.valAccount;
      TextView valAccount = ViewBindings.findChildViewById(rootView, id);
      if (valAccount == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout is detected last, as a ClassCastException.
      return new ActivityManageSubscriptionBinding((LinearLayout) rootView, arrowCancellationPolicy,
          arrowRefundPolicy, btnTakeMeThere, iconCancellationPolicy, iconManageSubscription,
          iconRefundPolicy, imgBack, layoutCancellationPolicy, layoutRefundPolicy, manageSubText,
          subscriptionStatus, toolbarCenteredTitle, valAccount);
    }
    // Resolves the failing id to its resource name. An id unknown to the resources would make this
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
