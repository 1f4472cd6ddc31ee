/*
 * Maps Exercise to the SQLite table "exercises" for greenDAO. Properties, createTable, both
 * bindValues overloads and the readEntity methods use the same seven-column order. The id is
 * nullable: an Exercise without one gets its _id from SQLite on insert, and updateKeyAfterInsert
 * writes that value back so later updates and deletes by key find the row. Every column, the key
 * included, is read through an isNull check.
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
 * DAO for table "exercises".
*/
public class ExerciseDao extends AbstractDao<Exercise, Long> {

    public static final String TABLENAME = "exercises";

    /**
     * Properties of entity Exercise.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class rather than long.class, matching the nullable id field and an "_id" column
         * declared without NOT NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Description = new Property(2, String.class, "description", false, "description");
        public final static Property Tiptext = new Property(3, String.class, "tiptext", false, "tiptext");
        public final static Property Unit = new Property(4, String.class, "unit", false, "unit");
        public final static Property Video = new Property(5, String.class, "video", false, "video");
        public final static Property VideoThumbnail = new Property(6, String.class, "videoThumbnail", false, "video_thumbnail");
    }

    public ExerciseDao(DaoConfig config) {
        super(config);
    }
    
    public ExerciseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the column SQLite's rowid, so binding NULL there lets
        // SQLite choose the next key. All other columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"exercises\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"description\" TEXT," + // 2: description
                "\"tiptext\" TEXT," + // 3: tiptext
                "\"unit\" TEXT," + // 4: unit
                "\"video\" TEXT," + // 5: video
                "\"video_thumbnail\" TEXT);"); // 6: videoThumbnail
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"exercises\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Exercise entity) {
        stmt.clearBindings();
         
        // A null id stays unbound after clearBindings, so the insert gets an _id assigned by
        // SQLite. A non-null id is written as given, and a plain insert with an _id already in use
        // fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
         
        String tiptext = entity.getTiptext();
        if (tiptext != null) {
            stmt.bindString(4, tiptext);
        }
         
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(5, unit);
        }
         
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(6, video);
        }
         
        String videoThumbnail = entity.getVideoThumbnail();
        if (videoThumbnail != null) {
            stmt.bindString(7, videoThumbnail);
        }
    }

    /**
     * Same bindings on Android's SQLiteStatement; keep the indexes in step with the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Exercise entity) {
        stmt.clearBindings();
         
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
         
        String tiptext = entity.getTiptext();
        if (tiptext != null) {
            stmt.bindString(4, tiptext);
        }
         
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(5, unit);
        }
         
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(6, video);
        }
         
        String videoThumbnail = entity.getVideoThumbnail();
        if (videoThumbnail != null) {
            stmt.bindString(7, videoThumbnail);
        }
    }

    /**
     * Uses the same null check as the entity's id, so an SQL NULL in the key column maps to a null
     * Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Exercise from the seven columns in ordinal order; any column holding SQL NULL
     * becomes null.
     */
    @Override
    public Exercise readEntity(Cursor cursor, int offset) {
        Exercise entity = new Exercise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tiptext
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // unit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // video
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // videoThumbnail
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Exercise, id included, from the row at offset.
     */
    @Override
    public void readEntity(Cursor cursor, Exercise entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTiptext(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoThumbnail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Copies SQLite's row id into the entity. If the highest _id is 41 and an Exercise with a null
     * id is inserted, rowId is normally 42 and the entity's id becomes 42. If an id was supplied,
     * rowId equals it, since _id is the rowid.
     */
    @Override
    protected final Long updateKeyAfterInsert(Exercise entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Exercise entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An Exercise counts as keyed once its id is non-null, which holds after updateKeyAfterInsert
     * has run.
     */
    @Override
    public boolean hasKey(Exercise entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
