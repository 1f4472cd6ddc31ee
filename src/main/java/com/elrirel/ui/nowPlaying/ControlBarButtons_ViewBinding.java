/*
 * Connects a ControlBarButtons object to the views under a given root. The constructor looks up
 * each button id, stores the view in the target's field and attaches a debouncing click listener
 * that calls the matching handler on the target. Six ids use findViewById and are skipped when
 * absent, leaving the field null with no listener; play_button and forward use findRequiredView,
 * which fails the bind when missing. Each view given a listener is kept in a private field so
 * unbind can detach it, and a second unbind throws IllegalStateException.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;

public class ControlBarButtons_ViewBinding implements Unbinder {
  private ControlBarButtons target;

  /**
   * These hold the views that got listeners; for optional buttons not found they stay null, which
   * unbind checks.
   */
  private View flagFinishClickView;

  private View flagFinishRunningClickView;

  private View tracklistClickView;

  private View favoriteClickView;

  private View nextTrackClickView;

  private View changeMusicClickView;

  private View playButtonClickView;

  private View forwardClickView;

  public ControlBarButtons_ViewBinding(final ControlBarButtons target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.flag_finish);
    target.flagfinish = Utils.castView(view, R.id.flag_finish, "field 'flagfinish'", ImageView.class);
    if (view != null) {
      flagFinishClickView = view;
      // The debouncing listener ignores repeat clicks arriving in quick succession, so a double
      // tap reaches the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFinishWorkoutClick();
        }
      });
    }
    view = source.findViewById(R.id.flag_finish_running);
    target.finishRunning = Utils.castView(view, R.id.flag_finish_running, "field 'finishRunning'", ImageView.class);
    if (view != null) {
      flagFinishRunningClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPauseRun();
        }
      });
    }
    view = source.findViewById(R.id.tracklist_button);
    // vTrackList is typed as View, so any view with this id is accepted without a cast.
    target.vTrackList = view;
    if (view != null) {
      tracklistClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTracklist();
        }
      });
    }
    view = source.findViewById(R.id.nowplaying_favorite);
    target.favorite = Utils.castView(view, R.id.nowplaying_favorite, "field 'favorite'", ImageView.class);
    if (view != null) {
      favoriteClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFavoriteStatusChanged();
        }
      });
    }
    view = source.findViewById(R.id.next_track);
    target.nextTrack = Utils.castView(view, R.id.next_track, "field 'nextTrack'", ImageView.class);
    if (view != null) {
      nextTrackClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSkipToNextMixClick();
        }
      });
    }
    view = source.findViewById(R.id.change_music);
    target.changeMusic = Utils.castView(view, R.id.change_music, "field 'changeMusic'", ImageView.class);
    if (view != null) {
      changeMusicClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeMusic();
        }
      });
    }
    // Unlike the six lookups above, a missing play_button makes findRequiredView throw, so every
    // layout bound here must contain it.
    view = Utils.findRequiredView(source, R.id.play_button, "field 'playButton'");
    target.playButton = Utils.castView(view, R.id.play_button, "field 'playButton'", ImageView.class);
    playButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick();
      }
    });
    // forward is also required; note it calls onNextTrackClick, not the handler for next_track.
    view = Utils.findRequiredView(source, R.id.forward, "field 'forward'");
    target.forward = Utils.castView(view, R.id.forward, "field 'forward'", ImageView.class);
    forwardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextTrackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlBarButtons target = this.target;
    // Clearing this.target right after the check marks the binding as spent, so any later unbind
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagfinish = null;
    target.finishRunning = null;
    target.vTrackList = null;
    target.favorite = null;
    target.nextTrack = null;
    target.changeMusic = null;
    target.playButton = null;
    target.forward = null;

    // Only optional views that were found received a listener, hence the null checks.
    if (flagFinishClickView != null) {
      flagFinishClickView.setOnClickListener(null);
      flagFinishClickView = null;
    }
    if (flagFinishRunningClickView != null) {
      flagFinishRunningClickView.setOnClickListener(null);
      flagFinishRunningClickView = null;
    }
    if (tracklistClickView != null) {
      tracklistClickView.setOnClickListener(null);
      tracklistClickView = null;
    }
    if (favoriteClickView != null) {
      favoriteClickView.setOnClickListener(null);
      favoriteClickView = null;
    }
    if (nextTrackClickView != null) {
      nextTrackClickView.setOnClickListener(null);
      nextTrackClickView = null;
    }
    if (changeMusicClickView != null) {
      changeMusicClickView.setOnClickListener(null);
      changeMusicClickView = null;
    }
    // The two required views were always set by the constructor, so they need no null check.
    playButtonClickView.setOnClickListener(null);
    playButtonClickView = null;
    forwardClickView.setOnClickListener(null);
    forwardClickView = null;
  }
}
