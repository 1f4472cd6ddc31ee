/*
 * Stores workout categories converted from response objects and reads them back sorted by their
 * ordering field, along with the workouts linked to a category through a join table. addToDatabase
 * clears both the category and link tables, then inserts only categories, all in one transaction.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.fit_strength.workout_categories.WorkoutCategory;
import com.elrirel.model.tables.Workout;
import com.elrirel.model.tables.WorkoutCategoryDao;
import com.elrirel.model.tables.WorkoutCategoryWorkouts;
import com.elrirel.model.tables.WorkoutCategoryWorkoutsDao;

import java.util.ArrayList;
import java.util.List;

public class WorkoutCategoryDAO {

    private final WorkoutCategoryDao dao;

    public WorkoutCategoryDAO() {
        dao = ElriRelApplication.getDaoSession().getWorkoutCategoryDao();
    }

    /**
     * When called directly the two deletes run as separate operations; addToDatabase calls it
     * inside its transaction.
     */
    public void deleteAll() {
        dao.deleteAll();
        ElriRelApplication.getDaoSession().getWorkoutCategoryWorkoutsDao().deleteAll();
    }

    public void addToDatabase(final List<WorkoutCategory> categories) {
        // Deleting and reinserting inside one transaction means a failing conversion leaves the
        // previous categories and links intact.
        dao.getSession().runInTx(() -> {
            deleteAll();
            for (WorkoutCategory category : categories) {
                dao.insertOrReplace(com.elrirel.model.tables.WorkoutCategory.fromResponse(category));
            }
        });
    }

    public List<com.elrirel.model.tables.WorkoutCategory> getAll() {
        return dao.queryBuilder().orderAsc(WorkoutCategoryDao.Properties.Ordering).build().list();
    }

    /**
     * Follows the category's link rows in their ordering and resolves each row's workout; an
     * unknown category id yields an empty list.
     */
    public List<Workout> getWorkoutsByCategory(long categoryId) {
        List<WorkoutCategoryWorkouts> workouts = ElriRelApplication.getDaoSession().getWorkoutCategoryWorkoutsDao()
                .queryBuilder().where(WorkoutCategoryWorkoutsDao.Properties.WorkoutCategoryId.eq(categoryId))
                .orderAsc(WorkoutCategoryWorkoutsDao.Properties.Ordering).list();
        ArrayList<Workout> result = new ArrayList<>();
        for (WorkoutCategoryWorkouts categoryWorkouts : workouts) {
            result.add(categoryWorkouts.getWorkout());
        }
        return result;
    }


    public long getCount() {
        return dao.count();
    }
}
