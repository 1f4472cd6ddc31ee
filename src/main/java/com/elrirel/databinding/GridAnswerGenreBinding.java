/*
 * Binds the grid_answer_genre layout, whose root is a ConstraintLayout, to fields for a checkmark
 * image, an answer TextView, a RelativeLayout and two genre images. Both inflate overloads route
 * the root through bind, which looks up the five children in order and throws naming the first one
 * absent; otherwise it builds the binding. The relativeLayout field is not a child but the root
 * view itself, so it and getRoot() return the same object.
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

public final class GridAnswerGenreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerCheckmark;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final RelativeLayout layoutAnswer;

  @NonNull
  public final ImageView likeGenre;

  @NonNull
  public final ImageView loveGenre;

  /**
   * Holds the ConstraintLayout root, set from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Private; reached only from bind once every lookup is non-null.
   */
  private GridAnswerGenreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerCheckmark, @NonNull TextView answerText,
      @NonNull RelativeLayout layoutAnswer, @NonNull ImageView likeGenre,
      @NonNull ImageView loveGenre, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.answerCheckmark = answerCheckmark;
    this.answerText = answerText;
    this.layoutAnswer = layoutAnswer;
    this.likeGenre = likeGenre;
    this.loveGenre = loveGenre;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridAnswerGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridAnswerGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.grid_answer_genre, parent, false);
    // A null parent with this flag true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridAnswerGenreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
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

      id = R.id.layoutAnswer;
      RelativeLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.likeGenre;
      ImageView likeGenre = ViewBindings.findChildViewById(rootView, id);
      if (likeGenre == null) {
        break missingId;
      }

      id = R.id.loveGenre;
      ImageView loveGenre = ViewBindings.findChildViewById(rootView, id);
      if (loveGenre == null) {
        break missingId;
      }

      // No lookup for this field: the cast root is reused, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new GridAnswerGenreBinding((ConstraintLayout) rootView, answerCheckmark, answerText,
          layoutAnswer, likeGenre, loveGenre, relativeLayout);
    }
    // If both likeGenre and loveGenre are missing, id holds R.id.likeGenre, since its lookup
    // breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
