package com.elrirel.model.tables;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "workout_category_workouts": places a workout in a workout category at a
 * position (ordering).
 */
public class WorkoutCategoryWorkouts {

    private Long id;
    private long workoutCategoryId;
    private long workoutId;
    private int ordering;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WorkoutCategoryWorkoutsDao myDao;

    private Workout workout;
    private transient Long workout__resolvedKey;

    public WorkoutCategoryWorkouts() {
    }

    public WorkoutCategoryWorkouts(Long id, long workoutCategoryId, long workoutId, int ordering) {
        this.id = id;
        this.workoutCategoryId = workoutCategoryId;
        this.workoutId = workoutId;
        this.ordering = ordering;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getWorkoutCategoryId() {
        return workoutCategoryId;
    }

    public void setWorkoutCategoryId(long workoutCategoryId) {
        this.workoutCategoryId = workoutCategoryId;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    /** To-one relationship, resolved on first access. */
    public Workout getWorkout() {
        long __key = this.workoutId;
        if (workout__resolvedKey == null || !workout__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WorkoutDao targetDao = daoSession.getWorkoutDao();
            Workout workoutNew = targetDao.load(__key);
            synchronized (this) {
                workout = workoutNew;
                workout__resolvedKey = __key;
            }
        }
        return workout;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setWorkout(Workout workout) {
        if (workout == null) {
            throw new DaoException("To-one property 'workoutId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.workout = workout;
            workoutId = workout.getId();
            workout__resolvedKey = workoutId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getWorkoutCategoryWorkoutsDao() : null;
    }
}
