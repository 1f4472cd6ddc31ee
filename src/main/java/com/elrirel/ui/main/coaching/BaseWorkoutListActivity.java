/*
 * Shows a grid of workouts whose shape subclasses decide. Each WorkoutListLoadedEvent received on
 * the main thread becomes a workout list, optionally narrowed by the saved FilterData, and goes
 * into a new sectioned adapter that is swapped into the grid. Subclasses choose the order of the
 * workouts, how many the main section holds and which extra sections follow it. loadData runs on
 * resume, on a favorite change and after a filter arrives from the filter screen. Events reach
 * this activity only between onStart and onStop.
 */
package com.elrirel.ui.main.coaching;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.elrirel.R;
import com.elrirel.base.activity.BaseLoadGridActivity;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.sections.GridSection;
import com.elrirel.base.sections.WorkoutSection;
import com.elrirel.model.tables.Workout;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.main.coaching.event.WorkoutListLoadedEvent;
import com.elrirel.ui.main.coaching.filter.FilterData;
import com.elrirel.ui.main.coaching.filter.FilterWorkoutActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWorkoutListActivity extends BaseLoadGridActivity {
    /**
     * Request code that onActivityResult matches to recognise the filter screen's result.
     */
    private static final int REQ_FILTER = 1001;
    /**
     * One column, and every position spans exactly that one column.
     */
    private static final int SPAN_SIZE = 1;

    protected SectionedRecyclerViewAdapter adapter;
    protected GridSection<Workout> gridSection;
    @BindView(R.id.workoutlist_no_matching_workouts)
    View tvNoMatchingWorkouts;

    /**
     * Null until the filter screen first returns one; while it is null every workout is shown. It
     * is kept across reloads.
     */
    private FilterData filter;
    /**
     * The full randomized list from the last event, before filtering. It is handed to the filter
     * screen, and it keeps its old value when an event has no child data.
     */
    protected List<Workout> allWorkoutsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first key of the child data map is used, so with several keys the list shown
     * depends on the map's iteration order. With no child data the main section gets an empty
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutListLoadedEvent(final WorkoutListLoadedEvent event) {
        List<Workout> workoutList = new ArrayList<>();

        if (!event.getListChildData().isEmpty()) {
            String key = event.getListChildData().keySet().iterator().next();
            allWorkoutsList = getRandomizedWorkoutList(event.getListChildData().get(key));
            if (this.filter != null) {
                for (Workout workout : allWorkoutsList) {
                    // A workout is kept only if it passes all seven checks. The duration check is
                    // given the short, medium and long thresholds read from integer resources.
                    if (filter.isIntensitySatisfied(workout)
                            && filter.isDurationSatisfied(workout,
                            getResources().getInteger(R.integer.duration_short),
                            getResources().getInteger(R.integer.duration_medium),
                            getResources().getInteger(R.integer.duration_long))
                            && filter.isViewSatisfied(workout)
                            && filter.isTrainerSatisfied(workout)
                            && filter.isCompleteSatisfied(workout)
                            && filter.isEquipmentSatisfied(workout)
                            && filter.isBodypartSatisfied(workout)) {
                        workoutList.add(workout);
                    }
                }

                // The no-match message is updated only when a filter is set; without a filter its
                // visibility is left as it was.
                tvNoMatchingWorkouts.setVisibility(workoutList.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                workoutList = allWorkoutsList;
            }
        }

        // A fresh adapter is built for each event, so sections never pile up across reloads;
        // addExtraSections adds to this same field.
        adapter = new SectionedRecyclerViewAdapter();

        if (!event.getListDataHeaders().isEmpty()) {
            // Only the first header is used and its header row is hidden; the subclass decides how
            // many workouts the section holds.
            BaseSectionAdapter.Header header = event.getListDataHeaders().get(0);
            gridSection = new WorkoutSection(header, getLimitedWorkoutList(workoutList), R.id.workout_train, R.id.workout_favorite);
            adapter.addSection(gridSection);
            gridSection.setHasHeader(false);
        }

        addExtraSections(workoutList);

        // Unless the portrait_only resource is true, the grid switches to a two-column layout
        // manager.
        if (!getResources().getBoolean(R.bool.portrait_only))
            getGrid().setLayoutManager(new GridLayoutManager(this, 2));

        if (adapter == null)
            getGrid().setAdapter(adapter);
        else
            getGrid().swapAdapter(adapter, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChangedEvent(FavoriteChangedEvent event) {
        loadData();
    }

    @Override
    protected void setLayoutManager() {
        // Single-column grid in which every item takes the full width.
        GridLayoutManager manager = new GridLayoutManager(this, SPAN_SIZE);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return SPAN_SIZE;
            }
        });
        getGrid().setLayoutManager(manager);
    }

    /**
     * The flag picks the strength or the modality filter layout; the current filter, which may be
     * null, and the full list are passed along.
     */
    protected void onFilterClick(boolean showStrentgh) {
        FilterWorkoutActivity.start(
                this,
                REQ_FILTER,
                filter,
                allWorkoutsList,
                showStrentgh ? R.layout.activity_workout_filter_strenght : R.layout.activity_workout_filter_modality);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for the filter request that carries a non-null "filter" extra
        // replaces the filter; a cancelled screen leaves the previous filter in force.
        if (resultCode == RESULT_OK && requestCode == REQ_FILTER && data != null) {
            FilterData filter = data.getParcelableExtra("filter");
            if (filter != null)
                doFilter(filter);
        }
    }

    private void doFilter(FilterData filter) {
        // Stored before reloading so that the next list event is filtered with it.
        this.filter = filter;
        loadData();
    }

    // for descendants
    protected abstract List<Workout> getLimitedWorkoutList(List<Workout> list);

    /**
     * Called after the main section is added, with the filtered list, to append more sections to
     * the adapter field.
     */
    protected abstract void addExtraSections(List<Workout> workoutList);

    /**
     * Receives the raw list for the first key; the result becomes allWorkoutsList and is the list
     * that gets filtered.
     */
    protected abstract List<Workout> getRandomizedWorkoutList(List<Workout> list);
}
