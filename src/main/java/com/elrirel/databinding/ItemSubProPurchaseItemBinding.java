/*
 * Binds one item_sub_pro_purchase_item view tree: a ConstraintLayout root and seven children (a
 * CardView, a LinearLayoutCompat, an ImageView and four TextViews), each found once by id. The
 * inflate methods create the tree and pass its root to bind, which fills every field or throws
 * with the first id not found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ItemSubProPurchaseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final LinearLayoutCompat itemMainSelectionArea;

  @NonNull
  public final ImageView itemSelectionCheck;

  @NonNull
  public final TextView subTextTitle;

  @NonNull
  public final TextView titlePrize;

  @NonNull
  public final TextView titlePrizeScratched;

  @NonNull
  public final TextView titleText;

  /**
   * Called only from bind, after all seven lookups have returned views.
   */
  private ItemSubProPurchaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemCardView, @NonNull LinearLayoutCompat itemMainSelectionArea,
      @NonNull ImageView itemSelectionCheck, @NonNull TextView subTextTitle,
      @NonNull TextView titlePrize, @NonNull TextView titlePrizeScratched,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemMainSelectionArea = itemMainSelectionArea;
    this.itemSelectionCheck = itemSelectionCheck;
    this.subTextTitle = subTextTitle;
    this.titlePrize = titlePrize;
    this.titlePrizeScratched = titlePrizeScratched;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubProPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubProPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind and getRoot
    // depend on. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_sub_pro_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubProPurchaseItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run from itemCardView first to titleText last, each preceded by setting id, so on a
    // break id is the first id in that order whose view is absent.
    missingId: {
      id = R.id.itemCardView;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.itemMainSelectionArea;
      LinearLayoutCompat itemMainSelectionArea = ViewBindings.findChildViewById(rootView, id);
      if (itemMainSelectionArea == null) {
        break missingId;
      }

      id = R.id.itemSelectionCheck;
      ImageView itemSelectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectionCheck == null) {
        break missingId;
      }

      id = R.id.subTextTitle;
      TextView subTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTextTitle == null) {
        break missingId;
      }

      id = R.id.titlePrize;
      TextView titlePrize = ViewBindings.findChildViewById(rootView, id);
      if (titlePrize == null) {
        break missingId;
      }

      id = R.id.titlePrizeScratched;
      TextView titlePrizeScratched = ViewBindings.findChildViewById(rootView, id);
      if (titlePrizeScratched == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemSubProPurchaseItemBinding((ConstraintLayout) rootView, itemCardView,
          itemMainSelectionArea, itemSelectionCheck, subTextTitle, titlePrize, titlePrizeScratched,
          titleText);
    }
    // For example, with every child present except titlePrizeScratched, the block breaks after
    // titlePrize and the message names titlePrizeScratched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
