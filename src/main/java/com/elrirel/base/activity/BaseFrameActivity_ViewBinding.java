/*
 * Adds BaseFrameActivity's footer and drawer layout to the BaseActivity2 bindings, using optional
 * lookups for both. The parent constructor runs first, so the toolbar, upgrade views and side menu
 * are bound before these two fields. unbind clears this level's fields and then calls the parent's
 * unbind.
 */
package com.elrirel.base.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.widget.SectionFooter;

public class BaseFrameActivity_ViewBinding extends BaseActivity2_ViewBinding {
  /**
   * Each binding level keeps its own target, so each level can detect a second unbind by itself.
   */
  private BaseFrameActivity target;

  @UiThread
  public BaseFrameActivity_ViewBinding(BaseFrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFrameActivity_ViewBinding(BaseFrameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.footer = Utils.findOptionalViewAsType(source, R.id.section_footer, "field 'footer'", SectionFooter.class);
    // Optional, so drawerLayout can be null; onSideMenuToggleEvent checks for that before
    // toggling.
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    BaseFrameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
    target.drawerLayout = null;

    // Called last, after this level's own fields are cleared; the parent then clears its fields
    // and click listeners.
    super.unbind();
  }
}
