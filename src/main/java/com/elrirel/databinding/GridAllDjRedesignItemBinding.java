/*
 * Binds the grid_all_dj_redesign_item layout, a RelativeLayout root with two icons, a name, a
 * rounded image and a tags TextView, to typed fields. Both inflate overloads hand the root to
 * bind, which looks up the five children in a fixed order and throws on the first absent one. The
 * private constructor therefore only ever receives non-null views.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridAllDjRedesignItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icoArrow;

  @NonNull
  public final ImageView icoPro;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView spotlightImage;

  @NonNull
  public final TextView tags;

  /**
   * Called only from bind, after every lookup has passed its null check.
   */
  private GridAllDjRedesignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icoArrow, @NonNull ImageView icoPro, @NonNull TextView name,
      @NonNull RoundedImageView spotlightImage, @NonNull TextView tags) {
    this.rootView = rootView;
    this.icoArrow = icoArrow;
    this.icoPro = icoPro;
    this.name = name;
    this.spotlightImage = spotlightImage;
    this.tags = tags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridAllDjRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridAllDjRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.grid_all_dj_redesign_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridAllDjRedesignItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.ico_arrow;
      ImageView icoArrow = ViewBindings.findChildViewById(rootView, id);
      if (icoArrow == null) {
        break missingId;
      }

      id = R.id.ico_pro;
      ImageView icoPro = ViewBindings.findChildViewById(rootView, id);
      if (icoPro == null) {
        break missingId;
      }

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

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a RelativeLayout.
      return new GridAllDjRedesignItemBinding((RelativeLayout) rootView, icoArrow, icoPro, name,
          spotlightImage, tags);
    }
    // Only the first missing id in the order ico_arrow, ico_pro, name, spotlightImage, tags is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
