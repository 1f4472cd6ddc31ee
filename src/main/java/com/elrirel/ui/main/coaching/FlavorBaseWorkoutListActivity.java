package com.elrirel.ui.main.coaching;

import com.elrirel.model.tables.Workout;

import java.util.List;

/**
 * Flavor hooks of the workout lists. This flavor shows every workout in the order the server gave
 * and adds no extra sections.
 */
public abstract class FlavorBaseWorkoutListActivity extends BaseWorkoutListActivity {

    @Override
    protected List<Workout> getLimitedWorkoutList(List<Workout> list) {
        return list;
    }

    @Override
    protected void addExtraSections(List<Workout> workoutList) {
    }

    @Override
    protected List<Workout> getRandomizedWorkoutList(List<Workout> list) {
        return list;
    }
}
