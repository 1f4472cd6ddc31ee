/*
 * Inflates or wraps the grid_mygenre_item layout and exposes its checkbox, rounded image and name
 * text as final fields. Callers either inflate through one of the two inflate methods, which both
 * end in bind, or call bind on a view they already hold; bind either returns a binding with every
 * field set or throws.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds grid_mygenre_item, one selectable genre of the my-genres list. All three child views are
 * required.
 */
public final class GridMygenreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox mgiCheckbox;

  @NonNull
  public final RoundedImageView mgiImage;

  @NonNull
  public final TextView mgiName;

  private GridMygenreItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox mgiCheckbox,
      @NonNull RoundedImageView mgiImage, @NonNull TextView mgiName) {
    this.rootView = rootView;
    this.mgiCheckbox = mgiCheckbox;
    this.mgiImage = mgiImage;
    this.mgiName = mgiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridMygenreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridMygenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params because attachToParent is passed as false
    // here; attaching is left to the addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_mygenre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridMygenreItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkbox, image, name and stop at the first null, and id then holds that view's
    // ID; a layout lacking both mgi_image and mgi_name reports mgi_image.
    missingId: {
      id = R.id.mgi_checkbox;
      CheckBox mgiCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mgiCheckbox == null) {
        break missingId;
      }

      id = R.id.mgi_image;
      RoundedImageView mgiImage = ViewBindings.findChildViewById(rootView, id);
      if (mgiImage == null) {
        break missingId;
      }

      id = R.id.mgi_name;
      TextView mgiName = ViewBindings.findChildViewById(rootView, id);
      if (mgiName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new GridMygenreItemBinding((RelativeLayout) rootView, mgiCheckbox, mgiImage,
          mgiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
