/*
 * Stores and reads WorkoutEquipments links in the workout_equipments table through greenDAO's
 * AbstractDao. AbstractDao calls these methods to create the table, bind an entity's two ids to
 * statements and rebuild entities from cursor rows. With no primary key column the key type is
 * Void, so readKey, getKey and updateKeyAfterInsert all give null and hasKey gives false. A unique
 * index over equipment_id and workout_id lets each pair appear once.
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
 * DAO for table "workout_equipments".
*/
public class WorkoutEquipmentsDao extends AbstractDao<WorkoutEquipments, Void> {

    public static final String TABLENAME = "workout_equipments";

    /**
     * Properties of entity WorkoutEquipments.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals set the column order that createTable, the bind slots (ordinal plus one) and
         * the readEntity offsets must all follow.
         */
        public final static Property EquipmentId = new Property(0, long.class, "equipmentId", false, "equipment_id");
        public final static Property WorkoutId = new Property(1, long.class, "workoutId", false, "workout_id");
    }

    public WorkoutEquipmentsDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutEquipmentsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to the table and to its index, so with ifNotExists false a
        // repeated call fails on the table that is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"workout_equipments\" (" + //
                "\"equipment_id\" INTEGER NOT NULL ," + // 0: equipmentId
                "\"workout_id\" INTEGER NOT NULL );"); // 1: workoutId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_workout_equipments_equipment_id_workout_id ON \"workout_equipments\"" +
                " (\"equipment_id\" ASC,\"workout_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_equipments\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutEquipments entity) {
        // Clearing first keeps a reused statement from holding values of the entity bound before
        // it.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getEquipmentId());
        stmt.bindLong(2, entity.getWorkoutId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutEquipments entity) {
        // This overload must bind the same slots in the same order as the DatabaseStatement one
        // above, since either may be used for the same table.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getEquipmentId());
        stmt.bindLong(2, entity.getWorkoutId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no row can be looked up or tracked by a key.
        return null;
    }    

    @Override
    public WorkoutEquipments readEntity(Cursor cursor, int offset) {
        WorkoutEquipments entity = new WorkoutEquipments( //
            cursor.getLong(offset + 0), // equipmentId
            cursor.getLong(offset + 1) // workoutId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutEquipments entity, int offset) {
        entity.setEquipmentId(cursor.getLong(offset + 0));
        entity.setWorkoutId(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(WorkoutEquipments entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WorkoutEquipments entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkoutEquipments entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
