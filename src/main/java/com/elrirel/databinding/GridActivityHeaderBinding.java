/*
 * Gives typed access to the grid_activity_header layout: a RelativeLayout root holding a
 * ScaleImageView, two TextViews and a LinearLayout. Both inflate overloads end in bind, which
 * checks the four children in a fixed order and throws naming the first absent one. As a result,
 * every constructed binding has non-null fields.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.elrirel.ui.widget.image.ScaleImageView;

public final class GridActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final LinearLayout wideHeader;

  /**
   * Private; bind calls it only after all four lookups succeed.
   */
  private GridActivityHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleImageView image, @NonNull TextView name, @NonNull TextView sectionName,
      @NonNull LinearLayout wideHeader) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.sectionName = sectionName;
    this.wideHeader = wideHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_activity_header, parent, false);
    // Attaching is separate from inflation; attachToParent true needs a non-null parent, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridActivityHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.image;
      ScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.wide_header;
      LinearLayout wideHeader = ViewBindings.findChildViewById(rootView, id);
      if (wideHeader == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      return new GridActivityHeaderBinding((RelativeLayout) rootView, image, name, sectionName,
          wideHeader);
    }
    // If name and section_name were both missing, only name is reported, since its lookup breaks
    // out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
