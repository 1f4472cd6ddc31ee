/*
 * Wires a RestorePurchaseActivity to its layout. Each bound view is looked up under a root view
 * and cast into the activity's field, then given a debounced click listener that calls the
 * matching activity method. The three plan buttons all call doUpgrade with the clicked view, so
 * that method has to tell them apart. unbind undoes all of this and can succeed only once per
 * binding.
 */
package com.elrirel.ui.subscription;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class RestorePurchaseActivity_ViewBinding extends BaseUpgradeActivity_ViewBinding {
  /**
   * Held until unbind sets it to null; a null target marks the binding as already cleared.
   */
  private RestorePurchaseActivity target;

  /**
   * These six view fields are read only in unbind, which uses them to remove the listeners set in
   * the constructor.
   */
  private View view2131429801;

  private View view2131429954;

  private View view2131429322;

  private View view2131428929;

  private View view2131429807;

  private View view2131429806;

  public RestorePurchaseActivity_ViewBinding(RestorePurchaseActivity target) {
    // Uses the window's decor view as the root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RestorePurchaseActivity_ViewBinding(final RestorePurchaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description in its message if no
    // view has the id, and castView throws if the view is not a TextView.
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
    // The progress bar is bound as a field only and gets no click listener, so unbind has no view
    // field to clear for it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The terms and privacy views have no field in the activity; they are kept here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.upgrade_terms, "method 'onTermsClick'");
    view2131429807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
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
    RestorePurchaseActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alreadyPremium = null;
    target.monthly = null;
    target.quarterly = null;
    target.yearly = null;
    target.progressBar = null;

    // Removing the listeners means these views no longer hold the anonymous classes that reference
    // the activity.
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
