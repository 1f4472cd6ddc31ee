/*
 * Maps IntervalRoundModel objects to the interval_round table through greenDAO, with an
 * auto-incremented integer key. Binding, the constructor call in readEntity and the cursor columns
 * all follow the ordinals in Properties. When an object without an id is inserted, the generated
 * row id is written back into it, so the same object can later be found, updated or deleted by
 * key.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IntervalRoundModelDao extends AbstractDao<IntervalRoundModel, Long> {

    public static final String TABLENAME = "interval_round";

    /**
     * Properties of entity IntervalRoundModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NumberOfSets = new Property(1, int.class, "numberOfSets", false, "NUMBER_OF_SETS");
        public final static Property WorkoutTime = new Property(2, int.class, "workoutTime", false, "WORKOUT_TIME");
        public final static Property RestTime = new Property(3, int.class, "restTime", false, "REST_TIME");
    }


    public IntervalRoundModelDao(DaoConfig config) {
        super(config);
    }
    
    public IntervalRoundModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. The three count columns
        // are NOT NULL and are bound from primitive ints, so they cannot be missing.
        db.execSQL("CREATE TABLE " + constraint + "\"interval_round\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUMBER_OF_SETS\" INTEGER NOT NULL ," + // 1: numberOfSets
                "\"WORKOUT_TIME\" INTEGER NOT NULL ," + // 2: workoutTime
                "\"REST_TIME\" INTEGER NOT NULL );"); // 3: restTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"interval_round\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, IntervalRoundModel entity) {
        // Clearing first matters for the id. When it is null it stays unbound, the statement
        // carries NULL, and SQLite assigns the next key instead of keeping a previous binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNumberOfSets());
        stmt.bindLong(3, entity.getWorkoutTime());
        stmt.bindLong(4, entity.getRestTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IntervalRoundModel entity) {
        // Identical binding for the platform SQLiteStatement path; keep both overloads in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNumberOfSets());
        stmt.bindLong(3, entity.getWorkoutTime());
        stmt.bindLong(4, entity.getRestTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL, otherwise the long key at the given offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public IntervalRoundModel readEntity(Cursor cursor, int offset) {
        IntervalRoundModel entity = new IntervalRoundModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // numberOfSets
            cursor.getInt(offset + 2), // workoutTime
            cursor.getInt(offset + 3) // restTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IntervalRoundModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumberOfSets(cursor.getInt(offset + 1));
        entity.setWorkoutTime(cursor.getInt(offset + 2));
        entity.setRestTime(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(IntervalRoundModel entity, long rowId) {
        // Example: inserting a round with a null id that SQLite stores as row 7 sets the entity's
        // id to 7 and returns 7 as its key. The INTEGER PRIMARY KEY column is the row id itself,
        // so the two always match.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(IntervalRoundModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(IntervalRoundModel entity) {
        // A null id marks an object that has no row key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
