/*
 * Maps Featured objects to and from the featured table through greenDAO. createTable and dropTable
 * manage the schema. The two bindValues methods write an entity into a prepared statement, and the
 * readEntity methods read one back from a cursor; both walk the seven columns in the order fixed
 * by Properties. The key is the entity's own text id, so lookups by key go through that value
 * rather than the SQLite row id. No relations are resolved, so the session given to the
 * constructor is only passed on to the base class.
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
 * DAO for table "featured".
*/
public class FeaturedDao extends AbstractDao<Featured, String> {

    public static final String TABLENAME = "featured";

    /**
     * Properties of entity Featured.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset used by readEntity and is one less than the bind
         * index used by bindValues, so Id at ordinal 0 is read at offset+0 and bound at index 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "type");
        public final static Property Carouselid = new Property(2, String.class, "carouselid", false, "carouselid");
        public final static Property Title = new Property(3, String.class, "title", false, "title");
        public final static Property Deeplink = new Property(4, String.class, "deeplink", false, "deeplink");
        public final static Property Sharelink = new Property(5, String.class, "sharelink", false, "sharelink");
        public final static Property Image = new Property(6, String.class, "image", false, "image");
    }

    public FeaturedDao(DaoConfig config) {
        super(config);
    }
    
    public FeaturedDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same flag decides whether creating a table that already exists is an error or a
        // no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"featured\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"type\" TEXT," + // 1: type
                "\"carouselid\" TEXT," + // 2: carouselid
                "\"title\" TEXT," + // 3: title
                "\"deeplink\" TEXT," + // 4: deeplink
                "\"sharelink\" TEXT," + // 5: sharelink
                "\"image\" TEXT);"); // 6: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"featured\"";
        db.execSQL(sql);
    }

    /**
     * Bind indexes are one-based, so column ordinal n goes to index n+1. clearBindings runs first
     * so that a parameter skipped for a null field is NULL, instead of keeping a value from the
     * previous entity bound to the same reused statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Featured entity) {
        stmt.clearBindings();
        // The id is bound without a null check, matching the NOT NULL primary key.
        stmt.bindString(1, entity.getId());
         
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
         
        String carouselid = entity.getCarouselid();
        if (carouselid != null) {
            stmt.bindString(3, carouselid);
        }
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
         
        String deeplink = entity.getDeeplink();
        if (deeplink != null) {
            stmt.bindString(5, deeplink);
        }
         
        String sharelink = entity.getSharelink();
        if (sharelink != null) {
            stmt.bindString(6, sharelink);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but for the plain SQLite
     * statement type; a column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Featured entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
         
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
         
        String carouselid = entity.getCarouselid();
        if (carouselid != null) {
            stmt.bindString(3, carouselid);
        }
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
         
        String deeplink = entity.getDeeplink();
        if (deeplink != null) {
            stmt.bindString(5, deeplink);
        }
         
        String sharelink = entity.getSharelink();
        if (sharelink != null) {
            stmt.bindString(6, sharelink);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block, so with offset 5 it reads
        // column 5.
        return cursor.getString(offset + 0);
    }    

    @Override
    public Featured readEntity(Cursor cursor, int offset) {
        // offset is where this entity's seven columns start in the row, for example 0 for a plain
        // select of this table. Nullable columns are checked with isNull first; the id is read
        // directly because its column is NOT NULL.
        Featured entity = new Featured( //
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // carouselid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deeplink
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sharelink
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Featured entity, int offset) {
        // Fills an existing instance in place instead of creating one, using the same column
        // layout as the other readEntity.
        entity.setId(cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCarouselid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeeplink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSharelink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Featured entity, long rowId) {
        // The key is the text id supplied by the entity, so the SQLite row id from the insert is
        // not used.
        return entity.getId();
    }
    
    @Override
    public String getKey(Featured entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Featured entity) {
        // Unlike getKey, this method dereferences the entity, so it expects a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
