/*
 * Holds typed references to the views of the fragment_music_mixes layout, so callers reach them as
 * fields instead of looking them up by id. Callers either call inflate, which inflates the layout
 * and hands the new root to bind, or call bind directly on a root they already have. bind resolves
 * each required view under the root. It then either builds the holder or throws with the resource
 * name of the first id it could not find. Every reference is fixed at construction, and
 * mixContainer and the root are the same FrameLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elrirel.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private; each public field is final
 * and non-null once bind returns.
 */
public final class FragmentMusicMixesBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; bind also stores this same view as mixContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout appIcon;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final FrameLayout mixContainer;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final RecyclerView tabsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtUpgrade;

  @NonNull
  public final ImageView upgradeIcon;

  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final RelativeLayout userIcon;

  /**
   * Only stores the references and does no checks, so the non-null guarantee rests on bind having
   * resolved every view first.
   */
  private FragmentMusicMixesBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout appIcon,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton favorites,
      @NonNull ImageView imgPremium, @NonNull CircleImageView imgUser,
      @NonNull FrameLayout mixContainer, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull RecyclerView tabsList,
      @NonNull Toolbar toolbar, @NonNull TextView txtUpgrade, @NonNull ImageView upgradeIcon,
      @NonNull LinearLayout upgradeLayout, @NonNull RelativeLayout userIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appIcon = appIcon;
    this.coordinatorLayout = coordinatorLayout;
    this.favorites = favorites;
    this.imgPremium = imgPremium;
    this.imgUser = imgUser;
    this.mixContainer = mixContainer;
    this.pullToRefresh = pullToRefresh;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tabsList = tabsList;
    this.toolbar = toolbar;
    this.txtUpgrade = txtUpgrade;
    this.upgradeIcon = upgradeIcon;
    this.upgradeLayout = upgradeLayout;
    this.userIcon = userIcon;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
   * layout params until the view is attached somewhere.
   */
  @NonNull
  public static FragmentMusicMixesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicMixesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than parent; the attach is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_music_mixes, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout: it must be a FrameLayout, and every required
   * id must be among its descendants.
   */
  @NonNull
  public static FragmentMusicMixesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first in this order
    // is reported; with both toolbar and tabsList absent, the message names tabsList.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants but not the root itself; a view of
      // another type under this id fails with ClassCastException at the assignment instead of
      // being reported as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_icon;
      RelativeLayout appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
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
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // The root is used directly because the child-only search would never match it; no null
      // check is needed, but a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout mixContainer = (FrameLayout) rootView;

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabsList;
      RecyclerView tabsList = ViewBindings.findChildViewById(rootView, id);
      if (tabsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only when every lookup succeeded, so every argument is non-null.
      return new FragmentMusicMixesBinding((FrameLayout) rootView, appBarLayout, appIcon,
          coordinatorLayout, favorites, imgPremium, imgUser, mixContainer, pullToRefresh,
          shimmerFrameLayout, tabsList, toolbar, txtUpgrade, upgradeIcon, upgradeLayout, userIcon);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:type/entry name, such as one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it signals a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
