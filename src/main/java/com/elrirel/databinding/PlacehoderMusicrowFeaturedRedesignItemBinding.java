/*
 * Binds the placehoder_musicrow_featured_redesign_item layout, a RelativeLayout root with eight
 * children: four TextViews, two ImageViews, a LinearLayout and a RoundedImageView. Both inflate
 * overloads build the tree and pass its root to bind, which searches for each child by id in the
 * order the fields are declared. The first missing id stops the search and is reported in a
 * NullPointerException, so a binding exists only when all eight views were found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlacehoderMusicrowFeaturedRedesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView featuredItemTitle;

  @NonNull
  public final ImageView icoPro;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout layoutFeaturedHeight;

  @NonNull
  public final TextView lowerLeft;

  @NonNull
  public final ImageView mriDjImage;

  @NonNull
  public final TextView mriDjName;

  @NonNull
  public final TextView mriDjPlays;

  /**
   * The only child typed from the makeramen library, so the layout must declare it as
   * RoundedImageView or a subclass.
   */
  @NonNull
  public final RoundedImageView mriImage;

  /**
   * Several parameters share the type TextView or ImageView, so a swapped argument would still
   * compile. bind passes the views in declaration order, and both places must change together.
   */
  private PlacehoderMusicrowFeaturedRedesignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView featuredItemTitle, @NonNull ImageView icoPro,
      @NonNull LinearLayout layoutFeaturedHeight, @NonNull TextView lowerLeft,
      @NonNull ImageView mriDjImage, @NonNull TextView mriDjName, @NonNull TextView mriDjPlays,
      @NonNull RoundedImageView mriImage) {
    this.rootView = rootView;
    this.featuredItemTitle = featuredItemTitle;
    this.icoPro = icoPro;
    this.layoutFeaturedHeight = layoutFeaturedHeight;
    this.lowerLeft = lowerLeft;
    this.mriDjImage = mriDjImage;
    this.mriDjName = mriDjName;
    this.mriDjPlays = mriDjPlays;
    this.mriImage = mriImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacehoderMusicrowFeaturedRedesignItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacehoderMusicrowFeaturedRedesignItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. Attachment happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.placehoder_musicrow_featured_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacehoderMusicrowFeaturedRedesignItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, so when several views are absent the message names only
    // the earliest one. For example, if ico_pro and mri_image are both missing, id is R.id.ico_pro
    // at the break and the later ids are never searched.
    missingId: {
      id = R.id.featured_item_title;
      TextView featuredItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredItemTitle == null) {
        break missingId;
      }

      id = R.id.ico_pro;
      ImageView icoPro = ViewBindings.findChildViewById(rootView, id);
      if (icoPro == null) {
        break missingId;
      }

      id = R.id.layoutFeaturedHeight;
      LinearLayout layoutFeaturedHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeaturedHeight == null) {
        break missingId;
      }

      id = R.id.lower_left;
      TextView lowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (lowerLeft == null) {
        break missingId;
      }

      id = R.id.mri_dj_image;
      ImageView mriDjImage = ViewBindings.findChildViewById(rootView, id);
      if (mriDjImage == null) {
        break missingId;
      }

      id = R.id.mri_dj_name;
      TextView mriDjName = ViewBindings.findChildViewById(rootView, id);
      if (mriDjName == null) {
        break missingId;
      }

      id = R.id.mri_dj_plays;
      TextView mriDjPlays = ViewBindings.findChildViewById(rootView, id);
      if (mriDjPlays == null) {
        break missingId;
      }

      id = R.id.mri_image;
      RoundedImageView mriImage = ViewBindings.findChildViewById(rootView, id);
      if (mriImage == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point. The cast to RelativeLayout throws
      // ClassCastException if the layout's root is of another type.
      return new PlacehoderMusicrowFeaturedRedesignItemBinding((RelativeLayout) rootView,
          featuredItemTitle, icoPro, layoutFeaturedHeight, lowerLeft, mriDjImage, mriDjName,
          mriDjPlays, mriImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
