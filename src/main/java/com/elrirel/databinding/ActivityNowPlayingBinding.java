/*
 * Gives typed, final references to the children of the activity_now_playing layout, so callers
 * skip repeated id lookups. A caller either inflates through one of the inflate methods or passes
 * an existing root to bind. bind looks up every required id under that root and stops with an
 * exception naming the first id it cannot find. If every lookup succeeds, bind passes the views to
 * the private constructor, which stores each one once. After that the binding only hands out the
 * views, with the root returned by getRoot. The binding keeps no other state, and the views it
 * returns stay owned by the view hierarchy they came from.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.R;
import com.elrirel.ui.widget.AutoFitTextureView;
import com.elrirel.ui.widget.LineProgress;
import com.elrirel.ui.widget.SquareRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each instance matches exactly one inflated root; binding a second root gives a second,
 * independent instance, and nothing here is cached or shared between instances.
 */
public final class ActivityNowPlayingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same object as mainLayout, since bind
   * casts the root view once for each of them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityInfo;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView cancelMenu;

  /**
   * Typed as plain View, so only the base View API is available through this field and the next
   * two dividers.
   */
  @NonNull
  public final View dividerChangeMusic;

  @NonNull
  public final View dividerFlagFinish;

  @NonNull
  public final View dividerShareWorkout;

  @NonNull
  public final ImageView dragIndicator;

  @NonNull
  public final ImageView imgAddOrRemoveFavorite;

  /**
   * A MediaRouteButton from androidx.mediarouter; the binding only holds the reference and sets no
   * route selector on it.
   */
  @NonNull
  public final MediaRouteButton imgCast;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgStartRun;

  @NonNull
  public final LinearLayout layoutAddMixToFavorites;

  @NonNull
  public final LinearLayout layoutNowPlayingCooldown;

  @NonNull
  public final LinearLayout layoutNowPlayingJumpBack;

  @NonNull
  public final LinearLayout layoutNowPlayingShare;

  @NonNull
  public final LinearLayout layoutRemoveMixFromFavorites;

  /**
   * Not found by id: bind assigns the root view itself here, so mainLayout == getRoot() for every
   * instance.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout menuAddMixFavorite;

  @NonNull
  public final LinearLayout menuAddOrRemoveFavorite;

  @NonNull
  public final LinearLayout menuChangeMusic;

  @NonNull
  public final LinearLayout menuFlagFinish;

  @NonNull
  public final FrameLayout menuLayout;

  @NonNull
  public final LinearLayout menuRemoveMixFavorite;

  @NonNull
  public final LinearLayout menuShareMix;

  @NonNull
  public final LinearLayout menuShareMixFacebook;

  @NonNull
  public final LinearLayout menuShareMixTwitter;

  @NonNull
  public final LinearLayout menuShareWorkout;

  @NonNull
  public final LinearLayout menuSkipToNext;

  @NonNull
  public final LinearLayout menuStartRun;

  @NonNull
  public final LinearLayout menuTweetDj;

  @NonNull
  public final LineProgress mixProgress;

  @NonNull
  public final TextView mixTimeCurrent;

  @NonNull
  public final TextView mixTimeTotal;

  @NonNull
  public final LottieAnimationView musicAnimationView;

  @NonNull
  public final RelativeLayout musicDescriptionWrapper;

  /**
   * A ViewStub removes itself from its parent when it inflates, so after that this field points at
   * a detached stub; the inflated view has to be taken from the stub's inflate() result or found
   * again by id.
   */
  @NonNull
  public final ViewStub nowPlayingControlBarStub;

  @NonNull
  public final ImageView nowPlayingCooldown;

  @NonNull
  public final RoundedImageView nowPlayingDjImage;

  @NonNull
  public final TextView nowPlayingDjName;

  @NonNull
  public final TextView nowPlayingHeartRateSetup;

  @NonNull
  public final ImageView nowPlayingJumpBack;

  @NonNull
  public final ImageView nowPlayingShare;

  /**
   * Same rule as nowPlayingControlBarStub: the reference is valid for inflating only once, and it
   * is detached from the tree afterwards.
   */
  @NonNull
  public final ViewStub nowPlayingStub;

  @NonNull
  public final RoundedImageView nowPlayingTrainerImage;

  @NonNull
  public final TextView nowPlayingTrainerName;

  @NonNull
  public final RelativeLayout nowPlayingWorkoutDetailsWrapper;

  @NonNull
  public final LinearLayout playControls;

  @NonNull
  public final RoundedImageView playerImage;

  @NonNull
  public final AutoFitTextureView playerVideo;

  @NonNull
  public final RelativeLayout progressInfo;

  @NonNull
  public final TextView textAddOrRemoveFavorite;

  @NonNull
  public final TextView textStartRun;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView trackInfo;

  @NonNull
  public final TextView trackInfoSubtitle;

  @NonNull
  public final SquareRelativeLayout workoutInfoWrapper;

  @NonNull
  public final TextView workoutTitleToolbar;

  /**
   * Private, so the only path to an instance is bind, which calls this constructor only after
   * every lookup has returned non-null. Many parameters share a type, such as LinearLayout and
   * TextView. If two arguments in the call inside bind swap places, the code still compiles but
   * binds each field to the other's view, so the order there must match this parameter list
   * exactly.
   */
  private ActivityNowPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityInfo, @NonNull ImageView arrowUp, @NonNull ImageView background,
      @NonNull TextView cancelMenu, @NonNull View dividerChangeMusic,
      @NonNull View dividerFlagFinish, @NonNull View dividerShareWorkout,
      @NonNull ImageView dragIndicator, @NonNull ImageView imgAddOrRemoveFavorite,
      @NonNull MediaRouteButton imgCast, @NonNull ImageView imgMenu,
      @NonNull ImageView imgStartRun, @NonNull LinearLayout layoutAddMixToFavorites,
      @NonNull LinearLayout layoutNowPlayingCooldown,
      @NonNull LinearLayout layoutNowPlayingJumpBack,
      @NonNull LinearLayout layoutNowPlayingShare,
      @NonNull LinearLayout layoutRemoveMixFromFavorites,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout menuAddMixFavorite,
      @NonNull LinearLayout menuAddOrRemoveFavorite, @NonNull LinearLayout menuChangeMusic,
      @NonNull LinearLayout menuFlagFinish, @NonNull FrameLayout menuLayout,
      @NonNull LinearLayout menuRemoveMixFavorite, @NonNull LinearLayout menuShareMix,
      @NonNull LinearLayout menuShareMixFacebook, @NonNull LinearLayout menuShareMixTwitter,
      @NonNull LinearLayout menuShareWorkout, @NonNull LinearLayout menuSkipToNext,
      @NonNull LinearLayout menuStartRun, @NonNull LinearLayout menuTweetDj,
      @NonNull LineProgress mixProgress, @NonNull TextView mixTimeCurrent,
      @NonNull TextView mixTimeTotal, @NonNull LottieAnimationView musicAnimationView,
      @NonNull RelativeLayout musicDescriptionWrapper,
      @NonNull ViewStub nowPlayingControlBarStub, @NonNull ImageView nowPlayingCooldown,
      @NonNull RoundedImageView nowPlayingDjImage, @NonNull TextView nowPlayingDjName,
      @NonNull TextView nowPlayingHeartRateSetup, @NonNull ImageView nowPlayingJumpBack,
      @NonNull ImageView nowPlayingShare, @NonNull ViewStub nowPlayingStub,
      @NonNull RoundedImageView nowPlayingTrainerImage,
      @NonNull TextView nowPlayingTrainerName,
      @NonNull RelativeLayout nowPlayingWorkoutDetailsWrapper,
      @NonNull LinearLayout playControls, @NonNull RoundedImageView playerImage,
      @NonNull AutoFitTextureView playerVideo, @NonNull RelativeLayout progressInfo,
      @NonNull TextView textAddOrRemoveFavorite, @NonNull TextView textStartRun,
      @NonNull Toolbar toolbar, @NonNull TextView trackInfo, @NonNull TextView trackInfoSubtitle,
      @NonNull SquareRelativeLayout workoutInfoWrapper,
      @NonNull TextView workoutTitleToolbar) {
    // Only plain assignment happens here. There is no null check, because bind has already ensured
    // every argument is present.
    this.rootView = rootView;
    this.activityInfo = activityInfo;
    this.arrowUp = arrowUp;
    this.background = background;
    this.cancelMenu = cancelMenu;
    this.dividerChangeMusic = dividerChangeMusic;
    this.dividerFlagFinish = dividerFlagFinish;
    this.dividerShareWorkout = dividerShareWorkout;
    this.dragIndicator = dragIndicator;
    this.imgAddOrRemoveFavorite = imgAddOrRemoveFavorite;
    this.imgCast = imgCast;
    this.imgMenu = imgMenu;
    this.imgStartRun = imgStartRun;
    this.layoutAddMixToFavorites = layoutAddMixToFavorites;
    this.layoutNowPlayingCooldown = layoutNowPlayingCooldown;
    this.layoutNowPlayingJumpBack = layoutNowPlayingJumpBack;
    this.layoutNowPlayingShare = layoutNowPlayingShare;
    this.layoutRemoveMixFromFavorites = layoutRemoveMixFromFavorites;
    this.mainLayout = mainLayout;
    this.menuAddMixFavorite = menuAddMixFavorite;
    this.menuAddOrRemoveFavorite = menuAddOrRemoveFavorite;
    this.menuChangeMusic = menuChangeMusic;
    this.menuFlagFinish = menuFlagFinish;
    this.menuLayout = menuLayout;
    this.menuRemoveMixFavorite = menuRemoveMixFavorite;
    this.menuShareMix = menuShareMix;
    this.menuShareMixFacebook = menuShareMixFacebook;
    this.menuShareMixTwitter = menuShareMixTwitter;
    this.menuShareWorkout = menuShareWorkout;
    this.menuSkipToNext = menuSkipToNext;
    this.menuStartRun = menuStartRun;
    this.menuTweetDj = menuTweetDj;
    this.mixProgress = mixProgress;
    this.mixTimeCurrent = mixTimeCurrent;
    this.mixTimeTotal = mixTimeTotal;
    this.musicAnimationView = musicAnimationView;
    this.musicDescriptionWrapper = musicDescriptionWrapper;
    this.nowPlayingControlBarStub = nowPlayingControlBarStub;
    this.nowPlayingCooldown = nowPlayingCooldown;
    this.nowPlayingDjImage = nowPlayingDjImage;
    this.nowPlayingDjName = nowPlayingDjName;
    this.nowPlayingHeartRateSetup = nowPlayingHeartRateSetup;
    this.nowPlayingJumpBack = nowPlayingJumpBack;
    this.nowPlayingShare = nowPlayingShare;
    this.nowPlayingStub = nowPlayingStub;
    this.nowPlayingTrainerImage = nowPlayingTrainerImage;
    this.nowPlayingTrainerName = nowPlayingTrainerName;
    this.nowPlayingWorkoutDetailsWrapper = nowPlayingWorkoutDetailsWrapper;
    this.playControls = playControls;
    this.playerImage = playerImage;
    this.playerVideo = playerVideo;
    this.progressInfo = progressInfo;
    this.textAddOrRemoveFavorite = textAddOrRemoveFavorite;
    this.textStartRun = textStartRun;
    this.toolbar = toolbar;
    this.trackInfo = trackInfo;
    this.trackInfoSubtitle = trackInfoSubtitle;
    this.workoutInfoWrapper = workoutInfoWrapper;
    this.workoutTitleToolbar = workoutTitleToolbar;
  }

  /**
   * Part of the ViewBinding contract; for an activity this is the view to hand to setContentView,
   * and it is the same ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, LayoutInflater cannot
   * create layout params for the root from its XML layout_ attributes, and the caller must add the
   * returned root to a container itself.
   */
  @NonNull
  public static ActivityNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called directly on
   * it. With false, parent may be null, and it is then used only by the inflater.
   */
  @NonNull
  public static ActivityNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with attachToRoot false, so the inflater builds the root's
    // layout params from the parent yet returns the inflated root rather than the parent. bind
    // needs that root, and the optional attach happens as a separate step just below.
    View root = inflater.inflate(R.layout.activity_now_playing, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params it got during inflation, which gives the same result
      // as attaching inside inflate while keeping a handle on the root.
      parent.addView(root);
    }
    // Every inflated instance goes through bind, so a layout missing any required id fails here
    // rather than later at first use.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a ConstraintLayout, because it is cast while building the
   * result, and it must contain every id listed below. A null return is never possible, because
   * failure always ends in an exception. A View whose runtime type differs from the expected one
   * fails at a cast, not with the missing-id exception.
   */
  @NonNull
  public static ActivityNowPlayingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first one missing aborts with its id.
    int id;
    // A labeled block, not a loop: each break jumps straight past the return to the exception code
    // at the end. In Java, labels and local variables have separate names, so the later String
    // local with the same name does not clash with this label.
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent only the first one is
      // reported; for example, with both arrow_up and toolbar absent, the message names arrow_up.
      id = R.id.activity_info;
      // findChildViewById is generic and its result gets an unchecked cast, so an id that exists
      // on a view of another class passes the null check and then throws ClassCastException at
      // this assignment.
      FrameLayout activityInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityInfo == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cancelMenu;
      TextView cancelMenu = ViewBindings.findChildViewById(rootView, id);
      if (cancelMenu == null) {
        break missingId;
      }

      id = R.id.divider_change_music;
      View dividerChangeMusic = ViewBindings.findChildViewById(rootView, id);
      if (dividerChangeMusic == null) {
        break missingId;
      }

      id = R.id.divider_flag_finish;
      View dividerFlagFinish = ViewBindings.findChildViewById(rootView, id);
      if (dividerFlagFinish == null) {
        break missingId;
      }

      id = R.id.divider_share_workout;
      View dividerShareWorkout = ViewBindings.findChildViewById(rootView, id);
      if (dividerShareWorkout == null) {
        break missingId;
      }

      id = R.id.dragIndicator;
      ImageView dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.img_add_or_remove_favorite;
      ImageView imgAddOrRemoveFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgAddOrRemoveFavorite == null) {
        break missingId;
      }

      id = R.id.imgCast;
      MediaRouteButton imgCast = ViewBindings.findChildViewById(rootView, id);
      if (imgCast == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_start_run;
      ImageView imgStartRun = ViewBindings.findChildViewById(rootView, id);
      if (imgStartRun == null) {
        break missingId;
      }

      id = R.id.layoutAddMixToFavorites;
      LinearLayout layoutAddMixToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMixToFavorites == null) {
        break missingId;
      }

      id = R.id.layout_now_playing_cooldown;
      LinearLayout layoutNowPlayingCooldown = ViewBindings.findChildViewById(rootView, id);
      if (layoutNowPlayingCooldown == null) {
        break missingId;
      }

      id = R.id.layout_now_playing_jump_back;
      LinearLayout layoutNowPlayingJumpBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutNowPlayingJumpBack == null) {
        break missingId;
      }

      id = R.id.layout_now_playing_share;
      LinearLayout layoutNowPlayingShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutNowPlayingShare == null) {
        break missingId;
      }

      id = R.id.layoutRemoveMixFromFavorites;
      LinearLayout layoutRemoveMixFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveMixFromFavorites == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes mainLayout. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the earlier lookups have already
      // succeeded.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.menu_add_mix_favorite;
      LinearLayout menuAddMixFavorite = ViewBindings.findChildViewById(rootView, id);
      if (menuAddMixFavorite == null) {
        break missingId;
      }

      id = R.id.menu_add_or_remove_favorite;
      LinearLayout menuAddOrRemoveFavorite = ViewBindings.findChildViewById(rootView, id);
      if (menuAddOrRemoveFavorite == null) {
        break missingId;
      }

      id = R.id.menu_change_music;
      LinearLayout menuChangeMusic = ViewBindings.findChildViewById(rootView, id);
      if (menuChangeMusic == null) {
        break missingId;
      }

      id = R.id.menu_flag_finish;
      LinearLayout menuFlagFinish = ViewBindings.findChildViewById(rootView, id);
      if (menuFlagFinish == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      FrameLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_remove_mix_favorite;
      LinearLayout menuRemoveMixFavorite = ViewBindings.findChildViewById(rootView, id);
      if (menuRemoveMixFavorite == null) {
        break missingId;
      }

      id = R.id.menu_share_mix;
      LinearLayout menuShareMix = ViewBindings.findChildViewById(rootView, id);
      if (menuShareMix == null) {
        break missingId;
      }

      id = R.id.menu_share_mix_facebook;
      LinearLayout menuShareMixFacebook = ViewBindings.findChildViewById(rootView, id);
      if (menuShareMixFacebook == null) {
        break missingId;
      }

      id = R.id.menu_share_mix_twitter;
      LinearLayout menuShareMixTwitter = ViewBindings.findChildViewById(rootView, id);
      if (menuShareMixTwitter == null) {
        break missingId;
      }

      id = R.id.menu_share_workout;
      LinearLayout menuShareWorkout = ViewBindings.findChildViewById(rootView, id);
      if (menuShareWorkout == null) {
        break missingId;
      }

      id = R.id.menu_skip_to_next;
      LinearLayout menuSkipToNext = ViewBindings.findChildViewById(rootView, id);
      if (menuSkipToNext == null) {
        break missingId;
      }

      id = R.id.menu_start_run;
      LinearLayout menuStartRun = ViewBindings.findChildViewById(rootView, id);
      if (menuStartRun == null) {
        break missingId;
      }

      id = R.id.menu_tweet_dj;
      LinearLayout menuTweetDj = ViewBindings.findChildViewById(rootView, id);
      if (menuTweetDj == null) {
        break missingId;
      }

      id = R.id.mix_progress;
      LineProgress mixProgress = ViewBindings.findChildViewById(rootView, id);
      if (mixProgress == null) {
        break missingId;
      }

      id = R.id.mix_time_current;
      TextView mixTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (mixTimeCurrent == null) {
        break missingId;
      }

      id = R.id.mix_time_total;
      TextView mixTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (mixTimeTotal == null) {
        break missingId;
      }

      id = R.id.musicAnimationView;
      LottieAnimationView musicAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (musicAnimationView == null) {
        break missingId;
      }

      id = R.id.music_description_wrapper;
      RelativeLayout musicDescriptionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (musicDescriptionWrapper == null) {
        break missingId;
      }

      id = R.id.now_playing_control_bar_stub;
      // bind must run before this stub inflates. Afterwards the stub is gone from the tree, so
      // this id either is absent, which throws, or belongs to an inflated view that is not a
      // ViewStub, which fails the cast.
      ViewStub nowPlayingControlBarStub = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingControlBarStub == null) {
        break missingId;
      }

      id = R.id.now_playing_cooldown;
      ImageView nowPlayingCooldown = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingCooldown == null) {
        break missingId;
      }

      id = R.id.now_playing_dj_image;
      RoundedImageView nowPlayingDjImage = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingDjImage == null) {
        break missingId;
      }

      id = R.id.now_playing_dj_name;
      TextView nowPlayingDjName = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingDjName == null) {
        break missingId;
      }

      id = R.id.now_playing_heart_rate_setup;
      TextView nowPlayingHeartRateSetup = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingHeartRateSetup == null) {
        break missingId;
      }

      id = R.id.now_playing_jump_back;
      ImageView nowPlayingJumpBack = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingJumpBack == null) {
        break missingId;
      }

      id = R.id.now_playing_share;
      ImageView nowPlayingShare = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingShare == null) {
        break missingId;
      }

      id = R.id.now_playing_stub;
      // The same timing rule applies as for nowPlayingControlBarStub: bind the root before calling
      // inflate on either stub.
      ViewStub nowPlayingStub = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingStub == null) {
        break missingId;
      }

      id = R.id.now_playing_trainer_image;
      RoundedImageView nowPlayingTrainerImage = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTrainerImage == null) {
        break missingId;
      }

      id = R.id.now_playing_trainer_name;
      TextView nowPlayingTrainerName = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTrainerName == null) {
        break missingId;
      }

      id = R.id.now_playing_workout_details_wrapper;
      RelativeLayout nowPlayingWorkoutDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingWorkoutDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.play_controls;
      LinearLayout playControls = ViewBindings.findChildViewById(rootView, id);
      if (playControls == null) {
        break missingId;
      }

      id = R.id.player_image;
      RoundedImageView playerImage = ViewBindings.findChildViewById(rootView, id);
      if (playerImage == null) {
        break missingId;
      }

      id = R.id.player_video;
      AutoFitTextureView playerVideo = ViewBindings.findChildViewById(rootView, id);
      if (playerVideo == null) {
        break missingId;
      }

      id = R.id.progress_info;
      RelativeLayout progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.text_add_or_remove_favorite;
      TextView textAddOrRemoveFavorite = ViewBindings.findChildViewById(rootView, id);
      if (textAddOrRemoveFavorite == null) {
        break missingId;
      }

      id = R.id.text_start_run;
      TextView textStartRun = ViewBindings.findChildViewById(rootView, id);
      if (textStartRun == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.track_info;
      TextView trackInfo = ViewBindings.findChildViewById(rootView, id);
      if (trackInfo == null) {
        break missingId;
      }

      id = R.id.track_info_subtitle;
      TextView trackInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (trackInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.workout_info_wrapper;
      SquareRelativeLayout workoutInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (workoutInfoWrapper == null) {
        break missingId;
      }

      id = R.id.workout_title_toolbar;
      TextView workoutTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (workoutTitleToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null. The root is cast again for the
      // rootView field, so rootView and mainLayout end up holding the same object.
      return new ActivityNowPlayingBinding((ConstraintLayout) rootView, activityInfo, arrowUp,
          background, cancelMenu, dividerChangeMusic, dividerFlagFinish, dividerShareWorkout,
          dragIndicator, imgAddOrRemoveFavorite, imgCast, imgMenu, imgStartRun,
          layoutAddMixToFavorites, layoutNowPlayingCooldown, layoutNowPlayingJumpBack,
          layoutNowPlayingShare, layoutRemoveMixFromFavorites, mainLayout, menuAddMixFavorite,
          menuAddOrRemoveFavorite, menuChangeMusic, menuFlagFinish, menuLayout,
          menuRemoveMixFavorite, menuShareMix, menuShareMixFacebook, menuShareMixTwitter,
          menuShareWorkout, menuSkipToNext, menuStartRun, menuTweetDj, mixProgress, mixTimeCurrent,
          mixTimeTotal, musicAnimationView, musicDescriptionWrapper, nowPlayingControlBarStub,
          nowPlayingCooldown, nowPlayingDjImage, nowPlayingDjName, nowPlayingHeartRateSetup,
          nowPlayingJumpBack, nowPlayingShare, nowPlayingStub, nowPlayingTrainerImage,
          nowPlayingTrainerName, nowPlayingWorkoutDetailsWrapper, playControls, playerImage,
          playerVideo, progressInfo, textAddOrRemoveFavorite, textStartRun, toolbar, trackInfo,
          trackInfoSubtitle, workoutInfoWrapper, workoutTitleToolbar);
    }
    // Reached only through a break, so id still holds the last id tried. getResourceName gives the
    // full "package:id/entry" form, so for the toolbar lookup the name would end in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, not returned as null, so callers cannot receive a partly
    // bound instance; the message joins the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
