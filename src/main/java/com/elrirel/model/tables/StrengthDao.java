/*
 * Maps Strength objects to the SQLite table "strengths" for greenDAO. The long id column is an
 * INTEGER PRIMARY KEY and so is SQLite's row id. bindValues always binds it, and
 * updateKeyAfterInsert copies the row id that SQLite reports back onto the entity. Property
 * ordinals, the columns in createTable, bind indexes and cursor offsets share one order, so a
 * column change touches all of them. _queryWorkout_Strengths finds a workout's strengths through
 * WorkoutStrength with one cached, parameterized join query.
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
 * DAO for table "strengths".
*/
public class StrengthDao extends AbstractDao<Strength, Long> {

    public static final String TABLENAME = "strengths";

    /**
     * Properties of entity Strength.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the key column _id; readKey and readEntity read it at offset + 0 as a long.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property TrackCompleted = new Property(1, int.class, "trackCompleted", false, "track_completed");
        public final static Property Active = new Property(2, int.class, "active", false, "active");
        public final static Property Ordering = new Property(3, int.class, "ordering", false, "ordering");
        public final static Property Image = new Property(4, String.class, "image", false, "image");
        public final static Property Description = new Property(5, String.class, "description", false, "description");
        public final static Property Name = new Property(6, String.class, "name", false, "name");
    }

    /**
     * Built on the first _queryWorkout_Strengths call under synchronized (this) and reused by
     * every later call.
     */
    private Query<Strength> workout_StrengthsQuery;

    public StrengthDao(DaoConfig config) {
        super(config);
    }
    
    public StrengthDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three int fields become NOT NULL INTEGER columns; only the string columns may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"strengths\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"track_completed\" INTEGER NOT NULL ," + // 1: trackCompleted
                "\"active\" INTEGER NOT NULL ," + // 2: active
                "\"ordering\" INTEGER NOT NULL ," + // 3: ordering
                "\"image\" TEXT," + // 4: image
                "\"description\" TEXT," + // 5: description
                "\"name\" TEXT);"); // 6: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"strengths\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Strength entity) {
        // Clearing first leaves a skipped null string unbound, so it is stored as NULL rather than
        // as a value from the previous row.
        stmt.clearBindings();
        // Bound even when 0, so an unsaved Strength is inserted with id 0 instead of receiving a
        // fresh row id.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTrackCompleted());
        stmt.bindLong(3, entity.getActive());
        stmt.bindLong(4, entity.getOrdering());
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Strength entity) {
        // Same bindings as the DatabaseStatement version above, but for a raw SQLiteStatement; the
        // two must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTrackCompleted());
        stmt.bindLong(3, entity.getActive());
        stmt.bindLong(4, entity.getOrdering());
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
         
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key column as a long and boxes it to Long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Strength readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; only the text columns go through isNull,
        // while the NOT NULL ones are read directly.
        Strength entity = new Strength( //
            cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // trackCompleted
            cursor.getInt(offset + 2), // active
            cursor.getInt(offset + 3), // ordering
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Strength entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset, so nothing of its
        // old state survives.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTrackCompleted(cursor.getInt(offset + 1));
        entity.setActive(cursor.getInt(offset + 2));
        entity.setOrdering(cursor.getInt(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Strength entity, long rowId) {
        // Because _id is the row id, rowId equals the stored id: inserting id 7 reports 7 and sets
        // 7 again, so the entity matches its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Strength entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Strength entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "strengths" to-many relationship of Workout. */
    public List<Strength> _queryWorkout_Strengths(long workoutId) {
        // Only the one-time build is locked; the per-thread copy below runs without the lock.
        synchronized (this) {
            if (workout_StrengthsQuery == null) {
                QueryBuilder<Strength> queryBuilder = queryBuilder();
                // Joins each strength's _id to WorkoutStrength.strengthId and keeps join rows
                // whose workoutId matches; this workoutId only fills the placeholder on the first
                // build.
                queryBuilder.join(WorkoutStrength.class, WorkoutStrengthDao.Properties.StrengthId)
                    .where(WorkoutStrengthDao.Properties.WorkoutId.eq(workoutId));
                workout_StrengthsQuery = queryBuilder.build();
            }
        }
        // A per-thread copy, so setting parameter 0 here cannot change a query running on another
        // thread.
        Query<Strength> query = workout_StrengthsQuery.forCurrentThread();
        // Rebinds the workoutId for this call; workout 3 and then workout 8 reuse the same built
        // query with different ids.
        query.setParameter(0, workoutId);
        return query.list();
    }
}
