/*
 * Maps Move objects to rows of the moves table for greenDAO: column 0 is the primary key _id,
 * column 1 is name and column 2 is image. bindValues writes an entity into a prepared statement
 * and readEntity builds or refills one from a cursor, both in the column order of createTable and
 * Properties. _queryWorkout_Moves lists the moves of one workout by joining through the
 * WorkoutMoves link table. It builds that query once and reuses it on each call with a new
 * parameter value.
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
 * DAO for table "moves".
*/
public class MoveDao extends AbstractDao<Move, Long> {

    public static final String TABLENAME = "moves";

    /**
     * Properties of entity Move.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Image = new Property(2, String.class, "image", false, "image");
    }

    /**
     * Built by the first call of _queryWorkout_Moves and kept for the life of this DAO; its
     * creation is guarded by the monitor of this.
     */
    private Query<Move> workout_MovesQuery;

    public MoveDao(DaoConfig config) {
        super(config);
    }
    
    public MoveDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"moves\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"image\" TEXT);"); // 2: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"moves\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Move entity) {
        // Clears old values first, so a null name or image stays unbound and is stored as SQL NULL
        // rather than a value left from the previous entity.
        stmt.clearBindings();
        // Statement parameters are 1-based: 1 is _id, 2 is name and 3 is image, one above the
        // ordinals in Properties.
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Move entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
         
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor; it is 0 for a plain
        // query and larger when the row is part of a joined result.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Move readEntity(Cursor cursor, int offset) {
        Move entity = new Move( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // image
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Move entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Move entity, long rowId) {
        // Copies the row id SQLite gave the new row into the entity, so that id is its key from
        // then on.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Move entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Move entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "moves" to-many relationship of Workout. */
    public List<Move> _queryWorkout_Moves(long workoutId) {
        // Only the first caller builds the query, and the workoutId given then is just its first
        // parameter value, because each call below replaces parameter 0.
        synchronized (this) {
            if (workout_MovesQuery == null) {
                QueryBuilder<Move> queryBuilder = queryBuilder();
                queryBuilder.join(WorkoutMoves.class, WorkoutMovesDao.Properties.MoveId)
                    .where(WorkoutMovesDao.Properties.WorkoutId.eq(workoutId));
                workout_MovesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance for the calling thread, so setting its parameter
        // does not change the one another thread uses. Example: calls with 5 and then 9 share one
        // built query, and the second call returns the moves linked to workout 9.
        Query<Move> query = workout_MovesQuery.forCurrentThread();
        query.setParameter(0, workoutId);
        return query.list();
    }
}
