/*
 * Maps WorkoutCategory objects to rows of the workout_categories table through greenDAO's
 * AbstractDao, which calls these methods to create the table, bind fields to statements and
 * rebuild entities from cursor rows. The key is the primitive long id kept in the _id column.
 * Because the id is always bound, a stored row keeps the id the entity carries, such as one copied
 * from a server response. Name is the only column allowed to be NULL.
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
 * DAO for table "workout_categories".
*/
public class WorkoutCategoryDao extends AbstractDao<WorkoutCategory, Long> {

    public static final String TABLENAME = "workout_categories";

    /**
     * Properties of entity WorkoutCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals fix the column order that createTable, the bind slots (ordinal plus
         * one) and the cursor offsets in readEntity all share.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Ordering = new Property(2, int.class, "ordering", false, "ordering");
    }

    public WorkoutCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"workout_categories\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"ordering\" INTEGER NOT NULL );"); // 2: ordering
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_categories\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutCategory entity) {
        // Clearing is what turns a null name into NULL: slot 2 is skipped when name is null, so a
        // reused statement would otherwise still hold the name of the category bound before.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrdering());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutCategory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrdering());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns; offset lets the same read work when those
        // columns start later in a joined row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WorkoutCategory readEntity(Cursor cursor, int offset) {
        WorkoutCategory entity = new WorkoutCategory( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // ordering
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutCategory entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrdering(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkoutCategory entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so the row id itself; as the id was bound on insert,
        // rowId is that same id, e.g. a category inserted with id 12 gets rowId 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkoutCategory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkoutCategory entity) {
        // A primitive long id is never null, so a new entity cannot be told from a stored one by
        // its key, and this method throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
