/*
 * Maps ProgramWeeklyWorkout entities to the program_weekly_workout table, whose rows pair a
 * program_id with a weekly_workout_id under an auto-increment _id, and reads them back either
 * alone or joined with their Program and WeeklyWorkout rows. Writes go through bindValues and
 * plain reads through readEntity, and after an insert updateKeyAfterInsert copies the new row id
 * into the entity. Deep reads use one cached SELECT with two LEFT JOINs from getSelectDeep, then
 * loadCurrentDeep walks each cursor row by column offset: this table's columns first, then
 * Program's, then WeeklyWorkout's. The deep path and attachEntity both depend on the DaoSession
 * kept by the two-argument constructor.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

public class ProgramWeeklyWorkoutDao extends AbstractDao<ProgramWeeklyWorkout, Long> {

    public static final String TABLENAME = "program_weekly_workout";

    /**
     * With this constructor daoSession stays null, so attachEntity and every deep-load method need
     * the two-argument constructor instead.
     */
    public ProgramWeeklyWorkoutDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    /**
     * The session is kept here because getSelectDeep and loadCurrentDeep fetch the Program and
     * WeeklyWorkout DAOs from it.
     */
    public ProgramWeeklyWorkoutDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Each Property's ordinal is its column position in createTable and the offset readEntity adds
     * to the cursor index, so the three must change together.
     */
    public static class Properties {
        /**
         * The only primary-key property, stored in the _id column; its boxed Long type lets a
         * not-yet-inserted entity have no id.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");

        public static final Property ProgramId = new Property(1, long.class, "programId", false, "program_id");

        public static final Property WeeklyWorkoutId = new Property(2, long.class, "weeklyWorkoutId", false, "weekly_workout_id");
    }

    private DaoSession daoSession;

    /**
     * Lazily built and reused SQL prefix for joined reads; null until the first call to
     * getSelectDeep.
     */
    private String selectDeep;

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, rather
        // than failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both foreign-key columns are NOT NULL, which is why readEntity reads them with getLong
        // and no null check.
        db.execSQL("CREATE TABLE " + constraint + "\"program_weekly_workout\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"program_id\" INTEGER NOT NULL ," + // 1: programId
                "\"weekly_workout_id\" INTEGER NOT NULL );"); // 2: weeklyWorkoutId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"program_weekly_workout\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProgramWeeklyWorkout entity) {
        // Clearing first stops values bound for an earlier entity from leaking into this
        // statement's unbound slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite receives NULL and AUTOINCREMENT assigns
        // a fresh _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are one-based while Property ordinals are zero-based, so programId (ordinal
        // 1) binds at 2.
        stmt.bindLong(2, entity.getProgramId());
        stmt.bindLong(3, entity.getWeeklyWorkoutId());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProgramWeeklyWorkout entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getProgramId());
        stmt.bindLong(3, entity.getWeeklyWorkoutId());
    }

    @Override
    protected final void attachEntity(ProgramWeeklyWorkout entity) {
        super.attachEntity(entity);
        // Hands the session to the entity when it is attached, so the entity can reach other DAOs
        // after loading.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column 0 can be null, which is the id of an entity read from a row that carries no
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ProgramWeeklyWorkout readEntity(Cursor cursor, int offset) {
        // Offset lets the same reader pull this entity out of a wider joined row; loadCurrentDeep
        // calls it through loadCurrent with offset 0.
        ProgramWeeklyWorkout entity = new ProgramWeeklyWorkout( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // programId
            cursor.getLong(offset + 2) // weeklyWorkoutId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProgramWeeklyWorkout entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProgramId(cursor.getLong(offset + 1));
        entity.setWeeklyWorkoutId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ProgramWeeklyWorkout entity, long rowId) {
        // Stores SQLite's row id as the entity's key; because _id is the INTEGER PRIMARY KEY, the
        // row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ProgramWeeklyWorkout entity) {
        // Null-tolerant, unlike hasKey, which dereferences the entity directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ProgramWeeklyWorkout entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Column order in the SELECT (T, then T0, then T1) fixes the offsets loadCurrentDeep uses, so
     * these three appends and that method must stay in step.
     */
    protected String getSelectDeep() {
        // Built once per DAO instance, since the column lists it reads do not change.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getProgramDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getWeeklyWorkoutDao().getAllColumns());
            builder.append(" FROM program_weekly_workout T");
            // LEFT JOIN keeps a link row even when its program or weekly workout row is gone,
            // leaving that side's columns NULL.
            builder.append(" LEFT JOIN programs T0 ON T.\"program_id\"=T0.\"_id\"");
            builder.append(" LEFT JOIN weekly_workouts T1 ON T.\"weekly_workout_id\"=T1.\"_id\"");
            // The trailing space lets callers append WHERE text directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined cursor row into an entity plus its two related objects; lock is passed to
     * loadCurrent and is true only for the single-row loadDeep.
     */
    protected ProgramWeeklyWorkout loadCurrentDeep(Cursor cursor, boolean lock) {
        ProgramWeeklyWorkout entity = loadCurrent(cursor, 0, lock);
        // With this table's 3 columns, Program's columns start at index 3, and WeeklyWorkout's at
        // 3 plus Program's column count.
        int offset = getAllColumns().length;

        Program program = loadCurrentOther(daoSession.getProgramDao(), cursor, offset);
         // A null result, as for a LEFT JOIN row with no matching program, leaves the entity's
         // program unset.
         if(program != null) {
            entity.setProgram(program);
        }
        // Advances past every Program column whether or not a program was found, because the
        // joined row always contains them.
        offset += daoSession.getProgramDao().getAllColumns().length;

        WeeklyWorkout weeklyWorkout = loadCurrentOther(daoSession.getWeeklyWorkoutDao(), cursor, offset);
         if(weeklyWorkout != null) {
            entity.setWeeklyWorkout(weeklyWorkout);
        }

        return entity;    
    }
    
    /**
     * Returns the link row with the given _id together with its program and weekly workout, or
     * null for a null key or no matching row.
     */
    public ProgramWeeklyWorkout loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column, as the WHERE built below
        // matches a single key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument for the ? placeholder that appendColumnsEqValue
        // writes after T."_id".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // moveToFirst returns false on an empty result, which is reported as null rather than
            // an error.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                // More than one row for a primary key is treated as an illegal state rather than
                // picking one.
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because, unlike the batch path, no identity-scope lock is held
            // here.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new ProgramWeeklyWorkout objects. */
    public List<ProgramWeeklyWorkout> loadAllDeepFromCursor(Cursor cursor) {
        // Reads the whole cursor but leaves closing it to the caller; loadDeepAllAndCloseCursor is
        // the variant that closes it.
        int count = cursor.getCount();
        List<ProgramWeeklyWorkout> list = new ArrayList<ProgramWeeklyWorkout>(count);
        
        // An empty cursor skips the locking entirely and yields an empty list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                // Locks the identity scope once for the whole batch and reserves room for all
                // rows, so each row is loaded with lock false.
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally so an exception while reading a row cannot leave the identity
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor even if reading throws, so queryDeep never leaks it.
     */
    protected List<ProgramWeeklyWorkout> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<ProgramWeeklyWorkout> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the joined SELECT, so it must start with its
        // own keyword such as WHERE and use the aliases T, T0 and T1; selectionArg fills its ?
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
