/*
 * Grid section for favorite workouts. It creates a FavoriteWorkoutViewholder for each item view,
 * sets the header label from the section's Header, and hands each workout to the holder's bind
 * method after the superclass has bound the row. Layout ids, items, callback and span counts pass
 * unchanged to GridSection.
 */
package com.elrirel.ui.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.base.sections.GridSection;
import com.elrirel.model.tables.Workout;

import java.util.List;

public class FavoriteWorkoutSection extends GridSection<Workout> {

    public FavoriteWorkoutSection(int itemResourceId, int headerResourceId, BaseSectionAdapter.Header header, List<Workout> items, GridSection.CallBack<Workout> callBack, int... spans) {
        super(itemResourceId, headerResourceId, header, items, callBack, spans);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);

        // Assumes the header holder is a GridViewHolder, since sectionName is read from it.
        GridViewHolder viewHolder = (GridViewHolder) holder;
        viewHolder.sectionName.setText(getHeader().getHeader());
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindItemViewHolder(holder, position);

        // position indexes this section's own item list, not the whole adapter.
        Workout workout = getItems().get(position);
        // Relies on getItemViewHolder below, which returns a FavoriteWorkoutViewholder.
        FavoriteWorkoutViewholder itemViewholder = (FavoriteWorkoutViewholder) holder;
        itemViewholder.bind(workout);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new FavoriteWorkoutViewholder(view);
    }
}
