/*
 * Binds the grid_organize_favorite_mix layout, whose root is a FrameLayout, to eighteen typed view
 * fields. Callers either inflate through one of the two inflate methods or pass an already
 * inflated root to bind. Both routes end in bind, which resolves every view by id in declaration
 * order and builds the instance only when all are present. The views include a ConstraintLayout
 * guideline, a drag icon, a menu icon and a LinearProgressIndicator, and each one is required. If
 * any view is missing, bind throws a NullPointerException naming the first missing id, and no
 * partial binding is returned.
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

/**
 * Immutable after construction: every reference is final and assigned once, so holders for
 * recycled items can be reused without re-lookup.
 */
public final class GridOrganizeFavoriteMixBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; bind throws ClassCastException when the inflated root is not
   * a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final TextView djName;

  @NonNull
  public final LinearProgressIndicator downloadProgress;

  @NonNull
  public final RelativeLayout gfDjviewWrapper;

  /**
   * A Guideline has no visible content but still counts as a required view, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView iconDrag;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final ImageView iconOfflineAvailable;

  @NonNull
  public final TextView imgNewTag;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final ConstraintLayout layoutMix;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final RoundedImageView mixImage;

  @NonNull
  public final TextView mixSubtitle;

  @NonNull
  public final TextView mixTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  @NonNull
  public final ImageView trendingIcon;

  private GridOrganizeFavoriteMixBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView djImage, @NonNull TextView djName,
      @NonNull LinearProgressIndicator downloadProgress,
      @NonNull RelativeLayout gfDjviewWrapper, @NonNull Guideline guideline6,
      @NonNull ImageView iconDrag, @NonNull ImageView iconMenu,
      @NonNull ImageView iconOfflineAvailable, @NonNull TextView imgNewTag,
      @NonNull LinearLayout layout1, @NonNull ConstraintLayout layoutMix,
      @NonNull RelativeLayout layoutMixImage, @NonNull RoundedImageView mixImage,
      @NonNull TextView mixSubtitle, @NonNull TextView mixTitle, @NonNull TextView name,
      @NonNull LinearLayout ogMixTitleLayout, @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
    this.djImage = djImage;
    this.djName = djName;
    this.downloadProgress = downloadProgress;
    this.gfDjviewWrapper = gfDjviewWrapper;
    this.guideline6 = guideline6;
    this.iconDrag = iconDrag;
    this.iconMenu = iconMenu;
    this.iconOfflineAvailable = iconOfflineAvailable;
    this.imgNewTag = imgNewTag;
    this.layout1 = layout1;
    this.layoutMix = layoutMix;
    this.layoutMixImage = layoutMixImage;
    this.mixImage = mixImage;
    this.mixSubtitle = mixSubtitle;
    this.mixTitle = mixTitle;
    this.name = name;
    this.ogMixTitleLayout = ogMixTitleLayout;
    this.trendingIcon = trendingIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridOrganizeFavoriteMixBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridOrganizeFavoriteMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false stops the inflater from attaching, so the
    // value returned is the layout root itself. That matters because bind casts that value to
    // FrameLayout, and an attached inflate would return the parent instead.
    View root = inflater.inflate(R.layout.grid_organize_favorite_mix, parent, false);
    if (attachToParent) {
      // Explicit attach step; a true flag with a null parent cannot work here, so the parent must
      // be provided whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs eighteen id lookups at most; the first null result stops the search, so the later
   * lookups never run.
   */
  @NonNull
  public static GridOrganizeFavoriteMixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the failing view. For
    // example, if djImage exists but djName does not, the loop breaks at the second check and id
    // equals R.id.djName.
    missingId: {
      id = R.id.djImage;
      CircleImageView djImage = ViewBindings.findChildViewById(rootView, id);
      if (djImage == null) {
        break missingId;
      }

      id = R.id.djName;
      TextView djName = ViewBindings.findChildViewById(rootView, id);
      if (djName == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      LinearProgressIndicator downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.gf_djview_wrapper;
      RelativeLayout gfDjviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gfDjviewWrapper == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iconDrag;
      ImageView iconDrag = ViewBindings.findChildViewById(rootView, id);
      if (iconDrag == null) {
        break missingId;
      }

      id = R.id.iconMenu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.iconOfflineAvailable;
      ImageView iconOfflineAvailable = ViewBindings.findChildViewById(rootView, id);
      if (iconOfflineAvailable == null) {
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

      id = R.id.layoutMix;
      ConstraintLayout layoutMix = ViewBindings.findChildViewById(rootView, id);
      if (layoutMix == null) {
        break missingId;
      }

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.mixImage;
      RoundedImageView mixImage = ViewBindings.findChildViewById(rootView, id);
      if (mixImage == null) {
        break missingId;
      }

      id = R.id.mixSubtitle;
      TextView mixSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mixSubtitle == null) {
        break missingId;
      }

      id = R.id.mixTitle;
      TextView mixTitle = ViewBindings.findChildViewById(rootView, id);
      if (mixTitle == null) {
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

      // Only reachable when no break occurred; the argument order must match the constructor's
      // parameter order exactly, since several parameters share the same view types.
      return new GridOrganizeFavoriteMixBinding((FrameLayout) rootView, djImage, djName,
          downloadProgress, gfDjviewWrapper, guideline6, iconDrag, iconMenu, iconOfflineAvailable,
          imgNewTag, layout1, layoutMix, layoutMixImage, mixImage, mixSubtitle, mixTitle, name,
          ogMixTitleLayout, trendingIcon);
    }
    // Converts the id into its package:type/entry resource name for the exception message, so a
    // layout and binding that disagree can be spotted from the stack trace alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
