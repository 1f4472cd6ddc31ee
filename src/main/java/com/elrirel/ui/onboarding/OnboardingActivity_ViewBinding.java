/*
 * Binds the onboarding screen's views into fields of OnboardingActivity and connects its next and
 * previous buttons to the activity's click handlers. The base binding is set up first through
 * super. Each view is then looked up by id in the source tree and cast to its field's type.
 * ButterKnife's Utils fails with an exception naming the field if a view is missing. unbind clears
 * every field and both listeners, then hands off to the base unbind; it may run only once per
 * binding.
 */
package com.elrirel.ui.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class OnboardingActivity_ViewBinding extends BaseActivity2_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null there, which marks this binding as
   * cleared.
   */
  private OnboardingActivity target;

  /**
   * Held only so unbind can remove the next button's click listener.
   */
  private View viewNextButton;

  /**
   * Held only so unbind can remove the previous button's click listener.
   */
  private View viewPrevButton;

  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    // With no source given, views are searched in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.onboarding_title, "field 'tvTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.onboarding_hint, "field 'tvHint'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.onboarding_background, "field 'ivBackground'", ImageView.class);
    target.rvAnswers = Utils.findRequiredViewAsType(source, R.id.onboarding_answers, "field 'rvAnswers'", RecyclerView.class);
    target.rvNoAnswers = Utils.findRequiredViewAsType(source, R.id.onboarding_no_answers, "field 'rvNoAnswers'", RecyclerView.class);
    target.vgQuestionButtonsHolder = Utils.findRequiredViewAsType(source, R.id.onboarding_question_buttons_holder, "field 'vgQuestionButtonsHolder'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.onboarding_next_button, "field 'btnNextButton'");
    target.btnNextButton = Utils.castView(view, R.id.onboarding_next_button, "field 'btnNextButton'", Button.class);
    viewNextButton = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled on the main thread, so a quick double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.tvButtonsHolderTitle = Utils.findRequiredViewAsType(source, R.id.onboarding_buttons_holder_title, "field 'tvButtonsHolderTitle'", TextView.class);
    target.imgBgCurvWhite = Utils.findRequiredViewAsType(source, R.id.imgBgCurvWhite, "field 'imgBgCurvWhite'", ImageView.class);
    target.noAnsQuestionText = Utils.findRequiredViewAsType(source, R.id.noAnsQuestionText, "field 'noAnsQuestionText'", TextView.class);
    target.noAnsQuestionHintText = Utils.findRequiredViewAsType(source, R.id.noAnsQuestionHintText, "field 'noAnsQuestionHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onboarding_prev_button, "field 'onboarding_prev_button'");
    target.onboarding_prev_button = Utils.castView(view, R.id.onboarding_prev_button, "field 'onboarding_prev_button'", Button.class);
    viewPrevButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A second unbind finds target already null and throws, because each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHint = null;
    target.ivBackground = null;
    target.rvAnswers = null;
    target.rvNoAnswers = null;
    target.vgQuestionButtonsHolder = null;
    target.btnNextButton = null;
    target.tvButtonsHolderTitle = null;
    target.imgBgCurvWhite = null;
    target.noAnsQuestionText = null;
    target.noAnsQuestionHintText = null;
    target.onboarding_prev_button = null;

    // Detaching the listeners keeps the views from calling back into an activity whose fields are
    // already cleared.
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewPrevButton.setOnClickListener(null);
    viewPrevButton = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
