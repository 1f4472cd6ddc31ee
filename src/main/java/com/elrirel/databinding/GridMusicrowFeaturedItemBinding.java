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

public final class GridMusicrowFeaturedItemBinding implements ViewBinding {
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

  private GridMusicrowFeaturedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView featuredItemTitle, @NonNull TextView lowerLeft,
      @NonNull TextView lowerRight, @NonNull TextView mriDjName,
      @NonNull RoundedImageView mriImage) {
    this.rootView = rootView;
    this.featuredItemTitle = featuredItemTitle;
    this.lowerLeft = lowerLeft;
    this.lowerRight = lowerRight;
    this.mriDjName = mriDjName;
    this.mriImage = mriImage;
  }

  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the BPM, carousel and DJ bindings,
   * because bind casts the root to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMusicrowFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_musicrow_featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowFeaturedItemBinding bind(@NonNull View rootView) {
    // Each required lookup records its ID so a missing view can be reported after the block.
    int id;
    // Checks follow the order featured_item_title, lower_left, lower_right, mri_dj_name,
    // mri_image; if both corner texts are missing, only lower_left is reported.
    missingId: {
      id = R.id.featured_item_title;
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

      return new GridMusicrowFeaturedItemBinding((RelativeLayout) rootView, featuredItemTitle,
          lowerLeft, lowerRight, mriDjName, mriImage);
    }
    // The message carries the full resource name from getResourceName rather than the raw integer,
    // so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
