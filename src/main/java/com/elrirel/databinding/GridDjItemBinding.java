/*
 * Binds the grid_dj_item layout, a SquareRelativeLayout root holding a square image and name and
 * tags text views, to typed fields. inflate inflates the layout without attaching it, adds the
 * root to the parent itself when asked, and passes the root to bind. bind finds the three children
 * by ID and returns an instance only if all exist; otherwise it throws with the missing ID's
 * resource name.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.SquareRelativeLayout;
import com.elrirel.ui.widget.image.SquareImageView;

public final class GridDjItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tags;

  private GridDjItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull SquareImageView image,
      @NonNull TextView name, @NonNull TextView tags) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.tags = tags;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridDjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static GridDjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_dj_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order image, name, tags. If name and tags are both missing, the
   * message names name.
   */
  @NonNull
  public static GridDjItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing child ID.
    int id;
    missingId: {
      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The SquareRelativeLayout cast is the last step, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new GridDjItemBinding((SquareRelativeLayout) rootView, image, name, tags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
