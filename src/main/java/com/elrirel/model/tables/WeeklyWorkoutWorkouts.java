package com.elrirel.model.tables;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "weekly_workout_workouts": places a workout in a program week at a
 * position (order).
 */
public class WeeklyWorkoutWorkouts {

    private long id;
    private long weeklyWorkoutId;
    private long workoutId;
    private int order;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WeeklyWorkoutWorkoutsDao myDao;

    private Workout workout;
    private transient Long workout__resolvedKey;

    public WeeklyWorkoutWorkouts() {
    }

    public WeeklyWorkoutWorkouts(long id, long weeklyWorkoutId, long workoutId, int order) {
        this.id = id;
        this.weeklyWorkoutId = weeklyWorkoutId;
        this.workoutId = workoutId;
        this.order = order;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWeeklyWorkoutId() {
        return weeklyWorkoutId;
    }

    public void setWeeklyWorkoutId(long weeklyWorkoutId) {
        this.weeklyWorkoutId = weeklyWorkoutId;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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
        myDao = daoSession != null ? daoSession.getWeeklyWorkoutWorkoutsDao() : null;
    }
}
