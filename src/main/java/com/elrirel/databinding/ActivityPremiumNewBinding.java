/*
 * Holds typed references to the views of the activity_premium_new layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated tree to bind. Both paths end in bind, which looks up
 * each id under the root in a fixed order and then calls the private constructor that stores the
 * references in final fields. The first required view that is not found stops the process with a
 * NullPointerException naming its id, so a binding is only built when every required view is
 * present. titlePrizeScratched is the sole reference allowed to be null, and getRoot hands back
 * the root ConstraintLayout for the caller to place in its view hierarchy.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Implements the ViewBinding contract by exposing the layout root through getRoot. Because the
 * constructor is private, instances come only from bind, and because every field is final, the
 * references stay fixed for the life of the object.
 */
public final class ActivityPremiumNewBinding implements ViewBinding {
  /**
   * The root of the layout, kept private and reached only through getRoot. bind casts the view it
   * is given to ConstraintLayout, so a root of any other type fails with ClassCastException before
   * this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read the public view fields directly. Apart from titlePrizeScratched, each one is
   * marked non-null because bind refuses to build the binding when its view is absent.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnPerProductContinue;

  @NonNull
  public final LinearLayout contactSupport;

  @NonNull
  public final TextView extraText;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing themselves. Holding them
   * here gives callers a handle for changing their position at run time.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView icClose;

  /**
   * The binding holds only the RecyclerView itself. The caller must give it an adapter and a
   * layout manager before it can show any items, and the same applies to subscriptionItemList.
   */
  @NonNull
  public final RecyclerView instructionData;

  @NonNull
  public final ImageView mainBackground;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView mostPopulerBadge;

  @NonNull
  public final ImageView newLayoutLogo;

  /**
   * Both the new and the old scroll containers are required by bind. The inflated tree must
   * therefore contain both of them for bind to succeed, whatever visibility the caller later gives
   * either one.
   */
  @NonNull
  public final NestedScrollView newLayoutMainView;

  @NonNull
  public final LinearLayout newProLayout;

  @NonNull
  public final LinearLayoutCompat newPromoCodeLayout;

  @NonNull
  public final ImageView oldLayoutLogo;

  @NonNull
  public final NestedScrollView oldLayoutMainView;

  @NonNull
  public final EditText oldPromoCodeEdit;

  @NonNull
  public final LinearLayoutCompat oldPromoCodeLayout;

  @NonNull
  public final TextView oldPromoCodeState;

  /**
   * Field names copy the layout ids exactly, spelling included, so oldpormoCodeLabel and
   * pormoCodeLabel must be referred to by these names.
   */
  @NonNull
  public final TextView oldpormoCodeLabel;

  @NonNull
  public final RelativeLayout oldpromoCodeEntryLayout;

  @NonNull
  public final CardView perSubItemInfoCard;

  @NonNull
  public final TextView perSubTitle;

  @NonNull
  public final TextView perSubTitle1;

  @NonNull
  public final LinearLayoutCompat perSubTitleLayout;

  @NonNull
  public final TextView pormoCodeLabel;

  @NonNull
  public final TextView preSubTitleText;

  @NonNull
  public final TextView premiumStartTrial;

  /**
   * A StyledPlayerView from the ExoPlayer UI module. The binding holds only the view, so a player
   * has to be attached to it elsewhere before anything can play in it.
   */
  @NonNull
  public final StyledPlayerView premiumSurface;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView privacyPolicyLink1;

  @NonNull
  public final EditText proPromoCodeEdit;

  @NonNull
  public final TextView proPromoCodeState;

  @NonNull
  public final RelativeLayout promoCodeEntryLayout;

  @NonNull
  public final LinearLayoutCompat restoreLayout;

  @NonNull
  public final LinearLayoutCompat restoreLayout1;

  @NonNull
  public final TextView restorePurchaseDesc;

  @NonNull
  public final TextView restorePurchaseDesc1;

  @NonNull
  public final TextView restorePurchaseText;

  @NonNull
  public final TextView restorePurchaseText1;

  @NonNull
  public final TextView subInfoPremium;

  @NonNull
  public final TextView subInfoText;

  @NonNull
  public final LinearLayoutCompat subInfoTextLayout;

  @NonNull
  public final LinearLayout subItemInfoLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final RecyclerView subscriptionItemList;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final ConstraintLayout termsLayout1;

  @NonNull
  public final TextView titlePrize;

  @Nullable
  public final TextView titlePrizeScratched;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView tosLink;

  @NonNull
  public final TextView tosLink1;

  @NonNull
  public final TextView touLink;

  @NonNull
  public final TextView touLink1;

  @NonNull
  public final TextView trialInfoText;

  /**
   * Called only from bind, and only after every required lookup has succeeded. The parameter order
   * must match bind's argument list exactly. Many parameters share the type TextView, so swapping
   * two of them would still compile but would silently bind the wrong views.
   */
  private ActivityPremiumNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnPerProductContinue, @NonNull LinearLayout contactSupport,
      @NonNull TextView extraText, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView icClose, @NonNull RecyclerView instructionData,
      @NonNull ImageView mainBackground, @NonNull FrameLayout mainFrame,
      @NonNull TextView mainTitle, @NonNull TextView monthText, @NonNull TextView mostPopulerBadge,
      @NonNull ImageView newLayoutLogo, @NonNull NestedScrollView newLayoutMainView,
      @NonNull LinearLayout newProLayout, @NonNull LinearLayoutCompat newPromoCodeLayout,
      @NonNull ImageView oldLayoutLogo, @NonNull NestedScrollView oldLayoutMainView,
      @NonNull EditText oldPromoCodeEdit, @NonNull LinearLayoutCompat oldPromoCodeLayout,
      @NonNull TextView oldPromoCodeState, @NonNull TextView oldpormoCodeLabel,
      @NonNull RelativeLayout oldpromoCodeEntryLayout, @NonNull CardView perSubItemInfoCard,
      @NonNull TextView perSubTitle, @NonNull TextView perSubTitle1,
      @NonNull LinearLayoutCompat perSubTitleLayout, @NonNull TextView pormoCodeLabel,
      @NonNull TextView preSubTitleText, @NonNull TextView premiumStartTrial,
      @NonNull StyledPlayerView premiumSurface, @NonNull TextView privacyPolicyLink,
      @NonNull TextView privacyPolicyLink1, @NonNull EditText proPromoCodeEdit,
      @NonNull TextView proPromoCodeState, @NonNull RelativeLayout promoCodeEntryLayout,
      @NonNull LinearLayoutCompat restoreLayout, @NonNull LinearLayoutCompat restoreLayout1,
      @NonNull TextView restorePurchaseDesc, @NonNull TextView restorePurchaseDesc1,
      @NonNull TextView restorePurchaseText, @NonNull TextView restorePurchaseText1,
      @NonNull TextView subInfoPremium, @NonNull TextView subInfoText,
      @NonNull LinearLayoutCompat subInfoTextLayout, @NonNull LinearLayout subItemInfoLayout,
      @NonNull TextView subTitle, @NonNull RecyclerView subscriptionItemList,
      @NonNull ConstraintLayout termsLayout, @NonNull ConstraintLayout termsLayout1,
      @NonNull TextView titlePrize, @Nullable TextView titlePrizeScratched,
      @NonNull TextView titleText, @NonNull LinearLayout topHeader, @NonNull TextView tosLink,
      @NonNull TextView tosLink1, @NonNull TextView touLink, @NonNull TextView touLink1,
      @NonNull TextView trialInfoText) {
    // These are plain field stores with no checks of their own. The non-null guarantee comes from
    // bind, not from this constructor.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnPerProductContinue = btnPerProductContinue;
    this.contactSupport = contactSupport;
    this.extraText = extraText;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.icClose = icClose;
    this.instructionData = instructionData;
    this.mainBackground = mainBackground;
    this.mainFrame = mainFrame;
    this.mainTitle = mainTitle;
    this.monthText = monthText;
    this.mostPopulerBadge = mostPopulerBadge;
    this.newLayoutLogo = newLayoutLogo;
    this.newLayoutMainView = newLayoutMainView;
    this.newProLayout = newProLayout;
    this.newPromoCodeLayout = newPromoCodeLayout;
    this.oldLayoutLogo = oldLayoutLogo;
    this.oldLayoutMainView = oldLayoutMainView;
    this.oldPromoCodeEdit = oldPromoCodeEdit;
    this.oldPromoCodeLayout = oldPromoCodeLayout;
    this.oldPromoCodeState = oldPromoCodeState;
    this.oldpormoCodeLabel = oldpormoCodeLabel;
    this.oldpromoCodeEntryLayout = oldpromoCodeEntryLayout;
    this.perSubItemInfoCard = perSubItemInfoCard;
    this.perSubTitle = perSubTitle;
    this.perSubTitle1 = perSubTitle1;
    this.perSubTitleLayout = perSubTitleLayout;
    this.pormoCodeLabel = pormoCodeLabel;
    this.preSubTitleText = preSubTitleText;
    this.premiumStartTrial = premiumStartTrial;
    this.premiumSurface = premiumSurface;
    this.privacyPolicyLink = privacyPolicyLink;
    this.privacyPolicyLink1 = privacyPolicyLink1;
    this.proPromoCodeEdit = proPromoCodeEdit;
    this.proPromoCodeState = proPromoCodeState;
    this.promoCodeEntryLayout = promoCodeEntryLayout;
    this.restoreLayout = restoreLayout;
    this.restoreLayout1 = restoreLayout1;
    this.restorePurchaseDesc = restorePurchaseDesc;
    this.restorePurchaseDesc1 = restorePurchaseDesc1;
    this.restorePurchaseText = restorePurchaseText;
    this.restorePurchaseText1 = restorePurchaseText1;
    this.subInfoPremium = subInfoPremium;
    this.subInfoText = subInfoText;
    this.subInfoTextLayout = subInfoTextLayout;
    this.subItemInfoLayout = subItemInfoLayout;
    this.subTitle = subTitle;
    this.subscriptionItemList = subscriptionItemList;
    this.termsLayout = termsLayout;
    this.termsLayout1 = termsLayout1;
    this.titlePrize = titlePrize;
    this.titlePrizeScratched = titlePrizeScratched;
    this.titleText = titleText;
    this.topHeader = topHeader;
    this.tosLink = tosLink;
    this.tosLink1 = tosLink1;
    this.touLink = touLink;
    this.touLink1 = touLink1;
    this.trialInfoText = trialInfoText;
  }

  /**
   * Required by ViewBinding. It returns the same root object on every call: either the view
   * inflated by inflate or the view passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToParent false means no parent's layout parameters are
   * applied to the root, and the root is returned unattached.
   */
  @NonNull
  public static ActivityPremiumNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When a parent is given, it supplies the layout
   * parameters for the root during inflation.
   */
  @NonNull
  public static ActivityPremiumNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false, so the returned view is the layout root
    // itself rather than the parent. Attachment, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_premium_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is added before bind runs, so if a required view is missing,
    // the root is left attached to parent even though bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree and throws if the layout lacks any required id.
    return bind(root);
  }

  /**
   * Entry point for a tree inflated elsewhere, and the final step of both inflate overloads.
   * rootView must be this layout's ConstraintLayout root: the lookups search beneath it, and the
   * cast at the end requires that type.
   */
  @NonNull
  public static ActivityPremiumNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it with a
    // single break, which skips the constructor call. At that point id still holds the value set
    // for the lookup that failed.
    missingId: {
      // id is set before every required lookup so that, at the break, it names the view that was
      // not found. For example, if btnContinue and btnPerProductContinue are found but
      // contactSupport is not, id holds R.id.contactSupport and the exception names
      // contactSupport.
      id = R.id.btnContinue;
      // findChildViewById is generic in its return type, so Java applies the cast to Button at
      // this assignment. A view of a different class under this id therefore throws
      // ClassCastException here rather than yielding null.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, and views later in the order are never searched. Only one
      // missing id is reported, even if several are absent.
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPerProductContinue;
      Button btnPerProductContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPerProductContinue == null) {
        break missingId;
      }

      id = R.id.contactSupport;
      LinearLayout contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // The resource id is ic_close while the field is icClose. The lookup depends only on the id,
      // so the field name has no effect on which view is found.
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.instructionData;
      RecyclerView instructionData = ViewBindings.findChildViewById(rootView, id);
      if (instructionData == null) {
        break missingId;
      }

      id = R.id.mainBackground;
      ImageView mainBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainBackground == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.mostPopulerBadge;
      TextView mostPopulerBadge = ViewBindings.findChildViewById(rootView, id);
      if (mostPopulerBadge == null) {
        break missingId;
      }

      id = R.id.newLayoutLogo;
      ImageView newLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (newLayoutLogo == null) {
        break missingId;
      }

      id = R.id.newLayoutMainView;
      NestedScrollView newLayoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (newLayoutMainView == null) {
        break missingId;
      }

      id = R.id.newProLayout;
      LinearLayout newProLayout = ViewBindings.findChildViewById(rootView, id);
      if (newProLayout == null) {
        break missingId;
      }

      id = R.id.newPromoCodeLayout;
      LinearLayoutCompat newPromoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPromoCodeLayout == null) {
        break missingId;
      }

      id = R.id.oldLayoutLogo;
      ImageView oldLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (oldLayoutLogo == null) {
        break missingId;
      }

      id = R.id.oldLayoutMainView;
      NestedScrollView oldLayoutMainView = ViewBindings.findChildViewById(rootView, id);
      if (oldLayoutMainView == null) {
        break missingId;
      }

      id = R.id.oldPromoCodeEdit;
      EditText oldPromoCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (oldPromoCodeEdit == null) {
        break missingId;
      }

      id = R.id.oldPromoCodeLayout;
      LinearLayoutCompat oldPromoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPromoCodeLayout == null) {
        break missingId;
      }

      id = R.id.oldPromoCodeState;
      TextView oldPromoCodeState = ViewBindings.findChildViewById(rootView, id);
      if (oldPromoCodeState == null) {
        break missingId;
      }

      id = R.id.oldpormoCodeLabel;
      TextView oldpormoCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (oldpormoCodeLabel == null) {
        break missingId;
      }

      id = R.id.oldpromoCodeEntryLayout;
      RelativeLayout oldpromoCodeEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldpromoCodeEntryLayout == null) {
        break missingId;
      }

      id = R.id.perSubItemInfoCard;
      CardView perSubItemInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (perSubItemInfoCard == null) {
        break missingId;
      }

      id = R.id.perSubTitle;
      TextView perSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (perSubTitle == null) {
        break missingId;
      }

      id = R.id.perSubTitle1;
      TextView perSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (perSubTitle1 == null) {
        break missingId;
      }

      id = R.id.perSubTitleLayout;
      LinearLayoutCompat perSubTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (perSubTitleLayout == null) {
        break missingId;
      }

      id = R.id.pormoCodeLabel;
      TextView pormoCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (pormoCodeLabel == null) {
        break missingId;
      }

      id = R.id.preSubTitleText;
      TextView preSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (preSubTitleText == null) {
        break missingId;
      }

      // The same split applies here: the id premium_start_trial feeds the field premiumStartTrial.
      id = R.id.premium_start_trial;
      TextView premiumStartTrial = ViewBindings.findChildViewById(rootView, id);
      if (premiumStartTrial == null) {
        break missingId;
      }

      // The player view is looked up like any other view, and bind does nothing to configure it.
      id = R.id.premium_surface;
      StyledPlayerView premiumSurface = ViewBindings.findChildViewById(rootView, id);
      if (premiumSurface == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink1;
      TextView privacyPolicyLink1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink1 == null) {
        break missingId;
      }

      id = R.id.proPromoCodeEdit;
      EditText proPromoCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (proPromoCodeEdit == null) {
        break missingId;
      }

      id = R.id.proPromoCodeState;
      TextView proPromoCodeState = ViewBindings.findChildViewById(rootView, id);
      if (proPromoCodeState == null) {
        break missingId;
      }

      id = R.id.promoCodeEntryLayout;
      RelativeLayout promoCodeEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeEntryLayout == null) {
        break missingId;
      }

      id = R.id.restoreLayout;
      LinearLayoutCompat restoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.restoreLayout1;
      LinearLayoutCompat restoreLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout1 == null) {
        break missingId;
      }

      id = R.id.restorePurchaseDesc;
      TextView restorePurchaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseDesc == null) {
        break missingId;
      }

      id = R.id.restorePurchaseDesc1;
      TextView restorePurchaseDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseDesc1 == null) {
        break missingId;
      }

      id = R.id.restorePurchaseText;
      TextView restorePurchaseText = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseText == null) {
        break missingId;
      }

      id = R.id.restorePurchaseText1;
      TextView restorePurchaseText1 = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseText1 == null) {
        break missingId;
      }

      id = R.id.subInfoPremium;
      TextView subInfoPremium = ViewBindings.findChildViewById(rootView, id);
      if (subInfoPremium == null) {
        break missingId;
      }

      id = R.id.subInfoText;
      TextView subInfoText = ViewBindings.findChildViewById(rootView, id);
      if (subInfoText == null) {
        break missingId;
      }

      id = R.id.subInfoTextLayout;
      LinearLayoutCompat subInfoTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (subInfoTextLayout == null) {
        break missingId;
      }

      id = R.id.subItemInfoLayout;
      LinearLayout subItemInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionItemList;
      RecyclerView subscriptionItemList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItemList == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      ConstraintLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsLayout1;
      ConstraintLayout termsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout1 == null) {
        break missingId;
      }

      id = R.id.titlePrize;
      TextView titlePrize = ViewBindings.findChildViewById(rootView, id);
      if (titlePrize == null) {
        break missingId;
      }

      // Optional view: not present in every layout configuration.
      TextView titlePrizeScratched = ViewBindings.findChildViewById(rootView, R.id.titlePrizeScratched);

      // The optional lookup just above neither sets id nor breaks, so a null titlePrizeScratched
      // can never trigger the exception. Required checking resumes here with titleText.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topHeader;
      LinearLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.tosLink;
      TextView tosLink = ViewBindings.findChildViewById(rootView, id);
      if (tosLink == null) {
        break missingId;
      }

      id = R.id.tosLink1;
      TextView tosLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tosLink1 == null) {
        break missingId;
      }

      id = R.id.touLink;
      TextView touLink = ViewBindings.findChildViewById(rootView, id);
      if (touLink == null) {
        break missingId;
      }

      id = R.id.touLink1;
      TextView touLink1 = ViewBindings.findChildViewById(rootView, id);
      if (touLink1 == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past its check means every required view was
      // found.
      id = R.id.trialInfoText;
      TextView trialInfoText = ViewBindings.findChildViewById(rootView, id);
      if (trialInfoText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is done only here, after all the searches. A root of the
      // wrong type is therefore reported as ClassCastException, not as a missing id. The arguments
      // follow the constructor's parameter order one for one.
      return new ActivityPremiumNewBinding((ConstraintLayout) rootView, btnContinue,
          btnPerProductContinue, contactSupport, extraText, guideline1, guideline2, icClose,
          instructionData, mainBackground, mainFrame, mainTitle, monthText, mostPopulerBadge,
          newLayoutLogo, newLayoutMainView, newProLayout, newPromoCodeLayout, oldLayoutLogo,
          oldLayoutMainView, oldPromoCodeEdit, oldPromoCodeLayout, oldPromoCodeState,
          oldpormoCodeLabel, oldpromoCodeEntryLayout, perSubItemInfoCard, perSubTitle, perSubTitle1,
          perSubTitleLayout, pormoCodeLabel, preSubTitleText, premiumStartTrial, premiumSurface,
          privacyPolicyLink, privacyPolicyLink1, proPromoCodeEdit, proPromoCodeState,
          promoCodeEntryLayout, restoreLayout, restoreLayout1, restorePurchaseDesc,
          restorePurchaseDesc1, restorePurchaseText, restorePurchaseText1, subInfoPremium,
          subInfoText, subInfoTextLayout, subItemInfoLayout, subTitle, subscriptionItemList,
          termsLayout, termsLayout1, titlePrize, titlePrizeScratched, titleText, topHeader, tosLink,
          tosLink1, touLink, touLink1, trialInfoText);
    }
    // Reached only through a break from the block above. getResourceName gives the full
    // package:type/entry form, so a missing btnContinue is reported as
    // "com.elrirel:id/btnContinue".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of both inflate and bind see this same exception type whichever view is absent.
    // Nothing is cached, so a later call repeats every lookup from the start.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
