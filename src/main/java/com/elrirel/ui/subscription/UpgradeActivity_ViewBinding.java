/*
 * Connects an UpgradeActivity to its views. The fields annotated with @BindView are filled by id
 * lookups under a root view, and the @OnClick methods are reached through debounced click
 * listeners. The monthly, quarterly and yearly buttons all forward to doUpgrade, which switches on
 * the clicked view's id. unbind clears the fields and listeners, then calls the superclass unbind;
 * a second call throws.
 */
package com.elrirel.ui.subscription;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class UpgradeActivity_ViewBinding extends BaseUpgradeActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private UpgradeActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the five view
   * fields below.
   */
  private View view2131429801;

  private View view2131429954;

  private View view2131429322;

  private View view2131428929;

  private View view2131429807;

  private View view2131429806;

  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    // When only the activity is given, its window decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an IllegalStateException with this description in its message if no view has the id;
    // castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.upgrade_already_premium, "field 'alreadyPremium' and method 'onAlreadyPremium'");
    target.alreadyPremium = Utils.castView(view, R.id.upgrade_already_premium, "field 'alreadyPremium'", TextView.class);
    view2131429801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlreadyPremium();
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly, "field 'monthly' and method 'doUpgrade'");
    target.monthly = Utils.castView(view, R.id.monthly, "field 'monthly'", TextView.class);
    view2131428929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, which doUpgrade reads to choose the plan.
        target.doUpgrade(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quarterly, "field 'quarterly' and method 'doUpgrade'");
    target.quarterly = Utils.castView(view, R.id.quarterly, "field 'quarterly'", TextView.class);
    view2131429322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpgrade(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearly, "field 'yearly' and method 'doUpgrade'");
    target.yearly = Utils.castView(view, R.id.yearly, "field 'yearly'", TextView.class);
    view2131429954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpgrade(p0);
      }
    });
    // The progress bar gets no listener, so there is no matching view field to clear in unbind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.upgrade_terms, "method 'onTermsClick'");
    view2131429807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    // Terms and privacy have click handlers but no fields in the activity, so only listeners are
    // attached to them.
    view = Utils.findRequiredView(source, R.id.upgrade_privacy, "method 'onPrivacyClick'");
    view2131429806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // target is set to null right after this check, so only the first unbind passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alreadyPremium = null;
    target.monthly = null;
    target.quarterly = null;
    target.yearly = null;
    target.progressBar = null;

    // Detaching the listeners drops the references to the activity that these views held through
    // them.
    view2131429801.setOnClickListener(null);
    view2131429801 = null;
    view2131428929.setOnClickListener(null);
    view2131428929 = null;
    view2131429322.setOnClickListener(null);
    view2131429322 = null;
    view2131429954.setOnClickListener(null);
    view2131429954 = null;
    view2131429807.setOnClickListener(null);
    view2131429807 = null;
    view2131429806.setOnClickListener(null);
    view2131429806 = null;

    super.unbind();
  }
}
