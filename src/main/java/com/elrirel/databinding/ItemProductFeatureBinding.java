/*
 * Binds one item_product_feature view tree. Two children are looked up by id, and the
 * ConstraintLayout root is stored twice, as the private root and as the public relativeLayout
 * field. bind either returns a complete instance or throws with the missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ItemProductFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final ImageView imgRightMark;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private ItemProductFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featureText, @NonNull ImageView imgRightMark,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.featureText = featureText;
    this.imgRightMark = imgRightMark;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root instead of parent. The optional
    // addView attaches the root afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductFeatureBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // On a break, id still holds the id whose lookup just returned null, checked in the order
    // feature_text then imgRightMark.
    missingId: {
      id = R.id.feature_text;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = R.id.imgRightMark;
      ImageView imgRightMark = ViewBindings.findChildViewById(rootView, id);
      if (imgRightMark == null) {
        break missingId;
      }

      // Taken by casting rather than by findChildViewById, which searches only the root's
      // descendants. id is not updated, since this step can fail only by ClassCastException.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new ItemProductFeatureBinding((ConstraintLayout) rootView, featureText, imgRightMark,
          relativeLayout);
    }
    // Only reached by a break; the message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
