/*
 * Wraps one inflated copy of dialog_rename_favorite_list_bottomsheet and holds its five required
 * child views and its root as final fields. Callers inflate through either inflate overload or
 * pass an existing root to bind. bind checks the children in order and either builds the instance
 * or throws, naming the first missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogRenameFavoriteListBottomsheetBinding implements ViewBinding {
  /**
   * This is the same object as createFavoriteListBottomSheet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnRenameList;

  @NonNull
  public final ConstraintLayout createFavoriteListBottomSheet;

  @NonNull
  public final ImageView dragIndicator;

  /**
   * bind only locates this EditText and does not read or set its text.
   */
  @NonNull
  public final EditText inputListName;

  private DialogRenameFavoriteListBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView btnClose, @NonNull Button btnRenameList,
      @NonNull ConstraintLayout createFavoriteListBottomSheet, @NonNull ImageView dragIndicator,
      @NonNull EditText inputListName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnRenameList = btnRenameList;
    this.createFavoriteListBottomSheet = createFavoriteListBottomSheet;
    this.dragIndicator = dragIndicator;
    this.inputListName = inputListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameFavoriteListBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameFavoriteListBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root for bind instead of the parent.
    View root = inflater.inflate(R.layout.dialog_rename_favorite_list_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all five child ids present under the root and a root that is a ConstraintLayout.
   */
  @NonNull
  public static DialogRenameFavoriteListBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRenameList;
      Button btnRenameList = ViewBindings.findChildViewById(rootView, id);
      if (btnRenameList == null) {
        break missingId;
      }

      // The cast comes between the btnRenameList and dragIndicator lookups, so a root of another
      // class throws ClassCastException before dragIndicator or inputListName are checked.
      ConstraintLayout createFavoriteListBottomSheet = (ConstraintLayout) rootView;

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.inputListName;
      EditText inputListName = ViewBindings.findChildViewById(rootView, id);
      if (inputListName == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as createFavoriteListBottomSheet.
      return new DialogRenameFavoriteListBottomsheetBinding((ConstraintLayout) rootView, btnCancel,
          btnClose, btnRenameList, createFavoriteListBottomSheet, dragIndicator, inputListName);
    }
    // For example, "com.elrirel:id/inputListName".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. For example, with both btnClose and inputListName
    // absent, the message names btnClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
