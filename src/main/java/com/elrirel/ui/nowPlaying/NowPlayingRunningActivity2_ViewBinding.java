/*
 * Binds the running screen's optional views onto the activity's fields after the base bindings,
 * and nulls them again in unbind before delegating to the base unbind.
 */
package com.elrirel.ui.nowPlaying;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NowPlayingRunningActivity2_ViewBinding extends BaseNowPlayingActivity2_ViewBinding {
    private NowPlayingRunningActivity2 target;

    public NowPlayingRunningActivity2_ViewBinding(NowPlayingRunningActivity2 activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public NowPlayingRunningActivity2_ViewBinding(NowPlayingRunningActivity2 target, View source) {
        super(target, source);

        this.target = target;

        // Plain findViewById returns null when the id is absent, so this field is effectively
        // optional like the others.
        target.vWorkoutWrapper = source.findViewById(R.id.now_playing_workout_details_wrapper);
        // Optional lookups return null instead of throwing when a view is missing, which is why
        // the activity null-checks each of these fields before use.
        target.ivDjImage = Utils.findOptionalViewAsType(source, R.id.now_playing_dj_image, "field 'ivDjImage'", ImageView.class);
        target.tvDjName = Utils.findOptionalViewAsType(source, R.id.now_playing_dj_name, "field 'tvDjName'", TextView.class);

        target.ivLogo =  Utils.findOptionalViewAsType(source, R.id.now_playing_trainer_image, "field 'ivLogo'", RoundedImageView.class);
        target.tvBpm =  Utils.findOptionalViewAsType(source, R.id.now_playing_trainer_name, "field 'tvBpm'", TextView.class);
    }

    @Override
    public void unbind() {
        NowPlayingRunningActivity2 target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vWorkoutWrapper = null;
        target.ivDjImage = null;
        target.tvDjName = null;
        target.ivLogo = null;
        target.tvBpm = null;

        // The base bindings are released only after this class's fields are cleared.
        super.unbind();
    }
}
