/*
 * Builds one category block of the strength screen: the header shows the category name and a "see
 * all" action, and the footer holds a horizontal list of that category's workouts. The single
 * content item uses an empty layout and binds nothing, so workouts appear only through the
 * footer's nested RecyclerView. Tapping a workout opens a cardio or a strength details screen by
 * its id, and "see all" passes the whole list as JSON to another screen.
 */
package com.elrirel.ui.main.strength.main_screen.single_session;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrirel.R;
import com.elrirel.base.adapter.GridViewHolder;
import com.elrirel.model.tables.Workout;
import com.elrirel.ui.main.coaching.WorkoutDetailsActivity;
import com.elrirel.ui.main.strength.main_screen.see_all.SeeAllStrengthWorkoutActivity;
import com.elrirel.ui.main.strength.workout_strenght_details.WorkoutStrengthDetailsActivity;
import com.google.gson.Gson;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class SingleSessionWorkoutsSection extends Section {

    /**
     * One content item is reported so the section has an item row, which binds nothing.
     */
    private static final int ITEMS_TOTAL = 1;

    private String categoryName;
    /**
     * May be null when the caller has no entry for this category; the nested adapter then shows no
     * items.
     */
    private List<Workout> workouts;

    public SingleSessionWorkoutsSection(String strengthCategoryName, List<Workout> workouts) {
        super(
                SectionParameters.builder()
                        .headerResourceId(R.layout.widget_workout_category_header)
                        .footerResourceId(R.layout.widget_workout_category_footer)
                        .itemResourceId(R.layout.widget_empty)
                        .build()
        );

        this.categoryName = strengthCategoryName;
        this.workouts = workouts;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        GridViewHolder gridHolder = (GridViewHolder) holder;

        // A new LayoutManager and adapter are set on every footer bind, so a recycled footer shows
        // this section's workouts and not a previous section's.
        RecyclerView workoutList = gridHolder.rootView.findViewById(R.id.category_workouts);
        SingleSessionWorkoutListAdapter.OnClickListener clickListener = new SingleSessionWorkoutListAdapter.OnClickListener() {
            @Override
            public void onClick(Workout workout) {
                // Cardio workouts open WorkoutDetailsActivity; all others open
                // WorkoutStrengthDetailsActivity with false as its extra argument.
                if(workout.getIsCardio())
                    WorkoutDetailsActivity.start(gridHolder.rootView.getContext(), workout.getId());
                else
                    WorkoutStrengthDetailsActivity.start(gridHolder.rootView.getContext(), workout.getId(), false);
            }
        };

        LinearLayoutManager llm = new LinearLayoutManager(gridHolder.rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        workoutList.setLayoutManager(llm);
        workoutList.setAdapter(new SingleSessionWorkoutListAdapter(workouts, clickListener));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new GridViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);

        GridViewHolder gridHolder = (GridViewHolder) holder;

        gridHolder.sectionName.setText(categoryName);
        gridHolder.seeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Gson gson = new Gson();
                // Serialized when tapped, so the JSON reflects the list's contents at that moment.
                String json = gson.toJson(workouts);

                SeeAllStrengthWorkoutActivity.start(gridHolder.rootView.getContext(), categoryName, json);
            }
        });
    }

    @Override
    public int getContentItemsTotal() {
        return ITEMS_TOTAL;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }




}
