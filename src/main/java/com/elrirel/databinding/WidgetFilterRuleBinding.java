/*
 * Binds the widget_filter_rule layout, a LinearLayout holding a RadioGroup and a TextView title.
 * inflate creates the tree and calls bind, which looks up both children by id in order and builds
 * the holder only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

public final class WidgetFilterRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup filterRuleChildren;

  @NonNull
  public final TextView filterRuleTitle;

  private WidgetFilterRuleBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup filterRuleChildren, @NonNull TextView filterRuleTitle) {
    this.rootView = rootView;
    this.filterRuleChildren = filterRuleChildren;
    this.filterRuleTitle = filterRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout params only. The addView below does the attaching, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_filter_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RadioGroup is checked first, so when both children are absent the error names
      // filter_rule_children, not filter_rule_title.
      id = R.id.filter_rule_children;
      RadioGroup filterRuleChildren = ViewBindings.findChildViewById(rootView, id);
      if (filterRuleChildren == null) {
        break missingId;
      }

      id = R.id.filter_rule_title;
      TextView filterRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterRuleTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new WidgetFilterRuleBinding((LinearLayout) rootView, filterRuleChildren,
          filterRuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
