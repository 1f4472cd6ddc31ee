/*
 * Extends the now-playing binding for BaseNowPlayingCoachActivity2 with an optional video surface
 * and registers click handlers again on four menu rows. Because the parent constructor runs first,
 * the listeners set here replace the parent's listeners on the same views, and this binding keeps
 * its own references to those views. unbind clears this level's field and listeners, then
 * delegates to the parent, which clears the same views' listeners again and nulls the shared
 * fields.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.widget.AutoFitTextureView;

public class BaseNowPlayingCoachActivity2_ViewBinding extends BaseNowPlayingActivity2_ViewBinding {
  /**
   * This is separate from the parent's target field and typed to the coach activity; unbind nulls
   * it to guard against a second call.
   */
  private BaseNowPlayingCoachActivity2 target;

  private View menuChangeMusicView;

  private View menuFlagFinishView;

  private View menuShareWorkoutView;

  private View menuAddOrRemoveFavoriteView;

  public BaseNowPlayingCoachActivity2_ViewBinding(BaseNowPlayingCoachActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseNowPlayingCoachActivity2_ViewBinding(final BaseNowPlayingCoachActivity2 target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the layout has no player_video, playerVideo stays null.
    target.playerVideo = Utils.findOptionalViewAsType(source, R.id.player_video, "field 'playerVideo'", AutoFitTextureView.class);
    // setOnClickListener replaces the listener that the parent constructor put on this same view;
    // the new handler still calls onMenuChangeMusicClick on the same activity.
    view = source.findViewById(R.id.menu_change_music);
    if (view != null) {
      menuChangeMusicView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuChangeMusicClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_flag_finish);
    if (view != null) {
      menuFlagFinishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuFlagFinishClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_share_workout);
    if (view != null) {
      menuShareWorkoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuShareWorkoutClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_add_or_remove_favorite);
    if (view != null) {
      menuAddOrRemoveFavoriteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuAddOrRemoveFavoriteClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseNowPlayingCoachActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerVideo = null;

    if (menuChangeMusicView != null) {
      menuChangeMusicView.setOnClickListener(null);
      menuChangeMusicView = null;
    }
    if (menuFlagFinishView != null) {
      menuFlagFinishView.setOnClickListener(null);
      menuFlagFinishView = null;
    }
    if (menuShareWorkoutView != null) {
      menuShareWorkoutView.setOnClickListener(null);
      menuShareWorkoutView = null;
    }
    if (menuAddOrRemoveFavoriteView != null) {
      menuAddOrRemoveFavoriteView.setOnClickListener(null);
      menuAddOrRemoveFavoriteView = null;
    }

    // The parent then removes listeners from the same four views again, which is harmless, and
    // runs its own check for a second call.
    super.unbind();
  }
}
