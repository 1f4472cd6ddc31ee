/*
 * Maps WorkoutCategoryWorkouts rows, which place a workout in a category at an ordering, to and
 * from the workout_category_workouts table through greenDAO's AbstractDao. The id is a nullable
 * Long on an AUTOINCREMENT key, so an entity inserted without an id gets one from SQLite and keeps
 * it through updateKeyAfterInsert. Entities passing through attachEntity receive the DaoSession,
 * which their getWorkout, delete, refresh and update need. The deep methods read each row together
 * with its workout in one LEFT JOIN query: the SELECT is built once, both entities come from one
 * cursor row, and the workout relation is filled so it needs no second query.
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

/** 
 * DAO for table "workout_category_workouts".
*/
public class WorkoutCategoryWorkoutsDao extends AbstractDao<WorkoutCategoryWorkouts, Long> {

    public static final String TABLENAME = "workout_category_workouts";

    /**
     * Properties of entity WorkoutCategoryWorkouts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WorkoutCategoryId = new Property(1, long.class, "workoutCategoryId", false, "workout_category_id");
        public final static Property WorkoutId = new Property(2, long.class, "workoutId", false, "workout_id");
        public final static Property Ordering = new Property(3, int.class, "ordering", false, "ordering");
    }

    /**
     * Set only by the two-argument constructor; attachEntity and every deep method use it to reach
     * the workout DAO.
     */
    private DaoSession daoSession;

    /**
     * Built lazily by getSelectDeep and reused for every deep query.
     */
    private String selectDeep;

    public WorkoutCategoryWorkoutsDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutCategoryWorkoutsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each category can hold a workout once: the unique index on (workout_category_id,
        // workout_id) rejects a second row for the same pair, while ordering carries no such rule.
        db.execSQL("CREATE TABLE " + constraint + "\"workout_category_workouts\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"workout_category_id\" INTEGER NOT NULL ," + // 1: workoutCategoryId
                "\"workout_id\" INTEGER NOT NULL ," + // 2: workoutId
                "\"ordering\" INTEGER NOT NULL );"); // 3: ordering
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_workout_category_workouts_workout_category_id_workout_id ON \"workout_category_workouts\"" +
                " (\"workout_category_id\" ASC,\"workout_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_category_workouts\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutCategoryWorkouts entity) {
        stmt.clearBindings();
         
        // A null id leaves slot 1 unbound, which after clearBindings is NULL, so SQLite picks the
        // next row id for _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWorkoutCategoryId());
        stmt.bindLong(3, entity.getWorkoutId());
        stmt.bindLong(4, entity.getOrdering());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutCategoryWorkouts entity) {
        stmt.clearBindings();
         
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWorkoutCategoryId());
        stmt.bindLong(3, entity.getWorkoutId());
        stmt.bindLong(4, entity.getOrdering());
    }

    @Override
    protected final void attachEntity(WorkoutCategoryWorkouts entity) {
        // Gives the entity the session, so a loaded row can resolve its workout and run delete,
        // refresh or update; with the one-argument constructor the session passed on is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkoutCategoryWorkouts readEntity(Cursor cursor, int offset) {
        WorkoutCategoryWorkouts entity = new WorkoutCategoryWorkouts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // workoutCategoryId
            cursor.getLong(offset + 2), // workoutId
            cursor.getInt(offset + 3) // ordering
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutCategoryWorkouts entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWorkoutCategoryId(cursor.getLong(offset + 1));
        entity.setWorkoutId(cursor.getLong(offset + 2));
        entity.setOrdering(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkoutCategoryWorkouts entity, long rowId) {
        // Writes the id SQLite chose back into the entity; a new row given id 15 leaves getId()
        // returning 15 and hasKey true from then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkoutCategoryWorkouts entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkoutCategoryWorkouts entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Built once per DAO and cached; the trailing space lets loadDeep and queryDeep append their
     * clause directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getWorkoutDao().getAllColumns());
            builder.append(" FROM workout_category_workouts T");
            // The LEFT JOIN keeps a link row even when no workout has its workout_id; the T0
            // columns of that row are then NULL.
            builder.append(" LEFT JOIN workouts T0 ON T.\"workout_id\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected WorkoutCategoryWorkouts loadCurrentDeep(Cursor cursor, boolean lock) {
        WorkoutCategoryWorkouts entity = loadCurrent(cursor, 0, lock);
        // The link's own columns fill the start of the row, so the workout's columns begin at that
        // count: with four columns here, at index 4.
        int offset = getAllColumns().length;

        Workout workout = loadCurrentOther(daoSession.getWorkoutDao(), cursor, offset);
         // If no workout is read the relation stays unresolved and getWorkout loads it on first
         // call; otherwise setWorkout caches it and records its key, so getWorkout runs no query.
         if(workout != null) {
            entity.setWorkout(workout);
        }

        return entity;    
    }

    public WorkoutCategoryWorkouts loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test on T's single primary key column, whose placeholder the key string
        // in keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single read is not inside a locked identity scope, unlike
            // the loop in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new WorkoutCategoryWorkouts objects. */
    public List<WorkoutCategoryWorkouts> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<WorkoutCategoryWorkouts> list = new ArrayList<WorkoutCategoryWorkouts>(count);
        
        // An empty cursor yields an empty list without touching the identity scope; this method
        // never closes the cursor, which loadDeepAllAndCloseCursor does.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and sized for count entries, so
            // each row is read with lock false; the finally unlocks it even when reading a row
            // throws.
            if (identityScope != null) {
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
    
    protected List<WorkoutCategoryWorkouts> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<WorkoutCategoryWorkouts> queryDeep(String where, String... selectionArg) {
        // The where text follows the cached SELECT directly, so it must be a whole clause using
        // the T and T0 aliases, e.g. queryDeep("WHERE T.workout_category_id=? ORDER BY
        // T.ordering", "3"); the cursor is closed before this returns.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
