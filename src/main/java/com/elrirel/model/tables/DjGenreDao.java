/*
 * Maps DjGenre objects to rows of the dj_genre table, which has two nullable text ids and a
 * required integer order. Rows have no primary key: readKey and getKey return null and hasKey is
 * false. Writing binds fields by column position, and reading rebuilds them from a cursor offset.
 * attachEntity gives each entity the session it needs to resolve its DJ. The deep queries join the
 * dj table, so the DJ is loaded with each row and set on the entity.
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
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "dj_genre".
*/
public class DjGenreDao extends AbstractDao<DjGenre, Void> {

    public static final String TABLENAME = "dj_genre";

    /**
     * Properties of entity DjGenre.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 fix the column order. bindValues binds at ordinal plus one, and
         * readEntity reads at offset plus ordinal, so reordering these columns breaks both.
         */
        public final static Property DjId = new Property(0, String.class, "djId", false, "dj_id");
        public final static Property GenreId = new Property(1, String.class, "genreId", false, "genre_id");
        public final static Property DownloadOrder = new Property(2, int.class, "downloadOrder", false, "download_order");
    }

    private DaoSession daoSession;

    /**
     * Built lazily once, then reused for every _queryDJ_Genres call.
     */
    private Query<DjGenre> dJ_GenresQuery;
    private String selectDeep;

    public DjGenreDao(DaoConfig config) {
        super(config);
    }
    
    public DjGenreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for the index too, so ifNotExists covers both statements.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Rows are unique on the pair (dj_id, genre_id), so inserting a duplicate pair fails with
        // a constraint error. SQLite treats NULLs as distinct in a unique index, so rows with a
        // null id never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"dj_genre\" (" + //
                "\"dj_id\" TEXT," + // 0: djId
                "\"genre_id\" TEXT," + // 1: genreId
                "\"download_order\" INTEGER NOT NULL );"); // 2: downloadOrder
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_dj_genre_dj_id_genre_id ON \"dj_genre\"" +
                " (\"dj_id\" ASC,\"genre_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dj_genre\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DjGenre entity) {
        // Clearing first makes any null id that is skipped below go in as NULL, instead of keeping
        // a value left in a reused statement.
        stmt.clearBindings();
 
        String djId = entity.getDjId();
        if (djId != null) {
            stmt.bindString(1, djId);
        }
 
        String genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindString(2, genreId);
        }
        stmt.bindLong(3, entity.getDownloadOrder());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DjGenre entity) {
        // Does the same binding for a raw Android statement. Any change must be made in both
        // overloads.
        stmt.clearBindings();
 
        String djId = entity.getDjId();
        if (djId != null) {
            stmt.bindString(1, djId);
        }
 
        String genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindString(2, genreId);
        }
        stmt.bindLong(3, entity.getDownloadOrder());
    }

    @Override
    protected final void attachEntity(DjGenre entity) {
        super.attachEntity(entity);
        // Without the session, getDj, getDjList, delete, refresh and update on the entity throw
        // "Entity is detached from DAO context".
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DjGenre readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor. It is 0 for plain queries and
        // further along in joined rows. Null text columns become null fields.
        DjGenre entity = new DjGenre( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // djId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // genreId
            cursor.getInt(offset + 2) // downloadOrder
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DjGenre entity, int offset) {
        // Refills an existing instance in place, using the same column positions as the
        // constructor path.
        entity.setDjId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGenreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadOrder(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DjGenre entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DjGenre entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DjGenre entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "dJ_Genres" to-many relationship of DJ. */
    public List<DjGenre> _queryDJ_Genres(String djId) {
        // Only building the query is locked. forCurrentThread gives each thread its own copy, so
        // setParameter does not race. For example, _queryDJ_Genres("d1") lists the rows where
        // dj_id equals "d1". The eq(null) is the placeholder that becomes parameter 0.
        synchronized (this) {
            if (dJ_GenresQuery == null) {
                QueryBuilder<DjGenre> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.DjId.eq(null));
                dJ_GenresQuery = queryBuilder.build();
            }
        }
        Query<DjGenre> query = dJ_GenresQuery.forCurrentThread();
        query.setParameter(0, djId);
        return query.list();
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Selects all dj_genre columns under alias T and then all dj columns under T0. The
            // LEFT JOIN keeps rows whose dj_id matches no dj, and their DJ columns come back null.
            // The trailing space lets callers append a WHERE clause directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getDJDao().getAllColumns());
            builder.append(" FROM dj_genre T");
            builder.append(" LEFT JOIN dj T0 ON T.\"dj_id\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected DjGenre loadCurrentDeep(Cursor cursor, boolean lock) {
        DjGenre entity = loadCurrent(cursor, 0, lock);
        // The DJ columns begin right after the three dj_genre columns, so here offset is 3.
        int offset = getAllColumns().length;

        DJ dj = loadCurrentOther(daoSession.getDJDao(), cursor, offset);
        // setDj also sets djId and the resolved key, so a later getDj with the same key does not
        // query again.
        entity.setDj(dj);

        return entity;    
    }

    public DjGenre loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Appends a WHERE clause on the primary key columns of T and passes the key as its string
        // form.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. More than one row throws, and the message reports the count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the throw above.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DjGenre objects. */
    public List<DjGenre> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<DjGenre> list = new ArrayList<DjGenre>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock is held for the whole loop, and room is reserved for count entries.
                // That is why each row is loaded with lock false, and the finally block always
                // releases the lock.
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
    
    protected List<DjGenre> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DjGenre> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the deep select, so it must begin with WHERE and use
        // the aliases T and T0. For example, queryDeep("WHERE T.\"genre_id\"=?", "g1") returns
        // that genre's rows with their DJs.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
