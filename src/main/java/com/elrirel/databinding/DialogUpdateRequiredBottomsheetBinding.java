/*
 * Binds the dialog_update_required_bottomsheet layout to its ConstraintLayout root and three
 * children. inflate creates the tree and calls bind. bind checks btnNotNow and btnUpdateApp, casts
 * the root, then checks dragIndicator. On success it returns a binding of final references;
 * otherwise it throws with the id of the first view not found.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogUpdateRequiredBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnUpdateApp;

  /**
   * Not looked up by id. bind assigns the root view here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout createFavoriteListBottomSheet;

  @NonNull
  public final ImageView dragIndicator;

  private DialogUpdateRequiredBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNotNow, @NonNull Button btnUpdateApp,
      @NonNull ConstraintLayout createFavoriteListBottomSheet, @NonNull ImageView dragIndicator) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnUpdateApp = btnUpdateApp;
    this.createFavoriteListBottomSheet = createFavoriteListBottomSheet;
    this.dragIndicator = dragIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateRequiredBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateRequiredBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent only supplying layout params. addView below attaches it
    // when requested, and a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_update_required_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateRequiredBottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // A missing btnNotNow stops the lookup at once, so later views are never checked and the
      // message names btnNotNow alone.
      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnUpdateApp;
      Button btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException before dragIndicator is ever checked, even if dragIndicator is missing.
      ConstraintLayout createFavoriteListBottomSheet = (ConstraintLayout) rootView;

      // id is reassigned only here, after the cast. A break from this check therefore reports
      // dragIndicator, never the root.
      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      return new DialogUpdateRequiredBottomsheetBinding((ConstraintLayout) rootView, btnNotNow,
          btnUpdateApp, createFavoriteListBottomSheet, dragIndicator);
    }
    // Only reachable via break, so the exception always names the first child that failed to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
