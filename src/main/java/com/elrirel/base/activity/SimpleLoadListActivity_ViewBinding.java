/*
 * Connects a SimpleLoadListActivity's annotated view fields and its reload click handler to views
 * in its layout. The constructor looks up each required view by id and assigns it to the activity.
 * unbind clears the fields and the click listener again before calling the parent unbind. A
 * binding can be unbound only once.
 */
package com.elrirel.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class SimpleLoadListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SimpleLoadListActivity target;

  private View view7f0a00ec;

  public SimpleLoadListActivity_ViewBinding(SimpleLoadListActivity target) {
    // With no source view given, the window's decor view is used, so lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleLoadListActivity_ViewBinding(final SimpleLoadListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.errorLayout = Utils.findRequiredView(source, R.id.error, "field 'errorLayout'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.progressIndicator = Utils.findRequiredView(source, R.id.progress, "field 'progressIndicator'");
    View view;
    // One lookup fills both the reload field and the click target; the message names both in case
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.reload_button, "field 'reload' and method 'tryAgain'");
    target.reload = Utils.castView(view, R.id.reload_button, "field 'reload'", Button.class);
    // Kept so unbind can detach the click listener from the same view.
    view7f0a00ec = view;
    // The debouncing listener drops taps that come right after one already handled, so a double
    // tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgain(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleLoadListActivity target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.errorMessage = null;
    target.list = null;
    target.progressIndicator = null;
    target.reload = null;

    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;

    // Parent bindings are released last, after this class's own fields.
    super.unbind();
  }
}
