/*
 * Maps MixesStation link rows to and from "mixes_station" through greenDAO. The table has two
 * nullable text columns, mix_id and station_id, with one unique index over the pair. bindValues
 * fills parameters 1 and 2 in that order, and readEntity reads the same two columns from the given
 * cursor offset. With no primary key, the key type is Void and the key hooks return null or false.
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
 * DAO for table "mixes_station".
*/
public class MixesStationDao extends AbstractDao<MixesStation, Void> {

    public static final String TABLENAME = "mixes_station";

    /**
     * Properties of entity MixesStation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MixId = new Property(0, String.class, "mixId", false, "mix_id");
        public final static Property StationId = new Property(1, String.class, "stationId", false, "station_id");
    }

    public MixesStationDao(DaoConfig config) {
        super(config);
    }
    
    public MixesStationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, both statements get this prefix, so a repeated call leaves the existing table
        // and index as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"mixes_station\" (" + //
                "\"mix_id\" TEXT," + // 0: mixId
                "\"station_id\" TEXT);"); // 1: stationId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_mixes_station_mix_id_station_id ON \"mixes_station\"" +
                " (\"mix_id\" ASC,\"station_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"mixes_station\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MixesStation entity) {
        // Both values are optional; after clearing, a null id is left unbound and stored as NULL.
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
         
        String stationId = entity.getStationId();
        if (stationId != null) {
            stmt.bindString(2, stationId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MixesStation entity) {
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
         
        String stationId = entity.getStationId();
        if (stationId != null) {
            stmt.bindString(2, stationId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MixesStation readEntity(Cursor cursor, int offset) {
        // The offset lets this read a row whose own columns start partway; for example, offset 2
        // reads cursor columns 2 and 3.
        MixesStation entity = new MixesStation( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mixId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // stationId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MixesStation entity, int offset) {
        entity.setMixId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The row id is discarded because no field holds a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(MixesStation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MixesStation entity) {
        return null;
    }

    @Override
    public boolean hasKey(MixesStation entity) {
        // With no key column to check, every entity reports having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
