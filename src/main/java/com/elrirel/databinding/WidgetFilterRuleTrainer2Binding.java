/*
 * Wraps the widget_filter_rule_trainer2 layout, whose root is a TrainerRuleView. The holder
 * exposes only that root, with its concrete type, and resolves no children by id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrirel.R;
import com.elrirel.ui.main.coaching.filter.TrainerRuleView;

public final class WidgetFilterRuleTrainer2Binding implements ViewBinding {
  @NonNull
  private final TrainerRuleView rootView;

  private WidgetFilterRuleTrainer2Binding(@NonNull TrainerRuleView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TrainerRuleView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterRuleTrainer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterRuleTrainer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_filter_rule_trainer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterRuleTrainer2Binding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the cast below would let null through and produce a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new WidgetFilterRuleTrainer2Binding((TrainerRuleView) rootView);
  }
}
