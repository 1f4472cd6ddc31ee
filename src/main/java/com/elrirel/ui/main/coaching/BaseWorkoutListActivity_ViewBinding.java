/*
 * Finds the no-match message of a BaseWorkoutListActivity with plain findViewById, so the field
 * stays null when the layout lacks that view. unbind clears it and throws if it is called a second
 * time.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity_ViewBinding;

public class BaseWorkoutListActivity_ViewBinding extends BaseLoadGridActivity_ViewBinding {
    private BaseWorkoutListActivity target;

    public BaseWorkoutListActivity_ViewBinding(BaseWorkoutListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseWorkoutListActivity_ViewBinding(BaseWorkoutListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvNoMatchingWorkouts = source.findViewById(R.id.workoutlist_no_matching_workouts);
    }

    @Override
    public void unbind() {
        BaseWorkoutListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This class's own field is cleared before the parent binding releases its fields.
        target.tvNoMatchingWorkouts = null;

        super.unbind();
    }
}
