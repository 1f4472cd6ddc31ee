/*
 * Gives typed access to the eleven child views of the grid_redesign_mix_item layout, which sit
 * under a RelativeLayout root. The inflate overloads inflate the layout and pass it to bind. bind
 * finds each child by id and only then builds the instance through the private constructor, so
 * every field of a returned binding is non-null. The first child that cannot be found stops bind
 * with a NullPointerException carrying its resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridRedesignMixItemBinding implements ViewBinding {
  /**
   * The root handed to bind and cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imgNewTag;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPopular;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final CircleImageView mriDjImage;

  @NonNull
  public final TextView mriDjName;

  @NonNull
  public final TextView mriGenreNamePlays;

  @NonNull
  public final RoundedImageView mriImage;

  @NonNull
  public final TextView mriName;

  @NonNull
  public final LinearLayout ogMixTitleLayout;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private GridRedesignMixItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imgNewTag, @NonNull ImageView imgPlay, @NonNull ImageView imgPopular,
      @NonNull LinearLayout layout1, @NonNull RelativeLayout layoutMixImage,
      @NonNull CircleImageView mriDjImage, @NonNull TextView mriDjName,
      @NonNull TextView mriGenreNamePlays, @NonNull RoundedImageView mriImage,
      @NonNull TextView mriName, @NonNull LinearLayout ogMixTitleLayout) {
    this.rootView = rootView;
    this.imgNewTag = imgNewTag;
    this.imgPlay = imgPlay;
    this.imgPopular = imgPopular;
    this.layout1 = layout1;
    this.layoutMixImage = layoutMixImage;
    this.mriDjImage = mriDjImage;
    this.mriDjName = mriDjName;
    this.mriGenreNamePlays = mriGenreNamePlays;
    this.mriImage = mriImage;
    this.mriName = mriName;
    this.ogMixTitleLayout = ogMixTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, which leaves the root free for the
   * caller to add.
   */
  @NonNull
  public static GridRedesignMixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRedesignMixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root take layout params suited to
    // parent without being added yet.
    View root = inflater.inflate(R.layout.grid_redesign_mix_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRedesignMixItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves the labeled block and falls through to the error path below; the return
    // inside is reached only if all eleven lookups find a view.
    missingId: {
      id = R.id.imgNewTag;
      TextView imgNewTag = ViewBindings.findChildViewById(rootView, id);
      if (imgNewTag == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported: if both img_play and mri_name were absent,
      // img_play is named because it is checked first.
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPopular;
      ImageView imgPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgPopular == null) {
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

      id = R.id.mri_dj_image;
      CircleImageView mriDjImage = ViewBindings.findChildViewById(rootView, id);
      if (mriDjImage == null) {
        break missingId;
      }

      id = R.id.mri_dj_name;
      TextView mriDjName = ViewBindings.findChildViewById(rootView, id);
      if (mriDjName == null) {
        break missingId;
      }

      id = R.id.mri_genre_name_plays;
      TextView mriGenreNamePlays = ViewBindings.findChildViewById(rootView, id);
      if (mriGenreNamePlays == null) {
        break missingId;
      }

      id = R.id.mri_image;
      RoundedImageView mriImage = ViewBindings.findChildViewById(rootView, id);
      if (mriImage == null) {
        break missingId;
      }

      id = R.id.mri_name;
      TextView mriName = ViewBindings.findChildViewById(rootView, id);
      if (mriName == null) {
        break missingId;
      }

      id = R.id.og_mix_title_layout;
      LinearLayout ogMixTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ogMixTitleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new GridRedesignMixItemBinding((RelativeLayout) rootView, imgNewTag, imgPlay,
          imgPopular, layout1, layoutMixImage, mriDjImage, mriDjName, mriGenreNamePlays, mriImage,
          mriName, ogMixTitleLayout);
    }
    // Example: with mri_dj_image absent, id still equals R.id.mri_dj_image at this point, so the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
