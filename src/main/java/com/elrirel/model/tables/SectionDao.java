/*
 * Maps Section to the sections table through greenDAO, writing entities into statement parameters
 * with bindValues and rebuilding them from cursor columns with readEntity. Unlike the tables with
 * primitive keys, the id here is a nullable Long. An entity without an id is inserted with a NULL
 * _id, SQLite assigns the next rowid, and updateKeyAfterInsert copies that value back so later
 * updates and deletes can find the row. Every other column is nullable TEXT, so each field is
 * bound or read only when present.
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
 * DAO for table "sections".
*/
public class SectionDao extends AbstractDao<Section, Long> {

    public static final String TABLENAME = "sections";

    /**
     * Properties of entity Section.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the cursor offsets used by
         * readKey and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Header = new Property(1, String.class, "header", false, "header");
        public final static Property Description = new Property(2, String.class, "description", false, "description");
        public final static Property Type = new Property(3, String.class, "type", false, "type");
        public final static Property Unit = new Property(4, String.class, "unit", false, "unit");
    }

    public SectionDao(DaoConfig config) {
        super(config);
    }
    
    public SectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no NOT NULL, so inserting NULL into this INTEGER PRIMARY KEY makes SQLite
        // generate the key.
        db.execSQL("CREATE TABLE " + constraint + "\"sections\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"header\" TEXT," + // 1: header
                "\"description\" TEXT," + // 2: description
                "\"type\" TEXT," + // 3: type
                "\"unit\" TEXT);"); // 4: unit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sections\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Section entity) {
        stmt.clearBindings();
         
        // A null id is left unbound, so the insert sends NULL and gets a generated key; a set id
        // is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
         
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(2, header);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
         
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
         
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(5, unit);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Section entity) {
        stmt.clearBindings();
         
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must stay identical.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
         
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(2, header);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
         
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
         
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(5, unit);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a row whose _id is NULL, matching the nullable Long key type.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Section readEntity(Cursor cursor, int offset) {
        // offset points at this entity's first column, which is past 0 when the cursor also holds
        // columns of a joined table; each NULL column becomes a null field.
        Section entity = new Section( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // header
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // unit
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Section entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHeader(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUnit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Section entity, long rowId) {
        // rowId is the value SQLite assigned to _id; storing it makes hasKey true from now on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Section entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Section entity) {
        // Entities not yet inserted report no key, so AbstractDao.save inserts them instead of
        // updating.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
