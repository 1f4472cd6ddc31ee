/*
 * Gives typed, non-null references to the views of the activity_individual_upgrade layout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called on a tree that is already inflated. bind
 * looks up each required child in a fixed order and either constructs the binding or throws,
 * naming the first id it could not find. All fields are final and set once, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.R;

/**
 * Instances are only created through bind, because the constructor is private, so every public
 * field is non-null once an instance exists.
 */
public final class ActivityIndividualUpgradeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding; it holds the same object as
   * mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bottomButtonContainer;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCoachOptions;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnRestorePurchase;

  @NonNull
  public final Button btnStartTrial;

  @NonNull
  public final Button btnStartTrialScroll;

  @NonNull
  public final TextView btnTermsOfService;

  @NonNull
  public final TextView btnTermsOfUse;

  @NonNull
  public final RecyclerView checklist;

  @NonNull
  public final EditText etPromoCode;

  /**
   * Not found by id: bind stores the root view itself here, so this is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView storeProducts;

  @NonNull
  public final LinearLayout topBar;

  private ActivityIndividualUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout bottomButtonContainer,
      @NonNull TextView btnApply, @NonNull ImageView btnBack, @NonNull TextView btnCoachOptions,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnRestorePurchase,
      @NonNull Button btnStartTrial, @NonNull Button btnStartTrialScroll,
      @NonNull TextView btnTermsOfService, @NonNull TextView btnTermsOfUse,
      @NonNull RecyclerView checklist, @NonNull EditText etPromoCode,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout promoCodeLayout,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView storeProducts,
      @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.btnCoachOptions = btnCoachOptions;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRestorePurchase = btnRestorePurchase;
    this.btnStartTrial = btnStartTrial;
    this.btnStartTrialScroll = btnStartTrialScroll;
    this.btnTermsOfService = btnTermsOfService;
    this.btnTermsOfUse = btnTermsOfUse;
    this.checklist = checklist;
    this.etPromoCode = etPromoCode;
    this.mainLayout = mainLayout;
    this.promoCodeLayout = promoCodeLayout;
    this.scrollView = scrollView;
    this.storeProducts = storeProducts;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against.
   */
  @NonNull
  public static ActivityIndividualUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent without adding the view. Adding is done separately below so that bind receives
    // the layout root, because inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_individual_upgrade, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividualUpgradeBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the exception below. The only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches the root's descendants. The result is cast to the declared
      // type, so a view that has this id but a different class fails with ClassCastException
      // rather than with the missing-view error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomButtonContainer;
      LinearLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.btnApply;
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCoachOptions;
      TextView btnCoachOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnCoachOptions == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      TextView btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      id = R.id.btnStartTrial;
      Button btnStartTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrial == null) {
        break missingId;
      }

      id = R.id.btnStartTrialScroll;
      Button btnStartTrialScroll = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrialScroll == null) {
        break missingId;
      }

      id = R.id.btnTermsOfService;
      TextView btnTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfService == null) {
        break missingId;
      }

      id = R.id.btnTermsOfUse;
      TextView btnTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfUse == null) {
        break missingId;
      }

      id = R.id.checklist;
      RecyclerView checklist = ViewBindings.findChildViewById(rootView, id);
      if (checklist == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the lookups that follow.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.promoCodeLayout;
      LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.storeProducts;
      RecyclerView storeProducts = ViewBindings.findChildViewById(rootView, id);
      if (storeProducts == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Field order here must match the constructor's parameter order, because several of the
      // arguments share a type and a swap would still compile.
      return new ActivityIndividualUpgradeBinding((ConstraintLayout) rootView, animationView,
          bottomButtonContainer, btnApply, btnBack, btnCoachOptions, btnPrivacyPolicy,
          btnRestorePurchase, btnStartTrial, btnStartTrialScroll, btnTermsOfService, btnTermsOfUse,
          checklist, etPromoCode, mainLayout, promoCodeLayout, scrollView, storeProducts, topBar);
    }
    // getResourceName turns the integer id into its full resource name for the message. Example:
    // if only btnApply is absent, the block breaks at the third lookup with id = R.id.btnApply,
    // and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
