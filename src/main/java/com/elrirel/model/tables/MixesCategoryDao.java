/*
 * Maps MixesCategory rows, which place a mix in a category for a BPM value at an order position,
 * to the mixes_category table. It also adds deep loading of the related Category and Mix. There is
 * no primary key, so the key methods return null or false. The deep path builds one cached SELECT
 * that left-joins categories on category_id and mixes on mix_id. It reads the row's own columns,
 * then the Category columns, then the Mix columns, and wires both into the entity. attachEntity
 * and the deep methods depend on the DaoSession stored by the two-argument constructor.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "mixes_category".
*/
public class MixesCategoryDao extends AbstractDao<MixesCategory, Void> {

    public static final String TABLENAME = "mixes_category";

    /**
     * Properties of entity MixesCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MixId = new Property(0, String.class, "mixId", false, "mix_id");
        public final static Property CategoryId = new Property(1, long.class, "categoryId", false, "category_id");
        public final static Property Bpm = new Property(2, String.class, "bpm", false, "bpm");
        /**
         * The column name order is an SQL keyword, which is why the CREATE TABLE statement quotes
         * it.
         */
        public final static Property Order = new Property(3, int.class, "order", false, "order");
    }

    /**
     * Left null by the one-argument constructor; attachEntity and the deep methods read it.
     */
    private DaoSession daoSession;

    private String selectDeep;

    public MixesCategoryDao(DaoConfig config) {
        super(config);
    }
    
    public MixesCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // category_id and order are NOT NULL; mix_id and bpm are nullable. The unique index on
        // (mix_id, category_id, bpm) lets a mix appear only once per category and BPM value. Rows
        // with a NULL mix_id or bpm are not held to this, because SQLite treats NULLs as distinct
        // in the index.
        db.execSQL("CREATE TABLE " + constraint + "\"mixes_category\" (" + //
                "\"mix_id\" TEXT," + // 0: mixId
                "\"category_id\" INTEGER NOT NULL ," + // 1: categoryId
                "\"bpm\" TEXT," + // 2: bpm
                "\"order\" INTEGER NOT NULL );"); // 3: order
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_mixes_category_mix_id_category_id_bpm ON \"mixes_category\"" +
                " (\"mix_id\" ASC,\"category_id\" ASC,\"bpm\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"mixes_category\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MixesCategory entity) {
        // Nullable text columns are bound only when set, so they stay NULL after clearBindings.
        // categoryId and order are always bound, with order widened from int to long.
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
        stmt.bindLong(2, entity.getCategoryId());
         
        String bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindString(3, bpm);
        }
        stmt.bindLong(4, entity.getOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MixesCategory entity) {
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
        stmt.bindLong(2, entity.getCategoryId());
         
        String bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindString(3, bpm);
        }
        stmt.bindLong(4, entity.getOrder());
    }

    @Override
    protected final void attachEntity(MixesCategory entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MixesCategory readEntity(Cursor cursor, int offset) {
        MixesCategory entity = new MixesCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mixId
            cursor.getLong(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bpm
            cursor.getInt(offset + 3) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MixesCategory entity, int offset) {
        entity.setMixId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCategoryId(cursor.getLong(offset + 1));
        entity.setBpm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MixesCategory entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MixesCategory entity) {
        return null;
    }

    @Override
    public boolean hasKey(MixesCategory entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        // The result holds the four mixes_category columns, then all categories columns as T0,
        // then all mixes columns as T1, and ends with a space for the caller's WHERE clause. The
        // LEFT JOINs keep rows whose category or mix is missing.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getCategoryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getMixDao().getAllColumns());
            builder.append(" FROM mixes_category T");
            builder.append(" LEFT JOIN categories T0 ON T.\"category_id\"=T0.\"_id\"");
            builder.append(" LEFT JOIN mixes T1 ON T.\"mix_id\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MixesCategory loadCurrentDeep(Cursor cursor, boolean lock) {
        // Offsets follow the column layout of getSelectDeep. The entity is read at 0, the Category
        // at 4, and the Mix at 4 plus the number of category columns, so with 3 category columns
        // the Mix starts at column 7. Adding a column to any of the three tables shifts these
        // offsets through getAllColumns.
        MixesCategory entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Category category = loadCurrentOther(daoSession.getCategoryDao(), cursor, offset);
         // setCategory throws on null, so the category is set only when one was loaded. Otherwise
         // the row's categoryId stays, and getCategory resolves it on first access.
         if(category != null) {
            entity.setCategory(category);
        }
        offset += daoSession.getCategoryDao().getAllColumns().length;

        Mix mix = loadCurrentOther(daoSession.getMixDao(), cursor, offset);
        // setMix is called even with a null Mix. It also replaces mixId with the loaded mix's id,
        // or with null when no mix was loaded.
        entity.setMix(mix);

        return entity;    
    }

    public MixesCategory loadDeep(Long key) {
        // assertSinglePk runs before the null check, so it applies even to a null key. After it, a
        // null key or no matching row gives null, more than one row throws, and the cursor is
        // closed in finally.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MixesCategory objects. */
    public List<MixesCategory> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MixesCategory> list = new ArrayList<MixesCategory>(count);
        
        // An empty cursor returns an empty list without locking. Otherwise the identity scope is
        // locked once and room is reserved for count entities. Each row is read with lock false,
        // and the scope is unlocked in finally.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MixesCategory> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MixesCategory> queryDeep(String where, String... selectionArg) {
        // where follows the deep SELECT directly. It should begin with WHERE or another clause and
        // refer to columns through T, T0 or T1, for example WHERE T."category_id" = ? with the
        // argument "5".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
