/*
 * Maps MixesData rows to and from the "mixes_data" table through greenDAO. createTable and
 * dropTable manage the schema, the bindValues overloads copy an entity into statement parameters,
 * and the readEntity overloads build or refill an entity from a cursor row. Column order (mix_id,
 * position, value) is shared by the Properties ordinals, the cursor offsets and the bind parameter
 * numbers, which are one higher. The table has no primary key, so the key type is Void and every
 * key hook returns null or false.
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
 * DAO for table "mixes_data".
*/
public class MixesDataDao extends AbstractDao<MixesData, Void> {

    public static final String TABLENAME = "mixes_data";

    /**
     * Properties of entity MixesData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 must match cursor offset 0 and bind parameter 1; the false flag marks it as
         * not a primary key.
         */
        public final static Property MixId = new Property(0, String.class, "mixId", false, "mix_id");
        public final static Property Position = new Property(1, int.class, "position", false, "position");
        public final static Property Value = new Property(2, int.class, "value", false, "value");
    }

    public MixesDataDao(DaoConfig config) {
        super(config);
    }
    
    public MixesDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and the index, so with true a second call leaves both
        // as they are instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"mixes_data\" (" + //
                "\"mix_id\" TEXT," + // 0: mixId
                "\"position\" INTEGER NOT NULL ," + // 1: position
                "\"value\" INTEGER NOT NULL );"); // 2: value
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_mixes_data_mix_id_position ON \"mixes_data\"" +
                " (\"mix_id\" ASC,\"position\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"mixes_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MixesData entity) {
        // Clearing first leaves a skipped parameter as NULL, so a null mixId is stored as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
        // Both ints are primitives and always bound, so the NOT NULL columns never get NULL from
        // here.
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MixesData entity) {
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getValue());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MixesData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row; position and value need no
        // null check because their columns are NOT NULL.
        MixesData entity = new MixesData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mixId
            cursor.getInt(offset + 1), // position
            cursor.getInt(offset + 2) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MixesData entity, int offset) {
        entity.setMixId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPosition(cursor.getInt(offset + 1));
        entity.setValue(cursor.getInt(offset + 2));
     }
    
    /**
     * The new row id is dropped because there is no key field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(MixesData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MixesData entity) {
        return null;
    }

    @Override
    public boolean hasKey(MixesData entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
