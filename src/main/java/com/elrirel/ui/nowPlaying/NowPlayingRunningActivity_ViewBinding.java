/*
 * Attaches the run screen's extra views to the activity after the base bindings, and clears them
 * again on unbind. Every lookup here can leave its field null when the layout lacks the view,
 * which is why the activity checks each one before use.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NowPlayingRunningActivity_ViewBinding extends BaseNowPlayingActivity_ViewBinding {
  private NowPlayingRunningActivity target;

  public NowPlayingRunningActivity_ViewBinding(NowPlayingRunningActivity target) {
    // With no explicit source, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NowPlayingRunningActivity_ViewBinding(NowPlayingRunningActivity target, View source) {
    super(target, source);

    this.target = target;

    // A plain findViewById, so unlike the typed lookups below there is no type check; a missing
    // view still gives null.
    target.vWorkoutWrapper = source.findViewById(R.id.now_playing_workout_details_wrapper);
    target.ivDjImage = Utils.findOptionalViewAsType(source, R.id.now_playing_dj_image, "field 'ivDjImage'", ImageView.class);
    target.tvDjName = Utils.findOptionalViewAsType(source, R.id.now_playing_dj_name, "field 'tvDjName'", TextView.class);
    target.ivLogo = Utils.findOptionalViewAsType(source, R.id.now_playing_trainer_image, "field 'ivLogo'", RoundedImageView.class);
    target.tvBpm = Utils.findOptionalViewAsType(source, R.id.now_playing_trainer_name, "field 'tvBpm'", TextView.class);
  }

  @Override
  public void unbind() {
    NowPlayingRunningActivity target = this.target;
    // Bindings may be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWorkoutWrapper = null;
    target.ivDjImage = null;
    target.tvDjName = null;
    target.ivLogo = null;
    target.tvBpm = null;

    // Fields of this screen are nulled before the base class clears its own.
    super.unbind();
  }
}
