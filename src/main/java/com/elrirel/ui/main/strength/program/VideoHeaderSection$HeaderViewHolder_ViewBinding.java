/*
 * Wires a HeaderViewHolder to its inflated header layout. The constructor looks up three required
 * child views by id and stores them in the holder's fields. It also installs a debounced click
 * listener on the details view that forwards to onProgramDetailsClick. unbind undoes all of this
 * and may run only once.
 */
package com.elrirel.ui.main.strength.program;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.ui.widget.ProgramCompleteProgressView;
import com.elrirel.ui.widget.VideoWorkoutView;

public class VideoHeaderSection$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null so that a second unbind call is detected and
     * rejected.
     */
    private VideoHeaderSection.HeaderViewHolder target;

    /**
     * Details view kept so unbind can detach its click listener.
     */
    private View view2131429295;

    public VideoHeaderSection$HeaderViewHolder_ViewBinding(final VideoHeaderSection.HeaderViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.completed = Utils.findRequiredViewAsType(source, R.id.program_schedule_completed, "field 'completed'", TextView.class);
        target.completeProgressView = Utils.findRequiredViewAsType(source, R.id.program_schedule_completed_circle, "field 'completeProgressView'", ProgramCompleteProgressView.class);
        target.videoWorkoutView = Utils.findRequiredViewAsType(source, R.id.program_schedule_video_wrapper, "field 'videoWorkoutView'", VideoWorkoutView.class);
        view = Utils.findRequiredView(source, R.id.program_schedule_details, "method 'onProgramDetailsClick'");
        view2131429295 = view;
        // Debounced listener: repeat taps that arrive before the first click is handled are
        // ignored, so the details screen opens once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProgramDetailsClick();
            }
        });
    }

    @Override
    public void unbind() {
        VideoHeaderSection.HeaderViewHolder target = this.target;
        // A second call fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.completed = null;
        target.completeProgressView = null;
        target.videoWorkoutView = null;

        view2131429295.setOnClickListener(null);
        view2131429295 = null;
    }
}
