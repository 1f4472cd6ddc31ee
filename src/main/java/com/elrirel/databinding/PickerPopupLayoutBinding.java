/*
 * Gives typed access to the picker_popup_layout views: a LinearLayout root containing another
 * LinearLayout and two TextViews. The tree can come from inflate or be passed straight to bind.
 * Either way, bind looks up the three children by id in field order and returns a complete binding
 * or throws, naming the first id it could not find.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class PickerPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout distinct from the root. bind only searches beneath the root, so the root
   * cannot stand in for it.
   */
  @NonNull
  public final LinearLayout popupContainer;

  /**
   * textCancel and textConfirm are plain TextViews, and nothing here attaches click handling to
   * them, so that is left to the caller.
   */
  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textConfirm;

  private PickerPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupContainer, @NonNull TextView textCancel,
      @NonNull TextView textConfirm) {
    this.rootView = rootView;
    this.popupContainer = popupContainer;
    this.textCancel = textCancel;
    this.textConfirm = textConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the popup root itself, which bind then needs as its
    // argument.
    View root = inflater.inflate(R.layout.picker_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if popup_container and text_cancel are found but text_confirm is not, id is
    // R.id.text_confirm when the block exits and the exception names text_confirm.
    missingId: {
      id = R.id.popup_container;
      LinearLayout popupContainer = ViewBindings.findChildViewById(rootView, id);
      if (popupContainer == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      return new PickerPopupLayoutBinding((LinearLayout) rootView, popupContainer, textCancel,
          textConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
