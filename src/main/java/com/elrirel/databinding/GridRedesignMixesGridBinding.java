/*
 * Gives typed access to the five child views of the grid_redesign_mixes_grid layout, which sit
 * under a ConstraintLayout root. Either inflate overload inflates the layout and passes it to
 * bind. bind looks up each child in turn and builds the instance through the private constructor
 * only when none is missing. Otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridRedesignMixesGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icoPro;

  @NonNull
  public final TextView mriDjName;

  @NonNull
  public final RoundedImageView mriImage;

  @NonNull
  public final TextView mriName;

  @NonNull
  public final TextView mriTag;

  private GridRedesignMixesGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icoPro,
      @NonNull TextView mriDjName, @NonNull RoundedImageView mriImage, @NonNull TextView mriName,
      @NonNull TextView mriTag) {
    this.rootView = rootView;
    this.icoPro = icoPro;
    this.mriDjName = mriDjName;
    this.mriImage = mriImage;
    this.mriName = mriName;
    this.mriTag = mriTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridRedesignMixesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridRedesignMixesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, while parent still shapes the root's
    // layout params; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.grid_redesign_mixes_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridRedesignMixesGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The break statements jump past the return to the shared throw, leaving id set to the failing
    // lookup.
    missingId: {
      id = R.id.ico_pro;
      ImageView icoPro = ViewBindings.findChildViewById(rootView, id);
      if (icoPro == null) {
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

      id = R.id.mri_name;
      TextView mriName = ViewBindings.findChildViewById(rootView, id);
      if (mriName == null) {
        break missingId;
      }

      id = R.id.mri_tag;
      TextView mriTag = ViewBindings.findChildViewById(rootView, id);
      if (mriTag == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown even
      // after all five lookups succeed.
      return new GridRedesignMixesGridBinding((ConstraintLayout) rootView, icoPro, mriDjName,
          mriImage, mriName, mriTag);
    }
    // Example: if ico_pro is absent, the first lookup breaks with id equal to R.id.ico_pro, and
    // none of the other four views is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
