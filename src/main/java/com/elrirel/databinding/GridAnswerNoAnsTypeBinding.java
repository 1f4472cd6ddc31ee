/*
 * Binds the grid_answer_no_ans_type layout, a ConstraintLayout root with a checkmark, an image, a
 * sub-text and a main text view, to typed fields. inflate always inflates the layout without
 * attaching it, optionally adds the root to the parent itself, and hands the root to bind. bind
 * resolves each child in turn and throws if one is absent, so every instance has all five
 * references non-null.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class GridAnswerNoAnsTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerCheckmark;

  @NonNull
  public final ImageView answerImage;

  @NonNull
  public final TextView answerSubText;

  @NonNull
  public final TextView answerText;

  /**
   * Holds the root itself under its own name; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private GridAnswerNoAnsTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerCheckmark, @NonNull ImageView answerImage,
      @NonNull TextView answerSubText, @NonNull TextView answerText,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.answerCheckmark = answerCheckmark;
    this.answerImage = answerImage;
    this.answerSubText = answerSubText;
    this.answerText = answerText;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridAnswerNoAnsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used only to build layout params; attaching is done here with
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static GridAnswerNoAnsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_answer_no_ans_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order checkmark, image, sub-text, text, and the first one missing
   * is reported. For example, a layout lacking both answer_sub_text and answer_text fails naming
   * answer_sub_text.
   */
  @NonNull
  public static GridAnswerNoAnsTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing child ID.
    int id;
    missingId: {
      id = R.id.answer_checkmark;
      ImageView answerCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (answerCheckmark == null) {
        break missingId;
      }

      id = R.id.answer_image;
      ImageView answerImage = ViewBindings.findChildViewById(rootView, id);
      if (answerImage == null) {
        break missingId;
      }

      id = R.id.answer_sub_text;
      TextView answerSubText = ViewBindings.findChildViewById(rootView, id);
      if (answerSubText == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new GridAnswerNoAnsTypeBinding((ConstraintLayout) rootView, answerCheckmark,
          answerImage, answerSubText, answerText, relativeLayout);
    }
    // id still holds the ID whose lookup failed, because every assignment to it comes right before
    // its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
