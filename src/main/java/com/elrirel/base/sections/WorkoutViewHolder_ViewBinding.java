/*
 * Finds each WorkoutViewHolder view by id in the source view and stores it in the holder's fields,
 * after the parent binding has set the shared GridViewHolder fields. Six views are required and
 * three, favorite, completed and new, are optional. unbind nulls all of these and then lets the
 * parent clear its own, and works once per instance.
 */
package com.elrirel.base.sections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder_ViewBinding;

public class WorkoutViewHolder_ViewBinding extends GridViewHolder_ViewBinding {
    private WorkoutViewHolder target;

    public WorkoutViewHolder_ViewBinding(WorkoutViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails with an error naming the field when the id is missing or the
        // view has another type.
        target.tvGoal = Utils.findRequiredViewAsType(source, R.id.workout_goal, "field 'tvGoal'", TextView.class);
        target.tvWithTrainer = Utils.findRequiredViewAsType(source, R.id.withTrainer, "field 'tvWithTrainer'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.workout_duration, "field 'tvDuration'", TextView.class);
        target.tvCalories = Utils.findRequiredViewAsType(source, R.id.workout_calories, "field 'tvCalories'", TextView.class);
        target.ivIntensityIcon = Utils.findRequiredViewAsType(source, R.id.workout_intensity_image, "field 'ivIntensityIcon'", ImageView.class);
        target.ivTrainerImage = Utils.findRequiredViewAsType(source, R.id.trainerImage, "field 'ivTrainerImage'", ImageView.class);
        // An optional lookup leaves the field null when the layout lacks the id, which is why bind
        // checks these three before using them.
        target.ivFavorite = Utils.findOptionalViewAsType(source, R.id.workout_favorite, "field 'ivFavorite'", ImageView.class);
        target.ivCompleted = Utils.findOptionalViewAsType(source, R.id.workout_completed, "field 'ivCompleted'", ImageView.class);
        target.ivNew = Utils.findOptionalViewAsType(source, R.id.workout_new, "field 'ivNew'", ImageView.class);
    }

    @Override
    public void unbind() {
        WorkoutViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoal = null;
        target.tvWithTrainer = null;
        target.tvDuration = null;
        target.tvCalories = null;
        target.ivIntensityIcon = null;
        target.ivTrainerImage = null;
        target.ivFavorite = null;
        target.ivCompleted = null;
        target.ivNew = null;

        // The parent clears its shared fields last, after this class's own fields.
        super.unbind();
    }
}
