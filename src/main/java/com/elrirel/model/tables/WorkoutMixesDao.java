/*
 * Maps WorkoutMixes to the workout_mixes table on top of AbstractDao. Each row has a nullable Long
 * id that AUTOINCREMENT fills when unbound, a nullable text mix id and a required workout id.
 * createTable also adds a unique index on (workout_id, mix_id), so a plain insert of a pair that
 * is already stored fails. SQLite treats NULLs as distinct in a unique index, so rows such as (7,
 * NULL) can repeat. bindValues and readEntity share the column order given by the Properties
 * ordinals.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "workout_mixes".
*/
public class WorkoutMixesDao extends AbstractDao<WorkoutMixes, Long> {

    public static final String TABLENAME = "workout_mixes";

    /**
     * Properties of entity WorkoutMixes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position used by bindValues (ordinal plus one) and readEntity
         * (offset plus ordinal).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MixId = new Property(1, String.class, "mixId", false, "mix_id");
        public final static Property WorkoutId = new Property(2, long.class, "workoutId", false, "workout_id");
    }

    public WorkoutMixesDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutMixesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint text goes into both the table and the index statement, so with
        // ifNotExists true, running it again against an existing schema does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"workout_mixes\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"mix_id\" TEXT," + // 1: mixId
                "\"workout_id\" INTEGER NOT NULL );"); // 2: workoutId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_workout_mixes_workout_id_mix_id ON \"workout_mixes\"" +
                " (\"workout_id\" ASC,\"mix_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_mixes\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutMixes entity) {
        // Bindings are cleared because the statement is reused; a null id stays unbound and stores
        // NULL, so SQLite assigns the next id.
        stmt.clearBindings();
         
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
         
        String mixId = entity.getMixId();
        // A null mixId is stored as NULL, which the unique index does not treat as equal to
        // another NULL.
        if (mixId != null) {
            stmt.bindString(2, mixId);
        }
        stmt.bindLong(3, entity.getWorkoutId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutMixes entity) {
        // Same binding for the platform statement type; both overloads must stay in step.
        stmt.clearBindings();
         
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(2, mixId);
        }
        stmt.bindLong(3, entity.getWorkoutId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WorkoutMixes readEntity(Cursor cursor, int offset) {
        // Reads id, mix_id and workout_id from offset, offset plus 1 and offset plus 2.
        WorkoutMixes entity = new WorkoutMixes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mixId
            cursor.getLong(offset + 2) // workoutId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutMixes entity, int offset) {
        // Refills an existing object in place from the same columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMixId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWorkoutId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkoutMixes entity, long rowId) {
        // The new row id becomes the entity's id, so later updates find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkoutMixes entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkoutMixes entity) {
        // False until the entity has been inserted and given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
