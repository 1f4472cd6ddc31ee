/*
 * Builds a typed holder for the dialog_jump_back layout, whose root is a LinearLayoutCompat
 * holding a close TextView, a drag-indicator image and a RecyclerView. Both inflate methods
 * inflate the layout without attaching it and pass the root to bind. bind finds the three children
 * by id, reuses the root as searchBottomSheet, and throws NullPointerException naming the first
 * child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogJumpBackBinding implements ViewBinding {
  /**
   * Shares its object with searchBottomSheet, because both are the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final RecyclerView listJumpBack;

  @NonNull
  public final LinearLayoutCompat searchBottomSheet;

  private DialogJumpBackBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnClose,
      @NonNull ImageView dragIndicator, @NonNull RecyclerView listJumpBack,
      @NonNull LinearLayoutCompat searchBottomSheet) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.dragIndicator = dragIndicator;
    this.listJumpBack = listJumpBack;
    this.searchBottomSheet = searchBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpBackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root and not the parent, which is what bind casts
    // below.
    View root = inflater.inflate(R.layout.dialog_jump_back, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the three child lookups can break out. The root is not looked up, so it can never be
    // reported as missing.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.listJumpBack;
      RecyclerView listJumpBack = ViewBindings.findChildViewById(rootView, id);
      if (listJumpBack == null) {
        break missingId;
      }

      // Taken by cast rather than by id, because this view is the root itself. A root of another
      // class fails here with ClassCastException.
      LinearLayoutCompat searchBottomSheet = (LinearLayoutCompat) rootView;

      return new DialogJumpBackBinding((LinearLayoutCompat) rootView, btnClose, dragIndicator,
          listJumpBack, searchBottomSheet);
    }
    // Reached only through a break, with id holding the child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
