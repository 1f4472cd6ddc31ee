package com.elrirel.ui.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * The first section of the workout history: one row telling how many workouts were completed in
 * the chosen period.
 */
public class FavoriteHistoryHeaderSection extends Section {

    private static final int ITEMS_TOTAL = 1;

    private final int workoutsCompleted;

    public FavoriteHistoryHeaderSection(int workoutsCompleted) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.widget_workout_history_header)
                .build());
        this.workoutsCompleted = workoutsCompleted;
    }

    @Override
    public int getContentItemsTotal() {
        return ITEMS_TOTAL;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView completed = ((GridViewHolder) holder).rootView.findViewById(R.id.history_workouts_completed);
        completed.setText(String.format("%d workouts completed", workoutsCompleted));
    }
}
