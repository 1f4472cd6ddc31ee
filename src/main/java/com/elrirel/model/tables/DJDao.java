/*
 * Maps the DJ entity to the SQLite table "dj" for greenDAO. Properties gives each column an
 * ordinal and a name, and createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity into a statement, and the readEntity methods build or refill an entity
 * from a cursor row. All of these use one column order, so a Property ordinal, a bind index minus
 * one and a cursor offset name the same column. The key is a caller-supplied text id, and a
 * session given to the constructor is passed to each entity the DAO attaches.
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
 * DAO for table "dj".
*/
public class DJDao extends AbstractDao<DJ, String> {

    /**
     * Table name for outside use; createTable and dropTable spell "dj" out in their SQL rather
     * than reading this constant.
     */
    public static final String TABLENAME = "dj";

    /**
     * Properties of entity DJ.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column's ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal must match the column's position in createTable and its cursor
         * offset in readEntity. Only Id is flagged as primary key, with field "id" stored in
         * column "_id".
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Title = new Property(2, String.class, "title", false, "title");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property Thumbnail = new Property(4, String.class, "thumbnail", false, "thumbnail");
        public final static Property Image = new Property(5, String.class, "image", false, "image");
        public final static Property Trainer = new Property(6, String.class, "trainer", false, "trainer");
        public final static Property Tags = new Property(7, String.class, "tags", false, "tags");
        public final static Property Plays = new Property(8, String.class, "plays", false, "plays");
        public final static Property Twitter = new Property(9, String.class, "twitter", false, "twitter");
        public final static Property Instagram = new Property(10, String.class, "instagram", false, "instagram");
        public final static Property Genre = new Property(11, String.class, "genre", false, "genre");
        /**
         * order is an SQL keyword; createTable quotes every column name, which lets it serve as a
         * column here.
         */
        public final static Property Order = new Property(12, int.class, "order", false, "order");
        public final static Property SortName = new Property(13, String.class, "sortName", false, "sort_name");
        public final static Property MixesDownloaded = new Property(14, int.class, "mixesDownloaded", false, "mixes_downloaded");
        /**
         * Stored as INTEGER: bindValues writes 1 for true and 0 for false, and readEntity reads
         * any nonzero value as true.
         */
        public final static Property Enable = new Property(15, boolean.class, "enable", false, "enable");
    }

    /**
     * Session from the two-argument constructor; it stays null with the one-argument constructor,
     * and attachEntity passes it on either way.
     */
    private DaoSession daoSession;

    /**
     * Query template for _queryDjGenre_DjList, built on the first call under the DAO's lock and
     * reused afterwards.
     */
    private Query<DJ> djGenre_DjListQuery;

    public DJDao(DaoConfig config) {
        super(config);
    }
    
    public DJDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "dj" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the ordinals used everywhere else. The text _id is the NOT NULL
        // primary key, and order, mixes_downloaded and enable are NOT NULL because they come from
        // primitive fields that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"dj\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"title\" TEXT," + // 2: title
                "\"description\" TEXT," + // 3: description
                "\"thumbnail\" TEXT," + // 4: thumbnail
                "\"image\" TEXT," + // 5: image
                "\"trainer\" TEXT," + // 6: trainer
                "\"tags\" TEXT," + // 7: tags
                "\"plays\" TEXT," + // 8: plays
                "\"twitter\" TEXT," + // 9: twitter
                "\"instagram\" TEXT," + // 10: instagram
                "\"genre\" TEXT," + // 11: genre
                "\"order\" INTEGER NOT NULL ," + // 12: order
                "\"sort_name\" TEXT," + // 13: sortName
                "\"mixes_downloaded\" INTEGER NOT NULL ," + // 14: mixesDownloaded
                "\"enable\" INTEGER NOT NULL );"); // 15: enable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dj\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement and must stay identical to the SQLiteStatement overload
     * below. Bind indexes are 1-based, one above the Property ordinal: genre, ordinal 11, binds at
     * 12.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DJ entity) {
        // Clearing first resets every parameter to NULL. A null string field is then left unbound
        // and stored as NULL, instead of keeping whatever was bound for the previous entity when
        // the statement is reused.
        stmt.clearBindings();
        // The id is bound with no null check, unlike the other strings, so the entity must carry
        // an id before insert or update; the column rejects NULL as well.
        stmt.bindString(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
         
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
         
        String trainer = entity.getTrainer();
        if (trainer != null) {
            stmt.bindString(7, trainer);
        }
         
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(8, tags);
        }
         
        String plays = entity.getPlays();
        if (plays != null) {
            stmt.bindString(9, plays);
        }
         
        String twitter = entity.getTwitter();
        if (twitter != null) {
            stmt.bindString(10, twitter);
        }
         
        String instagram = entity.getInstagram();
        if (instagram != null) {
            stmt.bindString(11, instagram);
        }
         
        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(12, genre);
        }
        stmt.bindLong(13, entity.getOrder());
         
        String sortName = entity.getSortName();
        if (sortName != null) {
            stmt.bindString(14, sortName);
        }
        stmt.bindLong(15, entity.getMixesDownloaded());
        stmt.bindLong(16, entity.getEnable() ? 1L: 0L);
    }

    /**
     * Same bindings on Android's own SQLiteStatement; a column added to one overload needs the
     * same index in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DJ entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
         
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
         
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
         
        String trainer = entity.getTrainer();
        if (trainer != null) {
            stmt.bindString(7, trainer);
        }
         
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(8, tags);
        }
         
        String plays = entity.getPlays();
        if (plays != null) {
            stmt.bindString(9, plays);
        }
         
        String twitter = entity.getTwitter();
        if (twitter != null) {
            stmt.bindString(10, twitter);
        }
         
        String instagram = entity.getInstagram();
        if (instagram != null) {
            stmt.bindString(11, instagram);
        }
         
        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(12, genre);
        }
        stmt.bindLong(13, entity.getOrder());
         
        String sortName = entity.getSortName();
        if (sortName != null) {
            stmt.bindString(14, sortName);
        }
        stmt.bindLong(15, entity.getMixesDownloaded());
        stmt.bindLong(16, entity.getEnable() ? 1L: 0L);
    }

    /**
     * Lets the base class run its attach step, then gives the entity this DAO's session, which is
     * null with the one-argument constructor.
     */
    @Override
    protected final void attachEntity(DJ entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the text in the first DJ column; offset is where DJ's columns begin in the
     * cursor, nonzero when other columns come first.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }    

    /**
     * Builds a new DJ, passing columns to the constructor in ordinal order. Nullable text columns
     * are checked with isNull so SQL NULL becomes Java null. id, order, mixes_downloaded and
     * enable are read directly because their columns are NOT NULL.
     */
    @Override
    public DJ readEntity(Cursor cursor, int offset) {
        DJ entity = new DJ( //
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnail
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // trainer
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tags
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // plays
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // twitter
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // instagram
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // genre
            cursor.getInt(offset + 12), // order
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sortName
            cursor.getInt(offset + 14), // mixesDownloaded
            cursor.getShort(offset + 15) != 0 // enable
        );
        return entity;
    }
     
    /**
     * Refills an existing DJ in place with the same mapping as the constructor form above,
     * overwriting every field including the id.
     */
    @Override
    public void readEntity(Cursor cursor, DJ entity, int offset) {
        entity.setId(cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumbnail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTrainer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTags(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlays(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTwitter(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInstagram(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGenre(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrder(cursor.getInt(offset + 12));
        entity.setSortName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMixesDownloaded(cursor.getInt(offset + 14));
        entity.setEnable(cursor.getShort(offset + 15) != 0);
     }
    
    /**
     * The key is the caller's text id, so the new row's SQLite rowid is ignored and the entity's
     * own id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(DJ entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(DJ entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A DJ counts as keyed only when its id is non-null. Unlike getKey, this needs a non-null
     * entity.
     */
    @Override
    public boolean hasKey(DJ entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "djList" to-many relationship of DjGenre. */
    public List<DJ> _queryDjGenre_DjList(String djId) {
        // Building under the DAO's monitor makes concurrent first callers share one template
        // instead of each assigning the field.
        synchronized (this) {
            if (djGenre_DjListQuery == null) {
                QueryBuilder<DJ> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is set on every call. The
                // condition compares against the DJ's own primary key, so the result holds at most
                // one DJ: the one whose _id equals djId.
                queryBuilder.where(Properties.Id.eq(null));
                djGenre_DjListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the template, so setting the
        // parameter here does not disturb the query on another thread.
        Query<DJ> query = djGenre_DjListQuery.forCurrentThread();
        query.setParameter(0, djId);
        return query.list();
    }
}
