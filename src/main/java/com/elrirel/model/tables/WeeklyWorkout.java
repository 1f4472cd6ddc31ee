package com.elrirel.model.tables;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "weekly_workouts": one week of a program, with the workouts of that week.
 */
public class WeeklyWorkout {

    private long id;
    private int week;
    private String name;
    private String text;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient WeeklyWorkoutDao myDao;

    private List<WeeklyWorkoutWorkouts> weeklyWorkoutWorkouts;

    public WeeklyWorkout() {
    }

    public WeeklyWorkout(long id, int week, String name, String text) {
        this.id = id;
        this.week = week;
        this.name = name;
        this.text = text;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<WeeklyWorkoutWorkouts> getWeeklyWorkoutWorkouts() {
        if (weeklyWorkoutWorkouts == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WeeklyWorkoutWorkoutsDao targetDao = daoSession.getWeeklyWorkoutWorkoutsDao();
            List<WeeklyWorkoutWorkouts> weeklyWorkoutWorkoutsNew = targetDao._queryWeeklyWorkout_WeeklyWorkoutWorkouts(id);
            synchronized (this) {
                if (weeklyWorkoutWorkouts == null) {
                    weeklyWorkoutWorkouts = weeklyWorkoutWorkoutsNew;
                }
            }
        }
        return weeklyWorkoutWorkouts;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetWeeklyWorkoutWorkouts() {
        weeklyWorkoutWorkouts = null;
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
        myDao = daoSession != null ? daoSession.getWeeklyWorkoutDao() : null;
    }

    /**
     * Copies week, name and text of a program week sent by the server. The id is set by the caller.
     */
    public static WeeklyWorkout fromResponse(com.elrirel.model.response.fit_strength.partner_program.WeeklyWorkout weeklyWorkout) {
        WeeklyWorkout result = new WeeklyWorkout();
        result.setWeek(weeklyWorkout.getWeek());
        result.setName(weeklyWorkout.getName());
        result.setText(weeklyWorkout.getText());
        return result;
    }
}
