/*
 * Maps Genre objects to the genres SQLite table through greenDAO. createTable and dropTable manage
 * the schema, the two bindValues methods copy an entity into an insert or update statement, and
 * the readEntity methods rebuild one from a cursor row. Parameter index, constructor argument and
 * cursor column all follow the ordinals in Properties, so the three must stay aligned when a
 * column is added. The key is the text id supplied by the caller. A cached join query also lists
 * the genres linked to one mix through the MixesGenre table.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class GenreDao extends AbstractDao<Genre, String> {

    public static final String TABLENAME = "genres";

    /**
     * Properties of entity Genre.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each entry gives ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column position readEntity adds to its offset, and the ordinal plus one
         * is the parameter index in bindValues.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Thumbnail = new Property(2, String.class, "thumbnail", false, "thumbnail");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property Enable = new Property(4, boolean.class, "enable", false, "enable");
        public final static Property ImageWideUrl = new Property(5, String.class, "imageWideUrl", false, "image_wide_url");
        public final static Property AspectRatio = new Property(6, String.class, "aspectRatio", false, "aspect_ratio");
        public final static Property Bpm = new Property(7, String.class, "bpm", false, "bpm");
        /**
         * This column name is upper-case, while the others are lower-case. SQLite matches column
         * names regardless of case, so SQL that spells it featured still finds it.
         */
        public final static Property Featured = new Property(8, boolean.class, "featured", false, "FEATURED");
        public final static Property FeaturedOrder = new Property(9, int.class, "featuredOrder", false, "featured_order");
        public final static Property Category = new Property(10, String.class, "category", false, "category");
        public final static Property WideIimage = new Property(11, String.class, "wideIimage", false, "wide_image");
        public final static Property ShowWideimage = new Property(12, String.class, "showWideimage", false, "show_wideimage");
        public final static Property PlayerImage = new Property(13, String.class, "playerImage", false, "player_image");
        public final static Property Image = new Property(14, String.class, "image", false, "image");
    }

    /**
     * Built on the first call to _queryMix_GenreList and reused afterwards. It is created while
     * the DAO's monitor is held.
     */
    private Query<Genre> mix_GenreListQuery;

    public GenreDao(DaoConfig config) {
        super(config);
    }
    
    public GenreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS "genres", which leaves an
        // existing table untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns declared here without NOT NULL are exactly the ones bindValues may leave unbound
        // and readEntity checks with isNull first. All other columns are read without a null
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"genres\" (" +
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"title\" TEXT NOT NULL ," + // 1: title
                "\"thumbnail\" TEXT NOT NULL ," + // 2: thumbnail
                "\"description\" TEXT NOT NULL ," + // 3: description
                "\"enable\" INTEGER NOT NULL ," + // 4: enable
                "\"image_wide_url\" TEXT," + // 5: imageWideUrl
                "\"aspect_ratio\" TEXT NOT NULL ," + // 6: aspectRatio
                "\"bpm\" TEXT NOT NULL ," + // 7: bpm
                "\"FEATURED\" INTEGER NOT NULL ," + // 8: featured
                "\"featured_order\" INTEGER NOT NULL ," + // 9: featuredOrder
                "\"category\" TEXT NOT NULL ," + // 10: category
                "\"wide_image\" TEXT," + // 11: wideIimage
                "\"show_wideimage\" TEXT," + // 12: showWideimage
                "\"player_image\" TEXT," + // 13: playerImage
                "\"image\" TEXT);"); // 14: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"genres\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Genre entity) {
        // Statements are reused between rows, and clearing sets every parameter to NULL. A
        // nullable field skipped below then stores NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves the key parameter NULL, which the NOT NULL primary key does not accept,
        // so the id must be set before the entity is saved.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Title, thumbnail, description, aspectRatio, bpm and category are bound without a null
        // check into NOT NULL columns, so each must hold a string when the entity is saved.
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getThumbnail());
        stmt.bindString(4, entity.getDescription());
        // Flags are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.getEnable() ? 1L: 0L);
 
        String imageWideUrl = entity.getImageWideUrl();
        if (imageWideUrl != null) {
            stmt.bindString(6, imageWideUrl);
        }
        stmt.bindString(7, entity.getAspectRatio());
        stmt.bindString(8, entity.getBpm());
        stmt.bindLong(9, entity.getFeatured() ? 1L: 0L);
        stmt.bindLong(10, entity.getFeaturedOrder());
        stmt.bindString(11, entity.getCategory());
 
        String wideIimage = entity.getWideIimage();
        if (wideIimage != null) {
            stmt.bindString(12, wideIimage);
        }
 
        String showWideimage = entity.getShowWideimage();
        if (showWideimage != null) {
            stmt.bindString(13, showWideimage);
        }
 
        String playerImage = entity.getPlayerImage();
        if (playerImage != null) {
            stmt.bindString(14, playerImage);
        }
 
        // Example: a wide genre with image "a" and imageWideUrl "b" stores "a" here, whereas
        // getImage would have returned "b".
        String image = entity.image;
        if (image != null) {
            stmt.bindString(15, image);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, used on greenDAO paths that work with the
     * platform SQLiteStatement. A change to one overload must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Genre entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindString(2, entity.getTitle());
        stmt.bindString(3, entity.getThumbnail());
        stmt.bindString(4, entity.getDescription());
        stmt.bindLong(5, entity.getEnable() ? 1L: 0L);
 
        String imageWideUrl = entity.getImageWideUrl();
        if (imageWideUrl != null) {
            stmt.bindString(6, imageWideUrl);
        }
        stmt.bindString(7, entity.getAspectRatio());
        stmt.bindString(8, entity.getBpm());
        stmt.bindLong(9, entity.getFeatured() ? 1L: 0L);
        stmt.bindLong(10, entity.getFeaturedOrder());
        stmt.bindString(11, entity.getCategory());
 
        String wideIimage = entity.getWideIimage();
        if (wideIimage != null) {
            stmt.bindString(12, wideIimage);
        }
 
        String showWideimage = entity.getShowWideimage();
        if (showWideimage != null) {
            stmt.bindString(13, showWideimage);
        }
 
        String playerImage = entity.getPlayerImage();
        if (playerImage != null) {
            stmt.bindString(14, playerImage);
        }
 
        String image = entity.image;
        if (image != null) {
            stmt.bindString(15, image);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and each read adds the
        // property ordinal to it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Genre readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, enable is read from column 7, where a stored 0 gives false and
        // any other value gives true.
        Genre entity = new Genre(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getString(offset + 1), // title
            cursor.getString(offset + 2), // thumbnail
            cursor.getString(offset + 3), // description
            cursor.getShort(offset + 4) != 0, // enable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageWideUrl
            cursor.getString(offset + 6), // aspectRatio
            cursor.getString(offset + 7), // bpm
            cursor.getShort(offset + 8) != 0, // featured
            cursor.getInt(offset + 9), // featuredOrder
            cursor.getString(offset + 10), // category
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // wideIimage
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // showWideimage
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // playerImage
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // image
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Genre entity, int offset) {
        // Refills an existing object in place, using the same column mapping as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setThumbnail(cursor.getString(offset + 2));
        entity.setDescription(cursor.getString(offset + 3));
        entity.setEnable(cursor.getShort(offset + 4) != 0);
        entity.setImageWideUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAspectRatio(cursor.getString(offset + 6));
        entity.setBpm(cursor.getString(offset + 7));
        entity.setFeatured(cursor.getShort(offset + 8) != 0);
        entity.setFeaturedOrder(cursor.getInt(offset + 9));
        entity.setCategory(cursor.getString(offset + 10));
        entity.setWideIimage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShowWideimage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPlayerImage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImage(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(Genre entity, long rowId) {
        // The key is the caller's text id, so the row id is ignored and the entity is left
        // unchanged after insert.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Genre entity) {
        // Returns null for a null entity. hasKey below calls getId directly and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Genre entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "genreList" to-many relationship of Mix. */
    public List<Genre> _queryMix_GenreList(String mixId) {
        // Only creation of the shared query runs under the lock. After that each thread works on
        // its own copy from forCurrentThread, so the lock is not held while rows load.
        synchronized (this) {
            if (mix_GenreListQuery == null) {
                QueryBuilder<Genre> queryBuilder = queryBuilder();
                // Joins MixesGenre rows whose GenreId equals this genre's primary key and keeps
                // those whose MixId matches. The mixId given while building only fixes the query's
                // shape for later calls.
                queryBuilder.join(com.elrirel.model.tables.MixesGenre.class, MixesGenreDao.Properties.GenreId)
                    .where(com.elrirel.model.tables.MixesGenreDao.Properties.MixId.eq(mixId));
                mix_GenreListQuery = queryBuilder.build();
            }
        }
        Query<Genre> query = mix_GenreListQuery.forCurrentThread();
        // Replaces the mixId captured when the query was first built. Example: the first call with
        // mix "a" builds the query; a later call with "b" sets parameter 0 to "b", so it lists b's
        // genres rather than a's.
        query.setParameter(0, mixId);
        return query.list();
    }

}
