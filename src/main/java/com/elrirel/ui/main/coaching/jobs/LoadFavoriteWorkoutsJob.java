/*
 * Asks the data helper to prepare favorite workouts, reads the favorites from the database, splits
 * them into sections by modality name, and posts the headers and the section map in one event.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.main.coaching.event.FavoriteWorkoutListLoadedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadFavoriteWorkoutsJob extends BaseJob {

    /**
     * Workouts without a modality name are filed under this constant, so they share one section
     * and the equals call below never runs on null.
     */
    private String EMPTY_MODALITY_HEADER = "";

    @Override
    public boolean onRunRun() throws Throwable {
        ElriRelData helper = ElriRelApplication.Instance().getDataHelper();
        helper.prepareFavoriteWorkouts();

        List<Workout> listWorkout = ElriRelDB.workouts().getFavoriteList();
        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<>();
        HashMap<String, List<Workout>> listDataChild = new HashMap<>();
        String currentModality = null;
        List<Workout> workoutList = new ArrayList<>();
        for (Workout workout:listWorkout) {
            String modalityName = workout.getModalityName() == null ? EMPTY_MODALITY_HEADER : workout.getModalityName();
            // A section starts each time the name differs from the previous workout's, so sections
            // follow runs in list order; for A, A, B the headers are A and B, with lists of two
            // and one.
            if (!modalityName.equals(currentModality)) {
                listDataHeaders.add(new BaseSectionAdapter.Header(modalityName));
                workoutList = new ArrayList<>();
                listDataChild.put(modalityName, workoutList);
                currentModality = modalityName;
            }
            workoutList.add(workout);
        }

        EventBus.getDefault().post(new FavoriteWorkoutListLoadedEvent(listDataHeaders, listDataChild));

        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
