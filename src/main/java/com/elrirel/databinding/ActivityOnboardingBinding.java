/*
 * Binds the activity_onboarding layout, rooted at a ConstraintLayout, to typed fields for its
 * logo, background images, two RecyclerViews, texts, button holders and previous and next buttons.
 * Callers inflate through either overload or pass an existing root to bind, and both paths end in
 * bind. bind resolves the sixteen child ids in a fixed order, breaks out at the first one that is
 * absent and throws with its resource name. The private constructor runs only after every lookup
 * has succeeded, and no public field refers to the root, which is reachable only through getRoot.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Holds the root of the inflated layout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from the view with id fit_radio_logo, not from an id matching the field's
   * name, so renaming either side means updating the lookup in bind.
   */
  @NonNull
  public final ImageView elriRelLogo;

  /**
   * A Guideline is an invisible helper that positions other views; it is still required, so bind
   * throws if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgBgCurvWhite;

  @NonNull
  public final TextView noAnsQuestionHintText;

  @NonNull
  public final TextView noAnsQuestionText;

  @NonNull
  public final RecyclerView onboardingAnswers;

  @NonNull
  public final ImageView onboardingBackground;

  @NonNull
  public final ImageView onboardingBackgroundGredient;

  @NonNull
  public final LinearLayout onboardingButtonsHolder;

  @NonNull
  public final TextView onboardingButtonsHolderTitle;

  @NonNull
  public final TextView onboardingHint;

  @NonNull
  public final Button onboardingNextButton;

  /**
   * This is a separate RecyclerView from onboardingAnswers and is found under its own id,
   * onboarding_no_answers.
   */
  @NonNull
  public final RecyclerView onboardingNoAnswers;

  @NonNull
  public final Button onboardingPrevButton;

  @NonNull
  public final LinearLayout onboardingQuestionButtonsHolder;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * Private; only bind calls it, once all sixteen lookups have returned a view.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView elriRelLogo, @NonNull Guideline guideline,
      @NonNull ImageView imgBgCurvWhite, @NonNull TextView noAnsQuestionHintText,
      @NonNull TextView noAnsQuestionText, @NonNull RecyclerView onboardingAnswers,
      @NonNull ImageView onboardingBackground,
      @NonNull ImageView onboardingBackgroundGredient,
      @NonNull LinearLayout onboardingButtonsHolder,
      @NonNull TextView onboardingButtonsHolderTitle, @NonNull TextView onboardingHint,
      @NonNull Button onboardingNextButton, @NonNull RecyclerView onboardingNoAnswers,
      @NonNull Button onboardingPrevButton,
      @NonNull LinearLayout onboardingQuestionButtonsHolder, @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.elriRelLogo = elriRelLogo;
    this.guideline = guideline;
    this.imgBgCurvWhite = imgBgCurvWhite;
    this.noAnsQuestionHintText = noAnsQuestionHintText;
    this.noAnsQuestionText = noAnsQuestionText;
    this.onboardingAnswers = onboardingAnswers;
    this.onboardingBackground = onboardingBackground;
    this.onboardingBackgroundGredient = onboardingBackgroundGredient;
    this.onboardingButtonsHolder = onboardingButtonsHolder;
    this.onboardingButtonsHolderTitle = onboardingButtonsHolderTitle;
    this.onboardingHint = onboardingHint;
    this.onboardingNextButton = onboardingNextButton;
    this.onboardingNoAnswers = onboardingNoAnswers;
    this.onboardingPrevButton = onboardingPrevButton;
    this.onboardingQuestionButtonsHolder = onboardingQuestionButtonsHolder;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root even when a parent
    // is given; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If onboarding_hint is absent, for example, the block exits with id set to
    // R.id.onboarding_hint, and the lookups from onboarding_next_button onward never run.
    missingId: {
      // The id is fit_radio_logo while the variable is elriRelLogo. The layout must hold a view
      // with this id whose type can be assigned to ImageView.
      id = R.id.fit_radio_logo;
      ImageView elriRelLogo = ViewBindings.findChildViewById(rootView, id);
      if (elriRelLogo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgBgCurvWhite;
      ImageView imgBgCurvWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgBgCurvWhite == null) {
        break missingId;
      }

      id = R.id.noAnsQuestionHintText;
      TextView noAnsQuestionHintText = ViewBindings.findChildViewById(rootView, id);
      if (noAnsQuestionHintText == null) {
        break missingId;
      }

      id = R.id.noAnsQuestionText;
      TextView noAnsQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (noAnsQuestionText == null) {
        break missingId;
      }

      id = R.id.onboarding_answers;
      RecyclerView onboardingAnswers = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAnswers == null) {
        break missingId;
      }

      id = R.id.onboarding_background;
      ImageView onboardingBackground = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBackground == null) {
        break missingId;
      }

      id = R.id.onboarding_background_gredient;
      ImageView onboardingBackgroundGredient = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBackgroundGredient == null) {
        break missingId;
      }

      id = R.id.onboarding_buttons_holder;
      LinearLayout onboardingButtonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonsHolder == null) {
        break missingId;
      }

      id = R.id.onboarding_buttons_holder_title;
      TextView onboardingButtonsHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonsHolderTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_hint;
      TextView onboardingHint = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHint == null) {
        break missingId;
      }

      id = R.id.onboarding_next_button;
      Button onboardingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNextButton == null) {
        break missingId;
      }

      id = R.id.onboarding_no_answers;
      RecyclerView onboardingNoAnswers = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNoAnswers == null) {
        break missingId;
      }

      id = R.id.onboarding_prev_button;
      Button onboardingPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPrevButton == null) {
        break missingId;
      }

      id = R.id.onboarding_question_buttons_holder;
      LinearLayout onboardingQuestionButtonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (onboardingQuestionButtonsHolder == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, and it runs after all the lookups. A root
      // of another type therefore throws ClassCastException instead of the missing-view error.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, elriRelLogo, guideline,
          imgBgCurvWhite, noAnsQuestionHintText, noAnsQuestionText, onboardingAnswers,
          onboardingBackground, onboardingBackgroundGredient, onboardingButtonsHolder,
          onboardingButtonsHolderTitle, onboardingHint, onboardingNextButton, onboardingNoAnswers,
          onboardingPrevButton, onboardingQuestionButtonsHolder, onboardingTitle);
    }
    // Gets the resource name of the first missing id; for example, it ends in id/onboarding_title
    // when that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
