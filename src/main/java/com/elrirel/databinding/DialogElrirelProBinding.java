/*
 * Ties the dialog_elrirel_pro layout to a typed holder with two buttons, two text views and three
 * image views under a RelativeLayout root. Both inflate methods inflate the layout detached and
 * pass its root to bind. bind looks up each child by id in a fixed order and reports the first one
 * it cannot find. getRoot returns the view that bind received, after it has been cast to
 * RelativeLayout.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * Holds the views of the dialog_elrirel_pro layout. bind checks all seven child views before it
 * builds an instance, so no field is ever null.
 */
public final class DialogElrirelProBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, so it is the top of the inflated layout, not any parent it
   * may be attached to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView trophyIcon;

  private DialogElrirelProBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNotNow,
      @NonNull Button btnUpgrade, @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull ImageView imgClose, @NonNull ImageView topImage, @NonNull ImageView trophyIcon) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnUpgrade = btnUpgrade;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.imgClose = imgClose;
    this.topImage = topImage;
    this.trophyIcon = trophyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElrirelProBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root stays detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElrirelProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent in place of the layout root, which bind
    // needs. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_elrirel_pro, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable tracks the view currently being looked up, so the code after the labeled block
   * can name whichever one was null. Lookups run from btnNotNow to trophyIcon, and if several are
   * missing, only the earliest in that order is reported.
   */
  @NonNull
  public static DialogElrirelProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.trophyIcon;
      ImageView trophyIcon = ViewBindings.findChildViewById(rootView, id);
      if (trophyIcon == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root of any other class fails here
      // with ClassCastException, not with the missing-view message.
      return new DialogElrirelProBinding((RelativeLayout) rootView, btnNotNow, btnUpgrade,
          dialogMessage, dialogTitle, imgClose, topImage, trophyIcon);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
