/*
 * Wraps a view tree inflated from R.layout.activity_settings and holds a typed, final reference to
 * each of its named views, so callers reach them as fields instead of calling findViewById
 * themselves. Both inflate overloads inflate that layout and pass its root to bind, and bind can
 * also be called directly on a view already inflated from it. bind looks up the ids one by one in
 * a fixed order, stops at the first absent one and throws a NullPointerException naming it, and
 * otherwise hands all the views to the private constructor. Because the constructor is private and
 * reached only from bind, a binding exists only when every field is non-null. getRoot returns the
 * LinearLayout that bind received.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout there; it is kept private and exposed only
   * through getRoot, so callers get the root with its concrete type and cannot reassign it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the same order in which bind looks them up and in which the constructor
   * takes them, which keeps the three lists easy to compare when a view is added or removed.
   */
  @NonNull
  public final ImageView arrowClearAppCache;

  @NonNull
  public final ImageView arrowContactUs;

  @NonNull
  public final ImageView arrowFollowOurInstagram;

  @NonNull
  public final ImageView arrowFreeAccountInfo;

  @NonNull
  public final ImageView arrowLegal;

  @NonNull
  public final ImageView arrowLinkGymStudio;

  @NonNull
  public final ImageView arrowLogOut;

  @NonNull
  public final ImageView arrowManageSubscription;

  @NonNull
  public final ImageView arrowProAccountInfo;

  @NonNull
  public final ImageView arrowShareTheApp;

  /**
   * Bound to the id arrowSubmitBugRepor, while the matching container below is bound to
   * layoutSubmitBugReport; the two ids are spelled differently, and each must exist exactly as
   * written in the layout or bind throws.
   */
  @NonNull
  public final ImageView arrowSubmitBugRepor;

  @NonNull
  public final ImageView arrowTroubleShooting;

  @NonNull
  public final ImageView arrowTutorial;

  /**
   * Typed as Button, so the view under this id must be a Button or a subclass of it; any other
   * class compiles here but fails with a ClassCastException inside bind.
   */
  @NonNull
  public final Button btnGoPro;

  /**
   * Typed as TextView despite the btn prefix, so the layout may declare a TextView or any
   * subclass, Button included, under this id; only members of TextView are reachable through the
   * field without a cast.
   */
  @NonNull
  public final TextView btnLinkFacebook;

  @NonNull
  public final TextView btnLinkGoogle;

  /**
   * bind only finds this CheckBox and never reads or sets its checked state, so its initial state
   * comes from the layout XML or from whatever code uses the binding.
   */
  @NonNull
  public final CheckBox checkEnableExplicitMixes;

  @NonNull
  public final CheckBox checkPushNotifications;

  @NonNull
  public final CheckBox checkScreenOnDuringWorkout;

  @NonNull
  public final ImageView editFreeAccountInfo;

  @NonNull
  public final ImageView editProAccountInfo;

  /**
   * bind sets no text on this view; it shows whatever the layout declares until a caller sets it.
   */
  @NonNull
  public final TextView elriRelVersion;

  @NonNull
  public final ImageView iconClearAppCache;

  @NonNull
  public final ImageView iconContactUs;

  @NonNull
  public final ImageView iconEnableExplicitMixes;

  @NonNull
  public final ImageView iconFollowOurInstagram;

  @NonNull
  public final ImageView iconFreeAccountInfo;

  @NonNull
  public final ImageView iconLegal;

  @NonNull
  public final ImageView iconLinkFacebookAccount;

  @NonNull
  public final ImageView iconLinkGoogleAccount;

  @NonNull
  public final ImageView iconLinkGymStudio;

  @NonNull
  public final ImageView iconLogOut;

  @NonNull
  public final ImageView iconManageSubscription;

  @NonNull
  public final ImageView iconProAccountInfo;

  @NonNull
  public final ImageView iconPushNotifications;

  @NonNull
  public final ImageView iconScreenOnDuringWorkout;

  @NonNull
  public final ImageView iconShareTheApp;

  @NonNull
  public final ImageView iconSubmitBugRepor;

  @NonNull
  public final ImageView iconTroubleShooting;

  @NonNull
  public final ImageView iconTutorial;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that class,
   * or a subclass, under this id for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgProUser;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final RelativeLayout layoutClearAppCache;

  /**
   * A LinearLayout, while most layout fields are RelativeLayout; each declared type has to match
   * the element class in the XML, so changing a container's class in the layout needs the same
   * change here, in the constructor signature and in bind.
   */
  @NonNull
  public final LinearLayout layoutConnections;

  @NonNull
  public final RelativeLayout layoutContactUs;

  @NonNull
  public final LinearLayout layoutDangerZone;

  @NonNull
  public final RelativeLayout layoutEnableExplicitMixes;

  @NonNull
  public final RelativeLayout layoutFollowOurInstagram;

  @NonNull
  public final RelativeLayout layoutFreeAccountInfo;

  /**
   * The free-account Main container is a LinearLayout, while its pro counterpart,
   * layoutProAccountInfoMain, is a RelativeLayout; code that treats the two alike must go through
   * their common ViewGroup type.
   */
  @NonNull
  public final LinearLayout layoutFreeAccountInfoMain;

  @NonNull
  public final LinearLayout layoutFreeAccountInfoParent;

  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final LinearLayout layoutGetHelp;

  @NonNull
  public final RelativeLayout layoutLegal;

  @NonNull
  public final RelativeLayout layoutLinkFacebookAccount;

  @NonNull
  public final RelativeLayout layoutLinkGoogleAccount;

  @NonNull
  public final RelativeLayout layoutLinkGymStudio;

  @NonNull
  public final RelativeLayout layoutLogOut;

  @NonNull
  public final RelativeLayout layoutManageSubscription;

  @NonNull
  public final RelativeLayout layoutProAccountInfo;

  /**
   * RelativeLayout here, unlike the LinearLayout used for layoutFreeAccountInfoMain; see that
   * field.
   */
  @NonNull
  public final RelativeLayout layoutProAccountInfoMain;

  /**
   * Like layoutFreeAccountInfoParent, a LinearLayout; both Parent containers share this type even
   * though their Main children differ.
   */
  @NonNull
  public final LinearLayout layoutProAccountInfoParent;

  @NonNull
  public final RelativeLayout layoutPushNotifications;

  @NonNull
  public final RelativeLayout layoutScreenOnDuringWorkout;

  @NonNull
  public final RelativeLayout layoutShareTheApp;

  @NonNull
  public final RelativeLayout layoutSubmitBugReport;

  @NonNull
  public final LinearLayout layoutSupport;

  @NonNull
  public final RelativeLayout layoutTroubleShooting;

  @NonNull
  public final RelativeLayout layoutTutorial;

  /**
   * bind assigns no text to this view; its content stays as the layout defines it until a caller
   * updates it.
   */
  @NonNull
  public final TextView subscriptionStatus;

  /**
   * The only field whose id is not spelled the same as the field: bind looks it up as
   * R.id.toolbar_centered_title, in snake case, and stores it under this camel-case name.
   */
  @NonNull
  public final TextView toolbarCenteredTitle;

  /**
   * Typed as RelativeLayout, so callers reach it as a container; any click handling must be
   * attached by code that uses the binding.
   */
  @NonNull
  public final RelativeLayout unlockElriRelPro;

  @NonNull
  public final TextView valAccountType;

  @NonNull
  public final TextView valProAccountType;

  @NonNull
  public final TextView valProUserName;

  /**
   * The last view bind looks up, so a missing view here is reported only after every earlier
   * lookup has succeeded.
   */
  @NonNull
  public final TextView valUserName;

  /**
   * Private, so instances come only from bind, after every lookup there has returned non-null;
   * parameters are positional and many share a type, so the order here must match the call in bind
   * exactly.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowClearAppCache, @NonNull ImageView arrowContactUs,
      @NonNull ImageView arrowFollowOurInstagram, @NonNull ImageView arrowFreeAccountInfo,
      @NonNull ImageView arrowLegal, @NonNull ImageView arrowLinkGymStudio,
      @NonNull ImageView arrowLogOut, @NonNull ImageView arrowManageSubscription,
      @NonNull ImageView arrowProAccountInfo, @NonNull ImageView arrowShareTheApp,
      @NonNull ImageView arrowSubmitBugRepor, @NonNull ImageView arrowTroubleShooting,
      @NonNull ImageView arrowTutorial, @NonNull Button btnGoPro, @NonNull TextView btnLinkFacebook,
      @NonNull TextView btnLinkGoogle, @NonNull CheckBox checkEnableExplicitMixes,
      @NonNull CheckBox checkPushNotifications, @NonNull CheckBox checkScreenOnDuringWorkout,
      @NonNull ImageView editFreeAccountInfo, @NonNull ImageView editProAccountInfo,
      @NonNull TextView elriRelVersion, @NonNull ImageView iconClearAppCache,
      @NonNull ImageView iconContactUs, @NonNull ImageView iconEnableExplicitMixes,
      @NonNull ImageView iconFollowOurInstagram, @NonNull ImageView iconFreeAccountInfo,
      @NonNull ImageView iconLegal, @NonNull ImageView iconLinkFacebookAccount,
      @NonNull ImageView iconLinkGoogleAccount, @NonNull ImageView iconLinkGymStudio,
      @NonNull ImageView iconLogOut, @NonNull ImageView iconManageSubscription,
      @NonNull ImageView iconProAccountInfo, @NonNull ImageView iconPushNotifications,
      @NonNull ImageView iconScreenOnDuringWorkout, @NonNull ImageView iconShareTheApp,
      @NonNull ImageView iconSubmitBugRepor, @NonNull ImageView iconTroubleShooting,
      @NonNull ImageView iconTutorial, @NonNull ImageView imgBack,
      @NonNull CircleImageView imgProUser, @NonNull CircleImageView imgUser,
      @NonNull RelativeLayout layoutClearAppCache, @NonNull LinearLayout layoutConnections,
      @NonNull RelativeLayout layoutContactUs, @NonNull LinearLayout layoutDangerZone,
      @NonNull RelativeLayout layoutEnableExplicitMixes,
      @NonNull RelativeLayout layoutFollowOurInstagram,
      @NonNull RelativeLayout layoutFreeAccountInfo,
      @NonNull LinearLayout layoutFreeAccountInfoMain,
      @NonNull LinearLayout layoutFreeAccountInfoParent, @NonNull LinearLayout layoutGeneral,
      @NonNull LinearLayout layoutGetHelp, @NonNull RelativeLayout layoutLegal,
      @NonNull RelativeLayout layoutLinkFacebookAccount,
      @NonNull RelativeLayout layoutLinkGoogleAccount,
      @NonNull RelativeLayout layoutLinkGymStudio, @NonNull RelativeLayout layoutLogOut,
      @NonNull RelativeLayout layoutManageSubscription,
      @NonNull RelativeLayout layoutProAccountInfo,
      @NonNull RelativeLayout layoutProAccountInfoMain,
      @NonNull LinearLayout layoutProAccountInfoParent,
      @NonNull RelativeLayout layoutPushNotifications,
      @NonNull RelativeLayout layoutScreenOnDuringWorkout,
      @NonNull RelativeLayout layoutShareTheApp,
      @NonNull RelativeLayout layoutSubmitBugReport, @NonNull LinearLayout layoutSupport,
      @NonNull RelativeLayout layoutTroubleShooting, @NonNull RelativeLayout layoutTutorial,
      @NonNull TextView subscriptionStatus, @NonNull TextView toolbarCenteredTitle,
      @NonNull RelativeLayout unlockElriRelPro, @NonNull TextView valAccountType,
      @NonNull TextView valProAccountType, @NonNull TextView valProUserName,
      @NonNull TextView valUserName) {
    // Each final field is assigned once from the matching parameter; the binding only holds
    // references and creates or changes no views.
    this.rootView = rootView;
    this.arrowClearAppCache = arrowClearAppCache;
    this.arrowContactUs = arrowContactUs;
    this.arrowFollowOurInstagram = arrowFollowOurInstagram;
    this.arrowFreeAccountInfo = arrowFreeAccountInfo;
    this.arrowLegal = arrowLegal;
    this.arrowLinkGymStudio = arrowLinkGymStudio;
    this.arrowLogOut = arrowLogOut;
    this.arrowManageSubscription = arrowManageSubscription;
    this.arrowProAccountInfo = arrowProAccountInfo;
    this.arrowShareTheApp = arrowShareTheApp;
    this.arrowSubmitBugRepor = arrowSubmitBugRepor;
    this.arrowTroubleShooting = arrowTroubleShooting;
    this.arrowTutorial = arrowTutorial;
    this.btnGoPro = btnGoPro;
    this.btnLinkFacebook = btnLinkFacebook;
    this.btnLinkGoogle = btnLinkGoogle;
    this.checkEnableExplicitMixes = checkEnableExplicitMixes;
    this.checkPushNotifications = checkPushNotifications;
    this.checkScreenOnDuringWorkout = checkScreenOnDuringWorkout;
    this.editFreeAccountInfo = editFreeAccountInfo;
    this.editProAccountInfo = editProAccountInfo;
    this.elriRelVersion = elriRelVersion;
    this.iconClearAppCache = iconClearAppCache;
    this.iconContactUs = iconContactUs;
    this.iconEnableExplicitMixes = iconEnableExplicitMixes;
    this.iconFollowOurInstagram = iconFollowOurInstagram;
    this.iconFreeAccountInfo = iconFreeAccountInfo;
    this.iconLegal = iconLegal;
    this.iconLinkFacebookAccount = iconLinkFacebookAccount;
    this.iconLinkGoogleAccount = iconLinkGoogleAccount;
    this.iconLinkGymStudio = iconLinkGymStudio;
    this.iconLogOut = iconLogOut;
    this.iconManageSubscription = iconManageSubscription;
    this.iconProAccountInfo = iconProAccountInfo;
    this.iconPushNotifications = iconPushNotifications;
    this.iconScreenOnDuringWorkout = iconScreenOnDuringWorkout;
    this.iconShareTheApp = iconShareTheApp;
    this.iconSubmitBugRepor = iconSubmitBugRepor;
    this.iconTroubleShooting = iconTroubleShooting;
    this.iconTutorial = iconTutorial;
    this.imgBack = imgBack;
    this.imgProUser = imgProUser;
    this.imgUser = imgUser;
    this.layoutClearAppCache = layoutClearAppCache;
    this.layoutConnections = layoutConnections;
    this.layoutContactUs = layoutContactUs;
    this.layoutDangerZone = layoutDangerZone;
    this.layoutEnableExplicitMixes = layoutEnableExplicitMixes;
    this.layoutFollowOurInstagram = layoutFollowOurInstagram;
    this.layoutFreeAccountInfo = layoutFreeAccountInfo;
    this.layoutFreeAccountInfoMain = layoutFreeAccountInfoMain;
    this.layoutFreeAccountInfoParent = layoutFreeAccountInfoParent;
    this.layoutGeneral = layoutGeneral;
    this.layoutGetHelp = layoutGetHelp;
    this.layoutLegal = layoutLegal;
    this.layoutLinkFacebookAccount = layoutLinkFacebookAccount;
    this.layoutLinkGoogleAccount = layoutLinkGoogleAccount;
    this.layoutLinkGymStudio = layoutLinkGymStudio;
    this.layoutLogOut = layoutLogOut;
    this.layoutManageSubscription = layoutManageSubscription;
    this.layoutProAccountInfo = layoutProAccountInfo;
    this.layoutProAccountInfoMain = layoutProAccountInfoMain;
    this.layoutProAccountInfoParent = layoutProAccountInfoParent;
    this.layoutPushNotifications = layoutPushNotifications;
    this.layoutScreenOnDuringWorkout = layoutScreenOnDuringWorkout;
    this.layoutShareTheApp = layoutShareTheApp;
    this.layoutSubmitBugReport = layoutSubmitBugReport;
    this.layoutSupport = layoutSupport;
    this.layoutTroubleShooting = layoutTroubleShooting;
    this.layoutTutorial = layoutTutorial;
    this.subscriptionStatus = subscriptionStatus;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.unlockElriRelPro = unlockElriRelPro;
    this.valAccountType = valAccountType;
    this.valProAccountType = valProAccountType;
    this.valProUserName = valProUserName;
    this.valUserName = valUserName;
  }

  /**
   * Returns the same LinearLayout on every call: the view that was passed to bind, or the one that
   * inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container; the caller must add getRoot to a hierarchy, or pass it to
   * something such as setContentView, before it is shown.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it;
   * with a non-null parent and false, parent is only used while inflating and the root is left
   * detached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asks to attach, because
    // LayoutInflater.inflate returns the parent instead of the new root when it attaches; passing
    // false keeps root pointing at the inflated LinearLayout, which bind needs as its root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching is done here, after inflating, so the same root view ends up both in parent and in
    // the binding; skipping this step when attachToParent is true would leave the view unshown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id in the freshly inflated layout makes bind throw here, so a layout file that
    // drops a required view fails at the first inflate rather than later at use.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_settings tree: the ids are searched for below it, and
   * it is itself cast to LinearLayout once every lookup has succeeded. Each lookup walks the tree
   * again, so call bind once per inflated tree and keep the result.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // id is declared outside this labeled block so it stays in scope after a break, and it is set
    // just before each lookup, so on any break it holds the id that was not found. A successful
    // run leaves through the return at the end of the block and never reaches the throw.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is reported
      // per call; for example, if both arrowLegal and imgBack were absent, the message would name
      // arrowLegal, and imgBack would surface only after that was fixed.
      id = R.id.arrowClearAppCache;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view that exists under the id but has another class throws
      // ClassCastException here instead of being treated as missing.
      ImageView arrowClearAppCache = ViewBindings.findChildViewById(rootView, id);
      if (arrowClearAppCache == null) {
        break missingId;
      }

      id = R.id.arrowContactUs;
      ImageView arrowContactUs = ViewBindings.findChildViewById(rootView, id);
      if (arrowContactUs == null) {
        break missingId;
      }

      id = R.id.arrowFollowOurInstagram;
      ImageView arrowFollowOurInstagram = ViewBindings.findChildViewById(rootView, id);
      if (arrowFollowOurInstagram == null) {
        break missingId;
      }

      id = R.id.arrowFreeAccountInfo;
      ImageView arrowFreeAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (arrowFreeAccountInfo == null) {
        break missingId;
      }

      id = R.id.arrowLegal;
      ImageView arrowLegal = ViewBindings.findChildViewById(rootView, id);
      if (arrowLegal == null) {
        break missingId;
      }

      id = R.id.arrowLinkGymStudio;
      ImageView arrowLinkGymStudio = ViewBindings.findChildViewById(rootView, id);
      if (arrowLinkGymStudio == null) {
        break missingId;
      }

      id = R.id.arrowLogOut;
      ImageView arrowLogOut = ViewBindings.findChildViewById(rootView, id);
      if (arrowLogOut == null) {
        break missingId;
      }

      id = R.id.arrowManageSubscription;
      ImageView arrowManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (arrowManageSubscription == null) {
        break missingId;
      }

      id = R.id.arrowProAccountInfo;
      ImageView arrowProAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (arrowProAccountInfo == null) {
        break missingId;
      }

      id = R.id.arrowShareTheApp;
      ImageView arrowShareTheApp = ViewBindings.findChildViewById(rootView, id);
      if (arrowShareTheApp == null) {
        break missingId;
      }

      id = R.id.arrowSubmitBugRepor;
      ImageView arrowSubmitBugRepor = ViewBindings.findChildViewById(rootView, id);
      if (arrowSubmitBugRepor == null) {
        break missingId;
      }

      id = R.id.arrowTroubleShooting;
      ImageView arrowTroubleShooting = ViewBindings.findChildViewById(rootView, id);
      if (arrowTroubleShooting == null) {
        break missingId;
      }

      id = R.id.arrowTutorial;
      ImageView arrowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (arrowTutorial == null) {
        break missingId;
      }

      // Button is checked by the implicit cast at this assignment, so the layout cannot declare a
      // plain TextView under btnGoPro, whereas btnLinkFacebook and btnLinkGoogle below accept one.
      id = R.id.btnGoPro;
      Button btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.btnLinkFacebook;
      TextView btnLinkFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkFacebook == null) {
        break missingId;
      }

      id = R.id.btnLinkGoogle;
      TextView btnLinkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLinkGoogle == null) {
        break missingId;
      }

      id = R.id.checkEnableExplicitMixes;
      CheckBox checkEnableExplicitMixes = ViewBindings.findChildViewById(rootView, id);
      if (checkEnableExplicitMixes == null) {
        break missingId;
      }

      id = R.id.checkPushNotifications;
      CheckBox checkPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (checkPushNotifications == null) {
        break missingId;
      }

      id = R.id.checkScreenOnDuringWorkout;
      CheckBox checkScreenOnDuringWorkout = ViewBindings.findChildViewById(rootView, id);
      if (checkScreenOnDuringWorkout == null) {
        break missingId;
      }

      id = R.id.editFreeAccountInfo;
      ImageView editFreeAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (editFreeAccountInfo == null) {
        break missingId;
      }

      id = R.id.editProAccountInfo;
      ImageView editProAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (editProAccountInfo == null) {
        break missingId;
      }

      id = R.id.elriRelVersion;
      TextView elriRelVersion = ViewBindings.findChildViewById(rootView, id);
      if (elriRelVersion == null) {
        break missingId;
      }

      id = R.id.iconClearAppCache;
      ImageView iconClearAppCache = ViewBindings.findChildViewById(rootView, id);
      if (iconClearAppCache == null) {
        break missingId;
      }

      id = R.id.iconContactUs;
      ImageView iconContactUs = ViewBindings.findChildViewById(rootView, id);
      if (iconContactUs == null) {
        break missingId;
      }

      id = R.id.iconEnableExplicitMixes;
      ImageView iconEnableExplicitMixes = ViewBindings.findChildViewById(rootView, id);
      if (iconEnableExplicitMixes == null) {
        break missingId;
      }

      id = R.id.iconFollowOurInstagram;
      ImageView iconFollowOurInstagram = ViewBindings.findChildViewById(rootView, id);
      if (iconFollowOurInstagram == null) {
        break missingId;
      }

      id = R.id.iconFreeAccountInfo;
      ImageView iconFreeAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconFreeAccountInfo == null) {
        break missingId;
      }

      id = R.id.iconLegal;
      ImageView iconLegal = ViewBindings.findChildViewById(rootView, id);
      if (iconLegal == null) {
        break missingId;
      }

      id = R.id.iconLinkFacebookAccount;
      ImageView iconLinkFacebookAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconLinkFacebookAccount == null) {
        break missingId;
      }

      id = R.id.iconLinkGoogleAccount;
      ImageView iconLinkGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconLinkGoogleAccount == null) {
        break missingId;
      }

      id = R.id.iconLinkGymStudio;
      ImageView iconLinkGymStudio = ViewBindings.findChildViewById(rootView, id);
      if (iconLinkGymStudio == null) {
        break missingId;
      }

      id = R.id.iconLogOut;
      ImageView iconLogOut = ViewBindings.findChildViewById(rootView, id);
      if (iconLogOut == null) {
        break missingId;
      }

      id = R.id.iconManageSubscription;
      ImageView iconManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (iconManageSubscription == null) {
        break missingId;
      }

      id = R.id.iconProAccountInfo;
      ImageView iconProAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconProAccountInfo == null) {
        break missingId;
      }

      id = R.id.iconPushNotifications;
      ImageView iconPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (iconPushNotifications == null) {
        break missingId;
      }

      id = R.id.iconScreenOnDuringWorkout;
      ImageView iconScreenOnDuringWorkout = ViewBindings.findChildViewById(rootView, id);
      if (iconScreenOnDuringWorkout == null) {
        break missingId;
      }

      id = R.id.iconShareTheApp;
      ImageView iconShareTheApp = ViewBindings.findChildViewById(rootView, id);
      if (iconShareTheApp == null) {
        break missingId;
      }

      id = R.id.iconSubmitBugRepor;
      ImageView iconSubmitBugRepor = ViewBindings.findChildViewById(rootView, id);
      if (iconSubmitBugRepor == null) {
        break missingId;
      }

      id = R.id.iconTroubleShooting;
      ImageView iconTroubleShooting = ViewBindings.findChildViewById(rootView, id);
      if (iconTroubleShooting == null) {
        break missingId;
      }

      id = R.id.iconTutorial;
      ImageView iconTutorial = ViewBindings.findChildViewById(rootView, id);
      if (iconTutorial == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Both user images go through the same cast to CircleImageView; a plain ImageView under
      // either id compiles here but fails with a ClassCastException when the layout is bound.
      id = R.id.imgProUser;
      CircleImageView imgProUser = ViewBindings.findChildViewById(rootView, id);
      if (imgProUser == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.layoutClearAppCache;
      RelativeLayout layoutClearAppCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearAppCache == null) {
        break missingId;
      }

      id = R.id.layoutConnections;
      LinearLayout layoutConnections = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnections == null) {
        break missingId;
      }

      id = R.id.layoutContactUs;
      RelativeLayout layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layoutDangerZone;
      LinearLayout layoutDangerZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDangerZone == null) {
        break missingId;
      }

      id = R.id.layoutEnableExplicitMixes;
      RelativeLayout layoutEnableExplicitMixes = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnableExplicitMixes == null) {
        break missingId;
      }

      id = R.id.layoutFollowOurInstagram;
      RelativeLayout layoutFollowOurInstagram = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowOurInstagram == null) {
        break missingId;
      }

      id = R.id.layoutFreeAccountInfo;
      RelativeLayout layoutFreeAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeAccountInfo == null) {
        break missingId;
      }

      id = R.id.layoutFreeAccountInfoMain;
      LinearLayout layoutFreeAccountInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeAccountInfoMain == null) {
        break missingId;
      }

      id = R.id.layoutFreeAccountInfoParent;
      LinearLayout layoutFreeAccountInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeAccountInfoParent == null) {
        break missingId;
      }

      id = R.id.layoutGeneral;
      LinearLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.layoutGetHelp;
      LinearLayout layoutGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetHelp == null) {
        break missingId;
      }

      id = R.id.layoutLegal;
      RelativeLayout layoutLegal = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegal == null) {
        break missingId;
      }

      id = R.id.layoutLinkFacebookAccount;
      RelativeLayout layoutLinkFacebookAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkFacebookAccount == null) {
        break missingId;
      }

      id = R.id.layoutLinkGoogleAccount;
      RelativeLayout layoutLinkGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkGoogleAccount == null) {
        break missingId;
      }

      id = R.id.layoutLinkGymStudio;
      RelativeLayout layoutLinkGymStudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkGymStudio == null) {
        break missingId;
      }

      id = R.id.layoutLogOut;
      RelativeLayout layoutLogOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogOut == null) {
        break missingId;
      }

      id = R.id.layoutManageSubscription;
      RelativeLayout layoutManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageSubscription == null) {
        break missingId;
      }

      id = R.id.layoutProAccountInfo;
      RelativeLayout layoutProAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProAccountInfo == null) {
        break missingId;
      }

      id = R.id.layoutProAccountInfoMain;
      RelativeLayout layoutProAccountInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutProAccountInfoMain == null) {
        break missingId;
      }

      id = R.id.layoutProAccountInfoParent;
      LinearLayout layoutProAccountInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutProAccountInfoParent == null) {
        break missingId;
      }

      id = R.id.layoutPushNotifications;
      RelativeLayout layoutPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutPushNotifications == null) {
        break missingId;
      }

      id = R.id.layoutScreenOnDuringWorkout;
      RelativeLayout layoutScreenOnDuringWorkout = ViewBindings.findChildViewById(rootView, id);
      if (layoutScreenOnDuringWorkout == null) {
        break missingId;
      }

      id = R.id.layoutShareTheApp;
      RelativeLayout layoutShareTheApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareTheApp == null) {
        break missingId;
      }

      id = R.id.layoutSubmitBugReport;
      RelativeLayout layoutSubmitBugReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitBugReport == null) {
        break missingId;
      }

      id = R.id.layoutSupport;
      LinearLayout layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }

      id = R.id.layoutTroubleShooting;
      RelativeLayout layoutTroubleShooting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTroubleShooting == null) {
        break missingId;
      }

      id = R.id.layoutTutorial;
      RelativeLayout layoutTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorial == null) {
        break missingId;
      }

      id = R.id.subscriptionStatus;
      TextView subscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionStatus == null) {
        break missingId;
      }

      // The id uses the name as written in the layout, toolbar_centered_title, while the local
      // variable and field use the camel-case form; renaming the id in XML means changing this
      // reference, not the field.
      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.unlockElriRelPro;
      RelativeLayout unlockElriRelPro = ViewBindings.findChildViewById(rootView, id);
      if (unlockElriRelPro == null) {
        break missingId;
      }

      id = R.id.valAccountType;
      TextView valAccountType = ViewBindings.findChildViewById(rootView, id);
      if (valAccountType == null) {
        break missingId;
      }

      id = R.id.valProAccountType;
      TextView valProAccountType = ViewBindings.findChildViewById(rootView, id);
      if (valProAccountType == null) {
        break missingId;
      }

      id = R.id.valProUserName;
      TextView valProUserName = ViewBindings.findChildViewById(rootView, id);
      if (valProUserName == null) {
        break missingId;
      }

      // This is the final lookup; once it passes, every local above is non-null and the
      // constructor call below can proceed.
      id = R.id.valUserName;
      TextView valUserName = ViewBindings.findChildViewById(rootView, id);
      if (valUserName == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups, so a root of
      // another class passes every lookup and then throws ClassCastException instead of the
      // missing-view error. Arguments are positional and many are ImageView or RelativeLayout, so
      // swapping two of the same type still compiles but wires the wrong views to the fields.
      return new ActivitySettingsBinding((LinearLayout) rootView, arrowClearAppCache,
          arrowContactUs, arrowFollowOurInstagram, arrowFreeAccountInfo, arrowLegal,
          arrowLinkGymStudio, arrowLogOut, arrowManageSubscription, arrowProAccountInfo,
          arrowShareTheApp, arrowSubmitBugRepor, arrowTroubleShooting, arrowTutorial, btnGoPro,
          btnLinkFacebook, btnLinkGoogle, checkEnableExplicitMixes, checkPushNotifications,
          checkScreenOnDuringWorkout, editFreeAccountInfo, editProAccountInfo, elriRelVersion,
          iconClearAppCache, iconContactUs, iconEnableExplicitMixes, iconFollowOurInstagram,
          iconFreeAccountInfo, iconLegal, iconLinkFacebookAccount, iconLinkGoogleAccount,
          iconLinkGymStudio, iconLogOut, iconManageSubscription, iconProAccountInfo,
          iconPushNotifications, iconScreenOnDuringWorkout, iconShareTheApp, iconSubmitBugRepor,
          iconTroubleShooting, iconTutorial, imgBack, imgProUser, imgUser, layoutClearAppCache,
          layoutConnections, layoutContactUs, layoutDangerZone, layoutEnableExplicitMixes,
          layoutFollowOurInstagram, layoutFreeAccountInfo, layoutFreeAccountInfoMain,
          layoutFreeAccountInfoParent, layoutGeneral, layoutGetHelp, layoutLegal,
          layoutLinkFacebookAccount, layoutLinkGoogleAccount, layoutLinkGymStudio, layoutLogOut,
          layoutManageSubscription, layoutProAccountInfo, layoutProAccountInfoMain,
          layoutProAccountInfoParent, layoutPushNotifications, layoutScreenOnDuringWorkout,
          layoutShareTheApp, layoutSubmitBugReport, layoutSupport, layoutTroubleShooting,
          layoutTutorial, subscriptionStatus, toolbarCenteredTitle, unlockElriRelPro,
          valAccountType, valProAccountType, valProUserName, valUserName);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // gives the package:type/entry form, for example "com.elrirel:id/arrowLegal", so the message
    // names the id as written in the XML rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example "Missing required
    // view with ID: com.elrirel:id/arrowLegal"; callers see a NullPointerException rather than a
    // checked exception, so nothing forces them to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
