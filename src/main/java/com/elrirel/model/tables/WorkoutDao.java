/*
 * Maps Workout objects to rows of the SQLite "workouts" table and back through greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the 1-based parameter
 * indexes in both bindValues overloads and the offsets in both readEntity overloads all describe
 * one column layout, so a change to any of them must be made to all. Besides plain single-table
 * access, a "deep" path joins each workout to its modalities row. getSelectDeep builds and caches
 * the joined SELECT, and loadCurrentDeep reads the Workout columns first and the Modality columns
 * after them. The deep path and attachEntity use the DaoSession kept from the two-argument
 * constructor.
 */
package com.elrirel.model.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "workouts".
*/
public class WorkoutDao extends AbstractDao<Workout, Long> {

    /**
     * The same table name is also written literally in createTable, dropTable and getSelectDeep,
     * so changing this constant alone does not rename the table in that SQL.
     */
    public static final String TABLENAME = "workouts";

    /**
     * Properties of entity Workout.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position. bindValues binds it at ordinal + 1, and
         * readEntity reads it at offset + ordinal. The last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property ModalityId = new Property(1, long.class, "modalityId", false, "modality_id");
        /**
         * The Java name and the column name differ here ("modality"), as they do for TimeMinutes
         * ("time"). Queries must use the column name.
         */
        public final static Property ModalityName = new Property(2, String.class, "modalityName", false, "modality");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property TimeMinutes = new Property(4, int.class, "timeMinutes", false, "time");
        public final static Property CaloriesBurned = new Property(5, int.class, "caloriesBurned", false, "calories_burned");
        public final static Property Description = new Property(6, String.class, "description", false, "description");
        public final static Property GraphImage = new Property(7, String.class, "graphImage", false, "graph_image");
        public final static Property HeaderImage = new Property(8, String.class, "headerImage", false, "header_image");
        public final static Property Intensity = new Property(9, String.class, "intensity", false, "intensity");
        public final static Property TrainerId = new Property(10, int.class, "trainerId", false, "trainer_id");
        public final static Property TrainerName = new Property(11, String.class, "trainerName", false, "trainer_name");
        public final static Property TrainerImage = new Property(12, String.class, "trainerImage", false, "trainer_image");
        /**
         * Boolean properties are stored as INTEGER 0 or 1 and turned back into booleans on read.
         */
        public final static Property IsFavorite = new Property(13, boolean.class, "isFavorite", false, "is_favorite");
        public final static Property Goal = new Property(14, String.class, "goal", false, "goal");
        public final static Property NewUntilDate = new Property(15, long.class, "newUntilDate", false, "new_until_date");
        public final static Property IsCompleted = new Property(16, boolean.class, "isCompleted", false, "is_completed");
        public final static Property Multifunctional = new Property(17, boolean.class, "multifunctional", false, "multifunctional");
        /**
         * This is an int, not a boolean, so the stored number is kept as is rather than reduced to
         * 0 or 1.
         */
        public final static Property HasLockedMixes = new Property(18, int.class, "hasLockedMixes", false, "has_locked_mixes");
        public final static Property TrainerInstagram = new Property(19, String.class, "trainerInstagram", false, "trainer_instagram");
        public final static Property WeeklyChoice = new Property(20, boolean.class, "weeklyChoice", false, "weekly_choice");
        public final static Property IsCardio = new Property(21, boolean.class, "isCardio", false, "is_cardio");
        public final static Property Note = new Property(22, String.class, "note", false, "note");
        public final static Property EndingMessage = new Property(23, String.class, "endingMessage", false, "ending_message");
        public final static Property Programname = new Property(24, String.class, "programname", false, "programname");
        /**
         * This is the only boxed numeric property, which makes program_id the only numeric column
         * that can hold NULL.
         */
        public final static Property ProgramId = new Property(25, Long.class, "programId", false, "program_id");
    }

    /**
     * This is set only by the two-argument constructor. The deep-loading methods call
     * getModalityDao() on it, so a DAO built with the one-argument constructor cannot run them.
     */
    private DaoSession daoSession;

    /**
     * This caches the joined SELECT prefix. It is built on first use and then reused for the life
     * of this DAO instance.
     */
    private String selectDeep;

    /**
     * With no session, attachEntity hands the entity a null session, and the deep queries have no
     * ModalityDao to reach.
     */
    public WorkoutDao(DaoConfig config) {
        super(config);
    }
    
    public WorkoutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, true gives "CREATE TABLE IF NOT EXISTS \"workouts\" (...", and false gives
        // a plain CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields are NOT NULL. Only the text columns and program_id
        // accept NULL, which matches the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"workouts\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"modality_id\" INTEGER NOT NULL ," + // 1: modalityId
                "\"modality\" TEXT," + // 2: modalityName
                "\"name\" TEXT," + // 3: name
                "\"time\" INTEGER NOT NULL ," + // 4: timeMinutes
                "\"calories_burned\" INTEGER NOT NULL ," + // 5: caloriesBurned
                "\"description\" TEXT," + // 6: description
                "\"graph_image\" TEXT," + // 7: graphImage
                "\"header_image\" TEXT," + // 8: headerImage
                "\"intensity\" TEXT," + // 9: intensity
                "\"trainer_id\" INTEGER NOT NULL ," + // 10: trainerId
                "\"trainer_name\" TEXT," + // 11: trainerName
                "\"trainer_image\" TEXT," + // 12: trainerImage
                "\"is_favorite\" INTEGER NOT NULL ," + // 13: isFavorite
                "\"goal\" TEXT," + // 14: goal
                "\"new_until_date\" INTEGER NOT NULL ," + // 15: newUntilDate
                "\"is_completed\" INTEGER NOT NULL ," + // 16: isCompleted
                "\"multifunctional\" INTEGER NOT NULL ," + // 17: multifunctional
                "\"has_locked_mixes\" INTEGER NOT NULL ," + // 18: hasLockedMixes
                "\"trainer_instagram\" TEXT," + // 19: trainerInstagram
                "\"weekly_choice\" INTEGER NOT NULL ," + // 20: weeklyChoice
                "\"is_cardio\" INTEGER NOT NULL ," + // 21: isCardio
                "\"note\" TEXT," + // 22: note
                "\"ending_message\" TEXT," + // 23: endingMessage
                "\"programname\" TEXT," + // 24: programname
                "\"program_id\" INTEGER);"); // 25: programId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing. With true, the
        // drop is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"workouts\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Workout entity) {
        // Null fields are skipped rather than bound. Clearing first resets every parameter to
        // NULL, so a reused statement cannot keep the previous entity's value in a skipped slot.
        stmt.clearBindings();

        // The id is a primitive and is always bound, so the inserted _id comes from the entity's
        // value and is not left for SQLite to choose.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getModalityId());
 
        String modalityName = entity.getModalityName();
        // When the string is null, parameter 3 stays NULL from clearBindings. The same pattern
        // holds for every text column below.
        if (modalityName != null) {
            stmt.bindString(3, modalityName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getTimeMinutes());
        stmt.bindLong(6, entity.getCaloriesBurned());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String graphImage = entity.getGraphImage();
        if (graphImage != null) {
            stmt.bindString(8, graphImage);
        }
 
        String headerImage = entity.getHeaderImage();
        if (headerImage != null) {
            stmt.bindString(9, headerImage);
        }
 
        String intensity = entity.getIntensity();
        if (intensity != null) {
            stmt.bindString(10, intensity);
        }
        stmt.bindLong(11, entity.getTrainerId());
 
        String trainerName = entity.getTrainerName();
        if (trainerName != null) {
            stmt.bindString(12, trainerName);
        }
 
        String trainerImage = entity.getTrainerImage();
        if (trainerImage != null) {
            stmt.bindString(13, trainerImage);
        }
        // True is stored as 1 and false as 0. readEntity treats any nonzero value as true.
        stmt.bindLong(14, entity.getIsFavorite() ? 1L: 0L);
 
        String goal = entity.getGoal();
        if (goal != null) {
            stmt.bindString(15, goal);
        }
        // The date is stored as the raw long held by the entity, with no conversion.
        stmt.bindLong(16, entity.getNewUntilDate());
        stmt.bindLong(17, entity.getIsCompleted() ? 1L: 0L);
        stmt.bindLong(18, entity.getMultifunctional() ? 1L: 0L);
        stmt.bindLong(19, entity.getHasLockedMixes());
 
        String trainerInstagram = entity.getTrainerInstagram();
        if (trainerInstagram != null) {
            stmt.bindString(20, trainerInstagram);
        }
        stmt.bindLong(21, entity.getWeeklyChoice() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsCardio() ? 1L: 0L);
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(23, note);
        }
 
        String endingMessage = entity.getEndingMessage();
        if (endingMessage != null) {
            stmt.bindString(24, endingMessage);
        }
 
        String programname = entity.getProgramname();
        if (programname != null) {
            stmt.bindString(25, programname);
        }
 
        // The check comes before unboxing. Binding a null Long through bindLong would throw, so a
        // null instead leaves parameter 26 as NULL.
        Long programId = entity.getProgramId();
        if (programId != null) {
            stmt.bindLong(26, programId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Workout entity) {
        // This overload does the same binding for Android's SQLiteStatement. Both overloads must
        // list identical indexes and conversions.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getModalityId());
 
        String modalityName = entity.getModalityName();
        if (modalityName != null) {
            stmt.bindString(3, modalityName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getTimeMinutes());
        stmt.bindLong(6, entity.getCaloriesBurned());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String graphImage = entity.getGraphImage();
        if (graphImage != null) {
            stmt.bindString(8, graphImage);
        }
 
        String headerImage = entity.getHeaderImage();
        if (headerImage != null) {
            stmt.bindString(9, headerImage);
        }
 
        String intensity = entity.getIntensity();
        if (intensity != null) {
            stmt.bindString(10, intensity);
        }
        stmt.bindLong(11, entity.getTrainerId());
 
        String trainerName = entity.getTrainerName();
        if (trainerName != null) {
            stmt.bindString(12, trainerName);
        }
 
        String trainerImage = entity.getTrainerImage();
        if (trainerImage != null) {
            stmt.bindString(13, trainerImage);
        }
        stmt.bindLong(14, entity.getIsFavorite() ? 1L: 0L);
 
        String goal = entity.getGoal();
        if (goal != null) {
            stmt.bindString(15, goal);
        }
        stmt.bindLong(16, entity.getNewUntilDate());
        stmt.bindLong(17, entity.getIsCompleted() ? 1L: 0L);
        stmt.bindLong(18, entity.getMultifunctional() ? 1L: 0L);
        stmt.bindLong(19, entity.getHasLockedMixes());
 
        String trainerInstagram = entity.getTrainerInstagram();
        if (trainerInstagram != null) {
            stmt.bindString(20, trainerInstagram);
        }
        stmt.bindLong(21, entity.getWeeklyChoice() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsCardio() ? 1L: 0L);
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(23, note);
        }
 
        String endingMessage = entity.getEndingMessage();
        if (endingMessage != null) {
            stmt.bindString(24, endingMessage);
        }
 
        String programname = entity.getProgramname();
        if (programname != null) {
            stmt.bindString(25, programname);
        }
 
        Long programId = entity.getProgramId();
        if (programId != null) {
            stmt.bindLong(26, programId);
        }
    }

    @Override
    protected final void attachEntity(Workout entity) {
        super.attachEntity(entity);
        // The base class attaches the entity first, and then the entity receives this DAO's
        // session, which is null if the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a row whose Workout columns do not start at index
        // 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Workout readEntity(Cursor cursor, int offset) {
        // The argument order follows the column order. Primitive columns are read directly because
        // they are NOT NULL. Nullable columns are tested with isNull so that NULL comes back as
        // null; without that test, program_id would not come back as null. Booleans use getShort
        // != 0, so 1 gives true and 0 gives false.
        Workout entity = new Workout( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // modalityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modalityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4), // timeMinutes
            cursor.getInt(offset + 5), // caloriesBurned
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // graphImage
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // headerImage
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // intensity
            cursor.getInt(offset + 10), // trainerId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // trainerName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // trainerImage
            cursor.getShort(offset + 13) != 0, // isFavorite
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goal
            cursor.getLong(offset + 15), // newUntilDate
            cursor.getShort(offset + 16) != 0, // isCompleted
            cursor.getShort(offset + 17) != 0, // multifunctional
            cursor.getInt(offset + 18), // hasLockedMixes
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // trainerInstagram
            cursor.getShort(offset + 20) != 0, // weeklyChoice
            cursor.getShort(offset + 21) != 0, // isCardio
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // note
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // endingMessage
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // programname
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // programId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Workout entity, int offset) {
        // This applies the same mapping as the factory overload, but it overwrites every field of
        // an existing instance in place instead of creating a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setModalityId(cursor.getLong(offset + 1));
        entity.setModalityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeMinutes(cursor.getInt(offset + 4));
        entity.setCaloriesBurned(cursor.getInt(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGraphImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeaderImage(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIntensity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTrainerId(cursor.getInt(offset + 10));
        entity.setTrainerName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTrainerImage(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsFavorite(cursor.getShort(offset + 13) != 0);
        entity.setGoal(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNewUntilDate(cursor.getLong(offset + 15));
        entity.setIsCompleted(cursor.getShort(offset + 16) != 0);
        entity.setMultifunctional(cursor.getShort(offset + 17) != 0);
        entity.setHasLockedMixes(cursor.getInt(offset + 18));
        entity.setTrainerInstagram(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setWeeklyChoice(cursor.getShort(offset + 20) != 0);
        entity.setIsCardio(cursor.getShort(offset + 21) != 0);
        entity.setNote(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setEndingMessage(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProgramname(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setProgramId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Workout entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the rowid returned by the insert is the _id value. It
        // is written back so the entity holds the stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Workout entity) {
        // A null entity yields a null key. Otherwise the primitive id is boxed, so a non-null
        // entity never yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Workout entity) {
        // The id is a primitive long, so there is no "no key" state to test, and any call here
        // throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to run updates for this entity.
        return true;
    }
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // The result has the form "SELECT T.<workout columns>,T0.<modality columns> FROM
            // workouts T LEFT JOIN modalities T0 ON ... ". The trailing space lets callers append
            // a WHERE clause directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // All Workout columns come first, so the Modality columns begin at index
            // getAllColumns().length, which is 26 here.
            SqlUtils.appendColumns(builder, "T0", daoSession.getModalityDao().getAllColumns());
            builder.append(" FROM workouts T");
            // A LEFT JOIN keeps a workout even when no modalities row matches its modality_id. In
            // that case every T0 column is NULL.
            builder.append(" LEFT JOIN modalities T0 ON T.\"modality_id\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Workout loadCurrentDeep(Cursor cursor, boolean lock) {
        // This reads the Workout part from cursor index 0. The lock flag tells the base loader
        // whether it must lock the identity scope itself.
        Workout entity = loadCurrent(cursor, 0, lock);
        // For example, with 26 Workout columns, the joined Modality's first column is at cursor
        // index 26.
        int offset = getAllColumns().length;

        // Only a non-null Modality is assigned, so a row with no joined modality leaves the
        // entity's modality untouched.
        Modality modality = loadCurrentOther(daoSession.getModalityDao(), cursor, offset);
        if(modality != null) {
            entity.setModality(modality);
        }

        return entity;    
    }

    public Workout loadDeep(Long key) {
        // This requires exactly one primary-key column, which here is _id.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // This appends the primary-key equality on alias T with a "?" placeholder, which keyArray
        // fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key travels as a string argument. For example, 42 becomes "42", and SQLite compares
        // it with the INTEGER _id column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null. A row after the first means the key matched more than once,
            // which raises an exception reporting the count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passing lock true lets the base loader lock the identity scope itself, because this
            // single load runs outside the batch locking used in loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Workout objects. */
    public List<Workout> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count so it does not need to grow during the loop.
        int count = cursor.getCount();
        List<Workout> list = new ArrayList<Workout>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole batch and sized for count entries. Each row
            // is then loaded with lock false, and the finally block releases the lock even if a
            // row fails to load.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * The cursor is closed whether loading succeeds or throws, so callers must not use it
     * afterwards.
     */
    protected List<Workout> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Workout> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the SELECT's trailing space, so it must start
        // with a keyword such as "WHERE " and may refer to aliases T and T0. For example,
        // queryDeep("WHERE T.\"is_favorite\"=?", "1") returns favorites with their modalities. The
        // arguments are bound separately from the SQL text.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
