/*
 * Maps MixesBpm link rows, each a pair of mix id and BPM value, to the mixes_bpm table through
 * greenDAO. The table has no primary key, so the key type is Void. readKey, getKey and
 * updateKeyAfterInsert all return null and hasKey returns false, so rows are never identified by a
 * key. Both columns are nullable text, bound and read in the order given by Properties.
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
 * DAO for table "mixes_bpm".
*/
public class MixesBpmDao extends AbstractDao<MixesBpm, Void> {

    public static final String TABLENAME = "mixes_bpm";

    /**
     * Properties of entity MixesBpm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MixId = new Property(0, String.class, "mixId", false, "mix_id");
        public final static Property Bpm = new Property(1, String.class, "bpm", false, "bpm");
    }

    public MixesBpmDao(DaoConfig config) {
        super(config);
    }
    
    public MixesBpmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (mix_id, bpm) uses the same IF NOT EXISTS choice as the table.
        // Inserting the same pair twice fails on the index. SQLite treats NULLs as distinct there,
        // though, so two rows with mix_id "a" and a NULL bpm can both be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"mixes_bpm\" (" + //
                "\"mix_id\" TEXT," + // 0: mixId
                "\"bpm\" TEXT);"); // 1: bpm
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_mixes_bpm_mix_id_bpm ON \"mixes_bpm\"" +
                " (\"mix_id\" ASC,\"bpm\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"mixes_bpm\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MixesBpm entity) {
        // clearBindings runs first, so a null field leaves its parameter as NULL rather than a
        // value left over from the previous entity.
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
         
        String bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindString(2, bpm);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MixesBpm entity) {
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
         
        String bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindString(2, bpm);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MixesBpm readEntity(Cursor cursor, int offset) {
        // Both columns can be NULL, so each one is checked with isNull before it is read.
        MixesBpm entity = new MixesBpm( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mixId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // bpm
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MixesBpm entity, int offset) {
        entity.setMixId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBpm(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * With no key column, the row id returned by the insert is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(MixesBpm entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MixesBpm entity) {
        return null;
    }

    @Override
    public boolean hasKey(MixesBpm entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
