/*
 * Stores SearchResult objects in the search_results table and reads them back, with no primary
 * key: the key type is Void and every key method reports that no key exists. Writing goes through
 * bindValues, which binds the 18 fields by position, and reading through the two readEntity
 * methods, which take the same 18 columns in the same order. Nullable TEXT columns are skipped
 * when null on write and checked with isNull on read, while the NOT NULL INTEGER columns are
 * always bound and read directly. Keeping the Properties ordinals, the createTable column order,
 * the bind indexes and the cursor offsets aligned is what makes the mapping work.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchResultDao extends AbstractDao<SearchResult, Void> {

    /**
     * Table name also spelled out inside createTable and dropTable, so a rename has to touch all
     * three places.
     */
    public static final String TABLENAME = "search_results";

    public SearchResultDao(DaoConfig daoConfig) {
        super(daoConfig);
    }

    /**
     * Unlike ProgramWeeklyWorkoutDao, the session is not kept here, since this DAO has no related
     * entities to load.
     */
    public SearchResultDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * Every property is declared with its primary-key flag false, including Id, which is why the
     * key methods below all return null or false.
     */
    public static class Properties {
        /**
         * Id is stored in a column named _id, but as nullable TEXT rather than a row-id key, so
         * duplicate or null ids are accepted.
         */
        public static final Property Id = new Property(0, String.class, "id", false, "_id");

        public static final Property SearchTerm = new Property(1, String.class, "searchTerm", false, "search_term");

        public static final Property Genre = new Property(2, String.class, "genre", false, "genre");

        public static final Property Dj = new Property(3, String.class, "dj", false, "dj");

        public static final Property DjName = new Property(4, String.class, "djName", false, "dj_name");

        /**
         * From here on the primitive properties map to NOT NULL INTEGER columns; int and long
         * values are both written with bindLong.
         */
        public static final Property DjId = new Property(5, long.class, "djId", false, "dj_id");

        public static final Property Enable = new Property(6, int.class, "enable", false, "enable");

        public static final Property Newuntildate = new Property(7, long.class, "newuntildate", false, "newuntildate");

        public static final Property Title = new Property(8, String.class, "title", false, "title");

        public static final Property Popular = new Property(9, int.class, "popular", false, "popular");

        public static final Property IsFavorite = new Property(10, int.class, "isFavorite", false, "isFavorite");

        public static final Property Bpm = new Property(11, int.class, "bpm", false, "bpm");

        public static final Property Tags = new Property(12, String.class, "tags", false, "tags");

        public static final Property Thumbnail = new Property(13, String.class, "thumbnail", false, "thumbnail");

        public static final Property BackgroundImage = new Property(14, String.class, "backgroundImage", false, "backgroundImage");

        public static final Property Plays = new Property(15, String.class, "plays", false, "plays");

        public static final Property Favorites = new Property(16, String.class, "favorites", false, "favorites");

        /**
         * favoriteId is the last column, ordinal 17, so it is bound at index 18 and read at offset
         * plus 17.
         */
        public static final Property FavoriteId = new Property(17, int.class, "favoriteId", false, "favorite_id");
    }


    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY clause appears, so SQLite keeps only its hidden row id, which
        // updateKeyAfterInsert discards.
        db.execSQL("CREATE TABLE " + constraint + "\"search_results\" (" + //
                "\"_id\" TEXT," + // 0: id
                "\"search_term\" TEXT," + // 1: searchTerm
                "\"genre\" TEXT," + // 2: genre
                "\"dj\" TEXT," + // 3: dj
                "\"dj_name\" TEXT," + // 4: djName
                "\"dj_id\" INTEGER NOT NULL ," + // 5: djId
                "\"enable\" INTEGER NOT NULL ," + // 6: enable
                "\"newuntildate\" INTEGER NOT NULL ," + // 7: newuntildate
                "\"title\" TEXT," + // 8: title
                "\"popular\" INTEGER NOT NULL ," + // 9: popular
                "\"isFavorite\" INTEGER NOT NULL ," + // 10: isFavorite
                "\"bpm\" INTEGER NOT NULL ," + // 11: bpm
                "\"tags\" TEXT," + // 12: tags
                "\"thumbnail\" TEXT," + // 13: thumbnail
                "\"backgroundImage\" TEXT," + // 14: backgroundImage
                "\"plays\" TEXT," + // 15: plays
                "\"favorites\" TEXT," + // 16: favorites
                "\"favorite_id\" INTEGER NOT NULL );"); // 17: favoriteId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_results\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field at its Property ordinal plus one; for example title, ordinal 8, goes to
     * parameter 9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchResult entity) {
        // Clearing matters here because null strings are skipped rather than bound, and a stale
        // value from a previous entity would otherwise be written in their place.
        stmt.clearBindings();

        String id = entity.getId();
        // A null string leaves its parameter unbound, which SQLite stores as NULL in that TEXT
        // column.
        if (id != null) {
            stmt.bindString(1, id);
        }

        String searchTerm = entity.getSearchTerm();
        if (searchTerm != null) {
            stmt.bindString(2, searchTerm);
        }

        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(3, genre);
        }

        String dj = entity.getDj();
        if (dj != null) {
            stmt.bindString(4, dj);
        }

        String djName = entity.getDjName();
        if (djName != null) {
            stmt.bindString(5, djName);
        }
        // Primitive getters cannot return null, so the NOT NULL columns are bound without a check.
        stmt.bindLong(6, entity.getDjId());
        stmt.bindLong(7, entity.getEnable());
        stmt.bindLong(8, entity.getNewuntildate());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getPopular());
        stmt.bindLong(11, entity.getIsFavorite());
        stmt.bindLong(12, entity.getBpm());

        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(13, tags);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(14, thumbnail);
        }

        String backgroundImage = entity.getBackgroundImage();
        if (backgroundImage != null) {
            stmt.bindString(15, backgroundImage);
        }

        String plays = entity.getPlays();
        if (plays != null) {
            stmt.bindString(16, plays);
        }

        String favorites = entity.getFavorites();
        if (favorites != null) {
            stmt.bindString(17, favorites);
        }
        // Every one of the 18 parameters is either bound or deliberately left NULL, matching the
        // 18 columns in createTable.
        stmt.bindLong(18, entity.getFavoriteId());
    }

    /**
     * Same binding sequence as the DatabaseStatement overload, for the platform SQLiteStatement
     * type; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchResult entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String searchTerm = entity.getSearchTerm();
        if (searchTerm != null) {
            stmt.bindString(2, searchTerm);
        }

        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(3, genre);
        }

        String dj = entity.getDj();
        if (dj != null) {
            stmt.bindString(4, dj);
        }

        String djName = entity.getDjName();
        if (djName != null) {
            stmt.bindString(5, djName);
        }
        stmt.bindLong(6, entity.getDjId());
        stmt.bindLong(7, entity.getEnable());
        stmt.bindLong(8, entity.getNewuntildate());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(9, title);
        }
        stmt.bindLong(10, entity.getPopular());
        stmt.bindLong(11, entity.getIsFavorite());
        stmt.bindLong(12, entity.getBpm());

        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(13, tags);
        }

        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(14, thumbnail);
        }

        String backgroundImage = entity.getBackgroundImage();
        if (backgroundImage != null) {
            stmt.bindString(15, backgroundImage);
        }

        String plays = entity.getPlays();
        if (plays != null) {
            stmt.bindString(16, plays);
        }

        String favorites = entity.getFavorites();
        if (favorites != null) {
            stmt.bindString(17, favorites);
        }
        stmt.bindLong(18, entity.getFavoriteId());
    }

    /**
     * With no key column there is nothing to read, so every row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public SearchResult readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, which is also SearchResult's constructor parameter
        // order; offset shifts every index when the row is part of a wider result.
        SearchResult entity = new SearchResult( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchTerm
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // genre
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dj
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // djName
                cursor.getLong(offset + 5), // djId
                cursor.getInt(offset + 6), // enable
                cursor.getLong(offset + 7), // newuntildate
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // title
                cursor.getInt(offset + 9), // popular
                cursor.getInt(offset + 10), // isFavorite
                cursor.getInt(offset + 11), // bpm
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tags
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // thumbnail
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // backgroundImage
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // plays
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // favorites
                cursor.getInt(offset + 17) // favoriteId
        );
        // String columns come back as null when the column holds NULL, while INTEGER columns are
        // read directly because createTable declares them NOT NULL.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SearchResult entity, int offset) {
        // Overwrites every field of an existing instance in the same order as the constructor
        // path, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSearchTerm(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGenre(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDj(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDjName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The long columns djId and newuntildate use getLong; the other NOT NULL numbers fit in
        // int and use getInt.
        entity.setDjId(cursor.getLong(offset + 5));
        entity.setEnable(cursor.getInt(offset + 6));
        entity.setNewuntildate(cursor.getLong(offset + 7));
        entity.setTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPopular(cursor.getInt(offset + 9));
        entity.setIsFavorite(cursor.getInt(offset + 10));
        entity.setBpm(cursor.getInt(offset + 11));
        entity.setTags(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThumbnail(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBackgroundImage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPlays(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFavorites(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // favoriteId is read last, at offset plus 17, matching its bind index 18.
        entity.setFavoriteId(cursor.getInt(offset + 17));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(SearchResult entity, long rowId) {
        // The SQLite row id from the insert is ignored, since the entity has no field to receive a
        // key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(SearchResult entity) {
        // Returns null for every entity, including a null one, so no entity can be looked up or
        // tracked by key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SearchResult entity) {
        // Always false: no SearchResult is ever treated as already having a stored key.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the readEntity overload that fills an existing instance be applied
        // to SearchResult objects.
        return true;
    }
}
