/*
 * Stores and reads WorkoutEquipments links in the workout_body_parts table through greenDAO's
 * AbstractDao. AbstractDao calls the methods here to create the table, bind an entity's two ids to
 * statement slots and rebuild entities from cursor columns. The table has two NOT NULL integer
 * columns and no primary key, so the key type is Void and every key method answers null or false.
 * A unique index over the column pair lets each body part and workout link be stored only once.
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
 * DAO for table "workout_body_parts".
*/
public class WorkoutBodyPartsDao extends AbstractDao<WorkoutBodyParts, Void> {

    public static final String TABLENAME = "workout_body_parts";

    /**
     * Properties of entity WorkoutBodyParts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: it picks the bind slot (ordinal plus one) and the
         * cursor column (offset plus ordinal), so reordering a property means reordering
         * createTable, bindValues and readEntity with it.
         */
        public final static Property BodyPartId = new Property(0, long.class, "bodyPartId", false, "body_part_id");
        public final static Property WorkoutId = new Property(1, long.class, "workoutId", false, "workout_id");
    }

    public WorkoutBodyPartsDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutBodyPartsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both statements, so with ifNotExists true the table and its index are
        // each made only when absent; with false a second call fails because the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"workout_body_parts\" (" + //
                "\"body_part_id\" INTEGER NOT NULL ," + // 0: bodyPartId
                "\"workout_id\" INTEGER NOT NULL );"); // 1: workoutId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_workout_body_parts_body_part_id_workout_id ON \"workout_body_parts\"" +
                " (\"body_part_id\" ASC,\"workout_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_body_parts\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutBodyParts entity) {
        // Clearing first means a reused statement never carries values from the entity bound
        // before it.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBodyPartId());
        stmt.bindLong(2, entity.getWorkoutId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutBodyParts entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBodyPartId());
        stmt.bindLong(2, entity.getWorkoutId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so no row here can be identified by a key.
        return null;
    }    

    @Override
    public WorkoutBodyParts readEntity(Cursor cursor, int offset) {
        WorkoutBodyParts entity = new WorkoutBodyParts( //
            cursor.getLong(offset + 0), // bodyPartId
            cursor.getLong(offset + 1) // workoutId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutBodyParts entity, int offset) {
        entity.setBodyPartId(cursor.getLong(offset + 0));
        entity.setWorkoutId(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(WorkoutBodyParts entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WorkoutBodyParts entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkoutBodyParts entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
