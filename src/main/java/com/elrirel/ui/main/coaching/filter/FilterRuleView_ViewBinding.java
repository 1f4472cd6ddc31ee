/*
 * Connects a FilterRuleView's title and radio group fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.elrirel.ui.main.coaching.filter;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class FilterRuleView_ViewBinding implements Unbinder {
  private FilterRuleView target;

  /**
   * The view searches its own children.
   */
  public FilterRuleView_ViewBinding(FilterRuleView target) {
    this(target, target);
  }

  public FilterRuleView_ViewBinding(FilterRuleView target, View source) {
    this.target = target;

    // Required lookups fail at once if the layout lacks the view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.filter_rule_title, "field 'tvTitle'", TextView.class);
    target.rgChildren = Utils.findRequiredViewAsType(source, R.id.filter_rule_children, "field 'rgChildren'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FilterRuleView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgChildren = null;
  }
}
