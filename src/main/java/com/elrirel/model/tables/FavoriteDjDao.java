/*
 * Maps FavoriteDj objects to rows of the "favorite_djs" SQLite table for greenDAO's AbstractDao,
 * keyed by a long id. createTable and dropTable manage the schema, and the Properties constants
 * name each column with its ordinal. The two bindValues methods write an entity's fields into a
 * prepared statement, and the two readEntity methods rebuild or refresh an entity from a cursor
 * row. All of them rely on one column order: ordinal n in Properties is cursor offset n and
 * statement parameter n + 1, so a new column has to be added in the same place in each of them.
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
 * DAO for table "favorite_djs".
*/
public class FavoriteDjDao extends AbstractDao<FavoriteDj, Long> {

    public static final String TABLENAME = "favorite_djs";

    /**
     * Properties of entity FavoriteDj.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; GenreId, for example, is ordinal 6 and lives in column "genre_id".
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Position = new Property(1, long.class, "position", false, "position");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property Thumbnail = new Property(4, String.class, "thumbnail", false, "thumbnail");
        public final static Property Enable = new Property(5, int.class, "enable", false, "enable");
        public final static Property GenreId = new Property(6, String.class, "genreId", false, "genre_id");
        public final static Property Genre = new Property(7, String.class, "genre", false, "genre");
    }

    public FavoriteDjDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteDjDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primitive fields (id, position, enable) get NOT NULL INTEGER columns, while the
        // String fields get nullable TEXT columns that the bind and read methods treat as possibly
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"favorite_djs\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"position\" INTEGER NOT NULL ," + // 1: position
                "\"name\" TEXT," + // 2: name
                "\"description\" TEXT," + // 3: description
                "\"thumbnail\" TEXT," + // 4: thumbnail
                "\"enable\" INTEGER NOT NULL ," + // 5: enable
                "\"genre_id\" TEXT," + // 6: genreId
                "\"genre\" TEXT);"); // 7: genre
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"favorite_djs\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteDj entity) {
        // The statement is reused, and a null string below is simply not bound; clearing first
        // makes that unbound parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPosition());
         
        String name = entity.getName();
        if (name != null) {
            // SQL parameter indexes start at 1, so name, which is ordinal 2, binds at 3.
            stmt.bindString(3, name);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
         
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
        stmt.bindLong(6, entity.getEnable());
         
        String genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindString(7, genreId);
        }
         
        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(8, genre);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteDj entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPosition());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
         
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
        stmt.bindLong(6, entity.getEnable());
         
        String genreId = entity.getGenreId();
        if (genreId != null) {
            stmt.bindString(7, genreId);
        }
         
        String genre = entity.getGenre();
        if (genre != null) {
            stmt.bindString(8, genre);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row; offset is where that
        // block starts when the cursor holds other columns before it.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public FavoriteDj readEntity(Cursor cursor, int offset) {
        // Each TEXT column goes through isNull so a NULL value becomes a null field, while the NOT
        // NULL numeric columns are read directly.
        FavoriteDj entity = new FavoriteDj( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // position
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbnail
            cursor.getInt(offset + 5), // enable
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // genreId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // genre
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FavoriteDj entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructing
        // readEntity above; a change to one must be copied to the other.
        entity.setId(cursor.getLong(offset + 0));
        entity.setPosition(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumbnail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnable(cursor.getInt(offset + 5));
        entity.setGenreId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGenre(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FavoriteDj entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY, SQLite uses it as the row id, so rowId equals
        // the stored key. Writing it back and returning it keeps the entity and greenDAO's key the
        // same.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FavoriteDj entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteDj entity) {
        // Every call throws. With a primitive long id the entity has no unset key state to report.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
