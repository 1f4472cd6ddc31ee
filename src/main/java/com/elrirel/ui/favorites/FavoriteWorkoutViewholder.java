/*
 * Row holder for one workout. The constructor binds its text views and the optional favorite icon
 * through ButterKnife, and bind fills duration, calories, a name-with-trainer label and intensity
 * from formatted string resources, then shows a filled or bordered favorite icon from
 * getIsFavorite().
 */
package com.elrirel.ui.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.model.tables.Workout;

class FavoriteWorkoutViewholder extends GridViewHolder {

    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.workout_duration)
    TextView tvDuration;
    @BindView(R.id.workout_calories)
    TextView tvCalories;
    @BindView(R.id.workout_intensity)
    TextView tvIntensity;
    /**
     * Some layouts may lack this view, in which case the binding leaves it null and bind skips it.
     */
    @Nullable
    @BindView(R.id.workout_favorite)
    ImageView ivFavorite;

    public FavoriteWorkoutViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Workout workout) {
        tvDuration.setText(itemView.getContext().getString(R.string.workout_duration, workout.getTimeMinutes()));
        tvCalories.setText(itemView.getContext().getString(R.string.workout_calories_d, workout.getCaloriesBurned()));
        // The workout_with_trainer format receives the workout name first, then the trainer name.
        tvName.setText(itemView.getContext().getString(R.string.workout_with_trainer, workout.name, workout.trainerName));
        tvIntensity.setText(itemView.getContext().getString(R.string.workout_item_intensity, workout.intensity));
        if (ivFavorite != null)
            ivFavorite.setImageResource(workout.getIsFavorite() ? R.drawable.icon_favorite : R.drawable.icon_favorite_border);

    }
}
