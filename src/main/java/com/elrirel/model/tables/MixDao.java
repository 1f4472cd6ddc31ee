/*
 * Maps Mix entities to rows of the "mixes" table through greenDAO's AbstractDao, keyed by the
 * String column "_id". Each Property ordinal fixes a column position that createTable, both
 * bindValues overloads and both readEntity methods must share: statement bind positions are
 * ordinal + 1, and cursor reads use offset + ordinal. Three relation queries are built lazily
 * under the DAO's monitor and then reused per thread with a fresh parameter. The deep loaders
 * share one cached SELECT that left-joins dj and favorite_mixes, and loadCurrentDeep splits each
 * joined row back into a Mix plus its DJ and FavoriteMix by counting columns.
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
 * DAO for table "mixes".
*/
public class MixDao extends AbstractDao<Mix, String> {

    /**
     * The table name is also written literally in the SQL built by createTable, dropTable and
     * getSelectDeep, so a rename has to touch all four places.
     */
    public static final String TABLENAME = "mixes";

    /**
     * Set only by the two-argument constructor. attachEntity hands it to each entity, and
     * getSelectDeep and loadCurrentDeep call methods on it, so deep loading needs a DAO built with
     * a session.
     */
    private DaoSession daoSession;


    /**
     * Properties of entity Mix.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Id is
         * the only property with the flag set, and every ordinal doubles as the cursor column
         * offset in readEntity and as the bind position minus one.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property DjId = new Property(3, String.class, "djId", false, "dj_id");
        public final static Property Filename = new Property(4, String.class, "filename", false, "FILENAME");
        public final static Property Thumbnail = new Property(5, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Length = new Property(6, String.class, "length", false, "LENGTH");
        public final static Property Filesize = new Property(7, String.class, "filesize", false, "FILESIZE");
        public final static Property Bitrate = new Property(8, String.class, "bitrate", false, "BITRATE");
        public final static Property StoredFilename = new Property(9, String.class, "storedFilename", false, "stored_filename");
        public final static Property TracklistSeconds = new Property(10, String.class, "tracklistSeconds", false, "tracklist_seconds");
        public final static Property QuepointSeconds = new Property(11, String.class, "quepointSeconds", false, "quepoint_seconds");
        public final static Property Date_entered = new Property(12, String.class, "date_entered", false, "date_entered");
        public final static Property Explicit = new Property(13, String.class, "explicit", false, "EXPLICIT");
        public final static Property HlsFilename = new Property(14, String.class, "hlsFilename", false, "HLS_FILENAME");
        public final static Property NewUntilDate = new Property(15, long.class, "newUntilDate", false, "newuntildate");
        public final static Property Tags = new Property(16, String.class, "tags", false, "tags");
        public final static Property Url = new Property(17, String.class, "url", false, "url");
        public final static Property BackgroundImage = new Property(18, String.class, "backgroundImage", false, "background_image");
        /**
         * Stored as an INTEGER: bindValues writes 1 or 0, and readEntity treats any non-zero value
         * as true.
         */
        public final static Property Enabled = new Property(19, boolean.class, "enabled", false, "enabled");
        public final static Property Mp3Url = new Property(20, String.class, "mp3Url", false, "mp3url");
        public final static Property GenreName = new Property(21, String.class, "genreName", false, "genre_name");
        public final static Property Plays = new Property(22, String.class, "plays", false, "PLAYS");
        public final static Property Dj_name = new Property(23, String.class, "dj_name", false, "DJ_NAME");
        public final static Property Favorites = new Property(24, String.class, "favorites", false, "FAVORITES");
        public final static Property TagsList = new Property(25, String.class, "tagsList", false, "TAGS_LIST");
        public final static Property Enhanced_tracklist = new Property(26, String.class, "enhanced_tracklist", false, "ENHANCED_TRACKLIST");
        /**
         * These last three are primitives bound to NOT NULL columns, so they always hold a number;
         * an unset field is stored as 0.
         */
        public final static Property Favorite_id = new Property(27, int.class, "favorite_id", false, "FAVORITE_ID");
        public final static Property Is_trending = new Property(28, int.class, "is_trending", false, "IS_TRENDING");
        public final static Property Score = new Property(29, float.class, "score", false, "SCORE");
    }

    /**
     * Each of these three is null until its query method first runs and is then kept for the life
     * of the DAO.
     */
    private Query<Mix> mixesGenre_MixListQuery;
    private Query<Mix> mixesStation_MixListQuery;
    private Query<Mix> workout_MixesQuery;
    /**
     * Holds the SELECT text built on first use by getSelectDeep and is reused by every deep load
     * afterwards.
     */
    private String selectDeep;

    public MixDao(DaoConfig config) {
        super(config);
    }
    
    public MixDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "mixes"", so
        // running it against an existing table does nothing. With false, SQLite reports an error
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns match the fields that bindValues binds without a null check. The
        // nullable TEXT columns match the fields it skips when they are null.
        db.execSQL("CREATE TABLE " + constraint + "\"mixes\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT NOT NULL ," + // 1: title
                "\"DESCRIPTION\" TEXT NOT NULL ," + // 2: description
                "\"dj_id\" TEXT NOT NULL ," + // 3: djId
                "\"FILENAME\" TEXT NOT NULL ," + // 4: filename
                "\"THUMBNAIL\" TEXT NOT NULL ," + // 5: thumbnail
                "\"LENGTH\" TEXT NOT NULL ," + // 6: length
                "\"FILESIZE\" TEXT NOT NULL ," + // 7: filesize
                "\"BITRATE\" TEXT NOT NULL ," + // 8: bitrate
                "\"stored_filename\" TEXT NOT NULL ," + // 9: storedFilename
                "\"tracklist_seconds\" TEXT NOT NULL ," + // 10: tracklistSeconds
                "\"quepoint_seconds\" TEXT NOT NULL ," + // 11: quepointSeconds
                "\"date_entered\" TEXT NOT NULL ," + // 12: date_entered
                "\"EXPLICIT\" TEXT NOT NULL ," + // 13: explicit
                "\"HLS_FILENAME\" TEXT NOT NULL ," + // 14: hlsFilename
                "\"newuntildate\" INTEGER NOT NULL ," + // 15: newUntilDate
                "\"tags\" TEXT," + // 16: tags
                "\"url\" TEXT," + // 17: url
                "\"background_image\" TEXT," + // 18: backgroundImage
                "\"enabled\" INTEGER NOT NULL ," + // 19: enabled
                "\"mp3url\" TEXT," + // 20: mp3Url
                "\"genre_name\" TEXT," + // 21: genreName
                "\"PLAYS\" TEXT," + // 22: plays
                "\"DJ_NAME\" TEXT," + // 23: dj_name
                "\"FAVORITES\" TEXT," + // 24: favorites
                "\"TAGS_LIST\" TEXT," + // 25: tagsList
                "\"ENHANCED_TRACKLIST\" TEXT," + // 26: enhanced_tracklist
                "\"FAVORITE_ID\" INTEGER NOT NULL ," + // 27: favorite_id
                "\"IS_TRENDING\" INTEGER NOT NULL ," + // 28: is_trending
                "\"SCORE\" REAL NOT NULL );"); // 29: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "mixes", which is harmless when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"mixes\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mix entity) {
        // The statement is reused from row to row. Clearing it first makes each skipped null field
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A Mix needs its id before insert. If the id is null, position 1 stays NULL and the NOT
        // NULL primary key rejects the row.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Positions 2 to 15 are bound without a null check. An Android bindString call with a null
        // value throws IllegalArgumentException, so these getters must return non-null strings.
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getDescription());
        stmt.bindString(4, entity.getDjId());
        stmt.bindString(5, entity.getFilename());
        stmt.bindString(6, entity.getThumbnail());
        stmt.bindString(7, entity.getLength());
        stmt.bindString(8, entity.getFilesize());
        stmt.bindString(9, entity.getBitrate());
        stmt.bindString(10, entity.getStoredFilename());
        stmt.bindString(11, entity.getTracklistSeconds());
        stmt.bindString(12, entity.getQuepointSeconds());
        stmt.bindString(13, entity.getDate_entered());
        stmt.bindString(14, entity.getExplicit());
        stmt.bindString(15, entity.getHlsFilename());
        stmt.bindLong(16, entity.getNewUntilDate());
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(17, tags);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
 
        String backgroundImage = entity.getBackgroundImage();
        if (backgroundImage != null) {
            stmt.bindString(19, backgroundImage);
        }
        // Encodes the boolean as 1L for true and 0L for false, matching the getShort(...) != 0
        // check in readEntity.
        stmt.bindLong(20, entity.getEnabled() ? 1L: 0L);
 
        String mp3Url = entity.getMp3Url();
        if (mp3Url != null) {
            stmt.bindString(21, mp3Url);
        }
 
        String genreName = entity.getGenreName();
        if (genreName != null) {
            stmt.bindString(22, genreName);
        }
 
        String plays = entity.getPlays();
        if (plays != null) {
            stmt.bindString(23, plays);
        }
 
        String dj_name = entity.getDj_name();
        if (dj_name != null) {
            stmt.bindString(24, dj_name);
        }
 
        String favorites = entity.getFavorites();
        if (favorites != null) {
            stmt.bindString(25, favorites);
        }
 
        String tagsList = entity.getTagsList();
        if (tagsList != null) {
            stmt.bindString(26, tagsList);
        }
 
        String enhanced_tracklist = entity.getEnhanced_tracklist();
        if (enhanced_tracklist != null) {
            stmt.bindString(27, enhanced_tracklist);
        }
        // The int fields are widened to long and the float score to double, since the statement
        // binds only those two numeric widths.
        stmt.bindLong(28, entity.getFavorite_id());
        stmt.bindLong(29, entity.getIs_trending());
        stmt.bindDouble(30, entity.getScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mix entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android statement. Both
        // overloads must keep identical positions, or rows written through one path would read
        // back shifted.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getDescription());
        stmt.bindString(4, entity.getDjId());
        stmt.bindString(5, entity.getFilename());
        stmt.bindString(6, entity.getThumbnail());
        stmt.bindString(7, entity.getLength());
        stmt.bindString(8, entity.getFilesize());
        stmt.bindString(9, entity.getBitrate());
        stmt.bindString(10, entity.getStoredFilename());
        stmt.bindString(11, entity.getTracklistSeconds());
        stmt.bindString(12, entity.getQuepointSeconds());
        stmt.bindString(13, entity.getDate_entered());
        stmt.bindString(14, entity.getExplicit());
        stmt.bindString(15, entity.getHlsFilename());
        stmt.bindLong(16, entity.getNewUntilDate());
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(17, tags);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
 
        String backgroundImage = entity.getBackgroundImage();
        if (backgroundImage != null) {
            stmt.bindString(19, backgroundImage);
        }
        stmt.bindLong(20, entity.getEnabled() ? 1L: 0L);
 
        String mp3Url = entity.getMp3Url();
        if (mp3Url != null) {
            stmt.bindString(21, mp3Url);
        }
 
        String genreName = entity.getGenreName();
        if (genreName != null) {
            stmt.bindString(22, genreName);
        }
 
        String plays = entity.getPlays();
        if (plays != null) {
            stmt.bindString(23, plays);
        }
 
        String dj_name = entity.getDj_name();
        if (dj_name != null) {
            stmt.bindString(24, dj_name);
        }
 
        String favorites = entity.getFavorites();
        if (favorites != null) {
            stmt.bindString(25, favorites);
        }
 
        String tagsList = entity.getTagsList();
        if (tagsList != null) {
            stmt.bindString(26, tagsList);
        }
 
        String enhanced_tracklist = entity.getEnhanced_tracklist();
        if (enhanced_tracklist != null) {
            stmt.bindString(27, enhanced_tracklist);
        }
        stmt.bindLong(28, entity.getFavorite_id());
        stmt.bindLong(29, entity.getIs_trending());
        stmt.bindDouble(30, entity.getScore());
    }

    @Override
    protected final void attachEntity(Mix entity) {
        super.attachEntity(entity);
        // The base class calls this when it attaches an entity. Giving the entity the session is
        // what lets its lazy relations and active delete, refresh and update calls work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0. A NULL is returned as null, not as an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Mix readEntity(Cursor cursor, int offset) {
        // The argument order must follow the Mix constructor and the column ordinals. Columns
        // 1–15, 19 and 27–29 are NOT NULL and are read without isNull checks. The offset is
        // non-zero when Mix columns sit after others in a joined row; loadCurrentDeep passes 0.
        Mix entity = new Mix( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // title
            cursor.getString(offset + 2), // description
            cursor.getString(offset + 3), // djId
            cursor.getString(offset + 4), // filename
            cursor.getString(offset + 5), // thumbnail
            cursor.getString(offset + 6), // length
            cursor.getString(offset + 7), // filesize
            cursor.getString(offset + 8), // bitrate
            cursor.getString(offset + 9), // storedFilename
            cursor.getString(offset + 10), // tracklistSeconds
            cursor.getString(offset + 11), // quepointSeconds
            cursor.getString(offset + 12), // date_entered
            cursor.getString(offset + 13), // explicit
            cursor.getString(offset + 14), // hlsFilename
            cursor.getLong(offset + 15), // newUntilDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tags
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // url
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // backgroundImage
            cursor.getShort(offset + 19) != 0, // enabled
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // mp3Url
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // genreName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // plays
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // dj_name
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // favorites
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tagsList
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // enhanced_tracklist
            cursor.getInt(offset + 27), // favorite_id
            cursor.getInt(offset + 28), // is_trending
            cursor.getFloat(offset + 29) // score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Mix entity, int offset) {
        // Overwrites every field of an existing instance in place, so a refresh keeps the same
        // object, for example the one held by an identity scope.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setDescription(cursor.getString(offset + 2));
        entity.setDjId(cursor.getString(offset + 3));
        entity.setFilename(cursor.getString(offset + 4));
        entity.setThumbnail(cursor.getString(offset + 5));
        entity.setLength(cursor.getString(offset + 6));
        entity.setFilesize(cursor.getString(offset + 7));
        entity.setBitrate(cursor.getString(offset + 8));
        entity.setStoredFilename(cursor.getString(offset + 9));
        entity.setTracklistSeconds(cursor.getString(offset + 10));
        entity.setQuepointSeconds(cursor.getString(offset + 11));
        entity.setDate_entered(cursor.getString(offset + 12));
        entity.setExplicit(cursor.getString(offset + 13));
        entity.setHlsFilename(cursor.getString(offset + 14));
        entity.setNewUntilDate(cursor.getLong(offset + 15));
        entity.setTags(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setBackgroundImage(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEnabled(cursor.getShort(offset + 19) != 0);
        entity.setMp3Url(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGenreName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPlays(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDj_name(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFavorites(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTagsList(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setEnhanced_tracklist(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFavorite_id(cursor.getInt(offset + 27));
        entity.setIs_trending(cursor.getInt(offset + 28));
        entity.setScore(cursor.getFloat(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Mix entity, long rowId) {
        // The key is the caller-supplied string id, not SQLite's rowid. The rowId from the insert
        // is therefore ignored and the entity keeps its own id.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Mix entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Mix entity) {
        // Unlike getKey, this method calls getId on the argument directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on Mix rows.
        return true;
    }
    
/** Internal query matching mixes by id. */
    public List<Mix> _queryMixesGenre_MixList(String genre_name) {
        // Only the one-time build is locked, so two threads cannot both create the query. Running
        // the query happens outside the lock on a per-thread copy.
        synchronized (this) {
            if (mixesGenre_MixListQuery == null) {
                QueryBuilder<Mix> queryBuilder = queryBuilder();
                // eq(null) puts a placeholder into the condition on Id as parameter 0. Every call
                // fills that placeholder through setParameter before listing.
                queryBuilder.where(Properties.Id.eq(null));
                mixesGenre_MixListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setting parameter 0 here does
        // not disturb a concurrent call on another thread.
        Query<Mix> query = mixesGenre_MixListQuery.forCurrentThread();
        query.setParameter(0, genre_name);
        return query.list();
    }

/** Internal query matching mixes by id. */
    public List<Mix> _queryMixesStation_MixList(String station_id) {
        // Same lazy build-then-parameterise pattern as the genre query, with station_id filling
        // parameter 0.
        synchronized (this) {
            if (mixesStation_MixListQuery == null) {
                QueryBuilder<Mix> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Id.eq(null));
                mixesStation_MixListQuery = queryBuilder.build();
            }
        }
        Query<Mix> query = mixesStation_MixListQuery.forCurrentThread();
        query.setParameter(0, station_id);
        return query.list();
    }

/** Internal query for the mixes of a workout, joined through WorkoutMixes. */
    public List<Mix> _queryWorkout_Mixes(long workoutId) {
        synchronized (this) {
            if (workout_MixesQuery == null) {
                QueryBuilder<Mix> queryBuilder = queryBuilder();
                // The join links WorkoutMixes' MixId column to the Mix primary key. The first
                // caller's workoutId becomes only the initial value of parameter 0.
                queryBuilder.join(WorkoutMixes.class, WorkoutMixesDao.Properties.MixId)
                    .where(WorkoutMixesDao.Properties.WorkoutId.eq(workoutId));
                workout_MixesQuery = queryBuilder.build();
            }
        }
        Query<Mix> query = workout_MixesQuery.forCurrentThread();
        // This replaces the workoutId baked in when the query was built, so later calls are not
        // stuck with the first caller's workout.
        query.setParameter(0, workoutId);
        return query.list();
    }

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Column order is Mix (alias T), then DJ (T0), then FavoriteMix (T1); loadCurrentDeep
            // reads the row back in exactly that order.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getDJDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getFavoriteMixDao().getAllColumns());
            builder.append(" FROM mixes T");
            // LEFT JOIN keeps mixes that have no matching DJ or favorite row; the joined columns
            // for those rows come back NULL.
            builder.append(" LEFT JOIN dj T0 ON T.\"dj_id\"=T0.\"_id\"");
            builder.append(" LEFT JOIN favorite_mixes T1 ON T.\"_id\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly, as loadDeep and
            // queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Mix loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the Mix from column 0. The lock flag tells the base class whether to lock the
        // identity scope for this single row.
        Mix entity = loadCurrent(cursor, 0, lock);
        // Mix has 30 columns, so DJ columns start at index 30, and FavoriteMix columns start at 30
        // plus the DJ column count.
        int offset = getAllColumns().length;

        DJ dj = loadCurrentOther(daoSession.getDJDao(), cursor, offset);
        // The DJ is set only when the joined row exists, so an entity already holding a DJ keeps
        // it. The FavoriteMix is set even when null, which clears any previous value.
        if (dj != null) {
            entity.setDj(dj);
        }
        offset += daoSession.getDJDao().getAllColumns().length;

        FavoriteMix favoriteMix = loadCurrentOther(daoSession.getFavoriteMixDao(), cursor, offset);
        entity.setFavoriteMix(favoriteMix);

        return entity;    
    }

    public Mix loadDeep(Long key) {
        // Throws unless the table has exactly one primary-key column, since the WHERE clause below
        // binds a single value.
        assertSinglePk();
        // A null key returns null without running any query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key condition for alias T with one ? placeholder. The key is bound
        // as text, so a key of 42 is bound as "42".
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows give null, more than one row throws with the row count, and exactly one
            // row is loaded with locking on.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The finally block closes the cursor on every path, including the early return and
            // the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Mix objects. */
    public List<Mix> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        // The list is presized to the row count, so an empty cursor returns an empty list without
        // touching the identity scope.
        List<Mix> list = new ArrayList<Mix>(count);
        
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole loop and sized for count entries, which is
            // why each row below is loaded with lock false. The finally block unlocks even when a
            // row fails.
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
    
    /**
     * loadAllDeepFromCursor leaves the cursor open; this wrapper always closes it, even when
     * reading throws.
     */
    protected List<Mix> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Mix> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the trailing space of the deep SELECT. It should
        // therefore begin with WHERE and qualify columns with T, T0 or T1, while selectionArg
        // values bind to ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
