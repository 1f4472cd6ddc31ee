/*
 * Same binding pattern for a second product-row layout with a ConstraintLayout root. Its required
 * children are an ImageView, LinearLayouts, TextViews and one child typed as a plain View.
 * Inflation always delegates to bind, which checks each child in turn and stops at the first id it
 * cannot find by throwing a NullPointerException. getRoot returns the row, and mainItem refers to
 * the same view. Because the layout file and this class must agree on ids and view types, renaming
 * or retyping a view in the XML requires matching changes here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ItemStoreProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeBestValue;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final LinearLayout discountPriceLayout;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final LinearLayout freeTrialLayout;

  @NonNull
  public final TextView freeTrialText;

  /**
   * Typed as plain View, so any widget class in the layout satisfies this field, but only View
   * methods are available without a cast.
   */
  @NonNull
  public final View itemVariant;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout mainItem;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productMethodText;

  @NonNull
  public final TextView subTitleText;

  /**
   * Only bind constructs this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemStoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeBestValue, @NonNull TextView bottomText, @NonNull TextView daysText,
      @NonNull LinearLayout discountPriceLayout, @NonNull TextView discountPriceText,
      @NonNull LinearLayout freeTrialLayout, @NonNull TextView freeTrialText,
      @NonNull View itemVariant, @NonNull TextView labelText, @NonNull ConstraintLayout mainItem,
      @NonNull TextView priceText, @NonNull TextView productMethodText,
      @NonNull TextView subTitleText) {
    this.rootView = rootView;
    this.badgeBestValue = badgeBestValue;
    this.bottomText = bottomText;
    this.daysText = daysText;
    this.discountPriceLayout = discountPriceLayout;
    this.discountPriceText = discountPriceText;
    this.freeTrialLayout = freeTrialLayout;
    this.freeTrialText = freeTrialText;
    this.itemVariant = itemVariant;
    this.labelText = labelText;
    this.mainItem = mainItem;
    this.priceText = priceText;
    this.productMethodText = productMethodText;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the row is inflated detached and its layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is the row root, which bind needs.
    // Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.item_store_product, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreProductBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that was not found.
    int id;
    // A break from anywhere in this block skips the return and reaches the exception at the end of
    // the method.
    missingId: {
      id = R.id.badgeBestValue;
      ImageView badgeBestValue = ViewBindings.findChildViewById(rootView, id);
      if (badgeBestValue == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.discountPriceLayout;
      LinearLayout discountPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceLayout == null) {
        break missingId;
      }

      id = R.id.discountPriceText;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.freeTrialLayout;
      LinearLayout freeTrialLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialLayout == null) {
        break missingId;
      }

      id = R.id.freeTrialText;
      TextView freeTrialText = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.itemVariant;
      // findChildViewById with a View target matches whatever view carries this id, so only its
      // absence, not its type, causes the break.
      View itemVariant = ViewBindings.findChildViewById(rootView, id);
      if (itemVariant == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot break out of the block. A
      // root of another type fails with ClassCastException instead.
      ConstraintLayout mainItem = (ConstraintLayout) rootView;

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productMethodText;
      TextView productMethodText = ViewBindings.findChildViewById(rootView, id);
      if (productMethodText == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeeded. The order of the lookups above
      // decides which id is reported when several are missing.
      return new ItemStoreProductBinding((ConstraintLayout) rootView, badgeBestValue, bottomText,
          daysText, discountPriceLayout, discountPriceText, freeTrialLayout, freeTrialText,
          itemVariant, labelText, mainItem, priceText, productMethodText, subTitleText);
    }
    // Thrown as NullPointerException carrying the resource name, e.g. "com.elrirel:id/priceText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
