/*
 * Binds the grid_answer_image_and_text layout to typed fields: a ConstraintLayout root with a
 * checkmark, a shaped image inside a RelativeLayout, an overlay for selected items and a text
 * view. Callers either call inflate, which inflates the layout and then calls bind, or call bind
 * on a root they inflated themselves. bind looks up the five children in a fixed order and builds
 * an instance only when all of them are found; otherwise it throws. All view fields are final and
 * set once in the private constructor.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class GridAnswerImageAndTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerCheckmark;

  @NonNull
  public final ShapeableImageView answerImage;

  @NonNull
  public final RelativeLayout answerImageLayout;

  @NonNull
  public final View answerOverlayForSelectedItems;

  @NonNull
  public final TextView answerText;

  /**
   * Holds the same object as rootView, because bind fills both from the one root; no separate
   * child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private GridAnswerImageAndTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerCheckmark, @NonNull ShapeableImageView answerImage,
      @NonNull RelativeLayout answerImageLayout, @NonNull View answerOverlayForSelectedItems,
      @NonNull TextView answerText, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.answerCheckmark = answerCheckmark;
    this.answerImage = answerImage;
    this.answerImageLayout = answerImageLayout;
    this.answerOverlayForSelectedItems = answerOverlayForSelectedItems;
    this.answerText = answerText;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_* attributes on the layout's root are not turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static GridAnswerImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; a non-null parent only supplies matching layout
   * params for the root. When attachToParent is true, parent must not be null, because addView is
   * called on it directly.
   */
  @NonNull
  public static GridAnswerImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_answer_image_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order checkmark, image, image layout, overlay, text. If the image
   * and text are both missing, the message names answer_image. A child found under an ID but of
   * another class fails with ClassCastException when the generic result is assigned.
   */
  @NonNull
  public static GridAnswerImageAndTextBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing child ID.
    int id;
    missingId: {
      id = R.id.answer_checkmark;
      ImageView answerCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (answerCheckmark == null) {
        break missingId;
      }

      id = R.id.answer_image;
      ShapeableImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answer_image_layout;
      RelativeLayout answerImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerImageLayout == null) {
        break missingId;
      }

      id = R.id.answer_overlay_for_selected_items;
      View answerOverlayForSelectedItems = ViewBindings.findChildViewById(rootView, id);
      if (answerOverlayForSelectedItems == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // Reached only after every child lookup succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new GridAnswerImageAndTextBinding((ConstraintLayout) rootView, answerCheckmark,
          answerImage, answerImageLayout, answerOverlayForSelectedItems, answerText,
          relativeLayout);
    }
    // id still holds the last ID tried. If only the text view is missing, the message ends with a
    // name like "com.elrirel:id/answer_text".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
