/*
 * Maps WeeklyWorkout objects to the weekly_workouts table for greenDAO, keyed by a numeric id.
 * Rows are written through bindValues and read back through readEntity. Each entity this DAO
 * attaches receives the DaoSession kept here, so it can later load its week's workout links and
 * call delete, refresh or update on itself. Because the id is a primitive long, the
 * database-assigned row id is copied back into the entity after an insert.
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
 * DAO for table "weekly_workouts".
*/
public class WeeklyWorkoutDao extends AbstractDao<WeeklyWorkout, Long> {

    public static final String TABLENAME = "weekly_workouts";

    /**
     * Properties of entity WeeklyWorkout.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Week = new Property(1, int.class, "week", false, "week");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Text = new Property(3, String.class, "text", false, "text");
    }

    /**
     * Null when the single-argument constructor is used; attachEntity passes whatever is stored
     * here to every entity.
     */
    private DaoSession daoSession;

    public WeeklyWorkoutDao(DaoConfig config) {
        super(config);
    }
    
    public WeeklyWorkoutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" declared INTEGER PRIMARY KEY is an alias for SQLite's rowid, which is the rowId
        // later handed to updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"weekly_workouts\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"week\" INTEGER NOT NULL ," + // 1: week
                "\"name\" TEXT," + // 2: name
                "\"text\" TEXT);"); // 3: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"weekly_workouts\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeeklyWorkout entity) {
        stmt.clearBindings();
        // id and week are primitives, so they are bound on every call. Only name and text can stay
        // NULL, which relies on clearBindings above.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getWeek());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
         
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeeklyWorkout entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getWeek());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
         
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
    }

    @Override
    protected final void attachEntity(WeeklyWorkout entity) {
        // Runs the base attach first, then gives the entity the session. Without a session,
        // WeeklyWorkout.getWeeklyWorkoutWorkouts, delete, refresh and update throw "Entity is
        // detached from DAO context".
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WeeklyWorkout readEntity(Cursor cursor, int offset) {
        WeeklyWorkout entity = new WeeklyWorkout( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // week
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // text
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeeklyWorkout entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setWeek(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeeklyWorkout entity, long rowId) {
        // Writes the new row id back so the object matches its row; an insert that gets row 12
        // leaves getId() == 12 and returns 12 as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeeklyWorkout entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeeklyWorkout entity) {
        // With a primitive long id there is no unset state to test, so this always throws instead
        // of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
