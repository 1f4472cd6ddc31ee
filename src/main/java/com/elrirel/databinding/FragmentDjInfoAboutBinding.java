/*
 * Gives typed access to the views of the fragment_dj_info_about layout, so callers need not look
 * each one up by ID. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind checks each required child in a fixed order, stops at the first one that is
 * absent, and otherwise passes them all to the private constructor. The object holds only final
 * references set at construction and keeps no other state. The root must be a CoordinatorLayout,
 * because bind casts it to that type.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds 26 required child views plus the root, and none of them is ever null: bind throws before
 * construction if any lookup fails, so callers can use each field without a null check.
 */
public final class FragmentDjInfoAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout belowLayout;

  @NonNull
  public final ProgressBar centerProgress;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView djBack;

  @NonNull
  public final LinearLayout djInfo;

  @NonNull
  public final TextView djInfoAbout;

  @NonNull
  public final ImageView djInfoFacebookButton;

  @NonNull
  public final ImageView djInfoFavoriteButton;

  @NonNull
  public final TextView djInfoFollowerCount;

  @NonNull
  public final TextView djInfoFollowerLabel;

  @NonNull
  public final ImageView djInfoInstagramButton;

  @NonNull
  public final TextView djInfoMixesCount;

  @NonNull
  public final TextView djInfoMixesLabel;

  @NonNull
  public final TextView djInfoName;

  @NonNull
  public final CircleImageView djInfoPicture;

  @NonNull
  public final TextView djInfoPlaysCount;

  @NonNull
  public final TextView djInfoPlaysLabel;

  @NonNull
  public final ImageView djInfoShareButton;

  @NonNull
  public final ImageView djInfoTwitterButton;

  @NonNull
  public final ImageView djPhotoBackground;

  @NonNull
  public final ImageView djThumbnail;

  @NonNull
  public final TextView filterText;

  /**
   * Typed as the AppBarLayout; the androidx Toolbar is held separately in the toolbar field.
   */
  @NonNull
  public final AppBarLayout gopToolbar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout socialMediaLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it just stores the references.
   */
  private FragmentDjInfoAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout belowLayout, @NonNull ProgressBar centerProgress,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView djBack,
      @NonNull LinearLayout djInfo, @NonNull TextView djInfoAbout,
      @NonNull ImageView djInfoFacebookButton, @NonNull ImageView djInfoFavoriteButton,
      @NonNull TextView djInfoFollowerCount, @NonNull TextView djInfoFollowerLabel,
      @NonNull ImageView djInfoInstagramButton, @NonNull TextView djInfoMixesCount,
      @NonNull TextView djInfoMixesLabel, @NonNull TextView djInfoName,
      @NonNull CircleImageView djInfoPicture, @NonNull TextView djInfoPlaysCount,
      @NonNull TextView djInfoPlaysLabel, @NonNull ImageView djInfoShareButton,
      @NonNull ImageView djInfoTwitterButton, @NonNull ImageView djPhotoBackground,
      @NonNull ImageView djThumbnail, @NonNull TextView filterText,
      @NonNull AppBarLayout gopToolbar, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout socialMediaLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.belowLayout = belowLayout;
    this.centerProgress = centerProgress;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.djBack = djBack;
    this.djInfo = djInfo;
    this.djInfoAbout = djInfoAbout;
    this.djInfoFacebookButton = djInfoFacebookButton;
    this.djInfoFavoriteButton = djInfoFavoriteButton;
    this.djInfoFollowerCount = djInfoFollowerCount;
    this.djInfoFollowerLabel = djInfoFollowerLabel;
    this.djInfoInstagramButton = djInfoInstagramButton;
    this.djInfoMixesCount = djInfoMixesCount;
    this.djInfoMixesLabel = djInfoMixesLabel;
    this.djInfoName = djInfoName;
    this.djInfoPicture = djInfoPicture;
    this.djInfoPlaysCount = djInfoPlaysCount;
    this.djInfoPlaysLabel = djInfoPlaysLabel;
    this.djInfoShareButton = djInfoShareButton;
    this.djInfoTwitterButton = djInfoTwitterButton;
    this.djPhotoBackground = djPhotoBackground;
    this.djThumbnail = djThumbnail;
    this.filterText = filterText;
    this.gopToolbar = gopToolbar;
    this.infoLayout = infoLayout;
    this.socialMediaLayout = socialMediaLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout that was passed to bind, the same instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater ignores the layout
   * params declared on the root, so a caller that needs them should use the three-argument
   * overload.
   */
  @NonNull
  public static FragmentDjInfoAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentDjInfoAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // without adding it yet; attachment, if requested, happens explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_dj_info_about, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind then throws, the root stays added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, provided it is a CoordinatorLayout whose subtree
   * contains every ID checked below.
   */
  @NonNull
  public static FragmentDjInfoAboutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked; after a failed lookup it still names that view, which
    // is what the message after the block reports.
    int id;
    // Each break leaves this labeled block, skipping the constructor call and falling through to
    // the throw. Lookups run in the listed order, so if both dj_back and toolbar are absent, only
    // dj_back is reported.
    missingId: {
      id = R.id.belowLayout;
      // Searches below rootView for this ID and returns null when nothing matches.
      LinearLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.centerProgress;
      ProgressBar centerProgress = ViewBindings.findChildViewById(rootView, id);
      if (centerProgress == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // Assigning the generic lookup to a typed local casts its result, so a view of a different
      // class under an expected ID fails with a ClassCastException here, not with the missing-view
      // error.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dj_back;
      ImageView djBack = ViewBindings.findChildViewById(rootView, id);
      if (djBack == null) {
        break missingId;
      }

      id = R.id.dj_info;
      LinearLayout djInfo = ViewBindings.findChildViewById(rootView, id);
      if (djInfo == null) {
        break missingId;
      }

      id = R.id.dj_info_about;
      TextView djInfoAbout = ViewBindings.findChildViewById(rootView, id);
      if (djInfoAbout == null) {
        break missingId;
      }

      id = R.id.dj_info_facebook_button;
      ImageView djInfoFacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFacebookButton == null) {
        break missingId;
      }

      id = R.id.dj_info_favorite_button;
      ImageView djInfoFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFavoriteButton == null) {
        break missingId;
      }

      id = R.id.dj_info_follower_count;
      TextView djInfoFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFollowerCount == null) {
        break missingId;
      }

      id = R.id.dj_info_follower_label;
      TextView djInfoFollowerLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoFollowerLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_instagram_button;
      ImageView djInfoInstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoInstagramButton == null) {
        break missingId;
      }

      id = R.id.dj_info_mixes_count;
      TextView djInfoMixesCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoMixesCount == null) {
        break missingId;
      }

      id = R.id.dj_info_mixes_label;
      TextView djInfoMixesLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoMixesLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_name;
      TextView djInfoName = ViewBindings.findChildViewById(rootView, id);
      if (djInfoName == null) {
        break missingId;
      }

      id = R.id.dj_info_picture;
      CircleImageView djInfoPicture = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPicture == null) {
        break missingId;
      }

      id = R.id.dj_info_plays_count;
      TextView djInfoPlaysCount = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPlaysCount == null) {
        break missingId;
      }

      id = R.id.dj_info_plays_label;
      TextView djInfoPlaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (djInfoPlaysLabel == null) {
        break missingId;
      }

      id = R.id.dj_info_share_button;
      ImageView djInfoShareButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoShareButton == null) {
        break missingId;
      }

      id = R.id.dj_info_twitter_button;
      ImageView djInfoTwitterButton = ViewBindings.findChildViewById(rootView, id);
      if (djInfoTwitterButton == null) {
        break missingId;
      }

      id = R.id.dj_photo_background;
      ImageView djPhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (djPhotoBackground == null) {
        break missingId;
      }

      id = R.id.djThumbnail;
      ImageView djThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (djThumbnail == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.gop_toolbar;
      AppBarLayout gopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gopToolbar == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.socialMediaLayout;
      LinearLayout socialMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaLayout == null) {
        break missingId;
      }

      // The last required view; getting past this check means all 26 lookups succeeded.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is the only check of the root type; a root of any other class throws
      // ClassCastException here, after every child lookup has passed.
      return new FragmentDjInfoAboutBinding((CoordinatorLayout) rootView, belowLayout, centerProgress,
          collapsingToolbarLayout, djBack, djInfo, djInfoAbout, djInfoFacebookButton,
          djInfoFavoriteButton, djInfoFollowerCount, djInfoFollowerLabel, djInfoInstagramButton,
          djInfoMixesCount, djInfoMixesLabel, djInfoName, djInfoPicture, djInfoPlaysCount,
          djInfoPlaysLabel, djInfoShareButton, djInfoTwitterButton, djPhotoBackground, djThumbnail,
          filterText, gopToolbar, infoLayout, socialMediaLayout, toolbar);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, for example
    // one ending in id/dj_back, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no instance ever exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
