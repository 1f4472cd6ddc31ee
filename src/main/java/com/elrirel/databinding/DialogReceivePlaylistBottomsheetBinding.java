/*
 * Wraps one inflated copy of dialog_receive_playlist_bottomsheet and holds nine required views as
 * public final fields, one of them the root. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each child by id, stops at the first missing one, and otherwise
 * builds the instance through the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogReceivePlaylistBottomsheetBinding implements ViewBinding {
  /**
   * This is the same object as shareFavoriteListBottomSheet, and getRoot returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnViewList;

  @NonNull
  public final CircleImageView djImage;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout layoutMixImage;

  @NonNull
  public final RoundedImageView listImage;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView noOfMixes;

  /**
   * Filled from the root view itself rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout shareFavoriteListBottomSheet;

  @NonNull
  public final TextView valSender;

  private DialogReceivePlaylistBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnViewList, @NonNull CircleImageView djImage, @NonNull ImageView imgClose,
      @NonNull RelativeLayout layoutMixImage, @NonNull RoundedImageView listImage,
      @NonNull TextView listName, @NonNull TextView noOfMixes,
      @NonNull ConstraintLayout shareFavoriteListBottomSheet, @NonNull TextView valSender) {
    this.rootView = rootView;
    this.btnViewList = btnViewList;
    this.djImage = djImage;
    this.imgClose = imgClose;
    this.layoutMixImage = layoutMixImage;
    this.listImage = listImage;
    this.listName = listName;
    this.noOfMixes = noOfMixes;
    this.shareFavoriteListBottomSheet = shareFavoriteListBottomSheet;
    this.valSender = valSender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceivePlaylistBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceivePlaylistBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than parent. When a parent is
    // given, the root still gets LayoutParams from it before the explicit addView below, which
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_receive_playlist_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs all eight child ids present, each as a view of its declared class, or it throws.
   */
  @NonNull
  public static DialogReceivePlaylistBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnViewList;
      Button btnViewList = ViewBindings.findChildViewById(rootView, id);
      if (btnViewList == null) {
        break missingId;
      }

      id = R.id.djImage;
      CircleImageView djImage = ViewBindings.findChildViewById(rootView, id);
      if (djImage == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutMixImage;
      RelativeLayout layoutMixImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMixImage == null) {
        break missingId;
      }

      id = R.id.listImage;
      RoundedImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.listName;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.noOfMixes;
      TextView noOfMixes = ViewBindings.findChildViewById(rootView, id);
      if (noOfMixes == null) {
        break missingId;
      }

      // Here the root cast comes before the valSender lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even when valSender is also missing.
      ConstraintLayout shareFavoriteListBottomSheet = (ConstraintLayout) rootView;

      // As the last lookup, a missing valSender is reported only after every earlier view was
      // found and the root cast succeeded.
      id = R.id.valSender;
      TextView valSender = ViewBindings.findChildViewById(rootView, id);
      if (valSender == null) {
        break missingId;
      }

      return new DialogReceivePlaylistBottomsheetBinding((ConstraintLayout) rootView, btnViewList,
          djImage, imgClose, layoutMixImage, listImage, listName, noOfMixes,
          shareFavoriteListBottomSheet, valSender);
    }
    // Gives a name such as "com.elrirel:id/valSender" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported. For example, with both listName and valSender
    // missing, the message names listName because the block exits at that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
