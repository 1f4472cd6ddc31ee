/*
 * Maps WorkoutStrength rows (strength id, workout id, position) to the workout_strength table,
 * with a unique index on the strength and workout pair. Each entity it loads is attached to the
 * session so that its workout relation and its delete, refresh and update calls reach a DAO. The
 * deep queries build one SELECT that LEFT JOINs workouts, so a row and its Workout come from a
 * single cursor: this DAO's columns come first under alias T, and the workout's follow under T0.
 * loadDeep and queryDeep run that SELECT and turn each cursor row into an entity through
 * loadCurrentDeep.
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
 * DAO for table "workout_strength".
*/
public class WorkoutStrengthDao extends AbstractDao<WorkoutStrength, Void> {

    public static final String TABLENAME = "workout_strength";

    /**
     * Properties of entity WorkoutStrength.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property StrengthId = new Property(0, long.class, "strengthId", false, "strength_id");
        public final static Property WorkoutId = new Property(1, long.class, "workoutId", false, "workout_id");
        /**
         * ORDER is an SQL keyword, which is why createTable quotes the column name "order".
         */
        public final static Property Order = new Property(2, int.class, "order", false, "order");
    }

    /**
     * Set only by the two-argument constructor. attachEntity and the deep queries read it, so a
     * DAO used for either needs a session.
     */
    private DaoSession daoSession;

    /**
     * Built on the first getSelectDeep call and reused afterwards; the column lists never change
     * for a DAO instance.
     */
    private String selectDeep;

    public WorkoutStrengthDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutStrengthDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"workout_strength\" (" + //
                "\"strength_id\" INTEGER NOT NULL ," + // 0: strengthId
                "\"workout_id\" INTEGER NOT NULL ," + // 1: workoutId
                "\"order\" INTEGER NOT NULL );"); // 2: order
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_workout_strength_strength_id_workout_id ON \"workout_strength\"" +
                " (\"strength_id\" ASC,\"workout_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_strength\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutStrength entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStrengthId());
        stmt.bindLong(2, entity.getWorkoutId());
        stmt.bindLong(3, entity.getOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutStrength entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStrengthId());
        stmt.bindLong(2, entity.getWorkoutId());
        stmt.bindLong(3, entity.getOrder());
    }

    @Override
    protected final void attachEntity(WorkoutStrength entity) {
        super.attachEntity(entity);
        // The base class attaches the entity first, then the entity gets the session so getWorkout
        // can load its Workout and delete, refresh and update can reach this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public WorkoutStrength readEntity(Cursor cursor, int offset) {
        WorkoutStrength entity = new WorkoutStrength( //
            cursor.getLong(offset + 0), // strengthId
            cursor.getLong(offset + 1), // workoutId
            cursor.getInt(offset + 2) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutStrength entity, int offset) {
        entity.setStrengthId(cursor.getLong(offset + 0));
        entity.setWorkoutId(cursor.getLong(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(WorkoutStrength entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WorkoutStrength entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkoutStrength entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The three own columns come first under alias T, then every workouts column under T0,
            // and this order is the cursor layout that loadCurrentDeep expects.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getWorkoutDao().getAllColumns());
            builder.append(" FROM workout_strength T");
            // A LEFT JOIN keeps a strength row whose workout is missing; the T0 columns of that
            // row are then null.
            builder.append(" LEFT JOIN workouts T0 ON T.\"workout_id\"=T0.\"_id\"");
            // The trailing space lets a WHERE clause be appended directly, by loadDeep or by a
            // queryDeep caller.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected WorkoutStrength loadCurrentDeep(Cursor cursor, boolean lock) {
        WorkoutStrength entity = loadCurrent(cursor, 0, lock);
        // The workout's columns start right after this DAO's own columns: with three own columns,
        // the first workout column is at cursor index 3.
        int offset = getAllColumns().length;

        Workout workout = loadCurrentOther(daoSession.getWorkoutDao(), cursor, offset);
         // A row with no joined workout leaves the relation unset, because setWorkout rejects
         // null.
         if(workout != null) {
            entity.setWorkout(workout);
        }

        return entity;    
    }

    public WorkoutStrength loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key goes as a string bind argument for the single ? that appendColumnsEqValue
        // writes.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. A second row throws, so two matching rows give "Expected unique
            // result, but count was 2".
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, so the cursor is closed after a throw as well as after a normal
            // return.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new WorkoutStrength objects. */
    public List<WorkoutStrength> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // Sized to the row count up front so the list never grows while rows are added.
        List<WorkoutStrength> list = new ArrayList<WorkoutStrength>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, with room reserved for count
            // entries. That is why loadCurrentDeep is called with lock false: the lock is already
            // held.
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
    
    protected List<WorkoutStrength> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed even if reading a row throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<WorkoutStrength> queryDeep(String where, String... selectionArg) {
        // The where text is appended to the deep SELECT as it is, so it must start with WHERE (or
        // ORDER BY and so on) and name columns with alias T or T0, for example WHERE
        // T."strength_id"=? with one selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
