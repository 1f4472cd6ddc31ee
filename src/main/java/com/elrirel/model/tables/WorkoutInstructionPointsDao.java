/*
 * Maps WorkoutInstructionPoints to the workout_instruction_points table on top of AbstractDao.
 * bindValues writes the seven fields to statement parameters 1 to 7, and readEntity reads them
 * back from cursor columns offset to offset plus 6. The key is a primitive long, so it is always
 * bound and read without a NULL check. _queryWorkout_IPoints builds one shared query the first
 * time it is needed. It then runs a per-thread copy of that query to list the points of a single
 * workout in start-time order.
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
 * DAO for table "workout_instruction_points".
*/
public class WorkoutInstructionPointsDao extends AbstractDao<WorkoutInstructionPoints, Long> {

    public static final String TABLENAME = "workout_instruction_points";

    /**
     * Properties of entity WorkoutInstructionPoints.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Declared as long.class, so the key is never null on the Java side and every insert binds
         * whatever id the object holds.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property WorkoutId = new Property(1, long.class, "workoutId", false, "workout_id");
        public final static Property StoredFilename = new Property(2, String.class, "storedFilename", false, "stored_filename");
        public final static Property StartTime = new Property(3, int.class, "startTime", false, "start_time");
        public final static Property Volume = new Property(4, int.class, "volume", false, "volume");
        public final static Property Name = new Property(5, String.class, "name", false, "name");
        public final static Property Duration = new Property(6, int.class, "duration", false, "duration");
    }

    /**
     * Built once while holding this DAO's monitor and shared afterwards; each call works on its
     * own per-thread copy.
     */
    private Query<WorkoutInstructionPoints> workout_IPointsQuery;

    public WorkoutInstructionPointsDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutInstructionPointsDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class and is not kept in a field here.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an explicit INTEGER PRIMARY KEY without AUTOINCREMENT, and stored_filename and
        // name are the only nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"workout_instruction_points\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"workout_id\" INTEGER NOT NULL ," + // 1: workoutId
                "\"stored_filename\" TEXT," + // 2: storedFilename
                "\"start_time\" INTEGER NOT NULL ," + // 3: startTime
                "\"volume\" INTEGER NOT NULL ," + // 4: volume
                "\"name\" TEXT," + // 5: name
                "\"duration\" INTEGER NOT NULL );"); // 6: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_instruction_points\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutInstructionPoints entity) {
        stmt.clearBindings();
        // The id is bound on every insert, so callers must give each row a distinct id before
        // inserting; a repeated id clashes on the primary key.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getWorkoutId());
         
        String storedFilename = entity.getStoredFilename();
        // A null string leaves parameter 3 unbound, so NULL is stored; parameter 6 for name works
        // the same way.
        if (storedFilename != null) {
            stmt.bindString(3, storedFilename);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getVolume());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutInstructionPoints entity) {
        // Same binding for the platform statement type; both overloads must stay in step with the
        // column order.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getWorkoutId());
         
        String storedFilename = entity.getStoredFilename();
        if (storedFilename != null) {
            stmt.bindString(3, storedFilename);
        }
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getVolume());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No NULL check, since the primary-key column is read straight as a long and boxed.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WorkoutInstructionPoints readEntity(Cursor cursor, int offset) {
        // Column offset plus 3 is start_time and offset plus 6 is duration, matching the
        // Properties ordinals.
        WorkoutInstructionPoints entity = new WorkoutInstructionPoints( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // workoutId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // storedFilename
            cursor.getInt(offset + 3), // startTime
            cursor.getInt(offset + 4), // volume
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.getInt(offset + 6) // duration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutInstructionPoints entity, int offset) {
        // Refills an existing object in place from the same column layout.
        entity.setId(cursor.getLong(offset + 0));
        entity.setWorkoutId(cursor.getLong(offset + 1));
        entity.setStoredFilename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.getInt(offset + 3));
        entity.setVolume(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WorkoutInstructionPoints entity, long rowId) {
        // Copies SQLite's row id into the entity; for an INTEGER PRIMARY KEY column that is the id
        // value itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WorkoutInstructionPoints entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WorkoutInstructionPoints entity) {
        // Always throws, since a primitive key has no null state to test, so code must not rely on
        // hasKey for these entities.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "iPoints" to-many relationship of Workout. */
    public List<WorkoutInstructionPoints> _queryWorkout_IPoints(long workoutId) {
        // Only building the query is synchronized, so two threads cannot both build it; running it
        // happens outside the lock.
        synchronized (this) {
            if (workout_IPointsQuery == null) {
                QueryBuilder<WorkoutInstructionPoints> queryBuilder = queryBuilder();
                // eq(null) sets up placeholder parameter 0, which each call fills with
                // setParameter.
                queryBuilder.where(Properties.WorkoutId.eq(null));
                // Ascending start_time returns the earliest point first; T is the alias
                // queryBuilder gives this table.
                queryBuilder.orderRaw("T.\"start_time\" ASC");
                workout_IPointsQuery = queryBuilder.build();
            }
        }
        // The per-thread instance lets this thread set its parameter without disturbing calls
        // running on other threads.
        Query<WorkoutInstructionPoints> query = workout_IPointsQuery.forCurrentThread();
        query.setParameter(0, workoutId);
        // For example, points at 30, 0 and 90 come back as 0, 30, 90; a workout with no points
        // gives an empty list.
        return query.list();
    }
}
