/*
 * Gives typed, non-null references to the views of the activity_pro_paywall layout. Both inflate
 * overloads build the view tree and hand its root to bind, and bind can also wrap a tree that is
 * already inflated. bind checks each required child in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first absent id. The root doubles as mainLayout, and
 * getRoot returns that same ConstraintLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and it only
 * constructs one after all 25 child lookups succeed.
 */
public final class ActivityProPaywallBinding implements ViewBinding {
  /**
   * Same object as mainLayout. It is private so that callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApply;

  /**
   * Filled from the id btn_close. Field names are camelCase forms of the layout ids, so the id
   * string and the field name can differ.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnStartTrial;

  @NonNull
  public final Button btnStartTrialScroll;

  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Filled from the id iv_logo.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutPromoCode;

  @NonNull
  public final LinearLayout layoutPromoError;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView promoError;

  @NonNull
  public final RecyclerView storeProducts;

  /**
   * Declared as the platform android.widget.Toolbar, not the AndroidX one, so the view with id
   * topBar must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar topBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvTalkToSalesRep;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvTrialInfo;

  @NonNull
  public final TextView tvTrialSubInfo;

  @NonNull
  public final TextView tvTrialSubInfo1;

  /**
   * Only called from bind after every lookup has returned non-null. The argument order in bind
   * must follow this parameter list exactly, because many parameters share the TextView type and a
   * swap would compile silently.
   */
  private ActivityProPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnApply, @NonNull ImageButton btnClose, @NonNull Button btnStartTrial,
      @NonNull Button btnStartTrialScroll, @NonNull EditText etPromoCode,
      @NonNull LinearLayout infoLayout, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutPromoCode, @NonNull LinearLayout layoutPromoError,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView promoError,
      @NonNull RecyclerView storeProducts, @NonNull Toolbar topBar,
      @NonNull LinearLayout topLayout, @NonNull TextView tvHeadline, @NonNull TextView tvLegal,
      @NonNull TextView tvNeedHelp, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRestorePurchase, @NonNull TextView tvTalkToSalesRep,
      @NonNull TextView tvTermsOfService, @NonNull TextView tvTermsOfUse,
      @NonNull TextView tvTrialInfo, @NonNull TextView tvTrialSubInfo,
      @NonNull TextView tvTrialSubInfo1) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnStartTrial = btnStartTrial;
    this.btnStartTrialScroll = btnStartTrialScroll;
    this.etPromoCode = etPromoCode;
    this.infoLayout = infoLayout;
    this.ivLogo = ivLogo;
    this.layoutPromoCode = layoutPromoCode;
    this.layoutPromoError = layoutPromoError;
    this.mainLayout = mainLayout;
    this.promoError = promoError;
    this.storeProducts = storeProducts;
    this.topBar = topBar;
    this.topLayout = topLayout;
    this.tvHeadline = tvHeadline;
    this.tvLegal = tvLegal;
    this.tvNeedHelp = tvNeedHelp;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvTalkToSalesRep = tvTalkToSalesRep;
    this.tvTermsOfService = tvTermsOfService;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTrialInfo = tvTrialInfo;
    this.tvTrialSubInfo = tvTrialSubInfo;
    this.tvTrialSubInfo1 = tvTrialSubInfo1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root's layout_ attributes are then not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityProPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root rather than the parent, and
    // bind needs the root. The parent is still passed so that its layout params are generated for
    // the new view.
    View root = inflater.inflate(R.layout.activity_pro_paywall, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProPaywallBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path knows which id was missing.
    int id;
    // A break from anywhere in this labeled block skips the constructor and goes straight to the
    // exception below.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById searches below the root. Its generic result is cast on assignment, so a
      // view with the right id but the wrong class throws ClassCastException instead of reaching
      // the missing-id path.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.etPromoCode;
      EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutPromoCode;
      LinearLayout layoutPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoCode == null) {
        break missingId;
      }

      id = R.id.layoutPromoError;
      LinearLayout layoutPromoError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromoError == null) {
        break missingId;
      }

      // Cast, not searched. A root of another class throws here, so the lookups placed after this
      // line are never reached.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.promoError;
      TextView promoError = ViewBindings.findChildViewById(rootView, id);
      if (promoError == null) {
        break missingId;
      }

      id = R.id.storeProducts;
      RecyclerView storeProducts = ViewBindings.findChildViewById(rootView, id);
      if (storeProducts == null) {
        break missingId;
      }

      id = R.id.topBar;
      Toolbar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      id = R.id.tvTalkToSalesRep;
      TextView tvTalkToSalesRep = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkToSalesRep == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvTrialInfo;
      TextView tvTrialInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialInfo == null) {
        break missingId;
      }

      id = R.id.tvTrialSubInfo;
      TextView tvTrialSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialSubInfo == null) {
        break missingId;
      }

      id = R.id.tvTrialSubInfo1;
      TextView tvTrialSubInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialSubInfo1 == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field. The earlier cast to mainLayout has
      // already proved that this cast succeeds.
      return new ActivityProPaywallBinding((ConstraintLayout) rootView, btnApply, btnClose,
          btnStartTrial, btnStartTrialScroll, etPromoCode, infoLayout, ivLogo, layoutPromoCode,
          layoutPromoError, mainLayout, promoError, storeProducts, topBar, topLayout, tvHeadline,
          tvLegal, tvNeedHelp, tvPrivacyPolicy, tvRestorePurchase, tvTalkToSalesRep,
          tvTermsOfService, tvTermsOfUse, tvTrialInfo, tvTrialSubInfo, tvTrialSubInfo1);
    }
    // Example: if tvLegal is the first absent view, id equals R.id.tvLegal after the break, and
    // the message ends with its full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
