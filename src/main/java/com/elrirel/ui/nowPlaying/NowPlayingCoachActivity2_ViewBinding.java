/*
 * Connects NowPlayingCoachActivity2's view fields to the views in its layout and routes taps on
 * the heart-rate label to onBirthdaySetup, on top of the base activity's bindings. The constructor
 * fills the fields from a source view, which is the window's decor view by default, and unbind
 * clears them again.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.widget.AutoFitTextureView;

public class NowPlayingCoachActivity2_ViewBinding extends BaseNowPlayingCoachActivity2_ViewBinding {
  private NowPlayingCoachActivity2 target;

  /**
   * Kept so that unbind can detach the click listener from the heart-rate label.
   */
  private View view7f0b06f4;

  public NowPlayingCoachActivity2_ViewBinding(NowPlayingCoachActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public NowPlayingCoachActivity2_ViewBinding(final NowPlayingCoachActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The heart-rate label and the video texture must exist (the required lookups throw
    // otherwise), while the wrapper, image and name views may be absent and then stay null.
    target.vWorkoutWrapper = source.findViewById(R.id.now_playing_workout_details_wrapper);
    target.ivDjImage = Utils.findOptionalViewAsType(source, R.id.now_playing_dj_image, "field 'ivDjImage'", ImageView.class);
    target.ivTrainerImage = Utils.findOptionalViewAsType(source, R.id.now_playing_trainer_image, "field 'ivTrainerImage'", ImageView.class);
    target.tvDjName = Utils.findOptionalViewAsType(source, R.id.now_playing_dj_name, "field 'tvDjName'", TextView.class);
    target.tvTrainerName = Utils.findOptionalViewAsType(source, R.id.now_playing_trainer_name, "field 'tvTrainerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.now_playing_heart_rate_setup, "field 'tvHeartRate'");
    target.tvHeartRate = Utils.castView(view, R.id.now_playing_heart_rate_setup, "field 'tvHeartRate'", TextView.class);
    view7f0b06f4 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst opens at
    // most one birthday screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdaySetup();
      }
    });
    target.playerVideoTexture = Utils.findRequiredViewAsType(source, R.id.player_video, "field 'playerVideoTexture'", AutoFitTextureView.class);
  }

  @Override
  public void unbind() {
    NowPlayingCoachActivity2 target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWorkoutWrapper = null;
    target.ivDjImage = null;
    target.ivTrainerImage = null;
    target.tvDjName = null;
    target.tvTrainerName = null;
    target.tvHeartRate = null;
    target.playerVideoTexture = null;

    view7f0b06f4.setOnClickListener(null);
    view7f0b06f4 = null;

    super.unbind();
  }
}
