/*
 * Wraps one inflated grid_edit_my_genres_item layout so callers reach its five child views through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind resolves each child by id and only then calls the private constructor, so every
 * public field is non-null once an instance exists. A missing child stops binding with an
 * exception that names its id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GridEditMyGenresItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emgiCheckbox;

  @NonNull
  public final TextView emgiGenre;

  @NonNull
  public final RoundedImageView emgiImage;

  @NonNull
  public final ImageView imgProTag;

  @NonNull
  public final LinearLayout layoutGenre;

  private GridEditMyGenresItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emgiCheckbox, @NonNull TextView emgiGenre,
      @NonNull RoundedImageView emgiImage, @NonNull ImageView imgProTag,
      @NonNull LinearLayout layoutGenre) {
    this.rootView = rootView;
    this.emgiCheckbox = emgiCheckbox;
    this.emgiGenre = emgiGenre;
    this.emgiImage = emgiImage;
    this.imgProTag = imgProTag;
    this.layoutGenre = layoutGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridEditMyGenresItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridEditMyGenresItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, and bind needs that root; the parent still supplies layout parameters. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.grid_edit_my_genres_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridEditMyGenresItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the throw, with id still holding the lookup
    // that failed. For example, if the checkbox and genre views exist but emgi_image does not, the
    // message names emgi_image and the later ids are never checked.
    missingId: {
      id = R.id.emgi_checkbox;
      ImageView emgiCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emgiCheckbox == null) {
        break missingId;
      }

      id = R.id.emgi_genre;
      TextView emgiGenre = ViewBindings.findChildViewById(rootView, id);
      if (emgiGenre == null) {
        break missingId;
      }

      id = R.id.emgi_image;
      RoundedImageView emgiImage = ViewBindings.findChildViewById(rootView, id);
      if (emgiImage == null) {
        break missingId;
      }

      id = R.id.imgProTag;
      ImageView imgProTag = ViewBindings.findChildViewById(rootView, id);
      if (imgProTag == null) {
        break missingId;
      }

      id = R.id.layoutGenre;
      LinearLayout layoutGenre = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenre == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new GridEditMyGenresItemBinding((LinearLayout) rootView, emgiCheckbox, emgiGenre,
          emgiImage, imgProTag, layoutGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
