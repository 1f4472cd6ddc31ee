/*
 * Lists the workouts of one weekly workout for a horizontal RecyclerView, ordered by their order
 * value. Each row shows the modality name for cardio workouts and the title otherwise, a completed
 * marker, and a square image loaded by Picasso. Tapping the image passes that row's workout to the
 * OnClickListener.
 */
package com.elrirel.ui.main.strength.program;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.tables.WeeklyWorkout;
import com.elrirel.model.tables.WeeklyWorkoutWorkouts;
import com.elrirel.model.tables.Workout;
import com.elrirel.util.Util;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

public class ProgramWorkoutListAdapter extends RecyclerView.Adapter<ProgramWorkoutViewHolder> {

    /**
     * Holds whatever list getWeeklyWorkoutWorkouts returns, sorted in place by the constructor.
     */
    private final List<WeeklyWorkoutWorkouts> weeklyWorkouts;
    private OnClickListener clickListener;

    public ProgramWorkoutListAdapter(WeeklyWorkout weeklyWorkout, OnClickListener clickListener) {
        this.weeklyWorkouts = weeklyWorkout.getWeeklyWorkoutWorkouts();
        // Ascending by order: entries with orders 3, 1, 2 end up as 1, 2, 3; the sort is stable,
        // so equal orders keep their incoming sequence.
        Collections.sort(weeklyWorkouts, (workout1, workout2) -> workout1.getOrder() - workout2.getOrder());
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ProgramWorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgramWorkoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_program_workout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramWorkoutViewHolder holder, int position) {
        final Workout workout = weeklyWorkouts.get(position).getWorkout();
        // The completed marker takes no space at all when the workout is not finished.
        holder.imageCompleted.setVisibility(workout.isCompleted ? View.VISIBLE : View.GONE);
        holder.name.setText(workout.getIsCardio() ? workout.getModalityName() : workout.getTitle());
        // Only the image is clickable; the listener is set again on each bind so a recycled holder
        // always reports the workout it currently shows.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(workout);
            }
        });
        // Both sides are resized to the same dimension, giving a square image, with a placeholder
        // shown while loading.
        Picasso.get()
                .load(Util.getImageUrl(workout.getImage()))
                .resize(holder.rootView.getResources().getDimensionPixelSize(R.dimen.single_session_workout_size),
                        holder.rootView.getResources().getDimensionPixelSize(R.dimen.single_session_workout_size))
                .placeholder(R.drawable.placeholder_square)
                .into(holder.image);
    }


    @Override
    public int getItemCount() {
        return weeklyWorkouts.size();
    }

    public interface OnClickListener {
        void onClick(Workout workout);
    }
}
