/*
 * Maps Segment to the segments table through greenDAO and loads the segments of a workout.
 * bindValues writes the thirteen fields into statement parameters 1 to 13, and readKey and
 * readEntity read them back from cursor columns at the same positions; the Properties ordinals and
 * the createTable column order must agree with both. _queryWorkout_SegmentList joins through the
 * WorkoutSegments link table to list a workout's segments in start time order, building its query
 * once and then reusing it for every workout. The id is a primitive long, so each row's key is
 * whatever the entity carries.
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
 * DAO for table "segments".
*/
public class SegmentDao extends AbstractDao<Segment, Long> {

    public static final String TABLENAME = "segments";

    /**
     * Properties of entity Segment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor offset that readEntity uses for that column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Ordering = new Property(2, int.class, "ordering", false, "ordering");
        public final static Property StartTime = new Property(3, int.class, "startTime", false, "start_time");
        public final static Property EndTime = new Property(4, int.class, "endTime", false, "end_time");
        public final static Property Duration = new Property(5, int.class, "duration", false, "duration");
        public final static Property Color = new Property(6, String.class, "color", false, "color");
        public final static Property IconImageSmall = new Property(7, String.class, "iconImageSmall", false, "icon_image_small");
        public final static Property IconImage = new Property(8, String.class, "iconImage", false, "icon_image");
        public final static Property HeartrateMin = new Property(9, String.class, "heartrateMin", false, "heartrate_min");
        public final static Property HeartrateMax = new Property(10, String.class, "heartrateMax", false, "heartrate_max");
        public final static Property MfImageUrl = new Property(11, String.class, "mfImageUrl", false, "mf_image_url");
        public final static Property MfVideoUrl = new Property(12, String.class, "mfVideoUrl", false, "mf_video_url");
    }

    /**
     * Built lazily on the first call of _queryWorkout_SegmentList and then shared by every later
     * call; guarded by this DAO's monitor while it is created.
     */
    private Query<Segment> workout_SegmentListQuery;

    public SegmentDao(DaoConfig config) {
        super(config);
    }
    
    public SegmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Integer fields are NOT NULL columns because primitives cannot hold null, while every
        // String field maps to a nullable TEXT column.
        db.execSQL("CREATE TABLE " + constraint + "\"segments\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"ordering\" INTEGER NOT NULL ," + // 2: ordering
                "\"start_time\" INTEGER NOT NULL ," + // 3: startTime
                "\"end_time\" INTEGER NOT NULL ," + // 4: endTime
                "\"duration\" INTEGER NOT NULL ," + // 5: duration
                "\"color\" TEXT," + // 6: color
                "\"icon_image_small\" TEXT," + // 7: iconImageSmall
                "\"icon_image\" TEXT," + // 8: iconImage
                "\"heartrate_min\" TEXT," + // 9: heartrateMin
                "\"heartrate_max\" TEXT," + // 10: heartrateMax
                "\"mf_image_url\" TEXT," + // 11: mfImageUrl
                "\"mf_video_url\" TEXT);"); // 12: mfVideoUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"segments\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Segment entity) {
        stmt.clearBindings();
        // id is always bound, so an entity whose id was never set is written with _id 0 instead of
        // receiving a generated key.
        stmt.bindLong(1, entity.getId());
         
        // A null string is simply not bound; clearBindings has reset the parameter, so NULL is
        // stored.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // ordering, startTime, endTime and duration are ints widened to long, as statements only
        // bind long integers.
        stmt.bindLong(3, entity.getOrdering());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getDuration());
         
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, color);
        }
         
        String iconImageSmall = entity.getIconImageSmall();
        if (iconImageSmall != null) {
            stmt.bindString(8, iconImageSmall);
        }
         
        String iconImage = entity.getIconImage();
        if (iconImage != null) {
            stmt.bindString(9, iconImage);
        }
         
        String heartrateMin = entity.getHeartrateMin();
        if (heartrateMin != null) {
            stmt.bindString(10, heartrateMin);
        }
         
        String heartrateMax = entity.getHeartrateMax();
        if (heartrateMax != null) {
            stmt.bindString(11, heartrateMax);
        }
         
        String mfImageUrl = entity.getMfImageUrl();
        if (mfImageUrl != null) {
            stmt.bindString(12, mfImageUrl);
        }
         
        String mfVideoUrl = entity.getMfVideoUrl();
        if (mfVideoUrl != null) {
            stmt.bindString(13, mfVideoUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Segment entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; a change
        // to one must be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
         
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrdering());
        stmt.bindLong(4, entity.getStartTime());
        stmt.bindLong(5, entity.getEndTime());
        stmt.bindLong(6, entity.getDuration());
         
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, color);
        }
         
        String iconImageSmall = entity.getIconImageSmall();
        if (iconImageSmall != null) {
            stmt.bindString(8, iconImageSmall);
        }
         
        String iconImage = entity.getIconImage();
        if (iconImage != null) {
            stmt.bindString(9, iconImage);
        }
         
        String heartrateMin = entity.getHeartrateMin();
        if (heartrateMin != null) {
            stmt.bindString(10, heartrateMin);
        }
         
        String heartrateMax = entity.getHeartrateMax();
        if (heartrateMax != null) {
            stmt.bindString(11, heartrateMax);
        }
         
        String mfImageUrl = entity.getMfImageUrl();
        if (mfImageUrl != null) {
            stmt.bindString(12, mfImageUrl);
        }
         
        String mfVideoUrl = entity.getMfVideoUrl();
        if (mfVideoUrl != null) {
            stmt.bindString(13, mfVideoUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start; _id comes first, so the key is at offset +
        // 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Segment readEntity(Cursor cursor, int offset) {
        // Strings are checked with isNull so NULL becomes null; the int and long fields are read
        // directly because their columns are NOT NULL.
        Segment entity = new Segment( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // ordering
            cursor.getInt(offset + 3), // startTime
            cursor.getInt(offset + 4), // endTime
            cursor.getInt(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // color
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // iconImageSmall
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // iconImage
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // heartrateMin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // heartrateMax
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mfImageUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // mfVideoUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Segment entity, int offset) {
        // Refills an existing instance from the same column positions, for example when greenDAO
        // refreshes an entity already in memory.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrdering(cursor.getInt(offset + 2));
        entity.setStartTime(cursor.getInt(offset + 3));
        entity.setEndTime(cursor.getInt(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
        entity.setColor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIconImageSmall(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIconImage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHeartrateMin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHeartrateMax(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMfImageUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMfVideoUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Segment entity, long rowId) {
        // segments._id is an INTEGER PRIMARY KEY, so the rowid SQLite returns is that key; it is
        // copied into the entity and returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Segment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Segment entity) {
        // With a primitive id there is no unset state to test, so this always throws;
        // AbstractDao.save, which asks hasKey, cannot be used with Segment.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "segmentList" to-many relationship of Workout. */
    public List<Segment> _queryWorkout_SegmentList(long workoutId) {
        // Only the one-time query build is synchronized; later calls skip the block's body and use
        // the stored query.
        synchronized (this) {
            if (workout_SegmentListQuery == null) {
                QueryBuilder<Segment> queryBuilder = queryBuilder();
                // The join matches WorkoutSegments' SegmentId property against this table's
                // primary key and keeps link rows whose WorkoutId equals the parameter; the value
                // given here only fills the template's first parameter.
                queryBuilder.join(WorkoutSegments.class, WorkoutSegmentsDao.Properties.SegmentId)
                    .where(WorkoutSegmentsDao.Properties.WorkoutId.eq(workoutId));
                // T is the alias greenDAO gives the main table in a joined query, so rows come
                // back ordered by segments.start_time, earliest first.
                queryBuilder.orderRaw("T.\"start_time\" ASC");
                workout_SegmentListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting its
        // parameter does not disturb other threads using the shared template.
        Query<Segment> query = workout_SegmentListQuery.forCurrentThread();
        // Parameter 0 is the workout id of the where clause; it replaces the id the template was
        // built with, so each call lists the segments of its own workout.
        query.setParameter(0, workoutId);
        return query.list();
    }
}
