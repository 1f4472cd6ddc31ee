/*
 * Connects ManageSubscriptionActivity's three @BindView fields and three @OnClick methods to views
 * under a root view, and unbind reverses the wiring. The constructor looks up each required view,
 * assigns the fields, and gives the clickable views debouncing listeners that call the activity.
 * unbind clears the fields and listeners and can run only once.
 */
package com.elrirel.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ManageSubscriptionActivity_ViewBinding implements Unbinder {
  private ManageSubscriptionActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0b0475;

  private View view7f0b04fb;

  private View view7f0b053d;

  public ManageSubscriptionActivity_ViewBinding(ManageSubscriptionActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ManageSubscriptionActivity_ViewBinding(final ManageSubscriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has another type, naming the field in the message.
    target.manageSubText = Utils.findRequiredViewAsType(source, R.id.manageSubText, "field 'manageSubText'", TextView.class);
    target.subscriptionStatus = Utils.findRequiredViewAsType(source, R.id.subscriptionStatus, "field 'subscriptionStatus'", TextView.class);
    target.btnTakeMeThere = Utils.findRequiredViewAsType(source, R.id.btnTakeMeThere, "field 'btnTakeMeThere'", Button.class);
    view = Utils.findRequiredView(source, R.id.layoutCancellationPolicy, "method 'onCancellationPolicy'");
    view7f0b04fb = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancellationPolicy(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    view7f0b0475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutRefundPolicy, "method 'onRefundPolicy'");
    view7f0b053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefundPolicy();
      }
    });
  }

  @Override
  public void unbind() {
    ManageSubscriptionActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manageSubText = null;
    target.subscriptionStatus = null;
    target.btnTakeMeThere = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    view7f0b04fb.setOnClickListener(null);
    view7f0b04fb = null;
    view7f0b0475.setOnClickListener(null);
    view7f0b0475 = null;
    view7f0b053d.setOnClickListener(null);
    view7f0b053d = null;
  }
}
