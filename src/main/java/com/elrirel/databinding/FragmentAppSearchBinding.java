/*
 * Binds the search-screen layout to typed view references: a caller inflates the layout, or passes
 * a root that is already inflated, and gets back one object holding the root CoordinatorLayout
 * plus sixteen child views. Both inflate overloads end in bind. bind looks up each required view
 * by id in a fixed order and stops at the first one that is absent, throwing an exception that
 * carries that id's resource name. The constructor is private and bind is its only caller, so
 * every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAppSearchBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; it is the same object that bind stores in
   * mainLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout aiSearchLayout;

  @NonNull
  public final TextView aiSearchText;

  @NonNull
  public final View aiSearchView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout classicSearchLayout;

  @NonNull
  public final TextView classicSearchText;

  @NonNull
  public final View classicSearchView;

  @NonNull
  public final ImageButton favorites;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field always equals
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCenteredTitle;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout userIcon;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private FragmentAppSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout aiSearchLayout, @NonNull TextView aiSearchText,
      @NonNull View aiSearchView, @NonNull AppBarLayout appBarLayout,
      @NonNull RelativeLayout classicSearchLayout, @NonNull TextView classicSearchText,
      @NonNull View classicSearchView, @NonNull ImageButton favorites,
      @NonNull ImageView imgPremium, @NonNull CircleImageView imgUser,
      @NonNull CoordinatorLayout mainLayout, @NonNull FrameLayout searchContainer,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarCenteredTitle,
      @NonNull LinearLayout topLayout, @NonNull RelativeLayout userIcon) {
    this.rootView = rootView;
    this.aiSearchLayout = aiSearchLayout;
    this.aiSearchText = aiSearchText;
    this.aiSearchView = aiSearchView;
    this.appBarLayout = appBarLayout;
    this.classicSearchLayout = classicSearchLayout;
    this.classicSearchText = classicSearchText;
    this.classicSearchView = classicSearchView;
    this.favorites = favorites;
    this.imgPremium = imgPremium;
    this.imgUser = imgUser;
    this.mainLayout = mainLayout;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
    this.toolbarCenteredTitle = toolbarCenteredTitle;
    this.topLayout = topLayout;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for
    // that parent type without attaching the view; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_app_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSearchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the block it names the view
    // that was missing.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return and reaching the
    // exception below. For example, if toolbar is absent, the lookups from aiSearchLayout through
    // searchContainer succeed, id is left at R.id.toolbar, and the message names that resource.
    missingId: {
      id = R.id.aiSearchLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id. The assignment casts the result to the declared type, so a view
      // of another class throws ClassCastException.
      RelativeLayout aiSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchLayout == null) {
        break missingId;
      }

      id = R.id.aiSearchText;
      TextView aiSearchText = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchText == null) {
        break missingId;
      }

      id = R.id.aiSearchView;
      View aiSearchView = ViewBindings.findChildViewById(rootView, id);
      if (aiSearchView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.classicSearchLayout;
      RelativeLayout classicSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (classicSearchLayout == null) {
        break missingId;
      }

      id = R.id.classicSearchText;
      TextView classicSearchText = ViewBindings.findChildViewById(rootView, id);
      if (classicSearchText == null) {
        break missingId;
      }

      id = R.id.classicSearchView;
      View classicSearchView = ViewBindings.findChildViewById(rootView, id);
      if (classicSearchView == null) {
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

      // The root is cast rather than searched for, because findChildViewById never matches the
      // root view itself; a root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_centered_title;
      TextView toolbarCenteredTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenteredTitle == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.user_icon;
      RelativeLayout userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups succeeded; rootView is passed twice, once as the
      // root and once as mainLayout.
      return new FragmentAppSearchBinding((CoordinatorLayout) rootView, aiSearchLayout, aiSearchText,
          aiSearchView, appBarLayout, classicSearchLayout, classicSearchText, classicSearchView,
          favorites, imgPremium, imgUser, mainLayout, searchContainer, toolbar, toolbarCenteredTitle,
          topLayout, userIcon);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
