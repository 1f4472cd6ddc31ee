/*
 * Maps MixesGenre rows to and from "mixes_genre" and adds deep loading, which reads each row
 * together with its Genre and Mix in one joined query. The session given to the two-argument
 * constructor is kept, so attachEntity can hand it to each loaded entity for lazy relation lookup,
 * and the deep methods can reach GenreDao and MixDao. getSelectDeep builds the joined SELECT once.
 * queryDeep appends a caller's WHERE text and runs it, and loadAllDeepFromCursor turns every row
 * into an entity through loadCurrentDeep, which splits the row by column counts. The unique
 * (mix_id, genre_id) index keeps each pairing single.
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
 * DAO for table "mixes_genre".
*/
public class MixesGenreDao extends AbstractDao<MixesGenre, Void> {

    public static final String TABLENAME = "mixes_genre";

    /**
     * Properties of entity MixesGenre.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MixId = new Property(0, String.class, "mixId", false, "mix_id");
        public final static Property GenreId = new Property(1, String.class, "genreId", false, "genre_id");
        /**
         * "order" is an SQL keyword, which is why createTable quotes every column name.
         */
        public final static Property Order = new Property(2, int.class, "order", false, "order");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity, getSelectDeep and
     * loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    /**
     * The joined SQL text, built on first use and reused afterwards.
     */
    private String selectDeep;

    public MixesGenreDao(DaoConfig config) {
        super(config);
    }
    
    public MixesGenreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"mixes_genre\" (" + //
                "\"mix_id\" TEXT," + // 0: mixId
                "\"genre_id\" TEXT," + // 1: genreId
                "\"order\" INTEGER NOT NULL );"); // 2: order
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_mixes_genre_mix_id_genre_id ON \"mixes_genre\"" +
                " (\"mix_id\" ASC,\"genre_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"mixes_genre\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MixesGenre entity) {
        // After clearing, a null mixId or genreId is left unbound and stored as NULL.
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
         
        String genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindString(2, genreId);
        }
        // order is a primitive and always bound, matching the NOT NULL column.
        stmt.bindLong(3, entity.getOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MixesGenre entity) {
        stmt.clearBindings();
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(1, mixId);
        }
         
        String genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindString(2, genreId);
        }
        stmt.bindLong(3, entity.getOrder());
    }

    @Override
    protected final void attachEntity(MixesGenre entity) {
        super.attachEntity(entity);
        // Attaching the session is what keeps getGenre, getMix, delete, refresh and update from
        // throwing the detached DaoException on loaded entities.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MixesGenre readEntity(Cursor cursor, int offset) {
        // Both text columns may be NULL and are checked; order is NOT NULL and read directly.
        MixesGenre entity = new MixesGenre( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mixId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // genreId
            cursor.getInt(offset + 2) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MixesGenre entity, int offset) {
        entity.setMixId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGenreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MixesGenre entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MixesGenre entity) {
        return null;
    }

    @Override
    public boolean hasKey(MixesGenre entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The aliases T, T0 and T1 put the columns of mixes_genre, genres and mixes in one row
            // in this fixed order, and loadCurrentDeep depends on that order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getGenreDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getMixDao().getAllColumns());
            builder.append(" FROM mixes_genre T");
            // LEFT JOIN keeps a mixes_genre row even when genre_id or mix_id has no match; the
            // joined columns are then NULL.
            builder.append(" LEFT JOIN genres T0 ON T.\"genre_id\"=T0.\"_id\"");
            builder.append(" LEFT JOIN mixes T1 ON T.\"mix_id\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MixesGenre loadCurrentDeep(Cursor cursor, boolean lock) {
        MixesGenre entity = loadCurrent(cursor, 0, lock);
        // Genre columns start right after this entity's own three, so the Genre is read from
        // offset 3 and the Mix from 3 plus GenreDao's column count.
        int offset = getAllColumns().length;

        Genre genre = loadCurrentOther(daoSession.getGenreDao(), cursor, offset);
        // When a genre is present, setGenre also stores its id as the resolved key, so a later
        // getGenre returns it without another query.
        entity.setGenre(genre);
        offset += daoSession.getGenreDao().getAllColumns().length;

        Mix mix = loadCurrentOther(daoSession.getMixDao(), cursor, offset);
        entity.setMix(mix);

        return entity;    
    }

    public MixesGenre loadDeep(Long key) {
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
            // No row gives null, and a second row raises IllegalStateException with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // true lets loadCurrent take the identity-scope lock itself, since no outer lock is
            // held here, unlike in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the early null return
            // and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MixesGenre objects. */
    public List<MixesGenre> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MixesGenre> list = new ArrayList<MixesGenre>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locking once for the whole loop and passing false per row avoids a lock per
                // entity; reserveRoom sizes the scope for count entries.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps a failing row from leaving the scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor gives an empty list without ever locking the scope.
        return list;
    }
    
    protected List<MixesGenre> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MixesGenre> queryDeep(String where, String... selectionArg) {
        // where is appended as it stands after the trailing space, so it must begin with a clause
        // such as WHERE and name columns by the T, T0 or T1 alias; selectionArg fills its ? marks.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
}
