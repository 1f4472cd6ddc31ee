/*
 * Maps Modality to and from "modalities" through greenDAO, with _id as a long primary key.
 * bindValues fills all six parameters in column order, and readEntity and readKey read the same
 * order from a cursor. After an insert, updateKeyAfterInsert copies the row id back into the
 * entity. active is stored as 1 or 0 in a NOT NULL INTEGER column, and only the three text columns
 * can hold NULL.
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
 * DAO for table "modalities".
*/
public class ModalityDao extends AbstractDao<Modality, Long> {

    public static final String TABLENAME = "modalities";

    /**
     * Properties of entity Modality.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key property, stored in the column "_id".
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Description = new Property(2, String.class, "description", false, "description");
        public final static Property Image = new Property(3, String.class, "image", false, "image");
        public final static Property Ordering = new Property(4, int.class, "ordering", false, "ordering");
        public final static Property Active = new Property(5, boolean.class, "active", false, "active");
    }

    public ModalityDao(DaoConfig config) {
        super(config);
    }
    
    public ModalityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"modalities\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"description\" TEXT," + // 2: description
                "\"image\" TEXT," + // 3: image
                "\"ordering\" INTEGER NOT NULL ," + // 4: ordering
                "\"active\" INTEGER NOT NULL );"); // 5: active
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"modalities\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Modality entity) {
        stmt.clearBindings();
        // id is a primitive and always bound, so a new Modality with no id set is inserted with id
        // 0.
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getOrdering());
        // true is bound as 1 and false as 0; readEntity maps any nonzero value back to true.
        stmt.bindLong(6, entity.getActive() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Modality entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getOrdering());
        stmt.bindLong(6, entity.getActive() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is the first column of the entity's slice, so the key can be read without
        // building the entity.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Modality readEntity(Cursor cursor, int offset) {
        // For example, a stored active of 1 gives getShort 1, and 1 != 0 yields true.
        Modality entity = new Modality( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.getInt(offset + 4), // ordering
            cursor.getShort(offset + 5) != 0 // active
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Modality entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrdering(cursor.getInt(offset + 4));
        entity.setActive(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Modality entity, long rowId) {
        // Because _id aliases the rowid, rowId equals the bound id; inserting id 12 gives rowId
        // 12, and the entity keeps 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Modality entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Modality entity) {
        // id is a primitive long with no unset state, so this check is not offered and every call
        // throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
