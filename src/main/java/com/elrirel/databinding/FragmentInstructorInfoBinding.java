/*
 * Binds the instructor-info layout, a CoordinatorLayout that holds an app bar, a collapsing
 * toolbar, an image header, count and label text views, and favorite and share image views.
 * inflate builds the tree from the layout resource and hands the root to bind. bind looks up the
 * 23 required children one after another and gives up at the first that is absent, throwing with
 * its resource name. When every lookup succeeds, it passes all the views to the private
 * constructor. The binding holds only these view references and does not change them after
 * creation.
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

public final class FragmentInstructorInfoBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot with its concrete type.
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
  public final ImageView djInfoFavoriteButton;

  @NonNull
  public final TextView djInfoFollowerCount;

  @NonNull
  public final TextView djInfoFollowerLabel;

  @NonNull
  public final TextView djInfoMixesCount;

  @NonNull
  public final TextView djInfoMixesLabel;

  @NonNull
  public final TextView djInfoName;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that class
   * under dj_info_picture.
   */
  @NonNull
  public final CircleImageView djInfoPicture;

  @NonNull
  public final TextView djInfoPlaysCount;

  @NonNull
  public final TextView djInfoPlaysLabel;

  @NonNull
  public final ImageView djInfoShareButton;

  @NonNull
  public final ImageView djPhotoBackground;

  @NonNull
  public final ImageView djThumbnail;

  @NonNull
  public final TextView filterText;

  /**
   * A Material AppBarLayout, separate from the appcompat Toolbar held in toolbar; each field's
   * type must match the view declared under its id.
   */
  @NonNull
  public final AppBarLayout gopToolbar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView trainer;

  /**
   * Private so that bind is the only creator, which means all 23 view fields arrive already
   * checked non-null.
   */
  private FragmentInstructorInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout belowLayout, @NonNull ProgressBar centerProgress,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView djBack,
      @NonNull LinearLayout djInfo, @NonNull TextView djInfoAbout,
      @NonNull ImageView djInfoFavoriteButton, @NonNull TextView djInfoFollowerCount,
      @NonNull TextView djInfoFollowerLabel, @NonNull TextView djInfoMixesCount,
      @NonNull TextView djInfoMixesLabel, @NonNull TextView djInfoName,
      @NonNull CircleImageView djInfoPicture, @NonNull TextView djInfoPlaysCount,
      @NonNull TextView djInfoPlaysLabel, @NonNull ImageView djInfoShareButton,
      @NonNull ImageView djPhotoBackground, @NonNull ImageView djThumbnail,
      @NonNull TextView filterText, @NonNull AppBarLayout gopToolbar,
      @NonNull LinearLayout infoLayout, @NonNull Toolbar toolbar, @NonNull TextView trainer) {
    this.rootView = rootView;
    this.belowLayout = belowLayout;
    this.centerProgress = centerProgress;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.djBack = djBack;
    this.djInfo = djInfo;
    this.djInfoAbout = djInfoAbout;
    this.djInfoFavoriteButton = djInfoFavoriteButton;
    this.djInfoFollowerCount = djInfoFollowerCount;
    this.djInfoFollowerLabel = djInfoFollowerLabel;
    this.djInfoMixesCount = djInfoMixesCount;
    this.djInfoMixesLabel = djInfoMixesLabel;
    this.djInfoName = djInfoName;
    this.djInfoPicture = djInfoPicture;
    this.djInfoPlaysCount = djInfoPlaysCount;
    this.djInfoPlaysLabel = djInfoPlaysLabel;
    this.djInfoShareButton = djInfoShareButton;
    this.djPhotoBackground = djPhotoBackground;
    this.djThumbnail = djThumbnail;
    this.filterText = filterText;
    this.gopToolbar = gopToolbar;
    this.infoLayout = infoLayout;
    this.toolbar = toolbar;
    this.trainer = trainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout, narrowing the View return that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static FragmentInstructorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the layout's root and not the
    // parent. Attaching happens afterwards, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_instructor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructorInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order and only the first absent view is reported. A layout missing
      // both belowLayout and trainer reports only belowLayout.
      id = R.id.belowLayout;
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
      // CollapsingToolbarLayout comes from the Material library. A different view type under this
      // id throws ClassCastException here rather than the missing-view error.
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
      // If a plain ImageView sits under this id, the assignment to CircleImageView throws
      // ClassCastException.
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
      // Looked up under gop_toolbar, while the Toolbar type is looked up under toolbar further
      // down. Changing either id's view type in the layout breaks its assignment.
      AppBarLayout gopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gopToolbar == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use
      // the appcompat class under this id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainer;
      TextView trainer = ViewBindings.findChildViewById(rootView, id);
      if (trainer == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view. The root cast throws ClassCastException
      // if the top view is not a CoordinatorLayout.
      return new FragmentInstructorInfoBinding((CoordinatorLayout) rootView, belowLayout,
          centerProgress, collapsingToolbarLayout, djBack, djInfo, djInfoAbout, djInfoFavoriteButton,
          djInfoFollowerCount, djInfoFollowerLabel, djInfoMixesCount, djInfoMixesLabel, djInfoName,
          djInfoPicture, djInfoPlaysCount, djInfoPlaysLabel, djInfoShareButton, djPhotoBackground,
          djThumbnail, filterText, gopToolbar, infoLayout, toolbar, trainer);
    }
    // id still holds the id whose lookup failed, because each id is assigned before its lookup and
    // break skips every later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
