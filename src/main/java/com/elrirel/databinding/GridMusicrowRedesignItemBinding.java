/*
 * Inflates or wraps the grid music row item layout and exposes its five child views as typed
 * fields. Both inflate overloads inflate without attaching, add the root to the parent only when
 * asked, and then call bind. bind looks up each child by ID in a fixed order. It either returns a
 * binding or throws, naming the first ID it could not find.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds grid_musicrow_redesign_item. All five child views are required, so a successful bind
 * never leaves a field null.
 */
public final class GridMusicrowRedesignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icoPro;

  @NonNull
  public final CircleImageView mriDjImage;

  @NonNull
  public final TextView mriGenreName;

  @NonNull
  public final RoundedImageView mriImage;

  @NonNull
  public final TextView mriName;

  private GridMusicrowRedesignItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icoPro, @NonNull CircleImageView mriDjImage,
      @NonNull TextView mriGenreName, @NonNull RoundedImageView mriImage,
      @NonNull TextView mriName) {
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
  public static GridMusicrowRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root is inflated without any parent to build its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMusicrowRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards gives the same result
    // either way; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.grid_musicrow_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMusicrowRedesignItemBinding bind(@NonNull View rootView) {
    // Each required lookup records its ID so a missing view can be reported after the block.
    int id;
    // Any break skips the return and leaves id holding the first missing view. For example, if
    // ico_pro and mri_dj_image are found but mri_genre_name is not, the error names mri_genre_name
    // and the later IDs are never checked.
    missingId: {
      id = R.id.ico_pro;
      ImageView icoPro = ViewBindings.findChildViewById(rootView, id);
      if (icoPro == null) {
        break missingId;
      }

      id = R.id.mri_dj_image;
      CircleImageView mriDjImage = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new GridMusicrowRedesignItemBinding((LinearLayout) rootView, icoPro, mriDjImage,
          mriGenreName, mriImage, mriName);
    }
    // getResourceName gives the full "package:type/entry" name, so the message identifies the view
    // in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
