/*
 * Gives typed access to the eight child views of the grid_search_result layout, which sit under a
 * FrameLayout root. Both inflate overloads pass the inflated root to bind. bind resolves every
 * child id in a fixed order and calls the private constructor only after all of them are found, so
 * a returned binding never holds a null view. A missing child makes bind throw a
 * NullPointerException with that child's resource name, and getRoot gives back the root that bind
 * received.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GridSearchResultBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; the cast in bind fixes this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayoutCompat nameLayout;

  @NonNull
  public final ImageView opmiArrowUp;

  @NonNull
  public final CircleImageView opmiDjImage;

  @NonNull
  public final TextView opmiDjname;

  @NonNull
  public final RoundedImageView opmiImage;

  @NonNull
  public final ImageView trendingIcon;

  /**
   * Stores the references that bind has already checked; no other code path here constructs the
   * class.
   */
  private GridSearchResultBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
      @NonNull TextView name, @NonNull LinearLayoutCompat nameLayout,
      @NonNull ImageView opmiArrowUp, @NonNull CircleImageView opmiDjImage,
      @NonNull TextView opmiDjname, @NonNull RoundedImageView opmiImage,
      @NonNull ImageView trendingIcon) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
    this.nameLayout = nameLayout;
    this.opmiArrowUp = opmiArrowUp;
    this.opmiDjImage = opmiDjImage;
    this.opmiDjname = opmiDjname;
    this.opmiImage = opmiImage;
    this.trendingIcon = trendingIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no layout params come from a parent.
   */
  @NonNull
  public static GridSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that it can be done by the addView call below, after inflation.
    View root = inflater.inflate(R.layout.grid_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridSearchResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // On a break, control skips the return and reaches the throw after the block, using whatever
    // id was last assigned.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayoutCompat nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.opmi_arrow_up;
      ImageView opmiArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (opmiArrowUp == null) {
        break missingId;
      }

      id = R.id.opmi_dj_image;
      CircleImageView opmiDjImage = ViewBindings.findChildViewById(rootView, id);
      if (opmiDjImage == null) {
        break missingId;
      }

      id = R.id.opmi_djname;
      TextView opmiDjname = ViewBindings.findChildViewById(rootView, id);
      if (opmiDjname == null) {
        break missingId;
      }

      id = R.id.opmi_image;
      RoundedImageView opmiImage = ViewBindings.findChildViewById(rootView, id);
      if (opmiImage == null) {
        break missingId;
      }

      id = R.id.trendingIcon;
      ImageView trendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trendingIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; a root that is not a FrameLayout
      // throws ClassCastException at the cast.
      return new GridSearchResultBinding((FrameLayout) rootView, description, name, nameLayout,
          opmiArrowUp, opmiDjImage, opmiDjname, opmiImage, trendingIcon);
    }
    // Example: if description and name are found but name_layout is not, id is R.id.name_layout,
    // and the message ends with its full resource name of the form package:id/name_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
