/*
 * Binds the widget_main_toolbar layout, whose root is a Toolbar, to typed references for its child
 * views. inflate creates the layout, attaches it to a parent only when asked, and passes the new
 * root to bind. bind finds each required child by id in a fixed order and takes the toolbar from
 * the root itself. It throws a NullPointerException naming the first id it cannot find, and
 * otherwise returns an instance with every field set.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WidgetMainToolbarBinding implements ViewBinding {
  /**
   * The same object as toolbar, since bind casts the one root view and passes it for both.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout appIcon;

  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ImageButton search;

  /**
   * Comes from the root, not from a lookup, so it is never the subject of a missing-view
   * exception.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final TextView txtUpgrade;

  @NonNull
  public final ImageView upgradeIcon;

  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final RelativeLayout userIcon;

  private WidgetMainToolbarBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout appIcon,
      @NonNull ImageButton favorites, @NonNull ImageView imgPremium,
      @NonNull CircleImageView imgUser, @NonNull ImageButton search, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarCenteredTitle, @NonNull TextView txtUpgrade,
      @NonNull ImageView upgradeIcon, @NonNull LinearLayout upgradeLayout,
      @NonNull RelativeLayout userIcon) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.favorites = favorites;
    this.imgPremium = imgPremium;
    this.imgUser = imgUser;
    this.search = search;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.txtUpgrade = txtUpgrade;
    this.upgradeIcon = upgradeIcon;
    this.upgradeLayout = upgradeLayout;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the Toolbar root itself, which bind needs;
    // parent only informs its layout params.
    View root = inflater.inflate(R.layout.widget_main_toolbar, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMainToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup leaves this labeled block with id set to the failing id; the code after the
    // block runs only in that case.
    missingId: {
      id = R.id.app_icon;
      RelativeLayout appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.favorites;
      ImageButton favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.imgUser;
      // The view with this id must be a CircleImageView; findChildViewById takes its type from the
      // assignment, so another class fails with ClassCastException.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.search;
      ImageButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Cast without a check after five lookups; a root that is not a Toolbar throws
      // ClassCastException here rather than the missing-view message.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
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

      id = R.id.upgrade_layout;
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RelativeLayout userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      return new WidgetMainToolbarBinding((Toolbar) rootView, appIcon, favorites, imgPremium,
          imgUser, search, toolbar, toolbarCenteredTitle, txtUpgrade, upgradeIcon, upgradeLayout,
          userIcon);
    }
    // Resolves the id to a name, such as one ending in id/upgrade_layout when upgrade_layout is
    // the first view missing, for the exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
