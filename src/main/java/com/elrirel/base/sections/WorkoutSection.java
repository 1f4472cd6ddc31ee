/*
 * A grid section for Workout items that uses the workout header and item layouts and has no
 * callback. It supplies WorkoutViewHolder for rows and fills the workout-specific fields on top of
 * the base binding.
 */
package com.elrirel.base.sections;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.Workout;

import java.util.List;

public class WorkoutSection extends GridSection<Workout> {
    public WorkoutSection(BaseSectionAdapter.Header<Workout> header,
                          List<Workout> items,
                           @IdRes int... clickables) {
        super(R.layout.grid_workout_header,
                R.layout.grid_workout_item, header, items, clickables);
    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new WorkoutViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first, setting the title, image and click handlers. Then the same
        // list position is read again for the workout details.
        super.onBindItemViewHolder(holder, position);
        WorkoutViewHolder workoutHolder = (WorkoutViewHolder) holder;
        workoutHolder.bind(getItems().get(position));
    }
}
