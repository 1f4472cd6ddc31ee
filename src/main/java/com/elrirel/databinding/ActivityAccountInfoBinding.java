/*
 * Holds typed references to the views of the activity_account_info layout, so callers can reach
 * them without looking each one up by id. Callers get an instance from inflate, which builds the
 * view tree and passes its root to bind, or from bind directly on a tree they already have. bind
 * looks up every required child by id and calls the private constructor only when all twenty are
 * found. Otherwise it throws a NullPointerException naming the first missing id. The root itself
 * is not looked up; it is cast to LinearLayout and returned by getRoot.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * Instances are immutable. All fields are final and set once by the private constructor, which
 * only bind calls after every lookup has succeeded.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailAddressDisplay;

  @NonNull
  public final LinearLayout emailDisplayLayout;

  @NonNull
  public final LinearLayout hourRemainingMainLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout layoutDeleteAccount;

  @NonNull
  public final RelativeLayout layoutManageSubscription;

  @NonNull
  public final LinearLayout layoutPlanPrice;

  @NonNull
  public final RelativeLayout layoutRenewSubscription;

  @NonNull
  public final RecyclerView listPlanFeatures;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subscriptionStatus;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final TextView txtHoursRemaining;

  @NonNull
  public final TextView txtZones;

  @NonNull
  public final TextView valHoursRemaining;

  @NonNull
  public final TextView valMembership;

  @NonNull
  public final TextView valPlan;

  @NonNull
  public final TextView valPlanPrice;

  @NonNull
  public final TextView valPricePeriod;

  @NonNull
  public final TextView valZones;

  /**
   * Only bind calls this, and only after all twenty child views have been found, so no argument
   * can be null here.
   */
  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailAddressDisplay, @NonNull LinearLayout emailDisplayLayout,
      @NonNull LinearLayout hourRemainingMainLayout, @NonNull ImageView imgBack,
      @NonNull RelativeLayout layoutDeleteAccount, @NonNull RelativeLayout layoutManageSubscription,
      @NonNull LinearLayout layoutPlanPrice, @NonNull RelativeLayout layoutRenewSubscription,
      @NonNull RecyclerView listPlanFeatures, @NonNull ProgressBar progressBar,
      @NonNull TextView subscriptionStatus, @NonNull TextView toolbarCenteredTitle,
      @NonNull TextView txtHoursRemaining, @NonNull TextView txtZones,
      @NonNull TextView valHoursRemaining, @NonNull TextView valMembership,
      @NonNull TextView valPlan, @NonNull TextView valPlanPrice, @NonNull TextView valPricePeriod,
      @NonNull TextView valZones) {
    this.rootView = rootView;
    this.emailAddressDisplay = emailAddressDisplay;
    this.emailDisplayLayout = emailDisplayLayout;
    this.hourRemainingMainLayout = hourRemainingMainLayout;
    this.imgBack = imgBack;
    this.layoutDeleteAccount = layoutDeleteAccount;
    this.layoutManageSubscription = layoutManageSubscription;
    this.layoutPlanPrice = layoutPlanPrice;
    this.layoutRenewSubscription = layoutRenewSubscription;
    this.listPlanFeatures = listPlanFeatures;
    this.progressBar = progressBar;
    this.subscriptionStatus = subscriptionStatus;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.txtHoursRemaining = txtHoursRemaining;
    this.txtZones = txtZones;
    this.valHoursRemaining = valHoursRemaining;
    this.valMembership = valMembership;
    this.valPlan = valPlan;
    this.valPlanPrice = valPlanPrice;
    this.valPricePeriod = valPricePeriod;
    this.valZones = valZones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, not a new lookup; callers typically pass it to setContentView or
    // add it to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but false keeps
    // the inflater from attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation happen in bind whether or not the root was attached, so both inflate
    // overloads fail the same way on a layout that lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below breaks out of this labelled block on a null result. Control then falls to
    // the throw after the block with id still holding the id that failed. Only a full pass reaches
    // the return.
    missingId: {
      // id is assigned before each lookup so that, on a miss, the code after the block can report
      // exactly which view was absent.
      id = R.id.emailAddressDisplay;
      // findChildViewById searches under rootView and returns null when no view with this id
      // exists there; the result is assigned to the declared type without a check.
      TextView emailAddressDisplay = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressDisplay == null) {
        break missingId;
      }

      id = R.id.emailDisplayLayout;
      LinearLayout emailDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailDisplayLayout == null) {
        break missingId;
      }

      id = R.id.hourRemainingMainLayout;
      LinearLayout hourRemainingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourRemainingMainLayout == null) {
        break missingId;
      }

      // Example: if the layout has the first three ids but not imgBack, those three lookups
      // succeed and this one returns null. The break then leaves id equal to R.id.imgBack, and the
      // later ids are never looked up.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutDeleteAccount;
      RelativeLayout layoutDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteAccount == null) {
        break missingId;
      }

      id = R.id.layoutManageSubscription;
      RelativeLayout layoutManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageSubscription == null) {
        break missingId;
      }

      id = R.id.layoutPlanPrice;
      LinearLayout layoutPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanPrice == null) {
        break missingId;
      }

      id = R.id.layoutRenewSubscription;
      RelativeLayout layoutRenewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewSubscription == null) {
        break missingId;
      }

      id = R.id.listPlanFeatures;
      RecyclerView listPlanFeatures = ViewBindings.findChildViewById(rootView, id);
      if (listPlanFeatures == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subscriptionStatus;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      // The resource id is written in snake case while the field is in camel case; a rename in the
      // layout must keep this id in step.
      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.txtHoursRemaining;
      TextView txtHoursRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursRemaining == null) {
        break missingId;
      }

      id = R.id.txtZones;
      TextView txtZones = ViewBindings.findChildViewById(rootView, id);
      if (txtZones == null) {
        break missingId;
      }

      id = R.id.valHoursRemaining;
      TextView valHoursRemaining = ViewBindings.findChildViewById(rootView, id);
      if (valHoursRemaining == null) {
        break missingId;
      }

      id = R.id.valMembership;
      TextView valMembership = ViewBindings.findChildViewById(rootView, id);
      if (valMembership == null) {
        break missingId;
      }

      id = R.id.valPlan;
      TextView valPlan = ViewBindings.findChildViewById(rootView, id);
      if (valPlan == null) {
        break missingId;
      }

      id = R.id.valPlanPrice;
      TextView valPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (valPlanPrice == null) {
        break missingId;
      }

      id = R.id.valPricePeriod;
      TextView valPricePeriod = ViewBindings.findChildViewById(rootView, id);
      if (valPricePeriod == null) {
        break missingId;
      }

      id = R.id.valZones;
      TextView valZones = ViewBindings.findChildViewById(rootView, id);
      if (valZones == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, emailAddressDisplay,
          emailDisplayLayout, hourRemainingMainLayout, imgBack, layoutDeleteAccount,
          layoutManageSubscription, layoutPlanPrice, layoutRenewSubscription, listPlanFeatures,
          progressBar, subscriptionStatus, toolbarCenteredTitle, txtHoursRemaining, txtZones,
          valHoursRemaining, valMembership, valPlan, valPlanPrice, valPricePeriod, valZones);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name appended, for
    // example "Missing required view with ID: " followed by the name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
