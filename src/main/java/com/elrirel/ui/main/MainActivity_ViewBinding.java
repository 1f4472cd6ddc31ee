/*
 * Extends the base binding with a debounced click listener on the favorites view that calls
 * onFavoritesClick, and removes that listener again on unbind.
 */
package com.elrirel.ui.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;

import com.elrirel.R;

public class MainActivity_ViewBinding extends BaseMainActivity_ViewBinding {
  private MainActivity target;

  private View view7f0b03a7;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The parent binding runs first and already assigns ivFavoritesIcon; this class only adds the
    // listener.
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.favorites);
    if (view != null) {
      view7f0b03a7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFavoritesClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // This class keeps its own target, so it checks and clears it before the parent does the same
    // with its copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    if (view7f0b03a7 != null) {
      view7f0b03a7.setOnClickListener(null);
      view7f0b03a7 = null;
    }

    super.unbind();
  }
}
