/*
 * Adds BaseLoadListActivity's list, error panel, message, progress view and reload button to the
 * BaseFrameActivity bindings, and sends reload clicks to tryAgain. All five lookups are required,
 * so a layout without any of these ids makes the constructor throw. unbind clears these fields and
 * the listener, then calls the parent's unbind, which clears the footer, drawer and BaseActivity2
 * bindings.
 */
package com.elrirel.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class BaseLoadListActivity_ViewBinding extends BaseFrameActivity_ViewBinding {
  private BaseLoadListActivity target;

  /**
   * Kept so unbind can remove the listener from the reload button.
   */
  private View reloadButtonView;

  @UiThread
  public BaseLoadListActivity_ViewBinding(BaseLoadListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoadListActivity_ViewBinding(final BaseLoadListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.errorLayout = Utils.findRequiredView(source, R.id.error, "field 'errorLayout'");
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    // Required lookup: the field is non-null after construction, which onPause relies on when it
    // saves the list state.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.progressIndicator = Utils.findRequiredView(source, R.id.progress, "field 'progressIndicator'");
    view = Utils.findRequiredView(source, R.id.reload_button, "field 'reload' and method 'tryAgain'");
    target.reload = Utils.castView(view, R.id.reload_button, "field 'reload'", Button.class);
    reloadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgain(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseLoadListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorLayout = null;
    target.errorMessage = null;
    target.list = null;
    target.progressIndicator = null;
    target.reload = null;

    // Safe without a null check, because the required lookup in the constructor always filled this
    // field.
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;

    super.unbind();
  }
}
