/*
 * Binds ExerciseVideoFragment's player views to its inflated layout. Four required views are found
 * and assigned to the fragment's fields. Taps on the texture view go to onPauseVideo and taps on
 * the play button go to onPlayVideo, both through debounced listeners. unbind clears the fields
 * and listeners and may run only once.
 */
package com.elrirel.ui.main.strength.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.widget.AutoFitTextureView;

public class ExerciseVideoFragment_ViewBinding implements Unbinder {
    private ExerciseVideoFragment target;

    /**
     * Play button and video surface kept so unbind can remove their click listeners.
     */
    private View view2131428185;
    private View view2131428187;

    public ExerciseVideoFragment_ViewBinding(final ExerciseVideoFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the same view is cast and
        // also receives the listener.
        view = Utils.findRequiredView(source, R.id.exercise_video_surface, "field 'playerVideo' and method 'onPauseVideo'");
        // castView throws if the view found is not an AutoFitTextureView.
        target.playerVideo = Utils.castView(view, R.id.exercise_video_surface, "field 'playerVideo'", AutoFitTextureView.class);
        view2131428187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPauseVideo();
            }
        });
        target.playerImage = Utils.findRequiredViewAsType(source, R.id.exercise_video_thumbnail, "field 'playerImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.exercise_video_play_button, "field 'playButton' and method 'onPlayVideo'");
        // playButton is declared as a plain View, so no cast is needed.
        target.playButton = view;
        view2131428185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlayVideo();
            }
        });
        target.playerVideoProgress = Utils.findRequiredViewAsType(source, R.id.exercise_video_progress, "field 'playerVideoProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ExerciseVideoFragment target = this.target;
        // A second call fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playerVideo = null;
        target.playerImage = null;
        target.playButton = null;
        target.playerVideoProgress = null;

        view2131428187.setOnClickListener(null);
        view2131428187 = null;
        view2131428185.setOnClickListener(null);
        view2131428185 = null;
    }
}
