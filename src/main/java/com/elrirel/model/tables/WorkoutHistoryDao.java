/*
 * Maps WorkoutHistory objects to rows of the workout_history table on top of greenDAO's
 * AbstractDao. The base class calls bindValues to fill insert and update statements and readKey
 * and readEntity to rebuild objects from cursor rows. The id is a nullable Long, so SQLite can
 * assign it on insert, and updateKeyAfterInsert copies it back. The deep-loading methods run one
 * SELECT that left-joins the workouts table, so each WorkoutHistory they return can already carry
 * its Workout. They reach the Workout DAO through the DaoSession kept here.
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
 * DAO for table "workout_history".
*/
public class WorkoutHistoryDao extends AbstractDao<WorkoutHistory, Long> {

    /**
     * The same table name is also written out literally in the CREATE and DROP statements below,
     * so renaming means changing all three.
     */
    public static final String TABLENAME = "workout_history";

    /**
     * Properties of entity WorkoutHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: readEntity reads column offset plus this
         * ordinal, and bindValues binds parameter ordinal plus one, so reordering properties means
         * changing both.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as an INTEGER of epoch milliseconds taken from Date.getTime(), and the column may
         * hold NULL.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "date");
        public final static Property OrderInsideDate = new Property(2, int.class, "orderInsideDate", false, "order_inside_date");
        public final static Property WorkoutId = new Property(3, long.class, "workoutId", false, "workout_id");
    }

    /**
     * Set only by the two-argument constructor; passed to every attached entity and used to get
     * the Workout DAO for deep loads.
     */
    private DaoSession daoSession;

    /**
     * Deep SELECT text, built on first use by getSelectDeep and reused after that.
     */
    private String selectDeep;

    /**
     * This constructor leaves daoSession null, but getSelectDeep and loadCurrentDeep call
     * daoSession.getWorkoutDao(), so deep loading needs the other constructor.
     */
    public WorkoutHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing and raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"workout_history\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"date\" INTEGER," + // 1: date
                "\"order_inside_date\" INTEGER NOT NULL ," + // 2: orderInsideDate
                "\"workout_id\" INTEGER NOT NULL );"); // 3: workoutId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutHistory entity) {
        // Bindings are cleared because the statement is reused, so a null id or date leaves its
        // parameter unbound and stores NULL, and SQLite then picks the id itself.
        stmt.clearBindings();
         
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
         
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stores milliseconds since the epoch, for example a Date 1.5 seconds after the epoch
            // becomes 1500.
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getOrderInsideDate());
        stmt.bindLong(4, entity.getWorkoutId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutHistory entity) {
        // Same binding for the platform statement type; both overloads must stay in step with the
        // column order.
        stmt.clearBindings();
         
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
         
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
        stmt.bindLong(3, entity.getOrderInsideDate());
        stmt.bindLong(4, entity.getWorkoutId());
    }

    @Override
    protected final void attachEntity(WorkoutHistory entity) {
        // The base attach runs first, then the entity gets this DAO's session, which is null if
        // the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset; a NULL id gives null, not the 0 that getLong would
        // return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkoutHistory readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a NULL id or date as null, where getLong would give 0, which for
        // date would become the epoch.
        WorkoutHistory entity = new WorkoutHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getInt(offset + 2), // orderInsideDate
            cursor.getLong(offset + 3) // workoutId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutHistory entity, int offset) {
        // Refills an existing object in place from the same column layout as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setOrderInsideDate(cursor.getInt(offset + 2));
        entity.setWorkoutId(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkoutHistory entity, long rowId) {
        // The row id SQLite returns becomes the entity's id, so later updates and deletes of this
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkoutHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkoutHistory entity) {
        // False for an entity that has not been inserted yet and so still has a null id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The columns of this table come first under alias T, then the workout columns under T0, and
     * loadCurrentDeep depends on that order.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getWorkoutDao().getAllColumns());
            builder.append(" FROM workout_history T");
            // A LEFT JOIN keeps history rows whose workout_id matches no workout; their T0 columns
            // come back as NULL.
            builder.append(" LEFT JOIN workouts T0 ON T.\"workout_id\"=T0.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected WorkoutHistory loadCurrentDeep(Cursor cursor, boolean lock) {
        // Lock is true for single loads from loadDeep and false from loadAllDeepFromCursor, which
        // already holds the identity-scope lock.
        WorkoutHistory entity = loadCurrent(cursor, 0, lock);
        // The workout columns start right after this table's, so with four history columns the
        // Workout is read from index 4 on.
        int offset = getAllColumns().length;

        // If no Workout comes back, setWorkout is skipped and the entity's workout stays as it
        // was.
        Workout workout = loadCurrentOther(daoSession.getWorkoutDao(), cursor, offset);
         if(workout != null) {
            entity.setWorkout(workout);
        }

        return entity;    
    }

    public WorkoutHistory loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column.
        assertSinglePk();
        // A null key returns null without running any query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=?, so the key is the only argument the query needs.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as text, for example 42 becomes "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, more than one row throws, and exactly one row is loaded.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new WorkoutHistory objects. */
    public List<WorkoutHistory> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The list is sized to the row count up front.
        List<WorkoutHistory> list = new ArrayList<WorkoutHistory>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and room is reserved for count
            // entries, which is why each row loads with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps an exception in the middle of the loop from leaving
                // the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor gives an empty list and never touches the identity scope.
        return list;
    }
    
    protected List<WorkoutHistory> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed after reading, even on failure, so callers must not use it
            // afterwards.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<WorkoutHistory> queryDeep(String where, String... selectionArg) {
        // The where text is appended after the join, so it must supply its own WHERE keyword, use
        // the T and T0 aliases, and match selectionArg to its ? marks, for example "WHERE
        // T.\"workout_id\"=?" with "7".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
