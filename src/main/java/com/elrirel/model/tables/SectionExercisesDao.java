/*
 * Maps SectionExercises to the section_exercises table, which has no primary key. The key type is
 * Void, readKey, getKey and updateKeyAfterInsert all return null, and hasKey returns false. Rows
 * are told apart only by the unique index on (section_id, exercise_id), so one exercise can appear
 * in a given section at most once, with ordering giving its position. All three columns are NOT
 * NULL integers and are always bound and read directly.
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
 * DAO for table "section_exercises".
*/
public class SectionExercisesDao extends AbstractDao<SectionExercises, Void> {

    public static final String TABLENAME = "section_exercises";

    /**
     * Properties of entity SectionExercises.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is flagged as primary key, which is why the DAO's key methods have nothing
         * to return.
         */
        public final static Property SectionId = new Property(0, long.class, "sectionId", false, "section_id");
        public final static Property ExerciseId = new Property(1, long.class, "exerciseId", false, "exercise_id");
        public final static Property Ordering = new Property(2, int.class, "ordering", false, "ordering");
    }

    public SectionExercisesDao(DaoConfig config) {
        super(config);
    }
    
    public SectionExercisesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index is created in the same call and also takes IF NOT EXISTS when asked, so
        // a second createTable with ifNotExists true skips both; inserting a pair that is already
        // present fails on this index.
        db.execSQL("CREATE TABLE " + constraint + "\"section_exercises\" (" + //
                "\"section_id\" INTEGER NOT NULL ," + // 0: sectionId
                "\"exercise_id\" INTEGER NOT NULL ," + // 1: exerciseId
                "\"ordering\" INTEGER NOT NULL );"); // 2: ordering
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_section_exercises_section_id_exercise_id ON \"section_exercises\"" +
                " (\"section_id\" ASC,\"exercise_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"section_exercises\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SectionExercises entity) {
        stmt.clearBindings();
        // The int ordering is bound with bindLong, since statements have no int binding; indices
        // follow the column order of createTable.
        stmt.bindLong(1, entity.getSectionId());
        stmt.bindLong(2, entity.getExerciseId());
        stmt.bindLong(3, entity.getOrdering());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SectionExercises entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSectionId());
        stmt.bindLong(2, entity.getExerciseId());
        stmt.bindLong(3, entity.getOrdering());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row yields a null key.
        return null;
    }    

    @Override
    public SectionExercises readEntity(Cursor cursor, int offset) {
        SectionExercises entity = new SectionExercises( //
            cursor.getLong(offset + 0), // sectionId
            cursor.getLong(offset + 1), // exerciseId
            cursor.getInt(offset + 2) // ordering
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SectionExercises entity, int offset) {
        entity.setSectionId(cursor.getLong(offset + 0));
        entity.setExerciseId(cursor.getLong(offset + 1));
        entity.setOrdering(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SectionExercises entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SectionExercises entity) {
        // Always null, so no entity of this table has a key the DAO can look it up by.
        return null;
    }

    @Override
    public boolean hasKey(SectionExercises entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
