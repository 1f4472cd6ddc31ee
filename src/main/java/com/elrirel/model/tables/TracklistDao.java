/*
 * Maps Tracklist objects to and from rows of the tracklists table for greenDAO's AbstractDao. The
 * key is a text id that the entity supplies itself. The base class calls bindValues to fill
 * statements, readKey and readEntity to turn cursor rows back into objects, and getKey or
 * updateKeyAfterInsert to track identity. Several places must stay in step: the Properties
 * ordinals, the CREATE TABLE column order, the cursor offsets, and the 1-based bind indexes, which
 * are always the ordinal plus one. The one custom query lists a mix's tracks by start second,
 * built once and reused.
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
 * DAO for table "tracklists".
*/
public class TracklistDao extends AbstractDao<Tracklist, String> {

    /**
     * The SQL strings below repeat this name literally, so renaming the table means changing them
     * too.
     */
    public static final String TABLENAME = "tracklists";

    /**
     * Properties of entity Tracklist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged true, is the primary key and maps the id field to the "_id" column.
         * Each ordinal equals the cursor offset read in readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "_id");
        public final static Property MixId = new Property(1, String.class, "mixId", false, "mix_id");
        public final static Property Artist = new Property(2, String.class, "artist", false, "artist");
        public final static Property Track = new Property(3, String.class, "track", false, "track");
        public final static Property Start = new Property(4, String.class, "start", false, "start");
        /**
         * startInSec and trackLength are primitive longs in NOT NULL columns, so they are always
         * bound and read without a null check, unlike the text fields.
         */
        public final static Property StartInSec = new Property(5, long.class, "startInSec", false, "start_in_sec");
        public final static Property Isrc = new Property(6, String.class, "isrc", false, "isrc");
        public final static Property Bpm = new Property(7, String.class, "bpm", false, "bpm");
        public final static Property Exercise = new Property(8, String.class, "exercise", false, "exercise");
        public final static Property TrackLength = new Property(9, long.class, "trackLength", false, "track_length");
    }

    /**
     * Built on the first call of _queryMix_Tracklists and reused after that.
     */
    private Query<Tracklist> mix_TracklistsQuery;

    public TracklistDao(DaoConfig config) {
        super(config);
    }
    
    public TracklistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, a repeated call is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tracklists\" (" + //
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"mix_id\" TEXT," + // 1: mixId
                "\"artist\" TEXT," + // 2: artist
                "\"track\" TEXT," + // 3: track
                "\"start\" TEXT," + // 4: start
                "\"start_in_sec\" INTEGER NOT NULL ," + // 5: startInSec
                "\"isrc\" TEXT," + // 6: isrc
                "\"bpm\" TEXT," + // 7: bpm
                "\"exercise\" TEXT," + // 8: exercise
                "\"track_length\" INTEGER NOT NULL );"); // 9: trackLength
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tracklists\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Tracklist entity) {
        // Null text fields are skipped rather than bound, so clearing first keeps a value left
        // from the previous entity from being written in place of NULL.
        stmt.clearBindings();
        // Bound without a null check against a NOT NULL key column, so the id must be set before
        // storing.
        stmt.bindString(1, entity.getId());
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(2, mixId);
        }
         
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(3, artist);
        }
         
        String track = entity.getTrack();
        if (track != null) {
            stmt.bindString(4, track);
        }
         
        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(5, start);
        }
        stmt.bindLong(6, entity.getStartInSec());
         
        String isrc = entity.getIsrc();
        if (isrc != null) {
            stmt.bindString(7, isrc);
        }
         
        String bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindString(8, bpm);
        }
         
        String exercise = entity.getExercise();
        if (exercise != null) {
            stmt.bindString(9, exercise);
        }
        stmt.bindLong(10, entity.getTrackLength());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Tracklist entity) {
        // Same bindings as the DatabaseStatement overload; a column change must be made in both.
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
         
        String mixId = entity.getMixId();
        if (mixId != null) {
            stmt.bindString(2, mixId);
        }
         
        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(3, artist);
        }
         
        String track = entity.getTrack();
        if (track != null) {
            stmt.bindString(4, track);
        }
         
        String start = entity.getStart();
        if (start != null) {
            stmt.bindString(5, start);
        }
        stmt.bindLong(6, entity.getStartInSec());
         
        String isrc = entity.getIsrc();
        if (isrc != null) {
            stmt.bindString(7, isrc);
        }
         
        String bpm = entity.getBpm();
        if (bpm != null) {
            stmt.bindString(8, bpm);
        }
         
        String exercise = entity.getExercise();
        if (exercise != null) {
            stmt.bindString(9, exercise);
        }
        stmt.bindLong(10, entity.getTrackLength());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets this read a row in which this entity's columns do not start at index 0.
        return cursor.getString(offset + 0);
    }    

    @Override
    public Tracklist readEntity(Cursor cursor, int offset) {
        // Nullable text columns become null through isNull checks; the two NOT NULL integer
        // columns are read straight with getLong.
        Tracklist entity = new Tracklist( //
            cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mixId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // artist
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // track
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // start
            cursor.getLong(offset + 5), // startInSec
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isrc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bpm
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // exercise
            cursor.getLong(offset + 9) // trackLength
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Tracklist entity, int offset) {
        // Refills an existing instance in the same column order as the constructor call above;
        // both readers must stay identical.
        entity.setId(cursor.getString(offset + 0));
        entity.setMixId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArtist(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTrack(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStart(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartInSec(cursor.getLong(offset + 5));
        entity.setIsrc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBpm(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExercise(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTrackLength(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Tracklist entity, long rowId) {
        // The SQLite row id is ignored because the key is the entity's own string id.
        return entity.getId();
    }
    
    @Override
    public String getKey(Tracklist entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Tracklist entity) {
        // A string key can be absent, so only a non-null id counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "tracklists" to-many relationship of Mix. */
    public List<Tracklist> _queryMix_Tracklists(String mixId) {
        // Locks only the lazy build, so two threads cannot both create the shared query.
        synchronized (this) {
            if (mix_TracklistsQuery == null) {
                QueryBuilder<Tracklist> queryBuilder = queryBuilder();
                // eq(null) registers placeholder parameter 0, which setParameter fills on each
                // call.
                queryBuilder.where(Properties.MixId.eq(null));
                // Sorts by start second ascending; for example, tracks at 0, 95 and 310 come back
                // in that order.
                queryBuilder.orderRaw("T.\"start_in_sec\" ASC");
                mix_TracklistsQuery = queryBuilder.build();
            }
        }
        // The per-thread instance keeps this call's parameter from changing another thread's
        // query.
        Query<Tracklist> query = mix_TracklistsQuery.forCurrentThread();
        query.setParameter(0, mixId);
        return query.list();
    }
}
