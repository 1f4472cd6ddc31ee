/*
 * Maps Coach objects to the eleven-column coaches table, from the _id key at index 0 to the cardio
 * flag at index 10. One bindValues overload takes greenDAO's DatabaseStatement and the other the
 * Android SQLiteStatement; both write fields into 1-based statement parameters. The two readEntity
 * methods read them back from 0-based cursor columns shifted by an offset. The property ordinals,
 * the CREATE TABLE column order, the bind indexes and the cursor indexes must therefore change
 * together. Unlike the body part and category DAOs, it resolves no relation.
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
 * DAO for table "coaches".
*/
public class CoachDao extends AbstractDao<Coach, Long> {

    public static final String TABLENAME = "coaches";

    /**
     * Properties of entity Coach.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the column position, e.g. Cardio has ordinal 10, is read at offset + 10 and
         * is bound as parameter 11. The last argument is the SQL column name, which differs from
         * the Java name only for _id and background_image.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * The column name order is an SQL keyword, so createTable wraps it in double quotes like
         * every other column name.
         */
        public final static Property Order = new Property(1, int.class, "order", false, "order");
        public final static Property Quote = new Property(2, String.class, "quote", false, "quote");
        public final static Property Location = new Property(3, String.class, "location", false, "location");
        public final static Property BackgroundImage = new Property(4, String.class, "backgroundImage", false, "background_image");
        public final static Property Instagram = new Property(5, String.class, "instagram", false, "instagram");
        public final static Property Active = new Property(6, String.class, "active", false, "active");
        public final static Property Image = new Property(7, String.class, "image", false, "image");
        public final static Property Description = new Property(8, String.class, "description", false, "description");
        public final static Property Name = new Property(9, String.class, "name", false, "name");
        public final static Property Cardio = new Property(10, boolean.class, "cardio", false, "cardio");
    }

    public CoachDao(DaoConfig config) {
        super(config);
    }
    
    public CoachDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only order and cardio, besides _id, are NOT NULL, matching the primitive fields that
        // always hold a value; the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"coaches\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"order\" INTEGER NOT NULL ," + // 1: order
                "\"quote\" TEXT," + // 2: quote
                "\"location\" TEXT," + // 3: location
                "\"background_image\" TEXT," + // 4: backgroundImage
                "\"instagram\" TEXT," + // 5: instagram
                "\"active\" TEXT," + // 6: active
                "\"image\" TEXT," + // 7: image
                "\"description\" TEXT," + // 8: description
                "\"name\" TEXT," + // 9: name
                "\"cardio\" INTEGER NOT NULL );"); // 10: cardio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"coaches\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Coach entity) {
        // Clearing first matters because null text fields are skipped below; without it, a reused
        // statement would keep the previous coach's value in that slot.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        // order is bound even when 0, matching its NOT NULL column.
        stmt.bindLong(2, entity.getOrder());
         
        String quote = entity.getQuote();
        if (quote != null) {
            stmt.bindString(3, quote);
        }
         
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, location);
        }
         
        String backgroundImage = entity.getBackgroundImage();
        if (backgroundImage != null) {
            stmt.bindString(5, backgroundImage);
        }
         
        String instagram = entity.getInstagram();
        if (instagram != null) {
            stmt.bindString(6, instagram);
        }
         
        String active = entity.getActive();
        if (active != null) {
            stmt.bindString(7, active);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
        // cardio is stored as 1 for true and 0 for false in its INTEGER column.
        stmt.bindLong(11, entity.getCardio() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Coach entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for the raw Android
        // statement type; keep both in step when a column changes.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getOrder());
         
        String quote = entity.getQuote();
        if (quote != null) {
            stmt.bindString(3, quote);
        }
         
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, location);
        }
         
        String backgroundImage = entity.getBackgroundImage();
        if (backgroundImage != null) {
            stmt.bindString(5, backgroundImage);
        }
         
        String instagram = entity.getInstagram();
        if (instagram != null) {
            stmt.bindString(6, instagram);
        }
         
        String active = entity.getActive();
        if (active != null) {
            stmt.bindString(7, active);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(9, description);
        }
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(10, name);
        }
        stmt.bindLong(11, entity.getCardio() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, e.g. with offset 2 the _id is taken from cursor index 2.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Coach readEntity(Cursor cursor, int offset) {
        // Each nullable text column is checked with isNull before getString. cardio is read with
        // getShort, so any nonzero stored value, not only 1, gives true.
        Coach entity = new Coach( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // order
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // quote
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // location
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // backgroundImage
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // instagram
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // active
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // image
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // description
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // name
            cursor.getShort(offset + 10) != 0 // cardio
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Coach entity, int offset) {
        // Refills an existing Coach in place, column by column, with the same null and cardio
        // handling as the readEntity that constructs a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setOrder(cursor.getInt(offset + 1));
        entity.setQuote(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLocation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBackgroundImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInstagram(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActive(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCardio(cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Coach entity, long rowId) {
        // After an insert, the SQLite row id replaces the coach's id so the object and its row
        // agree; because _id is an INTEGER PRIMARY KEY bound explicitly, this is the id that was
        // bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Coach entity) {
        // A null coach gives a null key; any other coach yields its boxed primitive id, which is 0
        // if it was never set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Coach entity) {
        // Since the id is a primitive, every coach has a key, and this method throws
        // UnsupportedOperationException whenever called.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
