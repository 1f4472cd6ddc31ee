/*
 * Wires BaseMainActivity's view fields and click handlers to the views under a root view, and
 * tears that wiring down again in unbind. The constructor lets the parent binding bind its own
 * fields first. It then looks up the tab layout and mini-player holder as required views and the
 * favorites and search icons as optional ones, and attaches debounced click listeners to the
 * search and user icons when they exist. Views that get listeners are kept in fields so unbind can
 * detach them.
 */
package com.elrirel.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class BaseMainActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private BaseMainActivity target;

  private View view7f0b0820;

  private View view7f0b09b6;

  @UiThread
  public BaseMainActivity_ViewBinding(BaseMainActivity target) {
    // Uses the activity window's decor view as the root, so each id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMainActivity_ViewBinding(final BaseMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.main_tablayout, "field 'tabLayout'", TabLayout.class);
    target.vMiniPlayerHolder = Utils.findRequiredView(source, R.id.main_mini_player_holder, "field 'vMiniPlayerHolder'");
    target.ivFavoritesIcon = Utils.findOptionalViewAsType(source, R.id.favorites, "field 'ivFavoritesIcon'", ImageView.class);
    View view;
    view = source.findViewById(R.id.search);
    target.ivSearchIcon = Utils.castView(view, R.id.search, "field 'ivSearchIcon'", ImageView.class);
    // Search is optional: with no such view, no listener is set.
    if (view != null) {
      view7f0b0820 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearchClick();
        }
      });
    }
    view = source.findViewById(R.id.user_icon);
    if (view != null) {
      view7f0b09b6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUserClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseMainActivity target = this.target;
    // A second unbind fails fast here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vMiniPlayerHolder = null;
    target.ivFavoritesIcon = null;
    target.ivSearchIcon = null;

    if (view7f0b0820 != null) {
      view7f0b0820.setOnClickListener(null);
      view7f0b0820 = null;
    }
    if (view7f0b09b6 != null) {
      view7f0b09b6.setOnClickListener(null);
      view7f0b09b6 = null;
    }

    super.unbind();
  }
}
