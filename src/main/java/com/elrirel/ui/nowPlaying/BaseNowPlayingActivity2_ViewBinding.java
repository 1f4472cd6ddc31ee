/*
 * Binds the now-playing screen's views into fields of a BaseNowPlayingActivity2 and attaches
 * debounced click handlers that forward taps to the activity's methods. The constructor lets the
 * base binding run first, then looks up each view by resource id under the given root and stores
 * it on the activity. Ids bound as required make construction fail when they are absent, while the
 * other ids simply leave their field null. Every view that gets a click handler is also kept in a
 * private field here so that unbind can detach its listener. unbind may run only once: it nulls
 * every activity field it set, removes the listeners, then hands off to the base binding's unbind.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;
import com.elrirel.ui.widget.CircleProgress;
import com.elrirel.ui.widget.LineProgress;

public class BaseNowPlayingActivity2_ViewBinding extends BaseActivity2_ViewBinding {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here is how unbind detects
   * that it has already run.
   */
  private BaseNowPlayingActivity2 target;

  /**
   * Each View field below keeps one view that received a click handler, or stays null when that id
   * was not found, so unbind knows which listeners to remove.
   */
  private View menuStartRunView;

  private View imgMenuView;

  private View cancelMenuView;

  private View menuAddOrRemoveFavoriteView;

  private View menuSkipToNextView;

  private View menuChangeMusicView;

  private View menuFlagFinishView;

  private View menuTweetDjView;

  private View menuShareMixTwitterView;

  private View menuShareMixFacebookView;

  private View menuShareMixView;

  private View menuShareWorkoutView;

  private View nowPlayingShareView;

  private View nowPlayingCooldownView;

  private View activityInfoView;

  private View menuAddMixFavoriteView;

  private View menuRemoveMixFavoriteView;

  /**
   * Binds against the activity's whole window, so the content layout must already be set on the
   * activity; otherwise lookups find nothing and the required views throw.
   */
  public BaseNowPlayingActivity2_ViewBinding(BaseNowPlayingActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseNowPlayingActivity2_ViewBinding(final BaseNowPlayingActivity2 target, View source) {
    // The base binding fills its fields before these lookups run; a subclass binding that calls
    // this constructor runs its own lookups only after all of these.
    super(target, source);

    this.target = target;

    View view;
    // Plain findViewById leaves the field null when the id is not in the current layout, which is
    // the same outcome as the optional lookups below.
    target.vShare = source.findViewById(R.id.layout_now_playing_share);
    target.vCoolDown = source.findViewById(R.id.layout_now_playing_cooldown);
    target.vArrowUp = source.findViewById(R.id.arrow_up);
    // A required lookup throws IllegalStateException naming the field if the id is missing, so
    // every layout used with this activity must contain music_description_wrapper.
    target.vMusicDescWrapper = Utils.findRequiredView(source, R.id.music_description_wrapper, "field 'vMusicDescWrapper'");
    target.ivMusicBy = Utils.findOptionalViewAsType(source, R.id.music_by_logo, "field 'ivMusicBy'", ImageView.class);
    target.mixTimeCurrent = Utils.findOptionalViewAsType(source, R.id.mix_time_current, "field 'mixTimeCurrent'", TextView.class);
    target.mixTimetotal = Utils.findOptionalViewAsType(source, R.id.mix_time_total, "field 'mixTimetotal'", TextView.class);
    // A required, typed lookup fails binding both when the view is missing and when it is not an
    // ImageView.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.playerImage = Utils.findOptionalViewAsType(source, R.id.player_image, "field 'playerImage'", ImageView.class);
    target.musicAnimationView = Utils.findOptionalViewAsType(source, R.id.musicAnimationView, "field 'musicAnimationView'", LottieAnimationView.class);
    target.trackInfo = Utils.findOptionalViewAsType(source, R.id.track_info, "field 'trackInfo'", TextView.class);
    target.trackInfoSubTitle = Utils.findOptionalViewAsType(source, R.id.track_info_subtitle, "field 'trackInfoSubTitle'", TextView.class);
    target.workoutProgress = Utils.findOptionalViewAsType(source, R.id.workout_progress, "field 'workoutProgress'", CircleProgress.class);
    target.workoutInfoWrapper = Utils.findRequiredView(source, R.id.workout_info_wrapper, "field 'workoutInfoWrapper'");
    target.mixProgress = Utils.findOptionalViewAsType(source, R.id.mix_progress, "field 'mixProgress'", LineProgress.class);
    target.activityTitle = Utils.findOptionalViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    // The activity description, time, icon and segment progress are all required, so layouts
    // without any one of them cannot be bound.
    target.activityDescription = Utils.findRequiredViewAsType(source, R.id.activity_description, "field 'activityDescription'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.activityIcon = Utils.findRequiredViewAsType(source, R.id.activity_icon, "field 'activityIcon'", ImageView.class);
    target.segmentProgress = Utils.findRequiredViewAsType(source, R.id.segment_progress, "field 'segmentProgress'", LineProgress.class);
    // Keeps the unexpanded ViewStub. Once the stub is inflated, Android removes it from the
    // hierarchy, so this reference is only meaningful before that point.
    target.centerInfoViewStub = Utils.findRequiredViewAsType(source, R.id.now_playing_stub, "field 'centerInfoViewStub'", ViewStub.class);
    target.vMusicCountdownBar = source.findViewById(R.id.progress_info);
    target.ivLogo = Utils.findOptionalViewAsType(source, R.id.now_playing_logo, "field 'ivLogo'", ImageView.class);
    target.buttonMenu = source.findViewById(R.id.button_menu);
    target.tvSetIntervalsTitle = Utils.findOptionalViewAsType(source, R.id.activity_set_intervals_title, "field 'tvSetIntervalsTitle'", TextView.class);
    target.vgInfoWrapper = Utils.findOptionalViewAsType(source, R.id.activity_info_wrapper, "field 'vgInfoWrapper'", ViewGroup.class);
    // The local view is reused for each clickable id. castView returns null for a missing view and
    // throws only when the found view is not a LinearLayout.
    view = source.findViewById(R.id.menu_start_run);
    target.ivRunningMan = Utils.castView(view, R.id.menu_start_run, "field 'ivRunningMan'", LinearLayout.class);
    // Only a view that exists gets a listener and a stored reference. If the layout lacks this id,
    // both are skipped and onStartRunning can never be triggered.
    if (view != null) {
      menuStartRunView = view;
      // Debounced: after one click, clicks on any DebouncingOnClickListener are ignored until a
      // re-enable posted to the main thread runs, so a fast double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onStartRunning();
        }
      });
    }
    view = source.findViewById(R.id.imgMenu);
    target.imgMenu = Utils.castView(view, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    if (view != null) {
      imgMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuClick();
        }
      });
    }
    // menuLayout is optional and has no handler; only the rows and buttons around it react to
    // taps.
    target.menuLayout = Utils.findOptionalViewAsType(source, R.id.menuLayout, "field 'menuLayout'", FrameLayout.class);
    view = source.findViewById(R.id.cancelMenu);
    target.cancelMenu = Utils.castView(view, R.id.cancelMenu, "field 'cancelMenu'", TextView.class);
    if (view != null) {
      cancelMenuView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuCancel();
        }
      });
    }
    // Each menu row from here to menu_share_workout follows the same steps as menu_start_run: it
    // gets an optional LinearLayout field, a null check, a stored reference and one debounced
    // handler.
    view = source.findViewById(R.id.menu_add_or_remove_favorite);
    target.menu_add_or_remove_favorite = Utils.castView(view, R.id.menu_add_or_remove_favorite, "field 'menu_add_or_remove_favorite'", LinearLayout.class);
    if (view != null) {
      menuAddOrRemoveFavoriteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuAddOrRemoveFavoriteClick();
        }
      });
    }
    // The favorite icon and label are looked up independently of their clickable row, so either
    // one can be null while the row itself is bound.
    target.img_add_or_remove_favorite = Utils.findOptionalViewAsType(source, R.id.img_add_or_remove_favorite, "field 'img_add_or_remove_favorite'", ImageView.class);
    target.text_add_or_remove_favorite = Utils.findOptionalViewAsType(source, R.id.text_add_or_remove_favorite, "field 'text_add_or_remove_favorite'", TextView.class);
    view = source.findViewById(R.id.menu_skip_to_next);
    target.menu_skip_to_next = Utils.castView(view, R.id.menu_skip_to_next, "field 'menu_skip_to_next'", LinearLayout.class);
    if (view != null) {
      menuSkipToNextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuSkipToNextClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_change_music);
    target.menu_change_music = Utils.castView(view, R.id.menu_change_music, "field 'menu_change_music'", LinearLayout.class);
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
    target.menu_flag_finish = Utils.castView(view, R.id.menu_flag_finish, "field 'menu_flag_finish'", LinearLayout.class);
    if (view != null) {
      menuFlagFinishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuFlagFinishClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_tweet_dj);
    target.menu_tweet_dj = Utils.castView(view, R.id.menu_tweet_dj, "field 'menu_tweet_dj'", LinearLayout.class);
    if (view != null) {
      menuTweetDjView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuTweetDJClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_share_mix_twitter);
    target.menu_share_mix_twitter = Utils.castView(view, R.id.menu_share_mix_twitter, "field 'menu_share_mix_twitter'", LinearLayout.class);
    if (view != null) {
      menuShareMixTwitterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuShareMixTwitterClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_share_mix_facebook);
    target.menu_share_mix_facebook = Utils.castView(view, R.id.menu_share_mix_facebook, "field 'menu_share_mix_facebook'", LinearLayout.class);
    if (view != null) {
      menuShareMixFacebookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuShareMixFacebookClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_share_mix);
    target.menu_share_mix = Utils.castView(view, R.id.menu_share_mix, "field 'menu_share_mix'", LinearLayout.class);
    if (view != null) {
      menuShareMixView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuShareMixClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_share_workout);
    target.menu_share_workout = Utils.castView(view, R.id.menu_share_workout, "field 'menu_share_workout'", LinearLayout.class);
    if (view != null) {
      menuShareWorkoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuShareWorkoutClick();
        }
      });
    }
    target.workoutTitleToolbar = Utils.findOptionalViewAsType(source, R.id.workout_title_toolbar, "field 'workoutTitleToolbar'", TextView.class);
    target.segmentDetails = Utils.findOptionalViewAsType(source, R.id.segmentDetails, "field 'segmentDetails'", LinearLayout.class);
    target.segmentName = Utils.findOptionalViewAsType(source, R.id.segmentName, "field 'segmentName'", TextView.class);
    target.segmentDesc = Utils.findOptionalViewAsType(source, R.id.segmentDesc, "field 'segmentDesc'", TextView.class);
    // mainLayout and the cast button are optional, so code using them has to handle null for
    // layouts that omit them.
    target.mainLayout = Utils.findOptionalViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.imgCast = Utils.findOptionalViewAsType(source, R.id.imgCast, "field 'imgCast'", MediaRouteButton.class);
    // The jump-back container uses plain findViewById, so a missing id leaves vJumpBack null.
    target.vJumpBack = source.findViewById(R.id.layout_now_playing_jump_back);
    target.imageJumpBack = Utils.findOptionalViewAsType(source, R.id.now_playing_jump_back, "field 'imageJumpBack'", ImageView.class);
    // layout_now_playing_share is already stored in vShare; it is looked up again here only to
    // attach onShare and to remember the view for unbind.
    view = source.findViewById(R.id.layout_now_playing_share);
    if (view != null) {
      nowPlayingShareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShare();
        }
      });
    }
    view = source.findViewById(R.id.layout_now_playing_cooldown);
    if (view != null) {
      nowPlayingCooldownView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCoolDown();
        }
      });
    }
    // activity_info gets a handler but no activity field, so the only reference to it is kept in
    // this binding.
    view = source.findViewById(R.id.activity_info);
    if (view != null) {
      activityInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onActivity();
        }
      });
    }
    // These two favorite buttons are bound separately from the combined add-or-remove row, and a
    // layout may contain any combination of the three.
    view = source.findViewById(R.id.menu_add_mix_favorite);
    if (view != null) {
      menuAddMixFavoriteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuAddMixFavoriteClick();
        }
      });
    }
    view = source.findViewById(R.id.menu_remove_mix_favorite);
    if (view != null) {
      menuRemoveMixFavoriteView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onMenuRemoveMixFavoriteClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a second call throw instead of clearing
    // twice; the local copy keeps the activity reachable for the resets below.
    BaseNowPlayingActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is reset, including fields that were already
    // null, so the activity holds none of these views after unbind.
    target.vShare = null;
    target.vCoolDown = null;
    target.vArrowUp = null;
    target.vMusicDescWrapper = null;
    target.ivMusicBy = null;
    target.mixTimeCurrent = null;
    target.mixTimetotal = null;
    target.background = null;
    target.playerImage = null;
    target.musicAnimationView = null;
    target.trackInfo = null;
    target.trackInfoSubTitle = null;
    target.workoutProgress = null;
    target.workoutInfoWrapper = null;
    target.mixProgress = null;
    target.activityTitle = null;
    target.activityDescription = null;
    target.activityTime = null;
    target.activityIcon = null;
    target.segmentProgress = null;
    target.centerInfoViewStub = null;
    target.vMusicCountdownBar = null;
    target.ivLogo = null;
    target.buttonMenu = null;
    target.tvSetIntervalsTitle = null;
    target.vgInfoWrapper = null;
    target.ivRunningMan = null;
    target.imgMenu = null;
    target.menuLayout = null;
    target.cancelMenu = null;
    target.menu_add_or_remove_favorite = null;
    target.img_add_or_remove_favorite = null;
    target.text_add_or_remove_favorite = null;
    target.menu_skip_to_next = null;
    target.menu_change_music = null;
    target.menu_flag_finish = null;
    target.menu_tweet_dj = null;
    target.menu_share_mix_twitter = null;
    target.menu_share_mix_facebook = null;
    target.menu_share_mix = null;
    target.menu_share_workout = null;
    target.workoutTitleToolbar = null;
    target.segmentDetails = null;
    target.segmentName = null;
    target.segmentDesc = null;
    target.mainLayout = null;
    target.imgCast = null;
    target.vJumpBack = null;
    target.imageJumpBack = null;

    // Removing the listeners drops the views' references to the anonymous handlers, each of which
    // captures the activity.
    if (menuStartRunView != null) {
      menuStartRunView.setOnClickListener(null);
      menuStartRunView = null;
    }
    if (imgMenuView != null) {
      imgMenuView.setOnClickListener(null);
      imgMenuView = null;
    }
    if (cancelMenuView != null) {
      cancelMenuView.setOnClickListener(null);
      cancelMenuView = null;
    }
    if (menuAddOrRemoveFavoriteView != null) {
      menuAddOrRemoveFavoriteView.setOnClickListener(null);
      menuAddOrRemoveFavoriteView = null;
    }
    if (menuSkipToNextView != null) {
      menuSkipToNextView.setOnClickListener(null);
      menuSkipToNextView = null;
    }
    if (menuChangeMusicView != null) {
      menuChangeMusicView.setOnClickListener(null);
      menuChangeMusicView = null;
    }
    if (menuFlagFinishView != null) {
      menuFlagFinishView.setOnClickListener(null);
      menuFlagFinishView = null;
    }
    if (menuTweetDjView != null) {
      menuTweetDjView.setOnClickListener(null);
      menuTweetDjView = null;
    }
    if (menuShareMixTwitterView != null) {
      menuShareMixTwitterView.setOnClickListener(null);
      menuShareMixTwitterView = null;
    }
    if (menuShareMixFacebookView != null) {
      menuShareMixFacebookView.setOnClickListener(null);
      menuShareMixFacebookView = null;
    }
    if (menuShareMixView != null) {
      menuShareMixView.setOnClickListener(null);
      menuShareMixView = null;
    }
    if (menuShareWorkoutView != null) {
      menuShareWorkoutView.setOnClickListener(null);
      menuShareWorkoutView = null;
    }
    if (nowPlayingShareView != null) {
      nowPlayingShareView.setOnClickListener(null);
      nowPlayingShareView = null;
    }
    if (nowPlayingCooldownView != null) {
      nowPlayingCooldownView.setOnClickListener(null);
      nowPlayingCooldownView = null;
    }
    if (activityInfoView != null) {
      activityInfoView.setOnClickListener(null);
      activityInfoView = null;
    }
    if (menuAddMixFavoriteView != null) {
      menuAddMixFavoriteView.setOnClickListener(null);
      menuAddMixFavoriteView = null;
    }
    if (menuRemoveMixFavoriteView != null) {
      menuRemoveMixFavoriteView.setOnClickListener(null);
      menuRemoveMixFavoriteView = null;
    }

    // The base binding's fields are cleared only after this level's own state, mirroring the
    // constructor, where the base was bound first.
    super.unbind();
  }
}
