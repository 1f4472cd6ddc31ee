/*
 * Draws one weekly workout of the schedule as a section with a header, a single item row and an
 * empty footer. The item row holds a horizontal RecyclerView of that week's workouts, built with a
 * fresh ProgramWorkoutListAdapter on each bind. Clicking the header's arrow flips the collapsed
 * flag, hides or shows the nested list and the header text, and asks the outer adapter to rebind
 * both header and item. Workout taps in the nested list are passed on to the CallBack given at
 * construction.
 */
package com.elrirel.ui.main.strength.program;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.model.tables.WeeklyWorkout;
import com.elrirel.model.tables.Workout;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class ProgramWorkoutsSection extends Section {
    /**
     * One item row per section whatever the number of workouts; the workouts themselves live in
     * the nested list inside that row.
     */
    private static final int ITEMS_TOTAL = 1;

    /**
     * Sections start expanded and the flag lives as long as the section, so it survives rebinding
     * of recycled views.
     */
    private boolean isCollapsed = false;
    private CallBack callBack;

    private WeeklyWorkout weeklyWorkout;
    private RecyclerView workoutList;
    private SectionedRecyclerViewAdapter adapter;

    public ProgramWorkoutsSection(SectionedRecyclerViewAdapter adapter, WeeklyWorkout weeklyWorkout, CallBack callBack) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.widget_program_workout_header)
                .itemResourceId(R.layout.widget_program_workout_item)
                .footerResourceId(R.layout.widget_empty)
                .build());
        this.adapter = adapter;
        this.weeklyWorkout = weeklyWorkout;
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The header's toggle acts on the view stored here, the most recently bound item row, as
        // long as its tag still names this section.
        workoutList = viewHolder.rootView.findViewById(R.id.program_workout_workout_list);
        workoutList.setTag(R.id.program_workout_workout_list, this);
        Context context = viewHolder.rootView.getContext();

        ProgramWorkoutListAdapter.OnClickListener listener = new ProgramWorkoutListAdapter.OnClickListener() {
            @Override
            public void onClick(Workout workout) {
                callBack.onWorkoutClick(workout);
            }
        };

        // A new layout manager and adapter are set on every bind, so the nested list is rebuilt
        // and its workouts re-sorted each time.
        workoutList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        workoutList.setAdapter(new ProgramWorkoutListAdapter(weeklyWorkout, listener));
        // Visibility is reapplied here because a recycled row may still carry another section's
        // collapsed state.
        workoutList.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);

        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        // The listener is replaced on every header bind and always toggles this section's own
        // flag.
        headerViewHolder.collapseExpand.setOnClickListener(v -> {
            isCollapsed = !isCollapsed;
            // The tag check skips the direct change when the stored list view has since been
            // rebound to another section.
            if (workoutList != null && workoutList.getTag(R.id.program_workout_workout_list) == this) {
                workoutList.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
            }
            // Rebinding the header updates the arrow and text, and rebinding item 0 reapplies the
            // list's visibility from the new flag.
            adapter.notifyHeaderChangedInSection(this);
            adapter.notifyItemChangedInSection(this, 0);
        });

        // Down arrow while collapsed, up arrow while expanded.
        headerViewHolder.collapseExpand.setImageResource(isCollapsed ? R.drawable.ic_icon_down_arrow : R.drawable.ic_icon_arrow_up);
        headerViewHolder.week.setText(weeklyWorkout.getName());
        headerViewHolder.text.setText(weeklyWorkout.getText());
        headerViewHolder.text.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getContentItemsTotal() {
        return ITEMS_TOTAL;
    }

    public interface CallBack {
        void onWorkoutClick(Workout workout);
    }
}
