/*
 * Binds one interval round row's views to its view holder's fields by id and clears them on
 * unbind. Unlike the activity binding, it has no base binding and no decor-view form; the caller
 * supplies the source view directly.
 */
package com.elrirel.ui.interval;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrirel.R;

public class IntervalRoundAdapter$IntervalRoundViewHolder_ViewBinding implements Unbinder {
    private IntervalRoundAdapter.IntervalRoundViewHolder target;

    public IntervalRoundAdapter$IntervalRoundViewHolder_ViewBinding(IntervalRoundAdapter.IntervalRoundViewHolder target, View source) {
        // Held only until unbind.
        this.target = target;

        // A missing id or a view of another class throws here with the field name in the message,
        // so the row layout must match these types.
        target.numberOfSetsLayout = Utils.findRequiredViewAsType(source, R.id.numberOfSetsLayout, "field 'numberOfSetsLayout'", RelativeLayout.class);
        target.workoutTimeLayout = Utils.findRequiredViewAsType(source, R.id.workoutTimeLayout, "field 'workoutTimeLayout'", RelativeLayout.class);
        target.restTimeLayout = Utils.findRequiredViewAsType(source, R.id.restTimeLayout, "field 'restTimeLayout'", RelativeLayout.class);
        target.numberOfSetsValue = Utils.findRequiredViewAsType(source, R.id.numberOfSetsValue, "field 'numberOfSetsValue'", TextView.class);
        target.workoutTimeValue = Utils.findRequiredViewAsType(source, R.id.workoutTimeValue, "field 'workoutTimeValue'", TextView.class);
        target.restTimeValue = Utils.findRequiredViewAsType(source, R.id.restTimeValue, "field 'restTimeValue'", TextView.class);
        target.roundName = Utils.findRequiredViewAsType(source, R.id.roundName, "field 'roundName'", TextView.class);
        target.deleteRound = Utils.findRequiredViewAsType(source, R.id.deleteRound, "field 'deleteRound'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntervalRoundAdapter.IntervalRoundViewHolder target = this.target;
        // Unbinding twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberOfSetsLayout = null;
        target.workoutTimeLayout = null;
        target.restTimeLayout = null;
        target.numberOfSetsValue = null;
        target.workoutTimeValue = null;
        target.restTimeValue = null;
        target.roundName = null;
        target.deleteRound = null;
    }
}
