/*
 * Wraps one inflated copy of dialog_remove_favorite_bottomsheet and holds its four required
 * children and its root as final fields. Both inflate overloads inflate the layout and pass the
 * root into bind. bind looks up each child in order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it calls the private constructor.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogRemoveFavoriteBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnRemoveFromFavorites;

  @NonNull
  public final ImageView dragIndicator;

  /**
   * bind only finds this RecyclerView, so no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView listFavorites;

  /**
   * This is the same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat searchBottomSheet;

  private DialogRemoveFavoriteBottomsheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull Button btnRemoveFromFavorites,
      @NonNull ImageView dragIndicator, @NonNull RecyclerView listFavorites,
      @NonNull LinearLayoutCompat searchBottomSheet) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemoveFromFavorites = btnRemoveFromFavorites;
    this.dragIndicator = dragIndicator;
    this.listFavorites = listFavorites;
    this.searchBottomSheet = searchBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveFavoriteBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveFavoriteBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root that bind
    // casts. Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remove_favorite_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveFavoriteBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the last lookup tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRemoveFromFavorites;
      Button btnRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromFavorites == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.listFavorites;
      RecyclerView listFavorites = ViewBindings.findChildViewById(rootView, id);
      if (listFavorites == null) {
        break missingId;
      }

      // The cast runs only once all four children are found, and a root of another class throws
      // ClassCastException here.
      LinearLayoutCompat searchBottomSheet = (LinearLayoutCompat) rootView;

      return new DialogRemoveFavoriteBottomsheetBinding((LinearLayoutCompat) rootView, btnCancel,
          btnRemoveFromFavorites, dragIndicator, listFavorites, searchBottomSheet);
    }
    // For example, "com.elrirel:id/listFavorites".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
