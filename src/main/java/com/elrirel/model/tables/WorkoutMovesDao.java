/*
 * Maps WorkoutMoves to workout_moves, a two-column link table with no primary key. The key type is
 * Void, so readKey, getKey and updateKeyAfterInsert return null and hasKey returns false for every
 * entity. Rows stay distinct only through the unique index on (move_id, workout_id). A plain
 * insert of a pair that already exists fails on that index. There is no key to look a row up by.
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
 * DAO for table "workout_moves".
*/
public class WorkoutMovesDao extends AbstractDao<WorkoutMoves, Void> {

    public static final String TABLENAME = "workout_moves";

    /**
     * Properties of entity WorkoutMoves.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither property is marked as the primary key (fourth argument false); the ordinals give
         * the column positions.
         */
        public final static Property MoveId = new Property(0, long.class, "moveId", false, "move_id");
        public final static Property WorkoutId = new Property(1, long.class, "workoutId", false, "workout_id");
    }

    public WorkoutMovesDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutMovesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint text goes into the index statement too, so ifNotExists makes both
        // statements safe to run again.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are NOT NULL and there is no id column.
        db.execSQL("CREATE TABLE " + constraint + "\"workout_moves\" (" + //
                "\"move_id\" INTEGER NOT NULL ," + // 0: moveId
                "\"workout_id\" INTEGER NOT NULL );"); // 1: workoutId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_workout_moves_move_id_workout_id ON \"workout_moves\"" +
                " (\"move_id\" ASC,\"workout_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_moves\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutMoves entity) {
        // Both values are primitives and are always bound, at parameters 1 and 2.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMoveId());
        stmt.bindLong(2, entity.getWorkoutId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutMoves entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMoveId());
        stmt.bindLong(2, entity.getWorkoutId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so this returns null for every row.
        return null;
    }    

    @Override
    public WorkoutMoves readEntity(Cursor cursor, int offset) {
        // move_id is read from offset and workout_id from offset plus 1.
        WorkoutMoves entity = new WorkoutMoves( //
            cursor.getLong(offset + 0), // moveId
            cursor.getLong(offset + 1) // workoutId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutMoves entity, int offset) {
        entity.setMoveId(cursor.getLong(offset + 0));
        entity.setWorkoutId(cursor.getLong(offset + 1));
     }
    
    /**
     * The row id is ignored because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(WorkoutMoves entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WorkoutMoves entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkoutMoves entity) {
        // Returns false for every entity, so the base class always treats these entities as having
        // no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
