/*
 * Shows favourite workouts in sections with optional filtering. loadData queues
 * LoadFavoriteWorkoutsJob in the background. The loaded-list event is handled on the main thread,
 * where setAdapter builds a new sectioned adapter without the filtered-out workouts and switches
 * between the grid and the empty message. A favourite toggle and a filter result both reload.
 * allWorkouts keeps the unfiltered list for the filter screen.
 */
package com.elrirel.ui.main.coaching;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.sections.GridSection;
import com.elrirel.model.tables.Workout;
import com.elrirel.ui.favorites.FavoriteWorkoutSection;
import com.elrirel.ui.favorites.Filterable;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.coaching.event.FavoriteWorkoutListLoadedEvent;
import com.elrirel.ui.main.coaching.filter.FilterData;
import com.elrirel.ui.main.coaching.filter.FilterWorkoutActivity;
import com.elrirel.ui.main.coaching.jobs.LoadFavoriteWorkoutsJob;
import com.elrirel.ui.main.music.BaseLoadGridFragment;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteWorkoutsFragment extends BaseLoadGridFragment implements
        GridSection.CallBack<Workout>, Filterable {

    /**
     * Matched in onActivityResult to recognise the filter screen's answer.
     */
    private static final int REQ_FILTER = 101;
    /**
     * Returned to the base class through getSpanSize.
     */
    private static final int SPAN_SIZE = 1;

    @BindView(R.id.message_empty)
    View messageEmpty;

    private SectionedRecyclerViewAdapter adapter;
    private FilterData filter;
    /**
     * All workouts of the latest load before filtering; handed to the filter screen.
     */
    private List<Workout> allWorkouts;

    public static FavoriteWorkoutsFragment newInstance() {
        return new FavoriteWorkoutsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_workouts, container, false);
    }

    @Override
    protected Class<? extends BaseLoadGridFragment> getClassForLoadingProgress() {
        return FavoriteWorkoutsFragment.class;
    }

    @Override
    protected int getSpanSize() {
        return SPAN_SIZE;
    }

    @Override
    protected void loadData() {
        LoadFavoriteWorkoutsJob job = new LoadFavoriteWorkoutsJob();
        // No result is returned here; the list arrives through the FavoriteWorkoutListLoadedEvent
        // handled below.
        ElriRelApplication.getJobManager().addJobInBackground(job);
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModalitiesListLoadedEvent(FavoriteWorkoutListLoadedEvent e) {
        // The first result sets the adapter; later results swap it in with swapAdapter, removing
        // and recycling the old views.
        if (adapter == null) {
            setAdapter(false, e.getListDataHeaders(), e.getListChildData());
        } else {
            setAdapter(true, e.getListDataHeaders(), e.getListChildData());
        }
    }

    private void setAdapter(boolean isNotifyData, List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Workout>> listChildData) {
        // A new adapter is built on every load, so sections never pile up across reloads.
        adapter = new SectionedRecyclerViewAdapter();

        allWorkouts = new ArrayList<>();

        int workoutsCount = 0;

        for (BaseSectionAdapter.Header header : listDataHeaders) {

            // If a header has no entry in the map, get returns null and addAll throws.
            List<Workout> workouts = listChildData.get(header.getHeader());

            // Workouts are added before filtering, so the filter screen sees every loaded workout.
            allWorkouts.addAll(workouts);

            // An explicit iterator is needed to remove while looping; it edits the list in the
            // event's map in place.
            for (Iterator<Workout> iterator = workouts.iterator(); iterator.hasNext(); ) {
                Workout workout = iterator.next();

                if (filter != null) {
                    // A workout stays only if all five checks pass; the three duration limits are
                    // read from integer resources on each pass.
                    if (!filter.isDurationSatisfied(
                            workout,
                            getResources().getInteger(R.integer.duration_short),
                            getResources().getInteger(R.integer.duration_medium),
                            getResources().getInteger(R.integer.duration_long)) ||
                            !filter.isIntensitySatisfied(workout) ||
                            !filter.isViewSatisfied(workout) ||
                            !filter.isCompleteSatisfied(workout) ||
                            !filter.isTrainerSatisfied(workout)
                            ) {
                        iterator.remove();
                    }
                }
            }

            // Sections left empty by the filter are skipped. For example, headers left with 3 and
            // 0 workouts give one section and a count of 3, so the grid shows.
            if (!workouts.isEmpty()) {
                FavoriteWorkoutSection workoutSection = new FavoriteWorkoutSection(R.layout.list_favorite_workout_header, R.layout.grid_favorite_workout_item, header, workouts, this, R.id.workout_favorite);
                adapter.addSection(workoutSection);

                workoutsCount += workouts.size();
            }
        }

        if(isNotifyData)
            getGrid().swapAdapter(adapter, true);
        else
            getGrid().setAdapter(adapter);

        // The two conditions are opposite, so exactly one of the grid and the empty message is
        // visible.
        getGrid().setVisibility(workoutsCount > 0 ? View.VISIBLE : View.GONE);
        messageEmpty.setVisibility(workoutsCount == 0 ? View.VISIBLE : View.GONE);

        // A new vertical divider is built on each rebuild and passed to replaceGridDivider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.genre_item_divider));
        replaceGridDivider(dividerItemDecoration);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChangedEvent(FavoriteChangedEvent e) {
        // Any favourite change reloads the whole list from the job.
        loadData();
    }

    @Override
    public void onViewClicked(int id, Workout workout) {
        switch (id) {
            case R.id.workout_favorite:
                // The value sent is the opposite of the current flag, so a tap toggles the
                // favourite; the id goes as a string.
                boolean retry = !workout.getIsFavorite();
                SetFavoriteJob.workout(String.valueOf(workout.getId()), retry);
                break;
        }
    }

    @Override
    public void onIdentifierClicked(Workout workout) {
        WorkoutDetailsActivity.start(getActivity(), workout.getId());
    }

    @Override
    public void onIdentifierLongClicked(Workout workout) {
        // Stub.
    }

    @Override
    public void onFilterClick() {
        // The current filter and the unfiltered list are passed, together with the layout for the
        // favourites filter screen.
        FilterWorkoutActivity.start(getActivity(), this, REQ_FILTER, filter, allWorkouts, R.layout.activity_workout_filter_modality);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes keep the old filter.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_FILTER) {
            // The new filter replaces the old one; if the extra is absent it becomes null and
            // filtering stops on the reload.
            filter = data.getParcelableExtra("filter");
            loadData();
        }
    }
}
