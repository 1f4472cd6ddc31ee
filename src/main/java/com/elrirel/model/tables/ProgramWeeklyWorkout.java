package com.elrirel.model.tables;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "program_weekly_workout": links a program to one of its weeks.
 */
public class ProgramWeeklyWorkout {

    private Long id;
    private long programId;
    private long weeklyWorkoutId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProgramWeeklyWorkoutDao myDao;

    private Program program;
    private transient Long program__resolvedKey;

    private WeeklyWorkout weeklyWorkout;
    private transient Long weeklyWorkout__resolvedKey;

    public ProgramWeeklyWorkout() {
    }

    public ProgramWeeklyWorkout(Long id, long programId, long weeklyWorkoutId) {
        this.id = id;
        this.programId = programId;
        this.weeklyWorkoutId = weeklyWorkoutId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public long getWeeklyWorkoutId() {
        return weeklyWorkoutId;
    }

    public void setWeeklyWorkoutId(long weeklyWorkoutId) {
        this.weeklyWorkoutId = weeklyWorkoutId;
    }

    /** To-one relationship, resolved on first access. */
    public Program getProgram() {
        long __key = this.programId;
        if (program__resolvedKey == null || !program__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProgramDao targetDao = daoSession.getProgramDao();
            Program programNew = targetDao.load(__key);
            synchronized (this) {
                program = programNew;
                program__resolvedKey = __key;
            }
        }
        return program;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setProgram(Program program) {
        if (program == null) {
            throw new DaoException("To-one property 'programId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.program = program;
            programId = program.getId();
            program__resolvedKey = programId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public WeeklyWorkout getWeeklyWorkout() {
        long __key = this.weeklyWorkoutId;
        if (weeklyWorkout__resolvedKey == null || !weeklyWorkout__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WeeklyWorkoutDao targetDao = daoSession.getWeeklyWorkoutDao();
            WeeklyWorkout weeklyWorkoutNew = targetDao.load(__key);
            synchronized (this) {
                weeklyWorkout = weeklyWorkoutNew;
                weeklyWorkout__resolvedKey = __key;
            }
        }
        return weeklyWorkout;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setWeeklyWorkout(WeeklyWorkout weeklyWorkout) {
        if (weeklyWorkout == null) {
            throw new DaoException("To-one property 'weeklyWorkoutId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.weeklyWorkout = weeklyWorkout;
            weeklyWorkoutId = weeklyWorkout.getId();
            weeklyWorkout__resolvedKey = weeklyWorkoutId;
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
        myDao = daoSession != null ? daoSession.getProgramWeeklyWorkoutDao() : null;
    }
}
