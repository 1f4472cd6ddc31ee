/*
 * Binds the marketing-item row layout, a RelativeLayout root, to five child views: four TextViews
 * and one RoundedImageView. inflate creates the tree and defers to bind, which looks the children
 * up in a fixed order and either builds the binding or throws, so a caller never receives a partly
 * filled instance.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridMusicrowMarketingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView featuredItemTitle;

  @NonNull
  public final TextView lowerLeft;

  @NonNull
  public final TextView lowerRight;

  @NonNull
  public final TextView mriDjName;

  @NonNull
  public final RoundedImageView mriImage;

  private GridMusicrowMarketingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView featuredItemTitle, @NonNull TextView lowerLeft,
      @NonNull TextView lowerRight, @NonNull TextView mriDjName, @NonNull RoundedImageView mriImage) {
    this.rootView = rootView;
    this.featuredItemTitle = featuredItemTitle;
    this.lowerLeft = lowerLeft;
    this.lowerRight = lowerRight;
    this.mriDjName = mriDjName;
    this.mriImage = mriImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMusicrowMarketingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowMarketingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_musicrow_marketing_item, parent, false);
    if (attachToParent) {
      // Only valid with a parent supplied; when attachToParent is true and parent is null this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowMarketingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.featured_item_title;
      // Each lookup sets id first, so when several views are absent the reported one is the first
      // in this order: featured_item_title, lower_left, lower_right, mri_dj_name, mri_image.
      TextView featuredItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemTitle == null) {
        break missingId;
      }

      id = R.id.lower_left;
      TextView lowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (lowerLeft == null) {
        break missingId;
      }

      id = R.id.lower_right;
      TextView lowerRight = ViewBindings.findChildViewById(rootView, id);
      if (lowerRight == null) {
        break missingId;
      }

      id = R.id.mri_dj_name;
      TextView mriDjName = ViewBindings.findChildViewById(rootView, id);
      if (mriDjName == null) {
        break missingId;
      }

      id = R.id.mri_image;
      RoundedImageView mriImage = ViewBindings.findChildViewById(rootView, id);
      if (mriImage == null) {
        break missingId;
      }

      // Requires the given view to be a RelativeLayout; the cast runs only after all five children
      // resolved.
      return new GridMusicrowMarketingItemBinding((RelativeLayout) rootView, featuredItemTitle,
          lowerLeft, lowerRight, mriDjName, mriImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required ID is signalled as a NullPointerException carrying the
    // resource name, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
