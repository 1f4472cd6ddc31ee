/*
 * Wraps one inflated store-product row whose root is a ConstraintLayout and exposes its child
 * views as typed, non-null fields, so callers never look views up by id themselves. Both inflate
 * overloads end in bind, which is also the entry point for a view that already exists. bind
 * searches for the required children in a fixed order. The first one it cannot find ends the
 * search and raises a NullPointerException naming that id. The root view is returned by getRoot
 * and is also exposed as mainItem.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ItemProStoreProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountDuration;

  @NonNull
  public final TextView feature1;

  @NonNull
  public final TextView feature2;

  @NonNull
  public final TextView feature3;

  @NonNull
  public final LinearLayout layDiscountDuration;

  @NonNull
  public final ConstraintLayout mainItem;

  @NonNull
  public final TextView valDiscountedPrice;

  @NonNull
  public final TextView valPeriod;

  @NonNull
  public final TextView valPrice;

  @NonNull
  public final TextView valSubtitle;

  @NonNull
  public final TextView valTitle;

  /**
   * Private so that bind is the only caller, which guarantees every field passed in has already
   * been checked for null.
   */
  private ItemProStoreProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountDuration, @NonNull TextView feature1, @NonNull TextView feature2,
      @NonNull TextView feature3, @NonNull LinearLayout layDiscountDuration,
      @NonNull ConstraintLayout mainItem, @NonNull TextView valDiscountedPrice,
      @NonNull TextView valPeriod, @NonNull TextView valPrice, @NonNull TextView valSubtitle,
      @NonNull TextView valTitle) {
    this.rootView = rootView;
    this.discountDuration = discountDuration;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.layDiscountDuration = layDiscountDuration;
    this.mainItem = mainItem;
    this.valDiscountedPrice = valDiscountedPrice;
    this.valPeriod = valPeriod;
    this.valPrice = valPrice;
    this.valSubtitle = valSubtitle;
    this.valTitle = valTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProStoreProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProStoreProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because, with true, LayoutInflater returns the parent rather
    // than the inflated row, and bind needs the row itself.
    View root = inflater.inflate(R.layout.item_pro_store_product, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProStoreProductBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each break leaves this labeled block, skips the constructor and falls through to the throw
    // below. For example, if feature2 is absent, the lookups from feature3 onward never run.
    missingId: {
      id = R.id.discount_duration;
      TextView discountDuration = ViewBindings.findChildViewById(rootView, id);
      if (discountDuration == null) {
        break missingId;
      }

      id = R.id.feature1;
      TextView feature1 = ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature2;
      TextView feature2 = ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature3;
      TextView feature3 = ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.lay_discount_duration;
      LinearLayout layDiscountDuration = ViewBindings.findChildViewById(rootView, id);
      if (layDiscountDuration == null) {
        break missingId;
      }

      // mainItem is not searched for, so it can never trigger the break. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainItem = (ConstraintLayout) rootView;

      id = R.id.valDiscountedPrice;
      TextView valDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (valDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.valPeriod;
      TextView valPeriod = ViewBindings.findChildViewById(rootView, id);
      if (valPeriod == null) {
        break missingId;
      }

      id = R.id.valPrice;
      TextView valPrice = ViewBindings.findChildViewById(rootView, id);
      if (valPrice == null) {
        break missingId;
      }

      id = R.id.valSubtitle;
      TextView valSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (valSubtitle == null) {
        break missingId;
      }

      id = R.id.valTitle;
      TextView valTitle = ViewBindings.findChildViewById(rootView, id);
      if (valTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ItemProStoreProductBinding((ConstraintLayout) rootView, discountDuration, feature1,
          feature2, feature3, layDiscountDuration, mainItem, valDiscountedPrice, valPeriod,
          valPrice, valSubtitle, valTitle);
    }
    // getResourceName gives a readable name such as "com.elrirel:id/feature2" instead of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
