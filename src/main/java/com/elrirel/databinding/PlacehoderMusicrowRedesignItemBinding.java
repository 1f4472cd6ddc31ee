/*
 * Wraps the music row layout, holding its root LinearLayout and five child views (two images, a
 * rounded image, two text views) in final fields so callers reach them without repeated lookups.
 * Both inflate overloads inflate the layout and pass the root to bind, which can also be called
 * directly on a view that already exists. bind looks up each child id in a fixed order and builds
 * the binding only when all five are found; otherwise it throws, naming the first missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PlacehoderMusicrowRedesignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icoPro;

  @NonNull
  public final ImageView mriDjImage;

  @NonNull
  public final TextView mriGenreName;

  @NonNull
  public final RoundedImageView mriImage;

  @NonNull
  public final TextView mriName;

  private PlacehoderMusicrowRedesignItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icoPro, @NonNull ImageView mriDjImage, @NonNull TextView mriGenreName,
      @NonNull RoundedImageView mriImage, @NonNull TextView mriName) {
    this.rootView = rootView;
    this.icoPro = icoPro;
    this.mriDjImage = mriDjImage;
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
  public static PlacehoderMusicrowRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacehoderMusicrowRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params for the
    // root without adding it to the parent. The addView below then attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.placehoder_musicrow_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacehoderMusicrowRedesignItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found. For example, if mri_genre_name is absent the search stops there, and the message
    // names it even if mri_image and mri_name are missing too.
    int id;
    missingId: {
      id = R.id.ico_pro;
      ImageView icoPro = ViewBindings.findChildViewById(rootView, id);
      if (icoPro == null) {
        break missingId;
      }

      id = R.id.mri_dj_image;
      ImageView mriDjImage = ViewBindings.findChildViewById(rootView, id);
      if (mriDjImage == null) {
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

      // The cast requires the bound view's root to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new PlacehoderMusicrowRedesignItemBinding((LinearLayout) rootView, icoPro,
          mriDjImage, mriGenreName, mriImage, mriName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
