/*
 * Binds the grid_dj_redesign_item layout, a LinearLayout root with a rounded image and name and
 * play-count text views, to typed fields. inflate inflates the layout detached, adds the root to
 * the parent itself when asked, and then calls bind. bind resolves the three children by ID in
 * order and returns an instance only when all are present; otherwise it throws naming the first ID
 * not found.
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

public final class GridDjRedesignItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView playsCount;

  private GridDjRedesignItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView name, @NonNull TextView playsCount) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.playsCount = playsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridDjRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout params for the root; with attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static GridDjRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_dj_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is image, name, playsCount. A layout lacking only name and playsCount fails naming name.
   * A view of the wrong class under one of these IDs throws ClassCastException when it is assigned
   * to its typed local.
   */
  @NonNull
  public static GridDjRedesignItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing child ID.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      // Cast last, so a root that is not a LinearLayout passes all three lookups before failing
      // with ClassCastException.
      return new GridDjRedesignItemBinding((LinearLayout) rootView, image, name, playsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
