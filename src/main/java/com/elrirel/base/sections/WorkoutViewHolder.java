/*
 * Holds one workout row, adding goal, duration, calories, trainer, intensity and status icon views
 * to the GridViewHolder fields. bind fills them from one Workout each time a row is reused, so
 * most views are set on every call, which overwrites the previous workout's values. The favorite,
 * completed and new icons are nullable and are skipped when the layout lacks them.
 */
package com.elrirel.base.sections;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.model.tables.Workout;
import com.elrirel.util.Constants;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class WorkoutViewHolder extends GridViewHolder {
    @BindView(R.id.workout_goal)
    public TextView tvGoal;
    @BindView(R.id.withTrainer)
    public TextView tvWithTrainer;
    @BindView(R.id.workout_duration)
    public TextView tvDuration;
    @BindView(R.id.workout_calories)
    public TextView tvCalories;
    @BindView(R.id.workout_intensity_image)
    public ImageView ivIntensityIcon;
    @BindView(R.id.trainerImage)
    public ImageView ivTrainerImage;
    @Nullable
    @BindView(R.id.workout_favorite)
    public ImageView ivFavorite;
    @Nullable
    @BindView(R.id.workout_completed)
    public ImageView ivCompleted;
    @Nullable
    @BindView(R.id.workout_new)
    public ImageView ivNew;

    public WorkoutViewHolder(View view) {
        super(view);
    }

    public void bind(Workout workout) {
        tvGoal.setText(workout.getGoal());
        // Duration is shown as a bare number of minutes, with no unit text.
        tvDuration.setText(String.valueOf(workout.getTimeMinutes()));
        tvCalories.setText("" + workout.getCaloriesBurned());
        // The trainer name is formatted into the with_trainer string resource.
        tvWithTrainer.setText(rootView.getContext().getString(R.string.with_trainer, workout.trainerName));
        if (ivFavorite != null) {
            // When the client constant equals "elrirel", non-favorites hide the icon. Other
            // clients show the border icon instead.
            ivFavorite.setImageResource(workout.getIsFavorite() ? R.drawable.icon_favorite : R.drawable.icon_favorite_border);
            if (Constants.CLIENT_ELRIREL.equals("elrirel")) {
                ivFavorite.setVisibility(workout.getIsFavorite() ? View.VISIBLE : View.GONE);
            }
        }
        if (ivCompleted != null) {
            ivCompleted.setVisibility(workout.isCompleted ? View.VISIBLE : View.GONE);
        }
        if (ivNew != null) {
            // The new badge appears only on a new workout that is not yet completed. A completed
            // new workout shows the completed icon instead.
            ivNew.setVisibility(workout.isNew() && !workout.getIsCompleted() ? View.VISIBLE : View.GONE);
        }
        // With no trainer image, any pending load is cancelled and the view is cleared.
        if (!TextUtils.isEmpty(workout.trainerImage)) {
            Picasso.get().load(Util.getImageUrl(workout.trainerImage))
                    .resize(rootView.getContext().getResources().getDimensionPixelSize(R.dimen.workout_details_trainer_image),
                            rootView.getContext().getResources().getDimensionPixelSize(R.dimen.workout_details_trainer_image))
                    .into(ivTrainerImage);
        } else {
            // A recycled view may still have a load from an earlier workout in flight. Cancelling
            // it keeps that image from landing after the view is cleared.
            Picasso.get().cancelRequest(ivTrainerImage);
            ivTrainerImage.setImageDrawable(null);
        }
        // Two naming scales are accepted: High/Advanced, Medium/Intermediate and Low/Beginner,
        // matched case-sensitively. Any other value only logs an error, and the icon keeps
        // whatever image it last showed.
        if ("High".equals(workout.getIntensity()) || "Advanced".equals(workout.getIntensity())) {
            ivIntensityIcon.setImageResource(R.drawable.icon_intensity_high);
        } else if ("Medium".equals(workout.getIntensity()) || "Intermediate".equals(workout.getIntensity())) {
            ivIntensityIcon.setImageResource(R.drawable.icon_intensity_medium);
        } else if ("Low".equals(workout.getIntensity()) || "Beginner".equals(workout.getIntensity())) {
            ivIntensityIcon.setImageResource(R.drawable.icon_intensity_low);
        } else {
            Timber.e("Illegal intensity %s", workout.getIntensity());
        }
    }
}
