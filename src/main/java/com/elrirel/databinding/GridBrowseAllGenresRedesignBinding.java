/*
 * Binds the grid_browse_all_genres_redesign layout, a LinearLayout root with a circular image, a
 * genre name text, a rounded image and a name text, to typed fields. inflate inflates the layout
 * without attaching it, adds the root to the parent itself if requested, and passes the root to
 * bind. bind finds the four children by ID, returns an instance when all exist and otherwise
 * throws. No child is stored a second time under the root's own type.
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

public final class GridBrowseAllGenresRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView mriDjImage;

  @NonNull
  public final TextView mriGenreName;

  @NonNull
  public final RoundedImageView mriImage;

  @NonNull
  public final TextView mriName;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private GridBrowseAllGenresRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView mriDjImage, @NonNull TextView mriGenreName,
      @NonNull RoundedImageView mriImage, @NonNull TextView mriName) {
    this.rootView = rootView;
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
  public static GridBrowseAllGenresRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params for the root; attachToParent true with a null
   * parent fails when addView is called.
   */
  @NonNull
  public static GridBrowseAllGenresRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_browse_all_genres_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order mri_dj_image, mri_genre_name, mri_image, mri_name. With only
   * mri_image and mri_name missing, the message names mri_image.
   */
  @NonNull
  public static GridBrowseAllGenresRedesignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing child ID.
    int id;
    missingId: {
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

      // The LinearLayout cast is the last step, so a root of another type passes every lookup and
      // then fails with ClassCastException.
      return new GridBrowseAllGenresRedesignBinding((LinearLayout) rootView, mriDjImage,
          mriGenreName, mriImage, mriName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
