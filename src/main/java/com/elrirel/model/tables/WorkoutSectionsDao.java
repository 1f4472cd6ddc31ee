/*
 * Maps WorkoutSections to workout_sections, a link table that places a section in a workout at an
 * ordering position and has no primary key. The key type is Void, so key reads return null and
 * hasKey returns false. The unique index on (workout_id, section_id) lets a section appear at most
 * once in a workout. ordering is not part of that index, so two sections of the same workout may
 * share a position. All three values are primitives and are bound and read in the order of the
 * Properties ordinals.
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
 * DAO for table "workout_sections".
*/
public class WorkoutSectionsDao extends AbstractDao<WorkoutSections, Void> {

    public static final String TABLENAME = "workout_sections";

    /**
     * Properties of entity WorkoutSections.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the column positions, and no property is the primary key.
         */
        public final static Property SectionId = new Property(0, long.class, "sectionId", false, "section_id");
        public final static Property WorkoutId = new Property(1, long.class, "workoutId", false, "workout_id");
        /**
         * Not indexed, so nothing stops two rows of one workout from having the same ordering.
         */
        public final static Property Ordering = new Property(2, int.class, "ordering", false, "ordering");
    }

    public WorkoutSectionsDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutSectionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint text goes into the index statement too, so ifNotExists makes both
        // statements safe to run again.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Three NOT NULL columns and no id column.
        db.execSQL("CREATE TABLE " + constraint + "\"workout_sections\" (" + //
                "\"section_id\" INTEGER NOT NULL ," + // 0: sectionId
                "\"workout_id\" INTEGER NOT NULL ," + // 1: workoutId
                "\"ordering\" INTEGER NOT NULL );"); // 2: ordering
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_workout_sections_workout_id_section_id ON \"workout_sections\"" +
                " (\"workout_id\" ASC,\"section_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workout_sections\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutSections entity) {
        // All three values are bound every time; ordering is widened from int to long.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSectionId());
        stmt.bindLong(2, entity.getWorkoutId());
        stmt.bindLong(3, entity.getOrdering());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutSections entity) {
        // Same binding for the platform statement type; both overloads must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSectionId());
        stmt.bindLong(2, entity.getWorkoutId());
        stmt.bindLong(3, entity.getOrdering());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so this returns null for every row.
        return null;
    }    

    @Override
    public WorkoutSections readEntity(Cursor cursor, int offset) {
        // Reads section_id, workout_id and ordering from offset, offset plus 1 and offset plus 2.
        WorkoutSections entity = new WorkoutSections( //
            cursor.getLong(offset + 0), // sectionId
            cursor.getLong(offset + 1), // workoutId
            cursor.getInt(offset + 2) // ordering
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WorkoutSections entity, int offset) {
        // Refills an existing object in place from the same columns.
        entity.setSectionId(cursor.getLong(offset + 0));
        entity.setWorkoutId(cursor.getLong(offset + 1));
        entity.setOrdering(cursor.getInt(offset + 2));
     }
    
    /**
     * The row id is ignored because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(WorkoutSections entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(WorkoutSections entity) {
        return null;
    }

    @Override
    public boolean hasKey(WorkoutSections entity) {
        // Returns false for every entity, since the table has no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
