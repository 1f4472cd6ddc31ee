/*
 * Binds BaseActivity's toolbar, centered title and side menu to views under a root view, and sets
 * them back to null in unbind. Every lookup is optional, so a layout without one of these ids
 * leaves that field null, and code using the field has to allow for that.
 */
package com.elrirel.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.widget.SideMenu;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view is the root, so the search covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_centered_title = Utils.findOptionalViewAsType(source, R.id.toolbar_centered_title, "field 'toolbar_centered_title'", TextView.class);
    // The side menu field is taken from the view with id R.id.drawer.
    target.sidemenu = Utils.findOptionalViewAsType(source, R.id.drawer, "field 'sidemenu'", SideMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // unbind can run only once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_centered_title = null;
    target.sidemenu = null;
  }
}
