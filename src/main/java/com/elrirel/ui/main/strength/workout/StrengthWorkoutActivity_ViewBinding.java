/*
 * Binds StrengthWorkoutActivity's view fields and handlers to its layout. The constructor looks up
 * each view by id under the source view, assigns it to the activity, and attaches touch or
 * debounced click listeners that forward to activity methods. Views carrying listeners are also
 * kept in private fields so that unbind can detach them. unbind nulls every field and listener and
 * may run only once.
 */
package com.elrirel.ui.main.strength.workout;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2_ViewBinding;

public class StrengthWorkoutActivity_ViewBinding extends BaseActivity2_ViewBinding {
  /**
   * Null after unbind; a second unbind call uses this to detect that the bindings are already
   * cleared.
   */
  private StrengthWorkoutActivity target;

  /**
   * These fields keep the listener-carrying views reachable after the activity fields are nulled.
   * Four of them (intervals, forward, change music, track list) have no activity field at all.
   */
  private View view7f0b08c6;

  private View view7f0b0778;

  private View view7f0b0624;

  private View view7f0b08b7;

  private View view7f0b08b6;

  private View view7f0b03ce;

  private View view7f0b08c8;

  private View view7f0b03e4;

  private View view7f0b018c;

  private View view7f0b0969;

  public StrengthWorkoutActivity_ViewBinding(StrengthWorkoutActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public StrengthWorkoutActivity_ViewBinding(final StrengthWorkoutActivity target, View source) {
    // The base binding fills its own fields first, before this class assigns the activity-specific
    // ones.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail with the quoted field description if the id is missing or the view has
    // the wrong type.
    target.rvExerciseList = Utils.findRequiredViewAsType(source, R.id.strength_workout_exercise_list, "field 'rvExerciseList'", RecyclerView.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.strength_workout_indicator, "field 'tvIndicator'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.strength_workout_videos, "field 'viewPager'", ViewPager.class);
    // Optional lookups leave the field null when the layout lacks the view, so the activity has to
    // check it before use.
    target.tvSetIntervalsTitle = Utils.findOptionalViewAsType(source, R.id.activity_set_intervals_title, "field 'tvSetIntervalsTitle'", TextView.class);
    target.vgInfoWrapper = Utils.findRequiredViewAsType(source, R.id.activity_info_wrapper, "field 'vgInfoWrapper'", ViewGroup.class);
    target.activityDescription = Utils.findRequiredViewAsType(source, R.id.activity_description, "field 'activityDescription'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.activityIcon = Utils.findRequiredViewAsType(source, R.id.activity_icon, "field 'activityIcon'", ImageView.class);
    // One lookup both fills the field and receives the listener, which is why the description
    // names a field and a method.
    view = Utils.findRequiredView(source, R.id.strength_workout_hint_overlay, "field 'vHintLayout' and method 'onHintTouch'");
    target.vHintLayout = view;
    view7f0b08c6 = view;
    // The value returned by onHintTouch decides whether the overlay consumes the touch or lets it
    // pass to views behind it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onHintTouch();
      }
    });
    target.tvMiniPlayerTitle = Utils.findRequiredViewAsType(source, R.id.mini_player_title, "field 'tvMiniPlayerTitle'", TextView.class);
    target.ivMiniPlayerIcon = Utils.findRequiredViewAsType(source, R.id.mini_player_icon, "field 'ivMiniPlayerIcon'", ImageView.class);
    target.tvMaxiPlayerTitle = Utils.findRequiredViewAsType(source, R.id.maxi_player_title, "field 'tvMaxiPlayerTitle'", TextView.class);
    target.track_info = Utils.findRequiredViewAsType(source, R.id.track_info, "field 'track_info'", TextView.class);
    target.track_info_subtitle = Utils.findRequiredViewAsType(source, R.id.track_info_subtitle, "field 'track_info_subtitle'", TextView.class);
    target.musicAnimationView = Utils.findOptionalViewAsType(source, R.id.musicAnimationView, "field 'musicAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.play_button, "field 'vMaxiPlayButton' and method 'onPlayPauseClick'");
    // The raw View is fetched first and cast afterwards, because the uncast reference is also kept
    // for detaching the listener.
    target.vMaxiPlayButton = Utils.castView(view, R.id.play_button, "field 'vMaxiPlayButton'", ImageView.class);
    view7f0b0778 = view;
    // The debouncing listener drops clicks that arrive before its pending re-enable runs, which
    // keeps a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    // Both play buttons call the same handler; the clicked view is passed along so the activity
    // can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.mini_player_play_pause_button, "field 'vMiniPlayButton' and method 'onPlayPauseClick'");
    target.vMiniPlayButton = Utils.castView(view, R.id.mini_player_play_pause_button, "field 'vMiniPlayButton'", ImageView.class);
    view7f0b0624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    // The mini and maxi wrappers share onChangePlayerVisibility, and the clicked view identifies
    // the source.
    view = Utils.findRequiredView(source, R.id.strenght_workout_mini_player, "field 'vMiniPlayerWrapper' and method 'onChangePlayerVisibility'");
    target.vMiniPlayerWrapper = view;
    view7f0b08b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePlayerVisibility(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.strenght_workout_maxi_player, "field 'vMaxiPlayerWrapper' and method 'onChangePlayerVisibility'");
    target.vMaxiPlayerWrapper = view;
    view7f0b08b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePlayerVisibility(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flag_finish, "field 'flagfinish' and method 'onFinishWorkoutClick'");
    target.flagfinish = Utils.castView(view, R.id.flag_finish, "field 'flagfinish'", ImageView.class);
    view7f0b03ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onFinishWorkoutClick takes no view argument.
        target.onFinishWorkoutClick();
      }
    });
    target.vIntervalsActiveTitle = Utils.findRequiredView(source, R.id.strenght_workout_intervals_active_title, "field 'vIntervalsActiveTitle'");
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", FrameLayout.class);
    // This view and the three below are bound only for their click handlers and are never stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.strength_workout_intervals, "method 'onActivity'");
    view7f0b08c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "method 'onNextTrackClick'");
    view7f0b03e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextTrackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_music, "method 'onchangeMusicButtonClick'");
    view7f0b018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onchangeMusicButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tracklist_button, "method 'onTracklist'");
    view7f0b0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTracklist(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StrengthWorkoutActivity target = this.target;
    // Makes unbind single use: after the first call, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a failure partway through still marks the bindings as
    // released.
    this.target = null;

    target.rvExerciseList = null;
    target.tvIndicator = null;
    target.viewPager = null;
    target.tvSetIntervalsTitle = null;
    target.vgInfoWrapper = null;
    target.activityDescription = null;
    target.activityTime = null;
    target.activityIcon = null;
    target.vHintLayout = null;
    target.tvMiniPlayerTitle = null;
    target.ivMiniPlayerIcon = null;
    target.tvMaxiPlayerTitle = null;
    target.track_info = null;
    target.track_info_subtitle = null;
    target.musicAnimationView = null;
    target.vMaxiPlayButton = null;
    target.vMiniPlayButton = null;
    target.vMiniPlayerWrapper = null;
    target.vMaxiPlayerWrapper = null;
    target.flagfinish = null;
    target.vIntervalsActiveTitle = null;
    target.background = null;
    target.mainLayout = null;

    // Removing the anonymous listeners drops their captured reference to the activity, so the
    // views no longer keep it reachable.
    view7f0b08c6.setOnTouchListener(null);
    view7f0b08c6 = null;
    view7f0b0778.setOnClickListener(null);
    view7f0b0778 = null;
    view7f0b0624.setOnClickListener(null);
    view7f0b0624 = null;
    view7f0b08b7.setOnClickListener(null);
    view7f0b08b7 = null;
    view7f0b08b6.setOnClickListener(null);
    view7f0b08b6 = null;
    view7f0b03ce.setOnClickListener(null);
    view7f0b03ce = null;
    view7f0b08c8.setOnClickListener(null);
    view7f0b08c8 = null;
    view7f0b03e4.setOnClickListener(null);
    view7f0b03e4 = null;
    view7f0b018c.setOnClickListener(null);
    view7f0b018c = null;
    view7f0b0969.setOnClickListener(null);
    view7f0b0969 = null;

    // The base fields are released last, mirroring the constructor, where the base was bound
    // first.
    super.unbind();
  }
}
