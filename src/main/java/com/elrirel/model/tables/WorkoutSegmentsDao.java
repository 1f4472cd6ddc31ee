/*
 * Maps WorkoutSegments objects to the workout_segments table for greenDAO, using two integer
 * columns and a unique index over the pair. The DAO's key type is Void, so key reads and lookups
 * yield null and the rowid SQLite assigns on insert is not written back to the entity. bindValues
 * writes the fields as statement parameters 1 and 2, and readEntity reads them from cursor columns
 * offset and offset + 1. Both follow the order of Properties and of the CREATE TABLE columns, so
 * all three must change together.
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
 * DAO for table "workout_segments".
*/
public class WorkoutSegmentsDao extends AbstractDao<WorkoutSegments, Void> {

    public static final String TABLENAME = "workout_segments";

    /**
     * Properties of entity WorkoutSegments.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Index 0 is the column's position in a SELECT, which readEntity reads as offset + 0;
         * false marks the column as not a primary key.
         */
        public final static Property SegmentId = new Property(0, long.class, "segmentId", false, "segment_id");
        public final static Property WorkoutId = new Property(1, long.class, "workoutId", false, "workout_id");
    }

    public WorkoutSegmentsDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutSegmentsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The same prefix goes into the table statement and the index statement, so with
        // ifNotExists a second call on an existing schema does nothing, while without it SQLite
        // rejects the existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"workout_segments\" (" + //
                "\"segment_id\" INTEGER NOT NULL ," + // 0: segmentId
                "\"workout_id\" INTEGER NOT NULL );"); // 1: workoutId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_workout_segments_segment_id_workout_id ON \"workout_segments\"" +
                " (\"segment_id\" ASC,\"workout_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_segments\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutSegments entity) {
        // Clearing first means no value from a previous row can stay on a statement that is
        // reused.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSegmentId());
        stmt.bindLong(2, entity.getWorkoutId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutSegments entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSegmentId());
        stmt.bindLong(2, entity.getWorkoutId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read from a cursor.
        return null;
    }    

    @Override
    public WorkoutSegments readEntity(Cursor cursor, int offset) {
        WorkoutSegments entity = new WorkoutSegments( //
            cursor.getLong(offset + 0), // segmentId
            cursor.getLong(offset + 1) // workoutId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutSegments entity, int offset) {
        entity.setSegmentId(cursor.getLong(offset + 0));
        entity.setWorkoutId(cursor.getLong(offset + 1));
     }
    
    /**
     * Returns null, so the row id from the insert is kept nowhere on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(WorkoutSegments entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WorkoutSegments entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkoutSegments entity) {
        // With no key column, no entity counts as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
