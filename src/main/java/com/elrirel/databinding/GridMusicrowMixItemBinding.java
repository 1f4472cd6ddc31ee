/*
 * Binds the mix-item layout, whose root is a LinearLayout, to five child views: a CircleImageView,
 * a RoundedImageView and three TextViews. Callers either use the two inflate overloads or hand an
 * existing view to bind; both paths end in bind, the only place an instance is constructed.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridMusicrowMixItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView mriDjImage;

  @NonNull
  public final TextView mriDjName;

  @NonNull
  public final TextView mriGenreName;

  @NonNull
  public final RoundedImageView mriImage;

  @NonNull
  public final TextView mriName;

  private GridMusicrowMixItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView mriDjImage, @NonNull TextView mriDjName,
      @NonNull TextView mriGenreName, @NonNull RoundedImageView mriImage,
      @NonNull TextView mriName) {
    this.rootView = rootView;
    this.mriDjImage = mriDjImage;
    this.mriDjName = mriDjName;
    this.mriGenreName = mriGenreName;
    this.mriImage = mriImage;
    this.mriName = mriName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMusicrowMixItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowMixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_musicrow_mix_item, parent, false);
    if (attachToParent) {
      // Added after inflation rather than by the inflater, so bind always receives the inflated
      // root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowMixItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.mri_dj_image;
      // findChildViewById returns null when rootView has no descendant with this ID, which sends
      // control to the error path below with id still set.
      CircleImageView mriDjImage = ViewBindings.findChildViewById(rootView, id);
      if (mriDjImage == null) {
        break missingId;
      }

      id = R.id.mri_dj_name;
      TextView mriDjName = ViewBindings.findChildViewById(rootView, id);
      if (mriDjName == null) {
        break missingId;
      }

      id = R.id.mri_genre_name;
      TextView mriGenreName = ViewBindings.findChildViewById(rootView, id);
      if (mriGenreName == null) {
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

      // All five references are non-null here; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new GridMusicrowMixItemBinding((LinearLayout) rootView, mriDjImage, mriDjName,
          mriGenreName, mriImage, mriName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, e.g.
    // ending in id/mri_genre_name if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
