package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.model.tables.WorkoutCategoryWorkouts;
import com.elrirel.model.tables.WorkoutCategoryWorkoutsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores which workouts a workout category holds. WorkoutCategoryDAO.getWorkoutsByCategory reads
 * them back in this order.
 */
public class WorkoutCategoryWorkoutsDAO {

    private final WorkoutCategoryWorkoutsDao dao = ElriRelApplication.getDaoSession().getWorkoutCategoryWorkoutsDao();

    /**
     * Replaces the category's links with the given workouts, ordered by their position in the list.
     * The workouts themselves must be stored too (WorkoutsDAO.addToDatabase), or the links resolve
     * to null. A null list leaves the stored links as they are.
     */
    public void addToDatabase(final long categoryId, final List<Workout> workouts) {
        if (workouts == null) {
            return;
        }
        dao.getSession().runInTx(() -> {
            dao.queryBuilder()
                    .where(WorkoutCategoryWorkoutsDao.Properties.WorkoutCategoryId.eq(categoryId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            dao.detachAll();
            List<WorkoutCategoryWorkouts> links = new ArrayList<>(workouts.size());
            int ordering = 0;
            for (Workout workout : workouts) {
                links.add(new WorkoutCategoryWorkouts(null, categoryId, workout.getId(), ordering++));
            }
            dao.insertOrReplaceInTx(links);
        });
    }
}
