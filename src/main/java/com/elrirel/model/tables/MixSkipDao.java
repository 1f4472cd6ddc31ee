/*
 * Maps MixSkip objects to the mix_skip table through greenDAO and adds deep loading, which pulls
 * the related Mix in the same query. The plain path binds and reads the three columns in
 * Properties order, with the mix id as a text key. The deep path builds one cached SELECT that
 * left-joins mixes on mix_id. It reads the MixSkip columns first and the Mix columns after them,
 * then attaches the Mix to each entity. attachEntity and the deep queries both use the DaoSession
 * stored by the two-argument constructor.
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
 * DAO for table "mix_skip".
 * One row per mix, keyed by the mix id: how often it was skipped and when last.
*/
public class MixSkipDao extends AbstractDao<MixSkip, String> {

    public static final String TABLENAME = "mix_skip";

    /**
     * Properties of entity MixSkip.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MixId = new Property(0, String.class, "mixId", true, "mix_id");
        public final static Property SkipCount = new Property(1, int.class, "skipCount", false, "skip_count");
        public final static Property LastSkipTime = new Property(2, long.class, "lastSkipTime", false, "last_skip_time");
    }

    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it null.
     * attachEntity, getSelectDeep and loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    /**
     * Text of the deep SELECT, built on first use by getSelectDeep and reused afterwards.
     */
    private String selectDeep;

    public MixSkipDao(DaoConfig config) {
        super(config);
    }
    
    public MixSkipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three columns are NOT NULL, and the two numeric ones are read and written as
        // primitive int and long.
        db.execSQL("CREATE TABLE " + constraint + "\"mix_skip\" (" + //
                "\"mix_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: mixId
                "\"skip_count\" INTEGER NOT NULL ," + // 1: skipCount
                "\"last_skip_time\" INTEGER NOT NULL );"); // 2: lastSkipTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"mix_skip\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MixSkip entity) {
        // All three columns are bound unconditionally; skipCount is widened from int to long for
        // bindLong.
        stmt.clearBindings();
        stmt.bindString(1, entity.getMixId());
        stmt.bindLong(2, entity.getSkipCount());
        stmt.bindLong(3, entity.getLastSkipTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MixSkip entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getMixId());
        stmt.bindLong(2, entity.getSkipCount());
        stmt.bindLong(3, entity.getLastSkipTime());
    }

    @Override
    protected final void attachEntity(MixSkip entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    @Override
    public MixSkip readEntity(Cursor cursor, int offset) {
        MixSkip entity = new MixSkip( //
            cursor.getString(offset + 0), // mixId
            cursor.getInt(offset + 1), // skipCount
            cursor.getLong(offset + 2) // lastSkipTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MixSkip entity, int offset) {
        entity.setMixId(cursor.getString(offset + 0));
        entity.setSkipCount(cursor.getInt(offset + 1));
        entity.setLastSkipTime(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MixSkip entity, long rowId) {
        return entity.getMixId();
    }
    
    @Override
    public String getKey(MixSkip entity) {
        if(entity != null) {
            return entity.getMixId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MixSkip entity) {
        return entity.getMixId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        // Builds SELECT T.<mix_skip columns>,T0.<mixes columns> FROM mix_skip T LEFT JOIN mixes T0
        // ON T."mix_id"=T0."_id" followed by a space, so a caller can append a WHERE clause
        // directly. The LEFT JOIN keeps skip rows that have no matching mix, with the mix columns
        // NULL.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMixDao().getAllColumns());
            builder.append(" FROM mix_skip T");
            builder.append(" LEFT JOIN mixes T0 ON T.\"mix_id\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MixSkip loadCurrentDeep(Cursor cursor, boolean lock) {
        // The mix_skip columns come first, so the entity is read at offset 0 and the Mix starts
        // right after them. With the three columns here, the Mix is read from column 3.
        MixSkip entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Mix mix = loadCurrentOther(daoSession.getMixDao(), cursor, offset);
        entity.setMix(mix);

        return entity;    
    }

    public MixSkip loadDeep(Long key) {
        // Looks up one row by key through the deep SELECT. It returns null for a null key or when
        // no row matches, throws if more than one row matches, and closes the cursor in every
        // case.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is passed as text, so key 42 is bound as "42" and compared with mix_id.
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
    
    /** Reads all available rows from the given cursor and returns a list of new MixSkip objects. */
    public List<MixSkip> loadAllDeepFromCursor(Cursor cursor) {
        // count sizes the list up front. On an empty cursor, moveToFirst is false and an empty
        // list comes back without touching the identity scope.
        int count = cursor.getCount();
        List<MixSkip> list = new ArrayList<MixSkip>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, so loadCurrentDeep is called
            // with lock false. The finally block unlocks the scope even if reading a row throws.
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
    
    protected List<MixSkip> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MixSkip> queryDeep(String where, String... selectionArg) {
        // where is appended right after the trailing space of the deep SELECT. It should therefore
        // start with a clause keyword and name columns through the aliases T and T0, for example
        // WHERE T."skip_count" > ? with the argument "3".
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
