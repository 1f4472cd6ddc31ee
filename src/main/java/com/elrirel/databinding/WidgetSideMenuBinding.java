/*
 * Wraps an inflated side-menu view tree so callers reach its child views through typed final
 * fields instead of repeated ID lookups. Both inflate methods build the tree from the
 * widget_side_menu layout and hand its root to bind. bind resolves each child by ID in a fixed
 * order and passes them all to the private constructor. If a child is absent, bind stops at the
 * first one not found and throws a NullPointerException naming it, so an instance exists only when
 * all fields are filled. The root must be a RelativeLayout, as both bind and getRoot assume.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.elrirel.ui.widget.SideMenuButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WidgetSideMenuBinding implements ViewBinding {
  /**
   * The top-level layout of the tree, exposed only through getRoot; every public field below is a
   * descendant found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a view that bind has already
   * checked for null, so callers can use these fields without null checks for the life of this
   * object.
   */
  @NonNull
  public final TextView accountType;

  @NonNull
  public final CheckBox checkExplicit;

  @NonNull
  public final TextView checkExplicitDesc;

  @NonNull
  public final CheckBox checkKeepScreen;

  @NonNull
  public final TextView checkKeepScreenDesc;

  @NonNull
  public final RelativeLayout checkKeepScreenHolder;

  /**
   * The dev-prefixed views are bound exactly like the others; this class neither shows nor hides
   * any of them, so their visibility comes from the layout or from callers.
   */
  @NonNull
  public final SideMenuButton devDump;

  @NonNull
  public final TextView devEndpoint;

  @NonNull
  public final SideMenuButton devMoveEnd;

  /**
   * A LinearLayout container rather than a SideMenuButton like the entries around it, so bind's
   * lookup under dev_options must find a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout devOptions;

  @NonNull
  public final SideMenuButton devRating;

  @NonNull
  public final SideMenuButton devServer;

  @NonNull
  public final TextView devShareLogData;

  @NonNull
  public final SideMenuButton devSplash;

  @NonNull
  public final SideMenuButton devTrackingEmail;

  @NonNull
  public final SideMenuButton devUpgrade;

  @NonNull
  public final RelativeLayout explicitHolder;

  @NonNull
  public final RelativeLayout profileHolder;

  /**
   * Typed as the imported circular image view, so the view under profile_image must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout signoutHolder;

  @NonNull
  public final ImageView signoutIcon;

  @NonNull
  public final TextView txtCancelSubscription;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtEditProfile;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtGarminConnectDisconnect;

  @NonNull
  public final TextView txtHelp;

  @NonNull
  public final TextView txtLegal;

  @NonNull
  public final TextView txtSettings;

  @NonNull
  public final TextView txtShareApp;

  @NonNull
  public final TextView txtShareAppFacebook;

  @NonNull
  public final TextView txtShareAppInstagram;

  @NonNull
  public final TextView txtTutorial;

  @NonNull
  public final TextView txtUpgrade;

  @NonNull
  public final ImageView upgradeIcon;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView version;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null and taken all of them from the same tree; the constructor stores the references without
   * further checks.
   */
  private WidgetSideMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountType,
      @NonNull CheckBox checkExplicit, @NonNull TextView checkExplicitDesc,
      @NonNull CheckBox checkKeepScreen, @NonNull TextView checkKeepScreenDesc,
      @NonNull RelativeLayout checkKeepScreenHolder, @NonNull SideMenuButton devDump,
      @NonNull TextView devEndpoint, @NonNull SideMenuButton devMoveEnd,
      @NonNull LinearLayout devOptions, @NonNull SideMenuButton devRating,
      @NonNull SideMenuButton devServer, @NonNull TextView devShareLogData,
      @NonNull SideMenuButton devSplash, @NonNull SideMenuButton devTrackingEmail,
      @NonNull SideMenuButton devUpgrade, @NonNull RelativeLayout explicitHolder,
      @NonNull RelativeLayout profileHolder, @NonNull CircleImageView profileImage,
      @NonNull RelativeLayout signoutHolder, @NonNull ImageView signoutIcon,
      @NonNull TextView txtCancelSubscription, @NonNull TextView txtContact,
      @NonNull TextView txtEditProfile, @NonNull TextView txtFeedback,
      @NonNull TextView txtGarminConnectDisconnect, @NonNull TextView txtHelp,
      @NonNull TextView txtLegal, @NonNull TextView txtSettings, @NonNull TextView txtShareApp,
      @NonNull TextView txtShareAppFacebook, @NonNull TextView txtShareAppInstagram,
      @NonNull TextView txtTutorial, @NonNull TextView txtUpgrade, @NonNull ImageView upgradeIcon,
      @NonNull TextView username, @NonNull TextView version) {
    // Assignments follow the parameter order, which is also the order bind passes its locals;
    // adding a view means extending the field list, this list, the parameter list and the bind
    // call together.
    this.rootView = rootView;
    this.accountType = accountType;
    this.checkExplicit = checkExplicit;
    this.checkExplicitDesc = checkExplicitDesc;
    this.checkKeepScreen = checkKeepScreen;
    this.checkKeepScreenDesc = checkKeepScreenDesc;
    this.checkKeepScreenHolder = checkKeepScreenHolder;
    this.devDump = devDump;
    this.devEndpoint = devEndpoint;
    this.devMoveEnd = devMoveEnd;
    this.devOptions = devOptions;
    this.devRating = devRating;
    this.devServer = devServer;
    this.devShareLogData = devShareLogData;
    this.devSplash = devSplash;
    this.devTrackingEmail = devTrackingEmail;
    this.devUpgrade = devUpgrade;
    this.explicitHolder = explicitHolder;
    this.profileHolder = profileHolder;
    this.profileImage = profileImage;
    this.signoutHolder = signoutHolder;
    this.signoutIcon = signoutIcon;
    this.txtCancelSubscription = txtCancelSubscription;
    this.txtContact = txtContact;
    this.txtEditProfile = txtEditProfile;
    this.txtFeedback = txtFeedback;
    this.txtGarminConnectDisconnect = txtGarminConnectDisconnect;
    this.txtHelp = txtHelp;
    this.txtLegal = txtLegal;
    this.txtSettings = txtSettings;
    this.txtShareApp = txtShareApp;
    this.txtShareAppFacebook = txtShareAppFacebook;
    this.txtShareAppInstagram = txtShareAppInstagram;
    this.txtTutorial = txtTutorial;
    this.txtUpgrade = txtUpgrade;
    this.upgradeIcon = upgradeIcon;
    this.username = username;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout rather than View, which the ViewBinding interface allows through
    // a covariant return, so callers can use layout-specific methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static WidgetSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater does not resolve the root's layout attributes against any
    // container; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params suited to it, but always passes false
    // and attaches manually below, which keeps the inflater's return value the layout root that
    // bind needs rather than the parent.
    View root = inflater.inflate(R.layout.widget_side_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException; with false, parent may be null and only affects layout params.
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the inflated view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static WidgetSideMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID of the failed lookup after a
    // break, which the error message after the block reads.
    int id;
    // The labeled block gives every lookup a single exit: each failed check breaks out to the
    // throw below, and only the path where all views are found reaches the return inside.
    missingId: {
      // Each step sets id before searching, so on a break id names exactly the view not found; for
      // example, if accountType exists but check_explicit does not, id equals R.id.check_explicit
      // when the block is left.
      id = R.id.accountType;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches; a match of another class than the local's declared type fails here with a
      // ClassCastException instead of the missing-view message.
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.check_explicit;
      CheckBox checkExplicit = ViewBindings.findChildViewById(rootView, id);
      if (checkExplicit == null) {
        break missingId;
      }

      id = R.id.check_explicit_desc;
      TextView checkExplicitDesc = ViewBindings.findChildViewById(rootView, id);
      if (checkExplicitDesc == null) {
        break missingId;
      }

      id = R.id.check_keep_screen;
      CheckBox checkKeepScreen = ViewBindings.findChildViewById(rootView, id);
      if (checkKeepScreen == null) {
        break missingId;
      }

      id = R.id.check_keep_screen_desc;
      TextView checkKeepScreenDesc = ViewBindings.findChildViewById(rootView, id);
      if (checkKeepScreenDesc == null) {
        break missingId;
      }

      id = R.id.check_keep_screen_holder;
      RelativeLayout checkKeepScreenHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkKeepScreenHolder == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so when several views are missing, only the
      // first in this sequence is reported.
      id = R.id.dev_dump;
      SideMenuButton devDump = ViewBindings.findChildViewById(rootView, id);
      if (devDump == null) {
        break missingId;
      }

      id = R.id.dev_endpoint;
      TextView devEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (devEndpoint == null) {
        break missingId;
      }

      id = R.id.dev_move_end;
      SideMenuButton devMoveEnd = ViewBindings.findChildViewById(rootView, id);
      if (devMoveEnd == null) {
        break missingId;
      }

      id = R.id.dev_options;
      LinearLayout devOptions = ViewBindings.findChildViewById(rootView, id);
      if (devOptions == null) {
        break missingId;
      }

      id = R.id.dev_rating;
      SideMenuButton devRating = ViewBindings.findChildViewById(rootView, id);
      if (devRating == null) {
        break missingId;
      }

      id = R.id.dev_server;
      SideMenuButton devServer = ViewBindings.findChildViewById(rootView, id);
      if (devServer == null) {
        break missingId;
      }

      id = R.id.dev_share_log_data;
      TextView devShareLogData = ViewBindings.findChildViewById(rootView, id);
      if (devShareLogData == null) {
        break missingId;
      }

      id = R.id.dev_splash;
      SideMenuButton devSplash = ViewBindings.findChildViewById(rootView, id);
      if (devSplash == null) {
        break missingId;
      }

      id = R.id.dev_tracking_email;
      SideMenuButton devTrackingEmail = ViewBindings.findChildViewById(rootView, id);
      if (devTrackingEmail == null) {
        break missingId;
      }

      id = R.id.dev_upgrade;
      SideMenuButton devUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (devUpgrade == null) {
        break missingId;
      }

      id = R.id.explicit_holder;
      RelativeLayout explicitHolder = ViewBindings.findChildViewById(rootView, id);
      if (explicitHolder == null) {
        break missingId;
      }

      id = R.id.profile_holder;
      RelativeLayout profileHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileHolder == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.signout_holder;
      RelativeLayout signoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (signoutHolder == null) {
        break missingId;
      }

      id = R.id.signout_icon;
      ImageView signoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (signoutIcon == null) {
        break missingId;
      }

      id = R.id.txt_cancel_subscription;
      TextView txtCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelSubscription == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_edit_profile;
      TextView txtEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtEditProfile == null) {
        break missingId;
      }

      id = R.id.txt_feedback;
      TextView txtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedback == null) {
        break missingId;
      }

      id = R.id.txt_garmin_connect_disconnect;
      TextView txtGarminConnectDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (txtGarminConnectDisconnect == null) {
        break missingId;
      }

      id = R.id.txt_help;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      id = R.id.txt_legal;
      TextView txtLegal = ViewBindings.findChildViewById(rootView, id);
      if (txtLegal == null) {
        break missingId;
      }

      id = R.id.txt_settings;
      TextView txtSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtSettings == null) {
        break missingId;
      }

      id = R.id.txt_share_app;
      TextView txtShareApp = ViewBindings.findChildViewById(rootView, id);
      if (txtShareApp == null) {
        break missingId;
      }

      id = R.id.txt_share_app_facebook;
      TextView txtShareAppFacebook = ViewBindings.findChildViewById(rootView, id);
      if (txtShareAppFacebook == null) {
        break missingId;
      }

      id = R.id.txt_share_app_instagram;
      TextView txtShareAppInstagram = ViewBindings.findChildViewById(rootView, id);
      if (txtShareAppInstagram == null) {
        break missingId;
      }

      id = R.id.txt_tutorial;
      TextView txtTutorial = ViewBindings.findChildViewById(rootView, id);
      if (txtTutorial == null) {
        break missingId;
      }

      id = R.id.txt_upgrade;
      TextView txtUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgrade == null) {
        break missingId;
      }

      id = R.id.upgrade_icon;
      ImageView upgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIcon == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a root of another type
      // with a missing child reports the missing ID, while one with all children present fails
      // here with a ClassCastException.
      return new WidgetSideMenuBinding((RelativeLayout) rootView, accountType, checkExplicit,
          checkExplicitDesc, checkKeepScreen, checkKeepScreenDesc, checkKeepScreenHolder, devDump,
          devEndpoint, devMoveEnd, devOptions, devRating, devServer, devShareLogData, devSplash,
          devTrackingEmail, devUpgrade, explicitHolder, profileHolder, profileImage, signoutHolder,
          signoutIcon, txtCancelSubscription, txtContact, txtEditProfile, txtFeedback,
          txtGarminConnectDisconnect, txtHelp, txtLegal, txtSettings, txtShareApp,
          txtShareAppFacebook, txtShareAppInstagram, txtTutorial, txtUpgrade, upgradeIcon, username,
          version);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so for the check_explicit case the message ends in
    // id/check_explicit and points at the XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null contract, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
