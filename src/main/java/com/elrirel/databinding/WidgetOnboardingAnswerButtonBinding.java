/*
 * Binds a layout whose root is itself a RadioButton and which has no child views to look up, so
 * the holder carries only that root.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;

public final class WidgetOnboardingAnswerButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private WidgetOnboardingAnswerButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOnboardingAnswerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOnboardingAnswerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards if asked, so bind receives the RadioButton
    // rather than the parent.
    View root = inflater.inflate(R.layout.widget_onboarding_answer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOnboardingAnswerButtonBinding bind(@NonNull View rootView) {
    // Explicit null check despite @NonNull. Without it, a null root would pass the cast below
    // without error and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new WidgetOnboardingAnswerButtonBinding((RadioButton) rootView);
  }
}
