/*
 * Binds the DJ item layout, keeping the root LinearLayout, a rounded image and two text views in
 * final fields. Inflation and direct binding both go through bind, which searches the root for the
 * image, name and tags ids in that order and throws at the first one missing.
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

public final class PlaceholderDjItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tags;

  private PlaceholderDjItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView name, @NonNull TextView tags) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.tags = tags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderDjItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderDjItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but without attaching. Attaching happens
    // only in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.placeholder_dj_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderDjItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; the
      // first absent one wins.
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

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PlaceholderDjItemBinding((LinearLayout) rootView, image, name, tags);
    }
    // Reached only through a break, while id still holds the lookup that returned null, e.g.
    // R.id.tags if image and name were found but tags was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
