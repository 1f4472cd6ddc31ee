/*
 * Wraps one inflated grid_favorite layout and exposes its seventeen child views as final typed
 * fields: a progress indicator, image and icon views, text labels, wrapper layouts and a
 * Guideline. inflate builds the view tree, using the parent only for layout parameters, and passes
 * the result to bind. bind resolves each child by id in the same order the fields are declared
 * before calling the private constructor. Binding stops at the first missing id and throws, so an
 * instance exists only when all seventeen views were found, and callers can use any field without
 * null checks.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearProgressIndicator downloadProgress;

  @NonNull
  public final ImageView favoriteRightIcon;

  @NonNull
  public final CircleImageView gfDjImage;

  @NonNull
  public final TextView gfDjName;

  @NonNull
  public final RelativeLayout gfDjviewWrapper;

  @NonNull
  public final RoundedImageView gfImage;

  @NonNull
  public final ImageView gfMenu;

  @NonNull
  public final ConstraintLayout gfMixviewWrapper;

  @NonNull
  public final ImageView gfOfflineAvailable;

  @NonNull
  public final TextView gfSubtitle;

  @NonNull
  public final TextView gfTitle;

  @NonNull
  public final LinearLayoutCompat gfTitleLayout;

  /**
   * A ConstraintLayout positioning helper that draws nothing. It is still a required child here,
   * so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final TextView imgNewTag;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView trendingIcon;

  private GridFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator downloadProgress, @NonNull ImageView favoriteRightIcon,
      @NonNull CircleImageView gfDjImage, @NonNull TextView gfDjName,
      @NonNull RelativeLayout gfDjviewWrapper, @NonNull RoundedImageView gfImage,
      @NonNull ImageView gfMenu, @NonNull ConstraintLayout gfMixviewWrapper,
      @NonNull ImageView gfOfflineAvailable, @NonNull TextView gfSubtitle,
      @NonNull TextView gfTitle, @NonNull LinearLayoutCompat gfTitleLayout,
      @NonNull Guideline guideline6, @NonNull TextView imgNewTag, @NonNull LinearLayout layout1,
      @NonNull TextView name, @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.favoriteRightIcon = favoriteRightIcon;
    this.gfDjImage = gfDjImage;
    this.gfDjName = gfDjName;
    this.gfDjviewWrapper = gfDjviewWrapper;
    this.gfImage = gfImage;
    this.gfMenu = gfMenu;
    this.gfMixviewWrapper = gfMixviewWrapper;
    this.gfOfflineAvailable = gfOfflineAvailable;
    this.gfSubtitle = gfSubtitle;
    this.gfTitle = gfTitle;
    this.gfTitleLayout = gfTitleLayout;
    this.guideline6 = guideline6;
    this.imgNewTag = imgNewTag;
    this.layout1 = layout1;
    this.name = name;
    this.trendingIcon = trendingIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's FrameLayout root rather than the
    // parent. Passing attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.grid_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFavoriteBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed sequence and the first null breaks out of this block. Later ids are
    // then never checked, and only the first missing one is reported.
    missingId: {
      id = R.id.downloadProgress;
      // findChildViewById is generic, so each result is cast to the local's declared type on
      // assignment. If the layout puts this id on an unrelated widget class, a ClassCastException
      // is thrown here rather than the missing-view exception below.
      LinearProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.favorite_right_icon;
      ImageView favoriteRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRightIcon == null) {
        break missingId;
      }

      id = R.id.gf_dj_image;
      CircleImageView gfDjImage = ViewBindings.findChildViewById(rootView, id);
      if (gfDjImage == null) {
        break missingId;
      }

      id = R.id.gf_dj_name;
      TextView gfDjName = ViewBindings.findChildViewById(rootView, id);
      if (gfDjName == null) {
        break missingId;
      }

      id = R.id.gf_djview_wrapper;
      RelativeLayout gfDjviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gfDjviewWrapper == null) {
        break missingId;
      }

      id = R.id.gf_image;
      RoundedImageView gfImage = ViewBindings.findChildViewById(rootView, id);
      if (gfImage == null) {
        break missingId;
      }

      id = R.id.gf_menu;
      ImageView gfMenu = ViewBindings.findChildViewById(rootView, id);
      if (gfMenu == null) {
        break missingId;
      }

      id = R.id.gf_mixview_wrapper;
      ConstraintLayout gfMixviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gfMixviewWrapper == null) {
        break missingId;
      }

      id = R.id.gf_offline_available;
      ImageView gfOfflineAvailable = ViewBindings.findChildViewById(rootView, id);
      if (gfOfflineAvailable == null) {
        break missingId;
      }

      id = R.id.gf_subtitle;
      TextView gfSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gfSubtitle == null) {
        break missingId;
      }

      id = R.id.gf_title;
      TextView gfTitle = ViewBindings.findChildViewById(rootView, id);
      if (gfTitle == null) {
        break missingId;
      }

      id = R.id.gf_title_layout;
      LinearLayoutCompat gfTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (gfTitleLayout == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imgNewTag;
      TextView imgNewTag = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTag == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.trendingIcon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new GridFavoriteBinding((FrameLayout) rootView, downloadProgress, favoriteRightIcon,
          gfDjImage, gfDjName, gfDjviewWrapper, gfImage, gfMenu, gfMixviewWrapper,
          gfOfflineAvailable, gfSubtitle, gfTitle, gfTitleLayout, guideline6, imgNewTag, layout1,
          name, trendingIcon);
    }
    // For example, if every view through gfTitleLayout is found but guideline6 is absent, id still
    // holds R.id.guideline6 and the message ends with id/guideline6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
