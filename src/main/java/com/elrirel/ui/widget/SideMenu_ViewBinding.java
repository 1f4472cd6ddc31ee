/*
 * Connects a SideMenu to the views in its layout. The constructor looks up each view by id, stores
 * some of them in the target's fields, and gives each clickable view a debouncing listener that
 * forwards the click to a handler on the target. Each view that gets a listener is also kept in a
 * private field here, so unbind can detach it whether or not the target stores that view. unbind
 * clears the target's fields and all listeners and may succeed only once per binding.
 */
package com.elrirel.ui.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class SideMenu_ViewBinding implements Unbinder {
  /**
   * The bound menu. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SideMenu target;

  /**
   * References to every view given a listener, one field per view. unbind removes each listener
   * before clearing its field.
   */
  private View viewCancelSubscription;

  private View viewEditProfile;

  private View viewFeedback;

  private View viewKeepScreenHolder;

  private View viewGarminConnectDisconnect;

  /**
   * The dev_, share, contact, help, tutorial, legal, settings, upgrade and holder views get a
   * listener but no field on the target. These binding fields are the only handle this class keeps
   * for removing their listeners.
   */
  private View viewDevDump;

  private View viewDevMoveEnd;

  private View viewDevRating;

  private View viewDevSplash;

  private View viewShareApp;

  private View viewShareAppFacebook;

  private View viewShareAppInstagram;

  private View viewContact;

  private View viewHelp;

  private View viewTutorial;

  private View viewLegal;

  private View viewSettings;

  private View viewUpgrade;

  private View viewUpgradeIcon;

  private View viewSignoutHolder;

  private View viewExplicitHolder;

  private View viewProfileHolder;

  private View viewDevServer;

  private View viewDevUpgrade;

  private View viewDevShareLogData;

  private View viewDevTrackingEmail;

  public SideMenu_ViewBinding(SideMenu target) {
    // Uses the menu itself as the root to search, so every id below must be found under the
    // SideMenu view.
    this(target, target);
  }

  public SideMenu_ViewBinding(final SideMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.explicitMixes = Utils.findRequiredViewAsType(source, R.id.check_explicit, "field 'explicitMixes'", CheckBox.class);
    target.explicitDesc = Utils.findRequiredViewAsType(source, R.id.check_explicit_desc, "field 'explicitDesc'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    // Each block below finds a required view, stores it where needed, and attaches a
    // DebouncingOnClickListener. That listener drops clicks arriving before its posted re-enable
    // runs, so a rapid double tap calls the handler once.
    view = Utils.findRequiredView(source, R.id.txt_cancel_subscription, "field 'vCancelSubscription' and method 'onCancelSubscription'");
    target.vCancelSubscription = view;
    viewCancelSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSubscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit_profile, "field 'vEditProfile' and method 'onMessaging'");
    target.vEditProfile = view;
    viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onMessaging can tell which of the views routed to it
        // was tapped: edit profile, feedback, contact, help or tutorial.
        target.onMessaging(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_feedback, "field 'vFeedback', method 'onFeedback', and method 'onMessaging'");
    target.vFeedback = view;
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One click runs both handlers in this order: onFeedback first, then onMessaging with the
        // view.
        target.onFeedback();
        target.onMessaging(p0);
      }
    });
    // The keep-screen holder row and the explicit holder both call onSettings with the clicked
    // view. The checkbox inside the holder is bound below without a listener of its own.
    view = Utils.findRequiredView(source, R.id.check_keep_screen_holder, "field 'vKeepScreen' and method 'onSettings'");
    target.vKeepScreen = view;
    viewKeepScreenHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettings(p0);
      }
    });
    target.cbKeepScreen = Utils.findRequiredViewAsType(source, R.id.check_keep_screen, "field 'cbKeepScreen'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_garmin_connect_disconnect, "field 'vGarminConnectDisconnect' and method 'onGarminConnectDisconnect'");
    // castView checks that the view already found is a TextView and gives the field a typed
    // reference. The listener still goes on the same view.
    target.vGarminConnectDisconnect = Utils.castView(view, R.id.txt_garmin_connect_disconnect, "field 'vGarminConnectDisconnect'", TextView.class);
    viewGarminConnectDisconnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGarminConnectDisconnect(p0);
      }
    });
    // The dev_ ids are also required. A layout that lacks any of them makes this constructor
    // throw, and nothing after that point is bound.
    view = Utils.findRequiredView(source, R.id.dev_dump, "method 'onDatabaseDump'");
    viewDevDump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatabaseDump();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_move_end, "method 'onMoveNearEnd'");
    viewDevMoveEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveNearEnd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_rating, "method 'onShowRating'");
    viewDevRating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRating(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_splash, "method 'onShowSplash'");
    viewDevSplash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowSplash(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_app, "method 'onShareApp'");
    viewShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_app_facebook, "method 'onShareAppFacebook'");
    viewShareAppFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareAppFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_share_app_instagram, "method 'onShareAppInstagram'");
    viewShareAppInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareAppInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_contact, "method 'onMessaging'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessaging(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_help, "method 'onMessaging'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessaging(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tutorial, "method 'onMessaging'");
    viewTutorial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessaging(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_legal, "method 'onLegal'");
    viewLegal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_settings, "method 'openSettings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_upgrade, "method 'onUpgrade'");
    viewUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgrade(p0);
      }
    });
    // The upgrade text and the upgrade icon both call onUpgrade, so tapping either does the same
    // thing.
    view = Utils.findRequiredView(source, R.id.upgrade_icon, "method 'onUpgrade'");
    viewUpgradeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpgrade(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.signout_holder, "method 'onLogout'");
    viewSignoutHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explicit_holder, "method 'onSettings'");
    viewExplicitHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettings(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_holder, "method 'onProfile'");
    viewProfileHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_server, "method 'onServer'");
    viewDevServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_upgrade, "method 'onTestUpgrade'");
    viewDevUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestUpgrade(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_share_log_data, "method 'onShareLogData'");
    viewDevShareLogData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareLogData();
      }
    });
    view = Utils.findRequiredView(source, R.id.dev_tracking_email, "method 'onTrackingEmail'");
    viewDevTrackingEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackingEmail(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SideMenu target = this.target;
    // target is nulled before any clearing, so a second call reaches this throw instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target fields assigned in the constructor are reset. Views that had only a handler
    // were never stored on the target.
    target.explicitMixes = null;
    target.explicitDesc = null;
    target.profileImage = null;
    target.vCancelSubscription = null;
    target.vEditProfile = null;
    target.vFeedback = null;
    target.vKeepScreen = null;
    target.cbKeepScreen = null;
    target.vGarminConnectDisconnect = null;

    // Each anonymous listener holds a reference to target, so removing the listeners stops the
    // views keeping the menu reachable. The binding's own references are dropped afterwards.
    viewCancelSubscription.setOnClickListener(null);
    viewCancelSubscription = null;
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewKeepScreenHolder.setOnClickListener(null);
    viewKeepScreenHolder = null;
    viewGarminConnectDisconnect.setOnClickListener(null);
    viewGarminConnectDisconnect = null;
    viewDevDump.setOnClickListener(null);
    viewDevDump = null;
    viewDevMoveEnd.setOnClickListener(null);
    viewDevMoveEnd = null;
    viewDevRating.setOnClickListener(null);
    viewDevRating = null;
    viewDevSplash.setOnClickListener(null);
    viewDevSplash = null;
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
    viewShareAppFacebook.setOnClickListener(null);
    viewShareAppFacebook = null;
    viewShareAppInstagram.setOnClickListener(null);
    viewShareAppInstagram = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewTutorial.setOnClickListener(null);
    viewTutorial = null;
    viewLegal.setOnClickListener(null);
    viewLegal = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewUpgrade.setOnClickListener(null);
    viewUpgrade = null;
    viewUpgradeIcon.setOnClickListener(null);
    viewUpgradeIcon = null;
    viewSignoutHolder.setOnClickListener(null);
    viewSignoutHolder = null;
    viewExplicitHolder.setOnClickListener(null);
    viewExplicitHolder = null;
    viewProfileHolder.setOnClickListener(null);
    viewProfileHolder = null;
    viewDevServer.setOnClickListener(null);
    viewDevServer = null;
    viewDevUpgrade.setOnClickListener(null);
    viewDevUpgrade = null;
    viewDevShareLogData.setOnClickListener(null);
    viewDevShareLogData = null;
    viewDevTrackingEmail.setOnClickListener(null);
    viewDevTrackingEmail = null;
  }
}
