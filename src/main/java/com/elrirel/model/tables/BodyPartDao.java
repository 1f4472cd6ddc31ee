/*
 * Maps BodyPart objects to and from the body_parts table for greenDAO's AbstractDao: column 0 is
 * the _id long key and column 1 the nullable name text. The bind methods fill insert and update
 * statements by 1-based parameter index, and the readEntity methods fill objects from a cursor at
 * a 0-based column offset. updateKeyAfterInsert copies the new row id back into the object. The
 * DAO also lists the body parts of a workout by joining through the WorkoutBodyParts link table,
 * using one shared query that is built once.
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
 * DAO for table "body_parts".
*/
public class BodyPartDao extends AbstractDao<BodyPart, Long> {

    public static final String TABLENAME = "body_parts";

    /**
     * Properties of entity BodyPart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 match the cursor offsets read in readEntity and, plus one, the bind
         * indexes; the Java id property lives in the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
    }

    /**
     * Built on the first call of _queryWorkout_BodyParts and reused afterwards, with the build
     * guarded by synchronizing on this DAO.
     */
    private Query<BodyPart> workout_BodyPartsQuery;

    public BodyPartDao(DaoConfig config) {
        super(config);
    }
    
    public BodyPartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"body_parts\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"body_parts\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BodyPart entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        // A null name is left unbound, and since clearBindings ran first the column receives NULL.
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BodyPart entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first mapped column, so it sits exactly at offset, e.g. offset 3 reads
        // cursor index 3.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BodyPart readEntity(Cursor cursor, int offset) {
        BodyPart entity = new BodyPart( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BodyPart entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BodyPart entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BodyPart entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BodyPart entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "bodyParts" to-many relationship of Workout. */
    public List<BodyPart> _queryWorkout_BodyParts(long workoutId) {
        // Only the first caller builds the query; the workoutId fixed in it then is replaced below
        // by setParameter, so later ids still apply.
        synchronized (this) {
            if (workout_BodyPartsQuery == null) {
                QueryBuilder<BodyPart> queryBuilder = queryBuilder();
                queryBuilder.join(WorkoutBodyParts.class, WorkoutBodyPartsDao.Properties.BodyPartId)
                    .where(WorkoutBodyPartsDao.Properties.WorkoutId.eq(workoutId));
                workout_BodyPartsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting parameter 0 here does not
        // disturb other threads running the same query.
        Query<BodyPart> query = workout_BodyPartsQuery.forCurrentThread();
        query.setParameter(0, workoutId);
        return query.list();
    }
}
