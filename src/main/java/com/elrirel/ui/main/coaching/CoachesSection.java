/*
 * Builds a section with a header, one empty placeholder item and a footer that holds a horizontal
 * nested list of coaches. The header's see-all view opens the full coach list. Tapping a coach in
 * the footer list opens that coach's details by id. The list given at construction is handed to a
 * new CoachListAdapter on every footer bind.
 */
package com.elrirel.ui.main.coaching;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.model.tables.Coach;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class CoachesSection extends Section {
    private List<Coach> coaches;

    /**
     * The single content item uses an empty layout and carries no data, which is why
     * onBindItemViewHolder does nothing.
     */
    private static final int ITEMS_TOTAL = 1;

    public CoachesSection(List<Coach> coaches) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.widget_coaches_header)
                .footerResourceId(R.layout.widget_coaches_footer)
                .itemResourceId(R.layout.widget_empty)
                .build());

        this.coaches = coaches;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public int getContentItemsTotal() {
        return ITEMS_TOTAL;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(final RecyclerView.ViewHolder holder) {
        GridViewHolder gridViewHolder = (GridViewHolder) holder;

        // The nested list lives inside the footer layout; its layout manager and adapter are set
        // again on every bind, replacing whatever a recycled footer held.
        RecyclerView list = gridViewHolder.rootView.findViewById(R.id.workout_coaches);

        CoachListAdapter.OnClickListener onClickListener = new CoachListAdapter.OnClickListener() {
            @Override
            public void onClick(Coach coach) {
                // The coach's id, not the object, is passed on; the context is taken from the
                // footer's root view.
                CoachDetailsActivity.start(((GridViewHolder) holder).rootView.getContext(), coach.getId());
            }
        };

        // The horizontal orientation lays the coaches out in one scrolling row inside the vertical
        // outer list.
        list.setLayoutManager(new LinearLayoutManager(gridViewHolder.rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new CoachListAdapter(coaches, onClickListener));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);

        GridViewHolder viewHolder = (GridViewHolder) holder;

        // If the header layout lacks the see_all id, findViewById returns null and setting the
        // listener throws.
        View view = viewHolder.rootView.findViewById(R.id.see_all);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoachListActivity.start(((GridViewHolder) holder).rootView.getContext());
            }
        });
    }
}
