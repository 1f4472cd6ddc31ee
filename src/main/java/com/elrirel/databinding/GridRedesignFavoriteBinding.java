/*
 * Gives typed access to the nineteen child views of the grid_redesign_favorite layout, which sit
 * under a FrameLayout root. Both inflate overloads inflate that layout and hand the result to
 * bind. bind looks up each child by id in a fixed order and only then calls the private
 * constructor, which is the sole way an instance is made here. A returned binding therefore holds
 * non-null references to all nineteen children. The first child not found ends bind with a
 * NullPointerException naming its resource, and getRoot returns the same root view that bind was
 * given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridRedesignFavoriteBinding implements ViewBinding {
  /**
   * The view that bind received, narrowed to FrameLayout by the cast in bind; it is private and
   * exposed only through getRoot.
   */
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
  public final ImageView gfDrag;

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
  public final Guideline guideline6;

  @NonNull
  public final TextView imgNewTag;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  @NonNull
  public final ImageView trendingIcon;

  /**
   * Private and called only from bind, which has already checked every argument for null, so the
   * references are stored without further checks.
   */
  private GridRedesignFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearProgressIndicator downloadProgress, @NonNull ImageView favoriteRightIcon,
      @NonNull CircleImageView gfDjImage, @NonNull TextView gfDjName,
      @NonNull RelativeLayout gfDjviewWrapper, @NonNull ImageView gfDrag,
      @NonNull RoundedImageView gfImage, @NonNull ImageView gfMenu,
      @NonNull ConstraintLayout gfMixviewWrapper, @NonNull ImageView gfOfflineAvailable,
      @NonNull TextView gfSubtitle, @NonNull TextView gfTitle, @NonNull Guideline guideline6,
      @NonNull TextView imgNewTag, @NonNull LinearLayout layout1,
      @NonNull RelativeLayout layoutMixImage, @NonNull TextView name,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.favoriteRightIcon = favoriteRightIcon;
    this.gfDjImage = gfDjImage;
    this.gfDjName = gfDjName;
    this.gfDjviewWrapper = gfDjviewWrapper;
    this.gfDrag = gfDrag;
    this.gfImage = gfImage;
    this.gfMenu = gfMenu;
    this.gfMixviewWrapper = gfMixviewWrapper;
    this.gfOfflineAvailable = gfOfflineAvailable;
    this.gfSubtitle = gfSubtitle;
    this.gfTitle = gfTitle;
    this.guideline6 = guideline6;
    this.imgNewTag = imgNewTag;
    this.layout1 = layout1;
    this.layoutMixImage = layoutMixImage;
    this.name = name;
    this.ogMixTitleLayout = ogMixTitleLayout;
    this.trendingIcon = trendingIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout rather than View, so callers can use it as a
    // FrameLayout without a cast.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * for the caller to add later.
   */
  @NonNull
  public static GridRedesignFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRedesignFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives parent so the root's layout
    // params suit that parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.grid_redesign_favorite, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static GridRedesignFavoriteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it, and
    // the return inside is reached only when all lookups succeed.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the id of
      // the view just found missing.
      id = R.id.downloadProgress;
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

      id = R.id.gf_drag;
      ImageView gfDrag = ViewBindings.findChildViewById(rootView, id);
      if (gfDrag == null) {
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

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.og_mix_title_layout;
      LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogMixTitleLayout == null) {
        break missingId;
      }

      id = R.id.trendingIcon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type makes
      // bind throw ClassCastException here even though every child was found.
      return new GridRedesignFavoriteBinding((FrameLayout) rootView, downloadProgress,
          favoriteRightIcon, gfDjImage, gfDjName, gfDjviewWrapper, gfDrag, gfImage, gfMenu,
          gfMixviewWrapper, gfOfflineAvailable, gfSubtitle, gfTitle, guideline6, imgNewTag,
          layout1, layoutMixImage, name, ogMixTitleLayout, trendingIcon);
    }
    // Example: if every lookup through gf_drag succeeds but gf_image is not found, id is
    // R.id.gf_image, and the message is "Missing required view with ID: " followed by a name of
    // the form package:id/gf_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
