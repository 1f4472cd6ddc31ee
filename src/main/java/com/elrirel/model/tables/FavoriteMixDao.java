/*
 * Maps FavoriteMix objects to rows of the "favorite_mixes" SQLite table for greenDAO's
 * AbstractDao, using the mix's String id as primary key. createTable and dropTable manage the
 * schema, and Properties names all 24 columns with their ordinals. The two bindValues methods copy
 * an entity into an insert or update statement, and the two readEntity methods build or refresh an
 * entity from a cursor row. Every one of them follows the same column order, with ordinal n read
 * at cursor offset n and bound at parameter n + 1, so columns must be added or moved in all of
 * them at once.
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
 * DAO for table "favorite_mixes".
*/
public class FavoriteMixDao extends AbstractDao<FavoriteMix, String> {

    public static final String TABLENAME = "favorite_mixes";

    /**
     * Properties of entity FavoriteMix.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key; it maps field "id" onto column "_id", while most
         * other fields become snake_case columns, such as backgroundImage in "background_image".
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        /**
         * An int property backed by a NOT NULL column with no unique constraint, so rows may share
         * a favoriteId value.
         */
        public final static Property FavoriteId = new Property(1, int.class, "favoriteId", false, "favorite_id");
        public final static Property Title = new Property(2, String.class, "title", false, "title");
        public final static Property Thumbnail = new Property(3, String.class, "thumbnail", false, "thumbnail");
        public final static Property BackgroundImage = new Property(4, String.class, "backgroundImage", false, "background_image");
        public final static Property Bpm = new Property(5, int.class, "bpm", false, "bpm");
        public final static Property MinBpm = new Property(6, int.class, "minBpm", false, "min_bpm");
        public final static Property MaxBpm = new Property(7, int.class, "maxBpm", false, "max_bpm");
        /**
         * Ordinal 8 means newUntilDate is read at cursor offset 8 and bound as parameter 9.
         */
        public final static Property NewUntilDate = new Property(8, long.class, "newUntilDate", false, "new_until_date");
        public final static Property Enable = new Property(9, int.class, "enable", false, "enable");
        public final static Property DjId = new Property(10, long.class, "djId", false, "dj_id");
        public final static Property DjName = new Property(11, String.class, "djName", false, "dj_name");
        public final static Property DjThumbnail = new Property(12, String.class, "djThumbnail", false, "dj_thumbnail");
        public final static Property GenreId = new Property(13, String.class, "genreId", false, "genre_id");
        public final static Property GenreTitle = new Property(14, String.class, "genreTitle", false, "genre_title");
        public final static Property Tags = new Property(15, String.class, "tags", false, "tags");
        public final static Property Nick = new Property(16, String.class, "nick", false, "nick");
        public final static Property Url = new Property(17, String.class, "url", false, "url");
        public final static Property LocalPath = new Property(18, String.class, "localPath", false, "local_path");
        public final static Property DownloadProgress = new Property(19, int.class, "downloadProgress", false, "download_progress");
        public final static Property DownloadStatus = new Property(20, int.class, "downloadStatus", false, "download_status");
        public final static Property TimeDownloaded = new Property(21, long.class, "timeDownloaded", false, "time_downloaded");
        public final static Property Plays = new Property(22, String.class, "plays", false, "plays");
        /**
         * Favorites is the last column at ordinal 23, which makes 24 parameters in each
         * bindValues.
         */
        public final static Property Favorites = new Property(23, String.class, "favorites", false, "favorites");
    }

    /**
     * Config-only form, for when no DaoSession is passed.
     */
    public FavoriteMixDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteMixDao(DaoConfig config, DaoSession daoSession) {
        // Hands AbstractDao the DaoSession along with the config.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds the IF NOT EXISTS guard, so a repeated call leaves an existing table
        // and its rows untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key does not alias SQLite's row id, unlike the INTEGER key of
        // favorite_djs. The int and long fields get NOT NULL INTEGER columns, and the Strings get
        // nullable TEXT columns.
        db.execSQL("CREATE TABLE " + constraint + "\"favorite_mixes\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"favorite_id\" INTEGER NOT NULL ," + // 1: favoriteId
                "\"title\" TEXT," + // 2: title
                "\"thumbnail\" TEXT," + // 3: thumbnail
                "\"background_image\" TEXT," + // 4: backgroundImage
                "\"bpm\" INTEGER NOT NULL ," + // 5: bpm
                "\"min_bpm\" INTEGER NOT NULL ," + // 6: minBpm
                "\"max_bpm\" INTEGER NOT NULL ," + // 7: maxBpm
                "\"new_until_date\" INTEGER NOT NULL ," + // 8: newUntilDate
                "\"enable\" INTEGER NOT NULL ," + // 9: enable
                "\"dj_id\" INTEGER NOT NULL ," + // 10: djId
                "\"dj_name\" TEXT," + // 11: djName
                "\"dj_thumbnail\" TEXT," + // 12: djThumbnail
                "\"genre_id\" TEXT," + // 13: genreId
                "\"genre_title\" TEXT," + // 14: genreTitle
                "\"tags\" TEXT," + // 15: tags
                "\"nick\" TEXT," + // 16: nick
                "\"url\" TEXT," + // 17: url
                "\"local_path\" TEXT," + // 18: localPath
                "\"download_progress\" INTEGER NOT NULL ," + // 19: downloadProgress
                "\"download_status\" INTEGER NOT NULL ," + // 20: downloadStatus
                "\"time_downloaded\" INTEGER NOT NULL ," + // 21: timeDownloaded
                "\"plays\" TEXT," + // 22: plays
                "\"favorites\" TEXT);"); // 23: favorites
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail with an
        // SQLite error; with true the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"favorite_mixes\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteMix entity) {
        // Resetting every parameter to NULL first is what lets the null checks below skip a
        // binding. An unbound slot then stays NULL rather than holding the value from the last
        // entity that used this reused statement.
        stmt.clearBindings();
        // The id is bound with no null check, so the entity must carry a non-null id before it is
        // inserted or updated.
        stmt.bindString(1, entity.getId());
        stmt.bindLong(2, entity.getFavoriteId());
         
        String title = entity.getTitle();
        if (title != null) {
            // Parameter 3 is ordinal 2 plus one: SQL parameters count from 1, while Properties
            // ordinals and cursor offsets count from 0.
            stmt.bindString(3, title);
        }
         
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }
         
        String backgroundImage = entity.getBackgroundImage();
        if (backgroundImage != null) {
            stmt.bindString(5, backgroundImage);
        }
        // bpm through enable and djId are ints and longs bound with bindLong; ints are widened
        // without change, so 128 is stored as 128.
        stmt.bindLong(6, entity.getBpm());
        stmt.bindLong(7, entity.getMinBpm());
        stmt.bindLong(8, entity.getMaxBpm());
        stmt.bindLong(9, entity.getNewUntilDate());
        stmt.bindLong(10, entity.getEnable());
        stmt.bindLong(11, entity.getDjId());
         
        String djName = entity.getDjName();
        if (djName != null) {
            stmt.bindString(12, djName);
        }
         
        String djThumbnail = entity.getDjThumbnail();
        if (djThumbnail != null) {
            stmt.bindString(13, djThumbnail);
        }
         
        String genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindString(14, genreId);
        }
         
        String genreTitle = entity.getGenreTitle();
        if (genreTitle != null) {
            stmt.bindString(15, genreTitle);
        }
         
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(16, tags);
        }
         
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(17, nick);
        }
         
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
         
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(19, localPath);
        }
        // The download fields are bound unconditionally, so an entity that was never downloaded is
        // saved with progress 0, status 0 and time 0.
        stmt.bindLong(20, entity.getDownloadProgress());
        stmt.bindLong(21, entity.getDownloadStatus());
        stmt.bindLong(22, entity.getTimeDownloaded());
         
        String plays = entity.getPlays();
        if (plays != null) {
            stmt.bindString(23, plays);
        }
         
        String favorites = entity.getFavorites();
        if (favorites != null) {
            // Parameter 24 is the last one, matching the 24 columns of the CREATE TABLE list in
            // the same order.
            stmt.bindString(24, favorites);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteMix entity) {
        // Twin of the DatabaseStatement version above for a plain SQLiteStatement; its parameter
        // numbers must match that version one for one.
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
        stmt.bindLong(2, entity.getFavoriteId());
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
         
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }
         
        String backgroundImage = entity.getBackgroundImage();
        if (backgroundImage != null) {
            stmt.bindString(5, backgroundImage);
        }
        stmt.bindLong(6, entity.getBpm());
        stmt.bindLong(7, entity.getMinBpm());
        stmt.bindLong(8, entity.getMaxBpm());
        stmt.bindLong(9, entity.getNewUntilDate());
        stmt.bindLong(10, entity.getEnable());
        stmt.bindLong(11, entity.getDjId());
         
        String djName = entity.getDjName();
        if (djName != null) {
            stmt.bindString(12, djName);
        }
         
        String djThumbnail = entity.getDjThumbnail();
        if (djThumbnail != null) {
            stmt.bindString(13, djThumbnail);
        }
         
        String genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindString(14, genreId);
        }
         
        String genreTitle = entity.getGenreTitle();
        if (genreTitle != null) {
            stmt.bindString(15, genreTitle);
        }
         
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(16, tags);
        }
         
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(17, nick);
        }
         
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(18, url);
        }
         
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(19, localPath);
        }
        stmt.bindLong(20, entity.getDownloadProgress());
        stmt.bindLong(21, entity.getDownloadStatus());
        stmt.bindLong(22, entity.getTimeDownloaded());
         
        String plays = entity.getPlays();
        if (plays != null) {
            stmt.bindString(23, plays);
        }
         
        String favorites = entity.getFavorites();
        if (favorites != null) {
            stmt.bindString(24, favorites);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the String key from the first column of this entity's block; offset shifts all
        // reads when the cursor row holds other columns before them.
        return cursor.getString(offset + 0);
    }    

    @Override
    public FavoriteMix readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns go through isNull so they come back as null fields. NOT NULL
        // INTEGER columns are read with getInt or getLong, following each field's Java type.
        FavoriteMix entity = new FavoriteMix( //
            cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // favoriteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // backgroundImage
            cursor.getInt(offset + 5), // bpm
            cursor.getInt(offset + 6), // minBpm
            cursor.getInt(offset + 7), // maxBpm
            cursor.getLong(offset + 8), // newUntilDate
            cursor.getInt(offset + 9), // enable
            cursor.getLong(offset + 10), // djId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // djName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // djThumbnail
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // genreId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // genreTitle
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tags
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // nick
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // url
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // localPath
            cursor.getInt(offset + 19), // downloadProgress
            cursor.getInt(offset + 20), // downloadStatus
            cursor.getLong(offset + 21), // timeDownloaded
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // plays
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // favorites
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FavoriteMix entity, int offset) {
        // Overwrites every field of an existing instance, key included, with the same offsets as
        // the constructing readEntity; a change in one must be copied to the other.
        entity.setId(cursor.getString(offset + 0));
        entity.setFavoriteId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBackgroundImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBpm(cursor.getInt(offset + 5));
        entity.setMinBpm(cursor.getInt(offset + 6));
        entity.setMaxBpm(cursor.getInt(offset + 7));
        entity.setNewUntilDate(cursor.getLong(offset + 8));
        entity.setEnable(cursor.getInt(offset + 9));
        entity.setDjId(cursor.getLong(offset + 10));
        entity.setDjName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDjThumbnail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGenreId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setGenreTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTags(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNick(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLocalPath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDownloadProgress(cursor.getInt(offset + 19));
        entity.setDownloadStatus(cursor.getInt(offset + 20));
        entity.setTimeDownloaded(cursor.getLong(offset + 21));
        entity.setPlays(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // Last field, at offset 23, matching the ordinal of Favorites.
        entity.setFavorites(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FavoriteMix entity, long rowId) {
        // The table's key is the text id, not SQLite's row id, so rowId is ignored and the
        // entity's own id is returned as its key.
        return entity.getId();
    }
    
    @Override
    public String getKey(FavoriteMix entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteMix entity) {
        // Unlike getKey, this dereferences entity, so entity must be non-null. A mix whose id is
        // still null counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
