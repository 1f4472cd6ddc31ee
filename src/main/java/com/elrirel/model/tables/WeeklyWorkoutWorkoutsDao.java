/*
 * Maps WeeklyWorkoutWorkouts rows to the weekly_workout_workouts table for greenDAO; each row ties
 * one workout to one program week at a position. Besides the plain bind and read methods, it
 * serves a week's to-many relation through a cached query sorted by position. It also offers
 * "deep" loads that join the workouts table, so each link comes back with its Workout already set.
 * The deep methods share one cached SELECT prefix and depend on the link's own columns coming
 * first in each row, followed by the workout's columns. Attached entities receive the stored
 * DaoSession, which getWorkout needs.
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
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "weekly_workout_workouts".
*/
public class WeeklyWorkoutWorkoutsDao extends AbstractDao<WeeklyWorkoutWorkouts, Long> {

    public static final String TABLENAME = "weekly_workout_workouts";

    /**
     * Properties of entity WeeklyWorkoutWorkouts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property WeeklyWorkoutId = new Property(1, long.class, "weeklyWorkoutId", false, "weekly_workout_id");
        public final static Property WorkoutId = new Property(2, long.class, "workoutId", false, "workout_id");
        /**
         * order is an SQL keyword, which is why every SQL string here wraps the column name in
         * double quotes.
         */
        public final static Property Order = new Property(3, int.class, "order", false, "order");
    }

    private DaoSession daoSession;

    private Query<WeeklyWorkoutWorkouts> weeklyWorkout_WeeklyWorkoutWorkoutsQuery;
    /**
     * Cached SELECT ... LEFT JOIN prefix that getSelectDeep builds on first use.
     */
    private String selectDeep;

    public WeeklyWorkoutWorkoutsDao(DaoConfig config) {
        super(config);
    }
    
    public WeeklyWorkoutWorkoutsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All four columns are INTEGER NOT NULL, matching the four primitive fields, so no column
        // here is ever NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"weekly_workout_workouts\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"weekly_workout_id\" INTEGER NOT NULL ," + // 1: weeklyWorkoutId
                "\"workout_id\" INTEGER NOT NULL ," + // 2: workoutId
                "\"order\" INTEGER NOT NULL );"); // 3: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"weekly_workout_workouts\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeeklyWorkoutWorkouts entity) {
        stmt.clearBindings();
        // Every field is primitive and every column NOT NULL, so all four are bound on each call
        // with no null checks.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getWeeklyWorkoutId());
        stmt.bindLong(3, entity.getWorkoutId());
        stmt.bindLong(4, entity.getOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeeklyWorkoutWorkouts entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getWeeklyWorkoutId());
        stmt.bindLong(3, entity.getWorkoutId());
        stmt.bindLong(4, entity.getOrder());
    }

    @Override
    protected final void attachEntity(WeeklyWorkoutWorkouts entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WeeklyWorkoutWorkouts readEntity(Cursor cursor, int offset) {
        WeeklyWorkoutWorkouts entity = new WeeklyWorkoutWorkouts( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // weeklyWorkoutId
            cursor.getLong(offset + 2), // workoutId
            cursor.getInt(offset + 3) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeeklyWorkoutWorkouts entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setWeeklyWorkoutId(cursor.getLong(offset + 1));
        entity.setWorkoutId(cursor.getLong(offset + 2));
        entity.setOrder(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeeklyWorkoutWorkouts entity, long rowId) {
        // Copies the assigned row id into the entity; a link inserted as row 7 then reports
        // getId() == 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeeklyWorkoutWorkouts entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeeklyWorkoutWorkouts entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "weeklyWorkoutWorkouts" to-many relationship of WeeklyWorkout. */
    public List<WeeklyWorkoutWorkouts> _queryWeeklyWorkout_WeeklyWorkoutWorkouts(long weeklyWorkoutId) {
        // Only the lazy build is locked, so two threads cannot both create the cached query.
        synchronized (this) {
            if (weeklyWorkout_WeeklyWorkoutWorkoutsQuery == null) {
                QueryBuilder<WeeklyWorkoutWorkouts> queryBuilder = queryBuilder();
                // eq(null) leaves parameter 0 as a placeholder, which setParameter fills with the
                // week's id on each call.
                queryBuilder.where(Properties.WeeklyWorkoutId.eq(null));
                // Orders links by position; stored orders 2, 0, 1 come back as 0, 1, 2.
                queryBuilder.orderRaw("T.\"order\" ASC");
                weeklyWorkout_WeeklyWorkoutWorkoutsQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps this parameter from racing with another thread's call.
        Query<WeeklyWorkoutWorkouts> query = weeklyWorkout_WeeklyWorkoutWorkoutsQuery.forCurrentThread();
        query.setParameter(0, weeklyWorkoutId);
        return query.list();
    }

    protected String getSelectDeep() {
        // The string ends in a space, so a WHERE clause can be appended directly.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The link's columns come first under alias T, then all workout columns under T0.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getWorkoutDao().getAllColumns());
            builder.append(" FROM weekly_workout_workouts T");
            // The LEFT JOIN keeps a link even when no workouts row matches its workout_id; T0's
            // columns are then NULL.
            builder.append(" LEFT JOIN workouts T0 ON T.\"workout_id\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected WeeklyWorkoutWorkouts loadCurrentDeep(Cursor cursor, boolean lock) {
        WeeklyWorkoutWorkouts entity = loadCurrent(cursor, 0, lock);
        // Workout columns start where this entity's end; with four link columns, the workout is
        // read from offset 4.
        int offset = getAllColumns().length;

        Workout workout = loadCurrentOther(daoSession.getWorkoutDao(), cursor, offset);
         // setWorkout throws on null, so an unmatched link keeps no resolved workout, and
         // getWorkout loads it later instead.
         if(workout != null) {
            entity.setWorkout(workout);
        }

        return entity;    
    }

    public WeeklyWorkoutWorkouts loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test on the primary key column with a ? placeholder, which is bound
        // from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery takes string arguments, so 42L is passed as "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means the key is absent and null is returned; more than one row is rejected
            // with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed in finally so the cursor is released on every return path and on the
            // exception above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new WeeklyWorkoutWorkouts objects. */
    public List<WeeklyWorkoutWorkouts> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor skips both the locking and the loop and returns an empty list.
        int count = cursor.getCount();
        List<WeeklyWorkoutWorkouts> list = new ArrayList<WeeklyWorkoutWorkouts>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch, which is why each row is loaded
                // with lock false. The unlock is in finally, so a failing row still releases it.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * loadAllDeepFromCursor leaves closing to its caller; this wrapper always closes, even when
     * reading fails.
     */
    protected List<WeeklyWorkoutWorkouts> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<WeeklyWorkoutWorkouts> queryDeep(String where, String... selectionArg) {
        // where is appended right after the prefix, so it must carry its own keyword and use the
        // aliases; for example, queryDeep("WHERE T.\"weekly_workout_id\"=?", "5") returns week 5's
        // links with their workouts.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
