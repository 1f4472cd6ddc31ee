/*
 * Gives typed, non-null access to the eight child views of the featured-item row layout. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind, which
 * resolves every child before the private constructor stores them; bind also works on a view
 * inflated elsewhere. An instance holds only these view references and exists only once all eight
 * children were found.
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

public final class GridMusicrowFeaturedRedesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView featuredItemTitle;

  @NonNull
  public final ImageView icoPro;

  @NonNull
  public final LinearLayout layoutFeaturedHeight;

  @NonNull
  public final TextView lowerLeft;

  @NonNull
  public final CircleImageView mriDjImage;

  @NonNull
  public final TextView mriDjName;

  @NonNull
  public final TextView mriDjPlays;

  @NonNull
  public final RoundedImageView mriImage;

  private GridMusicrowFeaturedRedesignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView featuredItemTitle, @NonNull ImageView icoPro,
      @NonNull LinearLayout layoutFeaturedHeight, @NonNull TextView lowerLeft,
      @NonNull CircleImageView mriDjImage, @NonNull TextView mriDjName, @NonNull TextView mriDjPlays,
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
  public static GridMusicrowFeaturedRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element produce no layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowFeaturedRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; adding the
    // view is left to the check below.
    View root = inflater.inflate(R.layout.grid_musicrow_featured_redesign_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowFeaturedRedesignItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    missingId: {
      id = R.id.featured_item_title;
      // findChildViewById searches below rootView only, not the root itself, and returns null on
      // no match; a match of another class throws ClassCastException instead of breaking out.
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
      CircleImageView mriDjImage = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new GridMusicrowFeaturedRedesignItemBinding((RelativeLayout) rootView,
          featuredItemTitle, icoPro, layoutFeaturedHeight, lowerLeft, mriDjImage, mriDjName,
          mriDjPlays, mriImage);
    }
    // Example: if lower_left is absent, id holds R.id.lower_left and the message ends with its
    // full resource name, of the form package:id/lower_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
