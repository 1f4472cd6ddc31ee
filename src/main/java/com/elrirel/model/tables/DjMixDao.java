/*
 * Maps DjMix link rows to the SQLite table "dj_mix" for greenDAO. Properties, createTable, both
 * bindValues overloads and readEntity share one column order. The table has no primary key, so the
 * key type is Void and every key method returns null or false. What keeps rows apart is the unique
 * index on (dj_id, mix_id) that createTable adds.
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
 * DAO for table "dj_mix".
*/
public class DjMixDao extends AbstractDao<DjMix, Void> {

    public static final String TABLENAME = "dj_mix";

    /**
     * Properties of entity DjMix.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No Property is flagged as primary key. dj_id and mix_id may each be NULL; order is NOT
         * NULL.
         */
        public final static Property DjId = new Property(0, String.class, "djId", false, "dj_id");
        public final static Property MixId = new Property(1, String.class, "mixId", false, "mix_id");
        public final static Property Order = new Property(2, int.class, "order", false, "order");
    }

    public DjMixDao(DaoConfig config) {
        super(config);
    }
    
    public DjMixDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The index follows the table's IF NOT EXISTS choice. A second row with the same dj_id and
        // mix_id fails the unique index, but SQLite treats NULLs as distinct, so rows with a null
        // dj_id or mix_id are not deduplicated.
        db.execSQL("CREATE TABLE " + constraint + "\"dj_mix\" (" + //
                "\"dj_id\" TEXT," + // 0: djId
                "\"mix_id\" TEXT," + // 1: mixId
                "\"order\" INTEGER NOT NULL );"); // 2: order
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_dj_mix_dj_id_mix_id ON \"dj_mix\"" +
                " (\"dj_id\" ASC,\"mix_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dj_mix\"";
        db.execSQL(sql);
    }

    /**
     * Null ids stay unbound after clearBindings and are stored as NULL. order is a primitive and
     * is always bound at index 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DjMix entity) {
        stmt.clearBindings();
         
        String djId = entity.getDjId();
        if (djId != null) {
            stmt.bindString(1, djId);
        }
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(2, mixId);
        }
        stmt.bindLong(3, entity.getOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DjMix entity) {
        stmt.clearBindings();
         
        String djId = entity.getDjId();
        if (djId != null) {
            stmt.bindString(1, djId);
        }
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(2, mixId);
        }
        stmt.bindLong(3, entity.getOrder());
    }

    /**
     * There is no key column to read, so null is returned whatever the row holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DjMix readEntity(Cursor cursor, int offset) {
        DjMix entity = new DjMix( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // djId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mixId
            cursor.getInt(offset + 2) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DjMix entity, int offset) {
        entity.setDjId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMixId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DjMix entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DjMix entity) {
        return null;
    }

    /**
     * Always false, so no DjMix is ever reported as keyed.
     */
    @Override
    public boolean hasKey(DjMix entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
