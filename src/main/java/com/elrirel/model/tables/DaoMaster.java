/*
 * Manages the whole database schema: it registers every DAO class, creates or drops all tables,
 * and opens sessions. The open helpers pass SCHEMA_VERSION to the SQLite helper, which calls
 * onCreate for a new database file and onUpgrade when the stored version differs. The DaoMaster
 * constructor registers each DAO class in daoConfigMap, and newSession hands that map and the
 * database to a DaoSession. A new entity must be added in three places: createAllTables,
 * dropAllTables and the constructor's registrations.
 */
package com.elrirel.model.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2026041405): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored as the database version by the open helper and passed to AbstractDaoMaster. Changing
     * it makes an existing database run onUpgrade, and with DevOpenHelper that deletes all stored
     * rows.
     */
    public static final int SCHEMA_VERSION = 2026041405;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO runs its own CREATE statements. The dj_genre table also gets its unique index
        // here. With ifNotExists false, a table that already exists makes SQLite fail with an
        // error.
        BPMGenreDao.createTable(db, ifNotExists);
        BodyPartDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        CoachDao.createTable(db, ifNotExists);
        DJDao.createTable(db, ifNotExists);
        DjGenreDao.createTable(db, ifNotExists);
        DjMixDao.createTable(db, ifNotExists);
        EquipmentDao.createTable(db, ifNotExists);
        ExerciseDao.createTable(db, ifNotExists);
        FavoriteDjDao.createTable(db, ifNotExists);
        FavoriteMixDao.createTable(db, ifNotExists);
        FeaturedDao.createTable(db, ifNotExists);
        GenreDao.createTable(db, ifNotExists);
        IntervalRoundModelDao.createTable(db, ifNotExists);
        LastMixDao.createTable(db, ifNotExists);
        MixDao.createTable(db, ifNotExists);
        MixSkipDao.createTable(db, ifNotExists);
        MixesBpmDao.createTable(db, ifNotExists);
        MixesCategoryDao.createTable(db, ifNotExists);
        MixesDataDao.createTable(db, ifNotExists);
        MixesGenreDao.createTable(db, ifNotExists);
        MixesStationDao.createTable(db, ifNotExists);
        ModalityDao.createTable(db, ifNotExists);
        MoveDao.createTable(db, ifNotExists);
        ProgramDao.createTable(db, ifNotExists);
        ProgramSectionsDao.createTable(db, ifNotExists);
        ProgramWeeklyWorkoutDao.createTable(db, ifNotExists);
        SearchResultDao.createTable(db, ifNotExists);
        SectionDao.createTable(db, ifNotExists);
        SectionExercisesDao.createTable(db, ifNotExists);
        SegmentDao.createTable(db, ifNotExists);
        StationDao.createTable(db, ifNotExists);
        StrengthDao.createTable(db, ifNotExists);
        TracklistDao.createTable(db, ifNotExists);
        WeeklyWorkoutDao.createTable(db, ifNotExists);
        WeeklyWorkoutWorkoutsDao.createTable(db, ifNotExists);
        WorkoutDao.createTable(db, ifNotExists);
        WorkoutBodyPartsDao.createTable(db, ifNotExists);
        WorkoutCategoryDao.createTable(db, ifNotExists);
        WorkoutCategoryWorkoutsDao.createTable(db, ifNotExists);
        WorkoutEquipmentsDao.createTable(db, ifNotExists);
        WorkoutHistoryDao.createTable(db, ifNotExists);
        WorkoutInstructionPointsDao.createTable(db, ifNotExists);
        WorkoutMixesDao.createTable(db, ifNotExists);
        WorkoutMovesDao.createTable(db, ifNotExists);
        WorkoutSectionsDao.createTable(db, ifNotExists);
        WorkoutSegmentsDao.createTable(db, ifNotExists);
        WorkoutStrengthDao.createTable(db, ifNotExists);
        WorkoutTipPointsDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // onUpgrade calls this with ifExists true, so a table that an older schema never had does
        // not stop the drop of the others.
        BPMGenreDao.dropTable(db, ifExists);
        BodyPartDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        CoachDao.dropTable(db, ifExists);
        DJDao.dropTable(db, ifExists);
        DjGenreDao.dropTable(db, ifExists);
        DjMixDao.dropTable(db, ifExists);
        EquipmentDao.dropTable(db, ifExists);
        ExerciseDao.dropTable(db, ifExists);
        FavoriteDjDao.dropTable(db, ifExists);
        FavoriteMixDao.dropTable(db, ifExists);
        FeaturedDao.dropTable(db, ifExists);
        GenreDao.dropTable(db, ifExists);
        IntervalRoundModelDao.dropTable(db, ifExists);
        LastMixDao.dropTable(db, ifExists);
        MixDao.dropTable(db, ifExists);
        MixSkipDao.dropTable(db, ifExists);
        MixesBpmDao.dropTable(db, ifExists);
        MixesCategoryDao.dropTable(db, ifExists);
        MixesDataDao.dropTable(db, ifExists);
        MixesGenreDao.dropTable(db, ifExists);
        MixesStationDao.dropTable(db, ifExists);
        ModalityDao.dropTable(db, ifExists);
        MoveDao.dropTable(db, ifExists);
        ProgramDao.dropTable(db, ifExists);
        ProgramSectionsDao.dropTable(db, ifExists);
        ProgramWeeklyWorkoutDao.dropTable(db, ifExists);
        SearchResultDao.dropTable(db, ifExists);
        SectionDao.dropTable(db, ifExists);
        SectionExercisesDao.dropTable(db, ifExists);
        SegmentDao.dropTable(db, ifExists);
        StationDao.dropTable(db, ifExists);
        StrengthDao.dropTable(db, ifExists);
        TracklistDao.dropTable(db, ifExists);
        WeeklyWorkoutDao.dropTable(db, ifExists);
        WeeklyWorkoutWorkoutsDao.dropTable(db, ifExists);
        WorkoutDao.dropTable(db, ifExists);
        WorkoutBodyPartsDao.dropTable(db, ifExists);
        WorkoutCategoryDao.dropTable(db, ifExists);
        WorkoutCategoryWorkoutsDao.dropTable(db, ifExists);
        WorkoutEquipmentsDao.dropTable(db, ifExists);
        WorkoutHistoryDao.dropTable(db, ifExists);
        WorkoutInstructionPointsDao.dropTable(db, ifExists);
        WorkoutMixesDao.dropTable(db, ifExists);
        WorkoutMovesDao.dropTable(db, ifExists);
        WorkoutSectionsDao.dropTable(db, ifExists);
        WorkoutSegmentsDao.dropTable(db, ifExists);
        WorkoutStrengthDao.dropTable(db, ifExists);
        WorkoutTipPointsDao.dropTable(db, ifExists);
    }

    /** Opens a writable database through a {@link DevOpenHelper} and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, so onCreate or onUpgrade runs here before any
        // DAO is used. The session uses the Session identity scope from newSession().
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Defines only onCreate. Each concrete subclass has to supply onUpgrade, which DevOpenHelper
     * does by dropping all tables.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only for a database file with no tables yet, so IF NOT EXISTS is not needed.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Nothing is migrated. Every table is dropped and then rebuilt empty by onCreate, so
            // all local data is lost on any version change.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the Android SQLiteDatabase in greenDAO's StandardDatabase so both constructors end in
     * the same setup.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registration adds a DaoConfig to daoConfigMap. A DAO class left out here has no
        // config in any session created below.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BPMGenreDao.class);
        registerDaoClass(BodyPartDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(CoachDao.class);
        registerDaoClass(DJDao.class);
        registerDaoClass(DjGenreDao.class);
        registerDaoClass(DjMixDao.class);
        registerDaoClass(EquipmentDao.class);
        registerDaoClass(ExerciseDao.class);
        registerDaoClass(FavoriteDjDao.class);
        registerDaoClass(FavoriteMixDao.class);
        registerDaoClass(FeaturedDao.class);
        registerDaoClass(GenreDao.class);
        registerDaoClass(IntervalRoundModelDao.class);
        registerDaoClass(LastMixDao.class);
        registerDaoClass(MixDao.class);
        registerDaoClass(MixSkipDao.class);
        registerDaoClass(MixesBpmDao.class);
        registerDaoClass(MixesCategoryDao.class);
        registerDaoClass(MixesDataDao.class);
        registerDaoClass(MixesGenreDao.class);
        registerDaoClass(MixesStationDao.class);
        registerDaoClass(ModalityDao.class);
        registerDaoClass(MoveDao.class);
        registerDaoClass(ProgramDao.class);
        registerDaoClass(ProgramSectionsDao.class);
        registerDaoClass(ProgramWeeklyWorkoutDao.class);
        registerDaoClass(SearchResultDao.class);
        registerDaoClass(SectionDao.class);
        registerDaoClass(SectionExercisesDao.class);
        registerDaoClass(SegmentDao.class);
        registerDaoClass(StationDao.class);
        registerDaoClass(StrengthDao.class);
        registerDaoClass(TracklistDao.class);
        registerDaoClass(WeeklyWorkoutDao.class);
        registerDaoClass(WeeklyWorkoutWorkoutsDao.class);
        registerDaoClass(WorkoutDao.class);
        registerDaoClass(WorkoutBodyPartsDao.class);
        registerDaoClass(WorkoutCategoryDao.class);
        registerDaoClass(WorkoutCategoryWorkoutsDao.class);
        registerDaoClass(WorkoutEquipmentsDao.class);
        registerDaoClass(WorkoutHistoryDao.class);
        registerDaoClass(WorkoutInstructionPointsDao.class);
        registerDaoClass(WorkoutMixesDao.class);
        registerDaoClass(WorkoutMovesDao.class);
        registerDaoClass(WorkoutSectionsDao.class);
        registerDaoClass(WorkoutSegmentsDao.class);
        registerDaoClass(WorkoutStrengthDao.class);
        registerDaoClass(WorkoutTipPointsDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities per session, so the same keyed row loaded twice
        // in one session gives the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None to turn off that
        // caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
