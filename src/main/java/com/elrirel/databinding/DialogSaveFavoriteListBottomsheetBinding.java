/*
 * Binds the dialog_save_favorite_list_bottomsheet layout to typed view references. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id and throws on the first one it cannot find. When every lookup succeeds, bind hands the
 * references to the private constructor. The object holds only final references into that single
 * tree and keeps no other state.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogSaveFavoriteListBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnCreateNewList;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final RoundedImageView imgDefaultList;

  @NonNull
  public final RelativeLayout layoutDefaultList;

  @NonNull
  public final RecyclerView listFavorites;

  @NonNull
  public final TextView noOfMixes;

  @NonNull
  public final ImageView opmiArrowUp;

  @NonNull
  public final LinearLayoutCompat searchBottomSheet;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogSaveFavoriteListBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull LinearLayout btnCreateNewList,
      @NonNull ImageView dragIndicator, @NonNull RoundedImageView imgDefaultList,
      @NonNull RelativeLayout layoutDefaultList, @NonNull RecyclerView listFavorites,
      @NonNull TextView noOfMixes, @NonNull ImageView opmiArrowUp,
      @NonNull LinearLayoutCompat searchBottomSheet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateNewList = btnCreateNewList;
    this.dragIndicator = dragIndicator;
    this.imgDefaultList = imgDefaultList;
    this.layoutDefaultList = layoutDefaultList;
    this.listFavorites = listFavorites;
    this.noOfMixes = noOfMixes;
    this.opmiArrowUp = opmiArrowUp;
    this.searchBottomSheet = searchBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveFavoriteListBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveFavoriteListBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params here, and the addView below does the attaching. So passing true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_save_favorite_list_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveFavoriteListBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Lookups run in a fixed order, and the first null one decides the id in the exception. For
      // example, if both btnCancel and listFavorites are absent, only btnCancel is named.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateNewList;
      LinearLayout btnCreateNewList = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewList == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.imgDefaultList;
      RoundedImageView imgDefaultList = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultList == null) {
        break missingId;
      }

      id = R.id.layoutDefaultList;
      RelativeLayout layoutDefaultList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultList == null) {
        break missingId;
      }

      id = R.id.listFavorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      id = R.id.noOfMixes;
      TextView noOfMixes = ViewBindings.findChildViewById(rootView, id);
      if (noOfMixes == null) {
        break missingId;
      }

      id = R.id.opmi_arrow_up;
      ImageView opmiArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (opmiArrowUp == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayoutCompat
      // fails with a ClassCastException instead of the missing-view exception.
      LinearLayoutCompat searchBottomSheet = (LinearLayoutCompat) rootView;

      return new DialogSaveFavoriteListBottomsheetBinding((LinearLayoutCompat) rootView, btnCancel,
          btnCreateNewList, dragIndicator, imgDefaultList, layoutDefaultList, listFavorites,
          noOfMixes, opmiArrowUp, searchBottomSheet);
    }
    // Reached only through a break, so id holds the first unresolved id. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
