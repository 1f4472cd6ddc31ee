/*
 * Connects BaseActivity2's view fields to views under a root view, and sends clicks on all three
 * upgrade views to onUpgrade. Every lookup is optional, so a layout without one of these ids
 * leaves that field null instead of failing. The three clickable views are also kept in their own
 * fields so unbind can remove their listeners. unbind clears target as its first step, which makes
 * a second call throw.
 */
package com.elrirel.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.widget.SideMenu;

public class BaseActivity2_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks the bindings as already cleared.
   */
  private BaseActivity2 target;

  private View upgradeLayoutView;

  private View upgradeIconView;

  private View txtUpgradeView;

  @UiThread
  public BaseActivity2_ViewBinding(BaseActivity2 target) {
    // Searches from the window's decor view, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity2_ViewBinding(final BaseActivity2 target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_centered_title = Utils.findOptionalViewAsType(source, R.id.toolbar_centered_title, "field 'toolbar_centered_title'", TextView.class);
    // Found with a plain findViewById because the same view is both stored in the field and given
    // a listener. Casting null gives null, so a missing view leaves upgrade_layout null.
    view = source.findViewById(R.id.upgrade_layout);
    target.upgrade_layout = Utils.castView(view, R.id.upgrade_layout, "field 'upgrade_layout'", LinearLayout.class);
    // A listener is attached only when the view exists. DebouncingOnClickListener drops rapid
    // repeat clicks before they reach onUpgrade.
    if (view != null) {
      upgradeLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUpgrade(p0);
        }
      });
    }
    target.app_icon = Utils.findOptionalViewAsType(source, R.id.app_icon, "field 'app_icon'", RelativeLayout.class);
    target.user_icon = Utils.findOptionalViewAsType(source, R.id.user_icon, "field 'user_icon'", RelativeLayout.class);
    target.imgPremium = Utils.findOptionalViewAsType(source, R.id.imgPremium, "field 'imgPremium'", ImageView.class);
    target.imgUser = Utils.findOptionalViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    // Same pattern as upgrade_layout; all three upgrade views lead to the one onUpgrade handler.
    view = source.findViewById(R.id.upgrade_icon);
    target.upgrade_icon = Utils.castView(view, R.id.upgrade_icon, "field 'upgrade_icon'", ImageView.class);
    if (view != null) {
      upgradeIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUpgrade(p0);
        }
      });
    }
    view = source.findViewById(R.id.txt_upgrade);
    target.txt_upgrade = Utils.castView(view, R.id.txt_upgrade, "field 'txt_upgrade'", TextView.class);
    if (view != null) {
      txtUpgradeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUpgrade(p0);
        }
      });
    }
    // The sidemenu field is filled from the view with id R.id.drawer.
    target.sidemenu = Utils.findOptionalViewAsType(source, R.id.drawer, "field 'sidemenu'", SideMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity keeps no reference to the old
    // layout.
    target.toolbar = null;
    target.toolbar_centered_title = null;
    target.upgrade_layout = null;
    target.app_icon = null;
    target.user_icon = null;
    target.imgPremium = null;
    target.imgUser = null;
    target.upgrade_icon = null;
    target.txt_upgrade = null;
    target.sidemenu = null;

    // These checks are needed because the optional lookups may never have found the views, and
    // then no listener was set.
    if (upgradeLayoutView != null) {
      upgradeLayoutView.setOnClickListener(null);
      upgradeLayoutView = null;
    }
    if (upgradeIconView != null) {
      upgradeIconView.setOnClickListener(null);
      upgradeIconView = null;
    }
    if (txtUpgradeView != null) {
      txtUpgradeView.setOnClickListener(null);
      txtUpgradeView = null;
    }
  }
}
