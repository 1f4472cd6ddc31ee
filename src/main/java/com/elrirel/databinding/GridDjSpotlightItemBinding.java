/*
 * Binds the grid_dj_spotlight_item layout, a RelativeLayout root holding a description text, a
 * rounded image and a title text, to typed fields. inflate inflates the layout without attaching,
 * adds the root to the parent itself when asked, and calls bind. bind finds the three children by
 * ID in a fixed order, returning an instance only if all exist and otherwise throwing with the
 * missing ID's resource name.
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

public final class GridDjSpotlightItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mriDesc;

  @NonNull
  public final RoundedImageView mriImage;

  @NonNull
  public final TextView mriTitle;

  private GridDjSpotlightItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView mriDesc,
      @NonNull RoundedImageView mriImage, @NonNull TextView mriTitle) {
    this.rootView = rootView;
    this.mriDesc = mriDesc;
    this.mriImage = mriImage;
    this.mriTitle = mriTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridDjSpotlightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only shapes the root's layout params; attachToParent true requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static GridDjSpotlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_dj_spotlight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order mri_desc, mri_image, mri_title. If the image and title are
   * both absent, the message names mri_image.
   */
  @NonNull
  public static GridDjSpotlightItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing child ID.
    int id;
    missingId: {
      id = R.id.mri_desc;
      TextView mriDesc = ViewBindings.findChildViewById(rootView, id);
      if (mriDesc == null) {
        break missingId;
      }

      id = R.id.mri_image;
      RoundedImageView mriImage = ViewBindings.findChildViewById(rootView, id);
      if (mriImage == null) {
        break missingId;
      }

      id = R.id.mri_title;
      TextView mriTitle = ViewBindings.findChildViewById(rootView, id);
      if (mriTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups pass, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new GridDjSpotlightItemBinding((RelativeLayout) rootView, mriDesc, mriImage, mriTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
