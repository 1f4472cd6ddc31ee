/*
 * A greenDAO data-access class mapping BPMGenre to the bpm_genres table, keyed by the text id.
 * createTable and dropTable manage the schema; bindValues turns an entity into statement
 * parameters, and readEntity rebuilds an entity from a cursor, starting at a given column offset.
 * The column indexes in Properties, the SQL in createTable, the bind positions and the cursor
 * reads must stay in step, so adding a column means changing all four places together.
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
 * DAO for table "bpm_genres".
*/
public class BPMGenreDao extends AbstractDao<BPMGenre, String> {

    public static final String TABLENAME = "bpm_genres";

    /**
     * Properties of entity BPMGenre.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index the cursor reads use; true marks the primary key,
         * and the last argument is the column name, which for id is _id.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Ordering = new Property(2, int.class, "ordering", false, "ordering");
        /**
         * A boolean in Java but an INTEGER column holding 1 or 0.
         */
        public final static Property Selected = new Property(3, boolean.class, "selected", false, "selected");
        public final static Property MinBpm = new Property(4, String.class, "minBpm", false, "min_bpm");
        public final static Property MaxBpm = new Property(5, String.class, "maxBpm", false, "max_bpm");
    }

    public BPMGenreDao(DaoConfig config) {
        super(config);
    }
    
    public BPMGenreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"bpm_genres\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"ordering\" INTEGER NOT NULL ," + // 2: ordering
                "\"selected\" INTEGER NOT NULL ," + // 3: selected
                "\"min_bpm\" TEXT," + // 4: minBpm
                "\"max_bpm\" TEXT);"); // 5: maxBpm
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"bpm_genres\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BPMGenre entity) {
        // Clearing first matters because a null title, minBpm or maxBpm skips its bind; without
        // this, a reused statement would keep the previous entity's value, while a cleared
        // parameter binds as SQL NULL.
        stmt.clearBindings();
        // Bind positions are 1-based, so column index 0 (id) binds at 1; there is no null check
        // because _id is NOT NULL.
        stmt.bindString(1, entity.getId());
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getOrdering());
        // A selected value of true binds 1 and false binds 0.
        stmt.bindLong(4, entity.getSelected() ? 1L: 0L);
         
        String minBpm = entity.getMinBpm();
        if (minBpm != null) {
            stmt.bindString(5, minBpm);
        }
         
        String maxBpm = entity.getMaxBpm();
        if (maxBpm != null) {
            stmt.bindString(6, maxBpm);
        }
    }

    /**
     * The same binding as above, for the Android SQLiteStatement type, so any change to one
     * version must be made to the other as well.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BPMGenre entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getOrdering());
        stmt.bindLong(4, entity.getSelected() ? 1L: 0L);
         
        String minBpm = entity.getMinBpm();
        if (minBpm != null) {
            stmt.bindString(5, minBpm);
        }
         
        String maxBpm = entity.getMaxBpm();
        if (maxBpm != null) {
            stmt.bindString(6, maxBpm);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, the same column readEntity reads the id from.
        return cursor.getString(offset + 0);
    }    

    @Override
    public BPMGenre readEntity(Cursor cursor, int offset) {
        // Nullable text columns go through isNull, so a NULL comes back as a Java null; id is read
        // directly because its column cannot hold NULL.
        BPMGenre entity = new BPMGenre( //
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // ordering
            cursor.getShort(offset + 3) != 0, // selected
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // minBpm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // maxBpm
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BPMGenre entity, int offset) {
        // Refills an existing entity in place, reading the columns in the same order the
        // constructor takes them.
        entity.setId(cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrdering(cursor.getInt(offset + 2));
        // Any nonzero stored value reads back as true, for example 1 gives true and 0 gives false.
        entity.setSelected(cursor.getShort(offset + 3) != 0);
        entity.setMinBpm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMaxBpm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BPMGenre entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId passed in plays no part.
        return entity.getId();
    }
    
    @Override
    public String getKey(BPMGenre entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BPMGenre entity) {
        // Unlike getKey, this dereferences the entity without a check, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
