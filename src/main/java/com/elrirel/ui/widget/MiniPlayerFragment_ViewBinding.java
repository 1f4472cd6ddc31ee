/*
 * Connects MiniPlayerFragment's annotated fields to views inside a source view and sets two click
 * listeners, one calling onPlayPause and one onMiniPlayerClick. unbind undoes this by clearing the
 * fields and listeners; it may run once, and a second call throws IllegalStateException.
 */
package com.elrirel.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class MiniPlayerFragment_ViewBinding implements Unbinder {
  private MiniPlayerFragment target;

  private View playPauseButtonView;

  private View miniPlayerLayoutView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the quoted text names
   * the field and method in that error.
   */
  public MiniPlayerFragment_ViewBinding(final MiniPlayerFragment target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.mini_player_icon, "field 'ivIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mini_player_play_pause_button, "field 'ivPlayPause' and method 'onPlayPause'");
    target.ivPlayPause = Utils.castView(view, R.id.mini_player_play_pause_button, "field 'ivPlayPause'", ImageView.class);
    // The clickable views are kept so unbind can remove their listeners after it has nulled the
    // target's fields.
    playPauseButtonView = view;
    // A debouncing listener drops a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPause();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.mini_player_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mini_player, "field 'mini_player' and method 'onMiniPlayerClick'");
    target.mini_player = Utils.castView(view, R.id.mini_player, "field 'mini_player'", RelativeLayout.class);
    miniPlayerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMiniPlayerClick();
      }
    });
  }

  @Override
  public void unbind() {
    MiniPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivPlayPause = null;
    target.tvTitle = null;
    target.mini_player = null;

    // Removing the listeners drops their references to the target fragment.
    playPauseButtonView.setOnClickListener(null);
    playPauseButtonView = null;
    miniPlayerLayoutView.setOnClickListener(null);
    miniPlayerLayoutView = null;
  }
}
