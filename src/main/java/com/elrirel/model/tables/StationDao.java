/*
 * Maps Station objects to rows of the SQLite table "stations" for greenDAO, and back again. One
 * column order is shared by the Properties ordinals, the columns in createTable, the 1-based bind
 * indexes in both bindValues methods and the cursor offsets in both readEntity methods. A column
 * that is added or moved must therefore change all of them together. String columns may be NULL,
 * while booleans and ints are NOT NULL, with booleans stored as 1 or 0. The key is the entity's
 * text id, not a row id assigned by SQLite, and _queryMix_StationList caches one join query
 * through MixesStation and reuses it for every mix id.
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

/** 
 * DAO for table "stations".
*/
public class StationDao extends AbstractDao<Station, String> {

    /**
     * Table name; createTable and dropTable spell out the same literal.
     */
    public static final String TABLENAME = "stations";

    /**
     * Properties of entity Station.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as the primary key and stored in column _id; readKey reads it at
         * offset + 0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Description = new Property(2, String.class, "description", false, "description");
        public final static Property Thumbnail = new Property(3, String.class, "thumbnail", false, "thumbnail");
        /**
         * Boolean properties are stored as INTEGER 1 or 0; see bindValues and readEntity for the
         * conversion in each direction.
         */
        public final static Property IsFavorite = new Property(4, boolean.class, "isFavorite", false, "is_favorite");
        public final static Property Enable = new Property(5, boolean.class, "enable", false, "enable");
        public final static Property ImageWideUrl = new Property(6, String.class, "imageWideUrl", false, "image_wide_url");
        public final static Property AspectRatio = new Property(7, String.class, "aspectRatio", false, "aspect_ratio");
        public final static Property Bpm = new Property(8, String.class, "bpm", false, "bpm");
        public final static Property Featured = new Property(9, boolean.class, "featured", false, "featured");
        /**
         * Ordinal 10 is bound at index 11 and read at offset + 10; every property keeps this
         * relation of ordinal, index minus one and offset.
         */
        public final static Property FeaturedOrder = new Property(10, int.class, "featuredOrder", false, "featured_order");
        public final static Property Category = new Property(11, String.class, "category", false, "category");
        public final static Property Image = new Property(12, String.class, "image", false, "image");
        public final static Property PlayerImage = new Property(13, String.class, "playerImage", false, "player_image");
        public final static Property Ordering = new Property(14, int.class, "ordering", false, "ordering");
    }

    /**
     * Built once by _queryMix_StationList and then shared by all threads; synchronized (this)
     * guards its creation so two callers never build it twice.
     */
    private Query<Station> mix_StationListQuery;

    public StationDao(DaoConfig config) {
        super(config);
    }
    
    public StationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "stations" and
        // does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT; _id is TEXT,
        // so the key is separate from SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"stations\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"description\" TEXT," + // 2: description
                "\"thumbnail\" TEXT," + // 3: thumbnail
                "\"is_favorite\" INTEGER NOT NULL ," + // 4: isFavorite
                "\"enable\" INTEGER NOT NULL ," + // 5: enable
                "\"image_wide_url\" TEXT," + // 6: imageWideUrl
                "\"aspect_ratio\" TEXT," + // 7: aspectRatio
                "\"bpm\" TEXT," + // 8: bpm
                "\"featured\" INTEGER NOT NULL ," + // 9: featured
                "\"featured_order\" INTEGER NOT NULL ," + // 10: featuredOrder
                "\"category\" TEXT," + // 11: category
                "\"image\" TEXT," + // 12: image
                "\"player_image\" TEXT," + // 13: playerImage
                "\"ordering\" INTEGER NOT NULL );"); // 14: ordering
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"stations\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Station entity) {
        // Clearing first matters because null strings are skipped below: a slot left unbound is
        // NULL, so a value from the previous row bound to this reused statement cannot carry over.
        stmt.clearBindings();
        // The id is bound without a null check, so it must be set before insert; the column is NOT
        // NULL.
        stmt.bindString(1, entity.getId());
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
         
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }
        // true becomes 1 and false becomes 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(5, entity.getIsFavorite() ? 1L: 0L);
        stmt.bindLong(6, entity.getEnable() ? 1L: 0L);
         
        String imageWideUrl = entity.getImageWideUrl();
        if (imageWideUrl != null) {
            stmt.bindString(7, imageWideUrl);
        }
         
        String aspectRatio = entity.getAspectRatio();
        if (aspectRatio != null) {
            stmt.bindString(8, aspectRatio);
        }
         
        String bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindString(9, bpm);
        }
        stmt.bindLong(10, entity.getFeatured() ? 1L: 0L);
        stmt.bindLong(11, entity.getFeaturedOrder());
         
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(12, category);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(13, image);
        }
         
        String playerImage = entity.getPlayerImage();
        if (playerImage != null) {
            stmt.bindString(14, playerImage);
        }
        // Index 15, the last of the fifteen placeholders, matching column 14, ordering.
        stmt.bindLong(15, entity.getOrdering());
    }

    /**
     * Same bindings as the DatabaseStatement variant, but for a raw platform SQLiteStatement; the
     * two methods must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Station entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
         
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(4, thumbnail);
        }
        stmt.bindLong(5, entity.getIsFavorite() ? 1L: 0L);
        stmt.bindLong(6, entity.getEnable() ? 1L: 0L);
         
        String imageWideUrl = entity.getImageWideUrl();
        if (imageWideUrl != null) {
            stmt.bindString(7, imageWideUrl);
        }
         
        String aspectRatio = entity.getAspectRatio();
        if (aspectRatio != null) {
            stmt.bindString(8, aspectRatio);
        }
         
        String bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindString(9, bpm);
        }
        stmt.bindLong(10, entity.getFeatured() ? 1L: 0L);
        stmt.bindLong(11, entity.getFeaturedOrder());
         
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(12, category);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(13, image);
        }
         
        String playerImage = entity.getPlayerImage();
        if (playerImage != null) {
            stmt.bindString(14, playerImage);
        }
        stmt.bindLong(15, entity.getOrdering());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text id in the first of this entity's columns, which begin at offset in
        // the cursor.
        return cursor.getString(offset + 0);
    }    

    @Override
    public Station readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; nullable text columns are checked with isNull
        // so NULL becomes null, while NOT NULL columns are read directly.
        Station entity = new Station( //
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnail
            cursor.getShort(offset + 4) != 0, // isFavorite
            cursor.getShort(offset + 5) != 0, // enable
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageWideUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // aspectRatio
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bpm
            cursor.getShort(offset + 9) != 0, // featured
            cursor.getInt(offset + 10), // featuredOrder
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // category
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // image
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // playerImage
            cursor.getInt(offset + 14) // ordering
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Station entity, int offset) {
        // Refills an existing Station in place from the same columns, so the instance keeps its
        // identity while every field is overwritten.
        entity.setId(cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsFavorite(cursor.getShort(offset + 4) != 0);
        entity.setEnable(cursor.getShort(offset + 5) != 0);
        entity.setImageWideUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAspectRatio(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBpm(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFeatured(cursor.getShort(offset + 9) != 0);
        entity.setFeaturedOrder(cursor.getInt(offset + 10));
        entity.setCategory(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPlayerImage(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrdering(cursor.getInt(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Station entity, long rowId) {
        // The rowId reported by SQLite is ignored, because the key is the text id already on the
        // entity; nothing on the entity changes after insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(Station entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Station entity) {
        // A station counts as keyed once its id is non-null; an empty string still counts.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "stationList" to-many relationship of Mix. */
    public List<Station> _queryMix_StationList(String mixId) {
        // Only building the shared query is locked; running it uses a per-thread copy, so the lock
        // is not held during the database read.
        synchronized (this) {
            if (mix_StationListQuery == null) {
                QueryBuilder<Station> queryBuilder = queryBuilder();
                // Joins each station's _id to MixesStation.stationId and keeps join rows whose
                // mixId matches; the mixId given here only fills the placeholder on the first
                // build.
                queryBuilder.join(MixesStation.class, MixesStationDao.Properties.StationId)
                    .where(MixesStationDao.Properties.MixId.eq(mixId));
                mix_StationListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's instance of the query, so setting its parameter
        // does not disturb other threads running the same query.
        Query<Station> query = mix_StationListQuery.forCurrentThread();
        // Parameter 0 is the mixId placeholder from the where clause; calling with mix "a" and
        // then mix "b" returns each mix's stations from the same built query.
        query.setParameter(0, mixId);
        return query.list();
    }
}
