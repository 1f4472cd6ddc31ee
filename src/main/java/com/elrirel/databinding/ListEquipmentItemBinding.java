/*
 * Gives typed access to the image and name of a list_equipment_item row whose root is a
 * LinearLayout. Unlike the label-based lookups, bind checks each view in its own if-block. It
 * resolves equipment_image before equipment_name and throws for whichever is missing first.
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

public final class ListEquipmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView equipmentImage;

  @NonNull
  public final TextView equipmentName;

  /**
   * Reachable only from bind, after both views were found.
   */
  private ListEquipmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView equipmentImage, @NonNull TextView equipmentName) {
    this.rootView = rootView;
    this.equipmentImage = equipmentImage;
    this.equipmentName = equipmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEquipmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEquipmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params when parent is non-null, but it is attached only by the
    // addView call below.
    View root = inflater.inflate(R.layout.list_equipment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEquipmentItemBinding bind(@NonNull View rootView) {
    ImageView equipmentImage = ViewBindings.findChildViewById(rootView, R.id.equipment_image);
    if (equipmentImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.equipment_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the image was found; if the name is absent, this block reports
    // equipment_name, never equipment_image.
    TextView equipmentName = ViewBindings.findChildViewById(rootView, R.id.equipment_name);
    if (equipmentName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.equipment_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new ListEquipmentItemBinding((LinearLayout) rootView, equipmentImage, equipmentName);
  }
}
