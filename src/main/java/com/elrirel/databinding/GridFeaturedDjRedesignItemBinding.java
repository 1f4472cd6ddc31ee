/*
 * Wraps one inflated grid_featured_dj_redesign_item layout: a LinearLayout root holding two text
 * views and a rounded image, stored in final fields. inflate builds the tree and delegates to
 * bind, so both entry points apply the same check that all three children are present.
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

public final class GridFeaturedDjRedesignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playsCount;

  @NonNull
  public final RoundedImageView spotlightImage;

  private GridFeaturedDjRedesignItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView playsCount, @NonNull RoundedImageView spotlightImage) {
    this.rootView = rootView;
    this.name = name;
    this.playsCount = playsCount;
    this.spotlightImage = spotlightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFeaturedDjRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFeaturedDjRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.grid_featured_dj_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFeaturedDjRedesignItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if name is found but playsCount is missing,
    // spotlightImage is never searched and the error names playsCount.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playsCount;
      TextView playsCount = ViewBindings.findChildViewById(rootView, id);
      if (playsCount == null) {
        break missingId;
      }

      id = R.id.spotlightImage;
      RoundedImageView spotlightImage = ViewBindings.findChildViewById(rootView, id);
      if (spotlightImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new GridFeaturedDjRedesignItemBinding((LinearLayout) rootView, name, playsCount,
          spotlightImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
