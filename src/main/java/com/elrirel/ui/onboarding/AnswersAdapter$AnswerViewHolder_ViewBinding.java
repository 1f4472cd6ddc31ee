/*
 * Binds an AnswerViewHolder's fields to views found in its inflated row using ButterKnife's lookup
 * helpers, and sets them back to null on unbind. The constructor fills every field from the source
 * view; unbind may run only once per binding.
 */
package com.elrirel.ui.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class AnswersAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private AnswersAdapter.AnswerViewHolder target;

  @UiThread
  public AnswersAdapter$AnswerViewHolder_ViewBinding(AnswersAdapter.AnswerViewHolder target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null when the inflated layout lacks that id, which lets one
    // holder class serve several different answer layouts.
    target.image = Utils.findOptionalViewAsType(source, R.id.answer_image, "field 'image'", ImageView.class);
    target.imageAnswer = Utils.findOptionalViewAsType(source, R.id.imageAnswer, "field 'imageAnswer'", ImageView.class);
    target.likeGenre = Utils.findOptionalViewAsType(source, R.id.likeGenre, "field 'likeGenre'", ImageView.class);
    target.loveGenre = Utils.findOptionalViewAsType(source, R.id.loveGenre, "field 'loveGenre'", ImageView.class);
    target.answer_image_layout = Utils.findOptionalViewAsType(source, R.id.answer_image_layout, "field 'answer_image_layout'", RelativeLayout.class);
    // Required lookups throw if the id is missing, so every layout this holder inflates must
    // contain answer_text and answer_checkmark.
    target.answerText = Utils.findRequiredViewAsType(source, R.id.answer_text, "field 'answerText'", TextView.class);
    target.checkMark = Utils.findRequiredView(source, R.id.answer_checkmark, "field 'checkMark'");
    target.answerSubText = Utils.findOptionalViewAsType(source, R.id.answer_sub_text, "field 'answerSubText'", TextView.class);
    target.relativeLayout = Utils.findOptionalViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", ConstraintLayout.class);
    target.layoutAnswer = Utils.findOptionalViewAsType(source, R.id.layoutAnswer, "field 'layoutAnswer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswersAdapter.AnswerViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the holder from keeping the row's view hierarchy
    // reachable.
    target.image = null;
    target.imageAnswer = null;
    target.likeGenre = null;
    target.loveGenre = null;
    target.answer_image_layout = null;
    target.answerText = null;
    target.checkMark = null;
    target.answerSubText = null;
    target.relativeLayout = null;
    target.layoutAnswer = null;
  }
}
