/*
 * Binds the grid_all_dj_item layout, a RelativeLayout root with a name TextView and a
 * RoundedImageView. The inflate overloads inflate it and call bind, which finds the two children
 * in order and throws with the resource name of the first one missing. Only then is the private
 * constructor run, so both fields are non-null.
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

public final class GridAllDjItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView spotlightImage;

  private GridAllDjItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RoundedImageView spotlightImage) {
    this.rootView = rootView;
    this.name = name;
    this.spotlightImage = spotlightImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridAllDjItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridAllDjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_all_dj_item, parent, false);
    // The parent must not be null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridAllDjItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.spotlightImage;
      RoundedImageView spotlightImage = ViewBindings.findChildViewById(rootView, id);
      if (spotlightImage == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new GridAllDjItemBinding((RelativeLayout) rootView, name, spotlightImage);
    }
    // For example, a layout without spotlightImage leaves id as R.id.spotlightImage, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
