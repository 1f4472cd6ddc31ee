/*
 * Wires a now-playing activity to its layout: the constructors look up each view by id under a
 * root view, store it in the activity's fields and attach debounced click handlers that call back
 * into the activity. Lookups made through findRequiredView or findRequiredViewAsType throw when
 * the id is absent, while the optional lookups and plain findViewById calls leave the field null.
 * The base binding runs first and binds its own fields. unbind undoes everything in reverse: it
 * clears the fields, detaches the three listeners and then delegates to the base class, and it may
 * be called only once per binding.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity_ViewBinding;
import com.elrirel.ui.widget.CircleProgress;
import com.elrirel.ui.widget.LineProgress;

public class BaseNowPlayingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private BaseNowPlayingActivity target;

  /**
   * Kept only when a listener was attached, so that unbind can remove it later; the two fields
   * below serve the same purpose.
   */
  private View shareView;

  private View runningManView;

  private View activityInfoView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups will fail.
   */
  public BaseNowPlayingActivity_ViewBinding(BaseNowPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseNowPlayingActivity_ViewBinding(final BaseNowPlayingActivity target, View source) {
    // The base binding runs before this subclass looks up any of its own views.
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.now_playing_share);
    target.vShare = view;
    // The share button is optional: when the id is missing, no listener is attached and shareView
    // stays null.
    if (view != null) {
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onShare();
        }
      });
    }
    target.vArrowUp = source.findViewById(R.id.arrow_up);
    // Throws if this id is missing from the layout, so every layout used with this activity must
    // contain it.
    target.vMusicDescWrapper = Utils.findRequiredView(source, R.id.music_description_wrapper, "field 'vMusicDescWrapper'");
    // The optional lookups store null when the id is absent, so code in the activity must
    // null-check these fields.
    target.ivMusicBy = Utils.findOptionalViewAsType(source, R.id.music_by_logo, "field 'ivMusicBy'", ImageView.class);
    target.mixTimeCurrent = Utils.findOptionalViewAsType(source, R.id.mix_time_current, "field 'mixTimeCurrent'", TextView.class);
    target.mixTimetotal = Utils.findOptionalViewAsType(source, R.id.mix_time_total, "field 'mixTimetotal'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.playerImage = Utils.findOptionalViewAsType(source, R.id.player_image, "field 'playerImage'", ImageView.class);
    target.trackInfo = Utils.findOptionalViewAsType(source, R.id.track_info, "field 'trackInfo'", TextView.class);
    target.workoutProgress = Utils.findOptionalViewAsType(source, R.id.workout_progress, "field 'workoutProgress'", CircleProgress.class);
    target.workoutInfoWrapper = Utils.findRequiredView(source, R.id.workout_info_wrapper, "field 'workoutInfoWrapper'");
    target.mixProgress = Utils.findOptionalViewAsType(source, R.id.mix_progress, "field 'mixProgress'", LineProgress.class);
    target.activityTitle = Utils.findOptionalViewAsType(source, R.id.activity_title, "field 'activityTitle'", TextView.class);
    target.activityDescription = Utils.findRequiredViewAsType(source, R.id.activity_description, "field 'activityDescription'", TextView.class);
    target.activityTime = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activityTime'", TextView.class);
    target.activityIcon = Utils.findRequiredViewAsType(source, R.id.activity_icon, "field 'activityIcon'", ImageView.class);
    target.centerInfoViewStub = Utils.findRequiredViewAsType(source, R.id.now_playing_stub, "field 'centerInfoViewStub'", ViewStub.class);
    target.vMusicCountdownBar = source.findViewById(R.id.progress_info);
    target.ivLogo = Utils.findOptionalViewAsType(source, R.id.now_playing_logo, "field 'ivLogo'", ImageView.class);
    target.buttonMenu = source.findViewById(R.id.button_menu);
    target.tvSetIntervalsTitle = Utils.findOptionalViewAsType(source, R.id.activity_set_intervals_title, "field 'tvSetIntervalsTitle'", TextView.class);
    target.vgInfoWrapper = Utils.findOptionalViewAsType(source, R.id.activity_info_wrapper, "field 'vgInfoWrapper'", ViewGroup.class);
    view = source.findViewById(R.id.mix_running_man);
    // castView is applied to the raw lookup result before any null check; a missing view yields a
    // null field, while a view of the wrong type throws.
    target.ivRunningMan = Utils.castView(view, R.id.mix_running_man, "field 'ivRunningMan'", ImageView.class);
    if (view != null) {
      runningManView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onStartRunning();
        }
      });
    }
    target.workoutTitleToolbar = Utils.findOptionalViewAsType(source, R.id.workout_title_toolbar, "field 'workoutTitleToolbar'", TextView.class);
    // activity_info gets only a click handler and is stored in no activity field.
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
  }

  @Override
  public void unbind() {
    BaseNowPlayingActivity target = this.target;
    // A second unbind fails fast here instead of silently clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so any later call to unbind hits the check above.
    this.target = null;

    target.vShare = null;
    target.vArrowUp = null;
    target.vMusicDescWrapper = null;
    target.ivMusicBy = null;
    target.mixTimeCurrent = null;
    target.mixTimetotal = null;
    target.background = null;
    target.playerImage = null;
    target.trackInfo = null;
    target.workoutProgress = null;
    target.workoutInfoWrapper = null;
    target.mixProgress = null;
    target.activityTitle = null;
    target.activityDescription = null;
    target.activityTime = null;
    target.activityIcon = null;
    target.centerInfoViewStub = null;
    target.vMusicCountdownBar = null;
    target.ivLogo = null;
    target.buttonMenu = null;
    target.tvSetIntervalsTitle = null;
    target.vgInfoWrapper = null;
    target.ivRunningMan = null;
    target.workoutTitleToolbar = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // handler closures.
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
    if (runningManView != null) {
      runningManView.setOnClickListener(null);
      runningManView = null;
    }
    if (activityInfoView != null) {
      activityInfoView.setOnClickListener(null);
      activityInfoView = null;
    }

    // The base fields are released last, mirroring the constructor, where they were bound first.
    super.unbind();
  }
}
