/*
 * Binds the grid_answer_text_only layout, a ConstraintLayout root holding a checkmark, a text
 * view, an image and a RelativeLayout, to typed fields. inflate never lets the inflater attach; it
 * adds the root to the parent itself when asked and then calls bind. bind resolves the four
 * children by ID in a fixed order and either returns a fully filled instance or throws naming the
 * first ID it could not find.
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

public final class GridAnswerTextOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerCheckmark;

  @NonNull
  public final TextView answerText;

  /**
   * The field names imageAnswer and layoutAnswer keep the camel-case form of their layout IDs,
   * unlike the snake_case answer_* IDs.
   */
  @NonNull
  public final ImageView imageAnswer;

  @NonNull
  public final RelativeLayout layoutAnswer;

  /**
   * Holds the same object as rootView; both come from one root in bind.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private GridAnswerTextOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerCheckmark, @NonNull TextView answerText,
      @NonNull ImageView imageAnswer, @NonNull RelativeLayout layoutAnswer,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.answerCheckmark = answerCheckmark;
    this.answerText = answerText;
    this.imageAnswer = imageAnswer;
    this.layoutAnswer = layoutAnswer;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridAnswerTextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets layout params from parent when one is given; when attachToParent is true the
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static GridAnswerTextOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_answer_text_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is checkmark, text, imageAnswer, layoutAnswer. If the image and the
   * RelativeLayout are both missing, the error names imageAnswer. The found view is cast to the
   * field's declared type, so a view of another class under one of these IDs throws
   * ClassCastException.
   */
  @NonNull
  public static GridAnswerTextOnlyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing child ID.
    int id;
    missingId: {
      id = R.id.answer_checkmark;
      ImageView answerCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (answerCheckmark == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.imageAnswer;
      ImageView imageAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imageAnswer == null) {
        break missingId;
      }

      id = R.id.layoutAnswer;
      RelativeLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new GridAnswerTextOnlyBinding((ConstraintLayout) rootView, answerCheckmark, answerText,
          imageAnswer, layoutAnswer, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
