/*
 * Connects NowPlayingCoachActivity's view fields to the layout and sends taps on the heart-rate
 * label to onBirthdaySetup; unbind undoes both before the base class clears its own bindings.
 * Optional lookups leave a field null when the layout lacks that view, while the heart-rate label
 * and the video texture must be present.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.widget.AutoFitTextureView;

public class NowPlayingCoachActivity_ViewBinding extends BaseNowPlayingCoachActivity_ViewBinding {
  private NowPlayingCoachActivity target;

  /**
   * Kept so unbind can detach the click listener from the heart-rate label.
   */
  private View heartRateView;

  public NowPlayingCoachActivity_ViewBinding(NowPlayingCoachActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NowPlayingCoachActivity_ViewBinding(final NowPlayingCoachActivity target, View source) {
    // The base class binds its own fields before this class binds the subclass's.
    super(target, source);

    this.target = target;

    View view;
    target.vWorkoutWrapper = source.findViewById(R.id.now_playing_workout_details_wrapper);
    target.ivDjImage = Utils.findOptionalViewAsType(source, R.id.now_playing_dj_image, "field 'ivDjImage'", ImageView.class);
    target.ivTrainerImage = Utils.findOptionalViewAsType(source, R.id.now_playing_trainer_image, "field 'ivTrainerImage'", ImageView.class);
    target.tvDjName = Utils.findOptionalViewAsType(source, R.id.now_playing_dj_name, "field 'tvDjName'", TextView.class);
    target.tvTrainerName = Utils.findOptionalViewAsType(source, R.id.now_playing_trainer_name, "field 'tvTrainerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.now_playing_heart_rate_setup, "field 'tvHeartRate'");
    target.tvHeartRate = Utils.castView(view, R.id.now_playing_heart_rate_setup, "field 'tvHeartRate'", TextView.class);
    heartRateView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so the birthday
    // screen is not opened twice.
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
    NowPlayingCoachActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so the binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWorkoutWrapper = null;
    target.ivDjImage = null;
    target.ivTrainerImage = null;
    target.tvDjName = null;
    target.tvTrainerName = null;
    target.tvHeartRate = null;
    target.playerVideoTexture = null;

    heartRateView.setOnClickListener(null);
    heartRateView = null;

    super.unbind();
  }
}
