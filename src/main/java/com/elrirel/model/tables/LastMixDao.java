/*
 * Maps LastMix objects to the lastmix table through greenDAO. The table has no primary key, so
 * every key method returns null or false, and rows are reached by querying their columns instead
 * of by key. A unique index over type and type_id allows at most one row for each pair with a
 * non-null type, and mix_id is the value stored for that pair.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LastMixDao extends AbstractDao<LastMix, Void> {

    public static final String TABLENAME = "lastmix";

    /**
     * Properties of entity LastMix.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * type is the only nullable column; typeId and mixId are NOT NULL in the table.
         */
        public final static Property Type = new Property(0, String.class, "type", false, "type");
        public final static Property TypeId = new Property(1, String.class, "typeId", false, "type_id");
        public final static Property MixId = new Property(2, String.class, "mixId", false, "mix_id");
    }


    public LastMixDao(DaoConfig config) {
        super(config);
    }
    
    public LastMixDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Example: rows ("a", "5", "m1") and ("a", "5", "m2") cannot both exist, and a plain
        // insert of the second fails on the index. SQLite treats NULLs as distinct in unique
        // indexes, so rows with a null type are not limited this way.
        db.execSQL("CREATE TABLE " + constraint + "\"lastmix\" (" +
                "\"type\" TEXT," + // 0: type
                "\"type_id\" TEXT NOT NULL ," + // 1: typeId
                "\"mix_id\" TEXT NOT NULL );"); // 2: mixId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_lastmix_type_type_id ON \"lastmix\"" +
                " (\"type\" ASC,\"type_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"lastmix\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LastMix entity) {
        // A null type stays unbound after clearing and is stored as NULL. typeId and mixId are
        // bound unchecked into NOT NULL columns, so both must be set before saving.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        stmt.bindString(2, entity.getTypeId());
        stmt.bindString(3, entity.getMixId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LastMix entity) {
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
        stmt.bindString(2, entity.getTypeId());
        stmt.bindString(3, entity.getMixId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read for any row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public LastMix readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals: type, typeId, mixId.
        LastMix entity = new LastMix(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.getString(offset + 1), // typeId
            cursor.getString(offset + 2) // mixId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LastMix entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTypeId(cursor.getString(offset + 1));
        entity.setMixId(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(LastMix entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(LastMix entity) {
        // Matches the Void key type: getKey always reports no key and hasKey always answers false.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LastMix entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
