/*
 * Binds a bottom-sheet layout rooted in a ConstraintLayout with four required children: a
 * TextView, a Button, an ImageView and an EditText. bind looks each up under the root in a fixed
 * order and stops at the first one not found, throwing an exception that names its resource; once
 * all are found it builds the binding. The root is exposed twice, through getRoot and
 * createFavoriteListBottomSheet, which refer to the same object.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class DialogCreateFavoriteListBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnCreateList;

  @NonNull
  public final ConstraintLayout createFavoriteListBottomSheet;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final EditText inputListName;

  private DialogCreateFavoriteListBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnCreateList,
      @NonNull ConstraintLayout createFavoriteListBottomSheet, @NonNull ImageView dragIndicator,
      @NonNull EditText inputListName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateList = btnCreateList;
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
  public static DialogCreateFavoriteListBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateFavoriteListBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_create_favorite_list_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateFavoriteListBottomsheetBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing child view can be reported by name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the view that was
    // not found; for example, if btnCancel is present and btnCreateList is absent, the message
    // names btnCreateList's resource.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateList;
      Button btnCreateList = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateList == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so id is left unchanged, and a root that is
      // not a ConstraintLayout fails with ClassCastException.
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

      return new DialogCreateFavoriteListBottomsheetBinding((ConstraintLayout) rootView, btnCancel,
          btnCreateList, createFavoriteListBottomSheet, dragIndicator, inputListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
