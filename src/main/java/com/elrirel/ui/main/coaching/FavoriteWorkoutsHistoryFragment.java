/*
 * Shows workout history in sections below a header section with the completed count. loadData
 * turns the filter's period into a number for LoadWorkoutsHistoryJob. The job's Event is handled
 * on the main thread, where setAdapter rebuilds the list. The period goes to the job, while the
 * view and complete checks run here. Unlike the favourites screen, there is no empty message.
 */
package com.elrirel.ui.main.coaching;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.sections.GridSection;
import com.elrirel.model.tables.Workout;
import com.elrirel.ui.favorites.FavoriteHistoryHeaderSection;
import com.elrirel.ui.favorites.FavoriteWorkoutSection;
import com.elrirel.ui.favorites.Filterable;
import com.elrirel.ui.favorites.event.FavoriteChangedEvent;
import com.elrirel.ui.favorites.task.SetFavoriteJob;
import com.elrirel.ui.main.coaching.filter.FilterData;
import com.elrirel.ui.main.coaching.filter.FilterWorkoutActivity;
import com.elrirel.ui.main.coaching.jobs.LoadWorkoutsHistoryJob;
import com.elrirel.ui.main.music.BaseLoadGridFragment;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteWorkoutsHistoryFragment extends BaseLoadGridFragment implements GridSection.CallBack<Workout>,Filterable {

    private static final int REQ_FILTER = 101;
    private static final int SPAN_SIZE = 1;

    private SectionedRecyclerViewAdapter adapter;
    private FilterData filter;
    private List<Workout> allWorkouts;

    public static FavoriteWorkoutsHistoryFragment newInstance() {
        return new FavoriteWorkoutsHistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_workouts_history, container, false);
    }

    @Override
    protected Class<? extends BaseLoadGridFragment> getClassForLoadingProgress() {
        return FavoriteWorkoutsHistoryFragment.class;
    }

    @Override
    protected int getSpanSize() {
        return SPAN_SIZE;
    }

    @Override
    protected void loadData() {
        int period;
        // Period value 0 maps to 2, value 1 maps to 3, and no filter, no period or any other value
        // maps to 1; a filter with period value 1 starts the job with 3.
        if(filter!=null && filter.getPeriod()!=null && filter.getPeriod().getValue()==0)
            period = 2;
        else if(filter!=null && filter.getPeriod()!=null && filter.getPeriod().getValue()==1)
            period = 3;
        else
            period = 1;

        LoadWorkoutsHistoryJob job = new LoadWorkoutsHistoryJob(period);
        ElriRelApplication.getJobManager().addJobInBackground(job);
    }


    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadWorkoutsHistory(final LoadWorkoutsHistoryJob.Event e) {
        // The first event sets the adapter; later events swap it in.
        if (adapter == null) {
            setAdapter(false, e.getListDataHeaders(), e.getListChildData(), e.getWorkoutsCompleted());
        } else {
            setAdapter(true, e.getListDataHeaders(), e.getListChildData(), e.getWorkoutsCompleted());
        }
    }

    private void setAdapter(boolean isNotifyData, List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Workout>> listChildData, int workoutsCompleted) {
        adapter = new SectionedRecyclerViewAdapter();
        // The completed-count header is always the first section, even when no workout sections
        // follow.
        adapter.addSection(new FavoriteHistoryHeaderSection(workoutsCompleted));

        allWorkouts = new ArrayList<>();

        for (BaseSectionAdapter.Header header : listDataHeaders) {

            List<Workout> workouts = listChildData.get(header.getHeader());

            // Collected before filtering so the filter screen gets every loaded workout.
            allWorkouts.addAll(workouts);

            // Removal goes through the iterator and changes the event's lists in place.
            for (Iterator<Workout> iterator = workouts.iterator(); iterator.hasNext();) {
                Workout workout = iterator.next();

                if(filter != null) {
                    // Only the view and complete checks apply here; duration, intensity and
                    // trainer are not filtered on this screen.
                    if(!filter.isViewSatisfied(workout) || !filter.isCompleteSatisfied(workout)) {
                        iterator.remove();
                    }
                }
            }

            // Headers whose workouts were all removed get no section.
            if (!workouts.isEmpty()) {
                FavoriteWorkoutSection workoutSection = new FavoriteWorkoutSection(R.layout.list_favorite_workout_header, R.layout.grid_favorite_workout_item, header, workouts, this, R.id.workout_favorite);
                adapter.addSection(workoutSection);
            }
        }

        if(isNotifyData)
            getGrid().swapAdapter(adapter, true);
        else
            getGrid().setAdapter(adapter);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteChangedEvent(final FavoriteChangedEvent e) {
        // A favourite change reloads with the current filter's period.
        loadData();
    }

    @Override
    public void onViewClicked(int id, Workout workout) {
        switch(id) {
            case R.id.workout_favorite:
                // Sends the opposite of the current flag, so the tap toggles the favourite.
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
    public void onIdentifierLongClicked(Workout genre) {
        // Stub.
    }

    @Override
    public void onFilterClick() {
        // Uses the history filter layout, which sets the period that loadData reads.
        FilterWorkoutActivity.start(getActivity(), this, REQ_FILTER, filter, allWorkouts, R.layout.activity_workout_filter_history);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQ_FILTER) {
            // The returned filter replaces the old one, and the reload sends its period to a new
            // job.
            filter = data.getParcelableExtra("filter");
            loadData();
        }
    }
}
