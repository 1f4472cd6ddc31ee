/*
 * Wires a NickActivity to its views. It finds the nickname field and create button, attaches
 * debounced click listeners that call onCreateNick and onCancelNick, and on unbind clears the
 * fields and detaches both listeners before the superclass unbinds.
 */
package com.elrirel.ui.favorites;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;

public class NickActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NickActivity target;

  private View viewCreate;

  private View viewCancel;

  @UiThread
  public NickActivity_ViewBinding(NickActivity target) {
    // With no source view given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickActivity_ViewBinding(final NickActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etNickName = Utils.findRequiredViewAsType(source, R.id.fav_mix_nickname, "field 'etNickName'", EditText.class);
    View view;
    // One lookup serves both the btnCreate field and its click handler; keeping the view in
    // viewCreate lets unbind remove the listener later.
    view = Utils.findRequiredView(source, R.id.fav_mix_create, "field 'btnCreate' and method 'onCreateNick'");
    target.btnCreate = Utils.castView(view, R.id.fav_mix_create, "field 'btnCreate'", TextView.class);
    viewCreate = view;
    // The debounced listener ignores rapid repeat clicks, so a double tap calls onCreateNick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNick();
      }
    });
    // The cancel button has a handler but no field, so only the view is kept.
    view = Utils.findRequiredView(source, R.id.fav_mix_cancel, "method 'onCancelNick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelNick();
      }
    });
  }

  @Override
  public void unbind() {
    NickActivity target = this.target;
    // A second unbind call throws here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.btnCreate = null;

    // Removing the listeners drops their references to the unbound activity.
    viewCreate.setOnClickListener(null);
    viewCreate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    super.unbind();
  }
}
