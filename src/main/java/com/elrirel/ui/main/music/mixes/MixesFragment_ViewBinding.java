/*
 * Connects the upgrade controls of MixesFragment to its onUpgrade handler. All three views are
 * optional: each is searched by id and only wired when it exists in the current layout. Found
 * views are kept so unbind() can remove their listeners, then the base grid fragment binding is
 * released.
 */
package com.elrirel.ui.main.music.mixes;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import com.elrirel.R;
import com.elrirel.ui.main.music.BaseLoadGridFragment_ViewBinding;

public class MixesFragment_ViewBinding extends BaseLoadGridFragment_ViewBinding {
  private MixesFragment target;

  /**
   * Each stored view stays null when its id is absent, which tells unbind() to skip it.
   */
  private View txtUpgradeView;

  private View upgradeIconView;

  private View upgradeLayoutView;

  @UiThread
  public MixesFragment_ViewBinding(final MixesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.txt_upgrade);
    if (view != null) {
      txtUpgradeView = view;
      // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
      // onUpgrade twice. All three views route to the same handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUpgrade(p0);
        }
      });
    }
    view = source.findViewById(R.id.upgrade_icon);
    if (view != null) {
      upgradeIconView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUpgrade(p0);
        }
      });
    }
    view = source.findViewById(R.id.upgrade_layout);
    if (view != null) {
      upgradeLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUpgrade(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, target is not kept in a local, since only the view listeners need
    // clearing. A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (txtUpgradeView != null) {
      txtUpgradeView.setOnClickListener(null);
      txtUpgradeView = null;
    }
    if (upgradeIconView != null) {
      upgradeIconView.setOnClickListener(null);
      upgradeIconView = null;
    }
    if (upgradeLayoutView != null) {
      upgradeLayoutView.setOnClickListener(null);
      upgradeLayoutView = null;
    }

    super.unbind();
  }
}
