/*
 * Wires the favorites and search views of SeeAllMusicActivity to its click methods on top of the
 * base binding, and detaches those listeners in unbind. Either view may be absent from the layout,
 * so each one is looked up with findViewById and skipped when it is null.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class SeeAllMusicActivity_ViewBinding extends BaseActivity2_ViewBinding {
  private SeeAllMusicActivity target;

  private View view7f0b03a7;

  private View view7f0b0820;

  @UiThread
  public SeeAllMusicActivity_ViewBinding(SeeAllMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeAllMusicActivity_ViewBinding(final SeeAllMusicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.favorites);
    if (view != null) {
      view7f0b03a7 = view;
      // DebouncingOnClickListener drops further clicks until the main thread runs its posted
      // re-enable, so a fast double tap calls onFavoritesClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFavoritesClick();
        }
      });
    }
    view = source.findViewById(R.id.search);
    if (view != null) {
      view7f0b0820 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSearchClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared before the listeners and the check trips
    // on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view7f0b03a7 != null) {
      view7f0b03a7.setOnClickListener(null);
      view7f0b03a7 = null;
    }
    if (view7f0b0820 != null) {
      view7f0b0820.setOnClickListener(null);
      view7f0b0820 = null;
    }

    super.unbind();
  }
}
