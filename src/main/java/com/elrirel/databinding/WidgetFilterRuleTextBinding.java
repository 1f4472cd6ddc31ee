/*
 * Wraps the widget_filter_rule_text layout, whose root is a single RadioButton with no bound
 * children. getRoot hands back that button with its concrete type.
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

public final class WidgetFilterRuleTextBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private WidgetFilterRuleTextBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterRuleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterRuleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false so the parent only shapes layout params. The optional addView attaches
    // the view, and it requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_filter_rule_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterRuleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a RadioButton.
    return new WidgetFilterRuleTextBinding((RadioButton) rootView);
  }
}
