/*
 * Builds one greenDAO session over a single Database and keeps one DAO for each of its 49 entity
 * types. For each type the constructor takes a template DaoConfig from the supplied map, clones
 * it, gives the clone an identity scope of the requested type, builds the DAO on that clone with
 * this session as owner, and registers the DAO under its entity class. The configs are the state
 * that the DAOs and clear() share: each DAO caches loaded entities in its config's identity scope,
 * and clear() empties all of those scopes at once. Once the constructor returns, every config and
 * DAO sits in a final field, and the getters hand out those same instances.
 */
package com.elrirel.model.tables;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * AbstractDaoSession supplies the operations keyed by entity class, such as insert, load, delete
 * and queryBuilder. They find the right DAO through the registrations made in the constructor, so
 * this subclass adds only typed access to each DAO and a bulk reset of the caches.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the configs, one per DAO type, each holding table
     * metadata plus the identity scope created in the constructor. They are kept as fields so that
     * clear() can still reach the scopes after construction, and two sessions built from the same
     * map keep separate caches.
     */
    private final DaoConfig bPMGenreDaoConfig;
    private final DaoConfig bodyPartDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig coachDaoConfig;
    private final DaoConfig dJDaoConfig;
    private final DaoConfig djGenreDaoConfig;
    private final DaoConfig djMixDaoConfig;
    private final DaoConfig equipmentDaoConfig;
    private final DaoConfig exerciseDaoConfig;
    private final DaoConfig favoriteDjDaoConfig;
    private final DaoConfig favoriteMixDaoConfig;
    private final DaoConfig featuredDaoConfig;
    private final DaoConfig genreDaoConfig;
    private final DaoConfig intervalRoundModelDaoConfig;
    private final DaoConfig lastMixDaoConfig;
    private final DaoConfig mixDaoConfig;
    private final DaoConfig mixSkipDaoConfig;
    private final DaoConfig mixesBpmDaoConfig;
    private final DaoConfig mixesCategoryDaoConfig;
    private final DaoConfig mixesDataDaoConfig;
    private final DaoConfig mixesGenreDaoConfig;
    private final DaoConfig mixesStationDaoConfig;
    private final DaoConfig modalityDaoConfig;
    private final DaoConfig moveDaoConfig;
    private final DaoConfig programDaoConfig;
    private final DaoConfig programSectionsDaoConfig;
    private final DaoConfig programWeeklyWorkoutDaoConfig;
    private final DaoConfig searchResultDaoConfig;
    private final DaoConfig sectionDaoConfig;
    private final DaoConfig sectionExercisesDaoConfig;
    private final DaoConfig segmentDaoConfig;
    private final DaoConfig stationDaoConfig;
    private final DaoConfig strengthDaoConfig;
    private final DaoConfig tracklistDaoConfig;
    private final DaoConfig weeklyWorkoutDaoConfig;
    private final DaoConfig weeklyWorkoutWorkoutsDaoConfig;
    private final DaoConfig workoutDaoConfig;
    private final DaoConfig workoutBodyPartsDaoConfig;
    private final DaoConfig workoutCategoryDaoConfig;
    private final DaoConfig workoutCategoryWorkoutsDaoConfig;
    private final DaoConfig workoutEquipmentsDaoConfig;
    private final DaoConfig workoutHistoryDaoConfig;
    private final DaoConfig workoutInstructionPointsDaoConfig;
    private final DaoConfig workoutMixesDaoConfig;
    private final DaoConfig workoutMovesDaoConfig;
    private final DaoConfig workoutSectionsDaoConfig;
    private final DaoConfig workoutSegmentsDaoConfig;
    private final DaoConfig workoutStrengthDaoConfig;
    private final DaoConfig workoutTipPointsDaoConfig;

    /**
     * One DAO per entity type, each built on the config field of the matching name and owned by
     * this session. A DAO field and its config field are paired only by name, so they must be
     * added or removed together.
     */
    private final BPMGenreDao bPMGenreDao;
    private final BodyPartDao bodyPartDao;
    private final CategoryDao categoryDao;
    private final CoachDao coachDao;
    private final DJDao dJDao;
    private final DjGenreDao djGenreDao;
    private final DjMixDao djMixDao;
    private final EquipmentDao equipmentDao;
    private final ExerciseDao exerciseDao;
    private final FavoriteDjDao favoriteDjDao;
    private final FavoriteMixDao favoriteMixDao;
    private final FeaturedDao featuredDao;
    private final GenreDao genreDao;
    private final IntervalRoundModelDao intervalRoundModelDao;
    private final LastMixDao lastMixDao;
    private final MixDao mixDao;
    private final MixSkipDao mixSkipDao;
    private final MixesBpmDao mixesBpmDao;
    private final MixesCategoryDao mixesCategoryDao;
    private final MixesDataDao mixesDataDao;
    private final MixesGenreDao mixesGenreDao;
    private final MixesStationDao mixesStationDao;
    private final ModalityDao modalityDao;
    private final MoveDao moveDao;
    private final ProgramDao programDao;
    private final ProgramSectionsDao programSectionsDao;
    private final ProgramWeeklyWorkoutDao programWeeklyWorkoutDao;
    private final SearchResultDao searchResultDao;
    private final SectionDao sectionDao;
    private final SectionExercisesDao sectionExercisesDao;
    private final SegmentDao segmentDao;
    private final StationDao stationDao;
    private final StrengthDao strengthDao;
    private final TracklistDao tracklistDao;
    private final WeeklyWorkoutDao weeklyWorkoutDao;
    private final WeeklyWorkoutWorkoutsDao weeklyWorkoutWorkoutsDao;
    private final WorkoutDao workoutDao;
    private final WorkoutBodyPartsDao workoutBodyPartsDao;
    private final WorkoutCategoryDao workoutCategoryDao;
    private final WorkoutCategoryWorkoutsDao workoutCategoryWorkoutsDao;
    private final WorkoutEquipmentsDao workoutEquipmentsDao;
    private final WorkoutHistoryDao workoutHistoryDao;
    private final WorkoutInstructionPointsDao workoutInstructionPointsDao;
    private final WorkoutMixesDao workoutMixesDao;
    private final WorkoutMovesDao workoutMovesDao;
    private final WorkoutSectionsDao workoutSectionsDao;
    private final WorkoutSegmentsDao workoutSegmentsDao;
    private final WorkoutStrengthDao workoutStrengthDao;
    private final WorkoutTipPointsDao workoutTipPointsDao;

    /**
     * The map must hold an entry for each of the 49 DAO classes named below. For a missing key
     * Map.get returns null, the clone() call on it throws NullPointerException, and no session is
     * produced. The same type is applied to every config, so all entity types in one session
     * follow one caching policy: None for no cache, Session for a per-session cache.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // The base class receives the database before any DAO exists, so its generic operations
        // and the DAOs built below all work on this one connection.
        super(db);

        // Cloning keeps the cache installed on the next line on this session's copy and leaves the
        // template in the map untouched for the next session built from it. For example, two
        // sessions built from the same map that each load row 7 of this table get separate
        // objects.
        bPMGenreDaoConfig = daoConfigMap.get(BPMGenreDao.class).clone();
        // With IdentityScopeType.None no scope is created. With IdentityScopeType.Session the
        // config gets a scope mapping primary keys to loaded entities, a long-keyed scope for Long
        // keys and an object-keyed one otherwise, with entities held by weak references. Loading
        // the same key twice through this session then returns the same object until clear() runs,
        // or until nothing else refers to it and it is collected.
        bPMGenreDaoConfig.initIdentityScope(type);

        bodyPartDaoConfig = daoConfigMap.get(BodyPartDao.class).clone();
        bodyPartDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        coachDaoConfig = daoConfigMap.get(CoachDao.class).clone();
        coachDaoConfig.initIdentityScope(type);

        dJDaoConfig = daoConfigMap.get(DJDao.class).clone();
        dJDaoConfig.initIdentityScope(type);

        djGenreDaoConfig = daoConfigMap.get(DjGenreDao.class).clone();
        djGenreDaoConfig.initIdentityScope(type);

        djMixDaoConfig = daoConfigMap.get(DjMixDao.class).clone();
        djMixDaoConfig.initIdentityScope(type);

        equipmentDaoConfig = daoConfigMap.get(EquipmentDao.class).clone();
        equipmentDaoConfig.initIdentityScope(type);

        exerciseDaoConfig = daoConfigMap.get(ExerciseDao.class).clone();
        exerciseDaoConfig.initIdentityScope(type);

        favoriteDjDaoConfig = daoConfigMap.get(FavoriteDjDao.class).clone();
        favoriteDjDaoConfig.initIdentityScope(type);

        favoriteMixDaoConfig = daoConfigMap.get(FavoriteMixDao.class).clone();
        favoriteMixDaoConfig.initIdentityScope(type);

        featuredDaoConfig = daoConfigMap.get(FeaturedDao.class).clone();
        featuredDaoConfig.initIdentityScope(type);

        genreDaoConfig = daoConfigMap.get(GenreDao.class).clone();
        genreDaoConfig.initIdentityScope(type);

        intervalRoundModelDaoConfig = daoConfigMap.get(IntervalRoundModelDao.class).clone();
        intervalRoundModelDaoConfig.initIdentityScope(type);

        lastMixDaoConfig = daoConfigMap.get(LastMixDao.class).clone();
        lastMixDaoConfig.initIdentityScope(type);

        mixDaoConfig = daoConfigMap.get(MixDao.class).clone();
        mixDaoConfig.initIdentityScope(type);

        mixSkipDaoConfig = daoConfigMap.get(MixSkipDao.class).clone();
        mixSkipDaoConfig.initIdentityScope(type);

        mixesBpmDaoConfig = daoConfigMap.get(MixesBpmDao.class).clone();
        mixesBpmDaoConfig.initIdentityScope(type);

        mixesCategoryDaoConfig = daoConfigMap.get(MixesCategoryDao.class).clone();
        mixesCategoryDaoConfig.initIdentityScope(type);

        mixesDataDaoConfig = daoConfigMap.get(MixesDataDao.class).clone();
        mixesDataDaoConfig.initIdentityScope(type);

        mixesGenreDaoConfig = daoConfigMap.get(MixesGenreDao.class).clone();
        mixesGenreDaoConfig.initIdentityScope(type);

        mixesStationDaoConfig = daoConfigMap.get(MixesStationDao.class).clone();
        mixesStationDaoConfig.initIdentityScope(type);

        modalityDaoConfig = daoConfigMap.get(ModalityDao.class).clone();
        modalityDaoConfig.initIdentityScope(type);

        moveDaoConfig = daoConfigMap.get(MoveDao.class).clone();
        moveDaoConfig.initIdentityScope(type);

        programDaoConfig = daoConfigMap.get(ProgramDao.class).clone();
        programDaoConfig.initIdentityScope(type);

        programSectionsDaoConfig = daoConfigMap.get(ProgramSectionsDao.class).clone();
        programSectionsDaoConfig.initIdentityScope(type);

        programWeeklyWorkoutDaoConfig = daoConfigMap.get(ProgramWeeklyWorkoutDao.class).clone();
        programWeeklyWorkoutDaoConfig.initIdentityScope(type);

        searchResultDaoConfig = daoConfigMap.get(SearchResultDao.class).clone();
        searchResultDaoConfig.initIdentityScope(type);

        sectionDaoConfig = daoConfigMap.get(SectionDao.class).clone();
        sectionDaoConfig.initIdentityScope(type);

        sectionExercisesDaoConfig = daoConfigMap.get(SectionExercisesDao.class).clone();
        sectionExercisesDaoConfig.initIdentityScope(type);

        segmentDaoConfig = daoConfigMap.get(SegmentDao.class).clone();
        segmentDaoConfig.initIdentityScope(type);

        stationDaoConfig = daoConfigMap.get(StationDao.class).clone();
        stationDaoConfig.initIdentityScope(type);

        strengthDaoConfig = daoConfigMap.get(StrengthDao.class).clone();
        strengthDaoConfig.initIdentityScope(type);

        tracklistDaoConfig = daoConfigMap.get(TracklistDao.class).clone();
        tracklistDaoConfig.initIdentityScope(type);

        weeklyWorkoutDaoConfig = daoConfigMap.get(WeeklyWorkoutDao.class).clone();
        weeklyWorkoutDaoConfig.initIdentityScope(type);

        weeklyWorkoutWorkoutsDaoConfig = daoConfigMap.get(WeeklyWorkoutWorkoutsDao.class).clone();
        weeklyWorkoutWorkoutsDaoConfig.initIdentityScope(type);

        workoutDaoConfig = daoConfigMap.get(WorkoutDao.class).clone();
        workoutDaoConfig.initIdentityScope(type);

        workoutBodyPartsDaoConfig = daoConfigMap.get(WorkoutBodyPartsDao.class).clone();
        workoutBodyPartsDaoConfig.initIdentityScope(type);

        workoutCategoryDaoConfig = daoConfigMap.get(WorkoutCategoryDao.class).clone();
        workoutCategoryDaoConfig.initIdentityScope(type);

        workoutCategoryWorkoutsDaoConfig = daoConfigMap.get(WorkoutCategoryWorkoutsDao.class).clone();
        workoutCategoryWorkoutsDaoConfig.initIdentityScope(type);

        workoutEquipmentsDaoConfig = daoConfigMap.get(WorkoutEquipmentsDao.class).clone();
        workoutEquipmentsDaoConfig.initIdentityScope(type);

        workoutHistoryDaoConfig = daoConfigMap.get(WorkoutHistoryDao.class).clone();
        workoutHistoryDaoConfig.initIdentityScope(type);

        workoutInstructionPointsDaoConfig = daoConfigMap.get(WorkoutInstructionPointsDao.class).clone();
        workoutInstructionPointsDaoConfig.initIdentityScope(type);

        workoutMixesDaoConfig = daoConfigMap.get(WorkoutMixesDao.class).clone();
        workoutMixesDaoConfig.initIdentityScope(type);

        workoutMovesDaoConfig = daoConfigMap.get(WorkoutMovesDao.class).clone();
        workoutMovesDaoConfig.initIdentityScope(type);

        workoutSectionsDaoConfig = daoConfigMap.get(WorkoutSectionsDao.class).clone();
        workoutSectionsDaoConfig.initIdentityScope(type);

        workoutSegmentsDaoConfig = daoConfigMap.get(WorkoutSegmentsDao.class).clone();
        workoutSegmentsDaoConfig.initIdentityScope(type);

        workoutStrengthDaoConfig = daoConfigMap.get(WorkoutStrengthDao.class).clone();
        workoutStrengthDaoConfig.initIdentityScope(type);

        // This is the last clone-and-scope pair. Every DAO type needs its pair above the point
        // where its DAO is constructed below.
        workoutTipPointsDaoConfig = daoConfigMap.get(WorkoutTipPointsDao.class).clone();
        workoutTipPointsDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, because a greenDAO DAO
        // picks up its config's scope when it is constructed. A construction moved above its
        // initIdentityScope call would leave that DAO without a cache. Each DAO receives this
        // session while the constructor is still running, so none of them should be handed to
        // other code before the constructor returns.
        bPMGenreDao = new BPMGenreDao(bPMGenreDaoConfig, this);
        bodyPartDao = new BodyPartDao(bodyPartDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        coachDao = new CoachDao(coachDaoConfig, this);
        dJDao = new DJDao(dJDaoConfig, this);
        djGenreDao = new DjGenreDao(djGenreDaoConfig, this);
        djMixDao = new DjMixDao(djMixDaoConfig, this);
        equipmentDao = new EquipmentDao(equipmentDaoConfig, this);
        exerciseDao = new ExerciseDao(exerciseDaoConfig, this);
        favoriteDjDao = new FavoriteDjDao(favoriteDjDaoConfig, this);
        favoriteMixDao = new FavoriteMixDao(favoriteMixDaoConfig, this);
        featuredDao = new FeaturedDao(featuredDaoConfig, this);
        genreDao = new GenreDao(genreDaoConfig, this);
        intervalRoundModelDao = new IntervalRoundModelDao(intervalRoundModelDaoConfig, this);
        lastMixDao = new LastMixDao(lastMixDaoConfig, this);
        mixDao = new MixDao(mixDaoConfig, this);
        mixSkipDao = new MixSkipDao(mixSkipDaoConfig, this);
        mixesBpmDao = new MixesBpmDao(mixesBpmDaoConfig, this);
        mixesCategoryDao = new MixesCategoryDao(mixesCategoryDaoConfig, this);
        mixesDataDao = new MixesDataDao(mixesDataDaoConfig, this);
        mixesGenreDao = new MixesGenreDao(mixesGenreDaoConfig, this);
        mixesStationDao = new MixesStationDao(mixesStationDaoConfig, this);
        modalityDao = new ModalityDao(modalityDaoConfig, this);
        moveDao = new MoveDao(moveDaoConfig, this);
        programDao = new ProgramDao(programDaoConfig, this);
        programSectionsDao = new ProgramSectionsDao(programSectionsDaoConfig, this);
        programWeeklyWorkoutDao = new ProgramWeeklyWorkoutDao(programWeeklyWorkoutDaoConfig, this);
        searchResultDao = new SearchResultDao(searchResultDaoConfig, this);
        sectionDao = new SectionDao(sectionDaoConfig, this);
        sectionExercisesDao = new SectionExercisesDao(sectionExercisesDaoConfig, this);
        segmentDao = new SegmentDao(segmentDaoConfig, this);
        stationDao = new StationDao(stationDaoConfig, this);
        strengthDao = new StrengthDao(strengthDaoConfig, this);
        tracklistDao = new TracklistDao(tracklistDaoConfig, this);
        weeklyWorkoutDao = new WeeklyWorkoutDao(weeklyWorkoutDaoConfig, this);
        weeklyWorkoutWorkoutsDao = new WeeklyWorkoutWorkoutsDao(weeklyWorkoutWorkoutsDaoConfig, this);
        workoutDao = new WorkoutDao(workoutDaoConfig, this);
        workoutBodyPartsDao = new WorkoutBodyPartsDao(workoutBodyPartsDaoConfig, this);
        workoutCategoryDao = new WorkoutCategoryDao(workoutCategoryDaoConfig, this);
        workoutCategoryWorkoutsDao = new WorkoutCategoryWorkoutsDao(workoutCategoryWorkoutsDaoConfig, this);
        workoutEquipmentsDao = new WorkoutEquipmentsDao(workoutEquipmentsDaoConfig, this);
        workoutHistoryDao = new WorkoutHistoryDao(workoutHistoryDaoConfig, this);
        workoutInstructionPointsDao = new WorkoutInstructionPointsDao(workoutInstructionPointsDaoConfig, this);
        workoutMixesDao = new WorkoutMixesDao(workoutMixesDaoConfig, this);
        workoutMovesDao = new WorkoutMovesDao(workoutMovesDaoConfig, this);
        workoutSectionsDao = new WorkoutSectionsDao(workoutSectionsDaoConfig, this);
        workoutSegmentsDao = new WorkoutSegmentsDao(workoutSegmentsDaoConfig, this);
        workoutStrengthDao = new WorkoutStrengthDao(workoutStrengthDaoConfig, this);
        workoutTipPointsDao = new WorkoutTipPointsDao(workoutTipPointsDaoConfig, this);

        // Each DAO is registered under its entity class in the base class's map, which the generic
        // session methods use to find the DAO for a given entity object or class. Registration
        // must come after construction because it stores the DAO instance itself. An entity class
        // left out here can still be handled through its typed getter but not through the
        // class-keyed session methods.
        registerDao(BPMGenre.class, bPMGenreDao);
        registerDao(BodyPart.class, bodyPartDao);
        registerDao(Category.class, categoryDao);
        registerDao(Coach.class, coachDao);
        registerDao(DJ.class, dJDao);
        registerDao(DjGenre.class, djGenreDao);
        registerDao(DjMix.class, djMixDao);
        registerDao(Equipment.class, equipmentDao);
        registerDao(Exercise.class, exerciseDao);
        registerDao(FavoriteDj.class, favoriteDjDao);
        registerDao(FavoriteMix.class, favoriteMixDao);
        registerDao(Featured.class, featuredDao);
        registerDao(Genre.class, genreDao);
        registerDao(IntervalRoundModel.class, intervalRoundModelDao);
        registerDao(LastMix.class, lastMixDao);
        registerDao(Mix.class, mixDao);
        registerDao(MixSkip.class, mixSkipDao);
        registerDao(MixesBpm.class, mixesBpmDao);
        registerDao(MixesCategory.class, mixesCategoryDao);
        registerDao(MixesData.class, mixesDataDao);
        registerDao(MixesGenre.class, mixesGenreDao);
        registerDao(MixesStation.class, mixesStationDao);
        registerDao(Modality.class, modalityDao);
        registerDao(Move.class, moveDao);
        registerDao(Program.class, programDao);
        registerDao(ProgramSections.class, programSectionsDao);
        registerDao(ProgramWeeklyWorkout.class, programWeeklyWorkoutDao);
        registerDao(SearchResult.class, searchResultDao);
        registerDao(Section.class, sectionDao);
        registerDao(SectionExercises.class, sectionExercisesDao);
        registerDao(Segment.class, segmentDao);
        registerDao(Station.class, stationDao);
        registerDao(Strength.class, strengthDao);
        registerDao(Tracklist.class, tracklistDao);
        registerDao(WeeklyWorkout.class, weeklyWorkoutDao);
        registerDao(WeeklyWorkoutWorkouts.class, weeklyWorkoutWorkoutsDao);
        registerDao(Workout.class, workoutDao);
        registerDao(WorkoutBodyParts.class, workoutBodyPartsDao);
        registerDao(WorkoutCategory.class, workoutCategoryDao);
        registerDao(WorkoutCategoryWorkouts.class, workoutCategoryWorkoutsDao);
        registerDao(WorkoutEquipments.class, workoutEquipmentsDao);
        registerDao(WorkoutHistory.class, workoutHistoryDao);
        registerDao(WorkoutInstructionPoints.class, workoutInstructionPointsDao);
        registerDao(WorkoutMixes.class, workoutMixesDao);
        registerDao(WorkoutMoves.class, workoutMovesDao);
        registerDao(WorkoutSections.class, workoutSectionsDao);
        registerDao(WorkoutSegments.class, workoutSegmentsDao);
        registerDao(WorkoutStrength.class, workoutStrengthDao);
        registerDao(WorkoutTipPoints.class, workoutTipPointsDao);
    }
    
    /**
     * Empties the identity scope of every config, dropping each entity cached in this session
     * without touching the database. Afterwards, loading a key already seen reads the row again
     * and returns a new object, and objects callers still hold are no longer the ones the session
     * hands out. For example, with Session scope, load key 3, call clear(), then load key 3 again:
     * the two calls give two distinct objects. A config built with IdentityScopeType.None has no
     * scope, so it has nothing cached.
     */
    public void clear() {
        // The order of these calls does not matter, since each one affects only its own config's
        // scope.
        bPMGenreDaoConfig.clearIdentityScope();
        bodyPartDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        coachDaoConfig.clearIdentityScope();
        dJDaoConfig.clearIdentityScope();
        djGenreDaoConfig.clearIdentityScope();
        djMixDaoConfig.clearIdentityScope();
        equipmentDaoConfig.clearIdentityScope();
        exerciseDaoConfig.clearIdentityScope();
        favoriteDjDaoConfig.clearIdentityScope();
        favoriteMixDaoConfig.clearIdentityScope();
        featuredDaoConfig.clearIdentityScope();
        genreDaoConfig.clearIdentityScope();
        intervalRoundModelDaoConfig.clearIdentityScope();
        lastMixDaoConfig.clearIdentityScope();
        mixDaoConfig.clearIdentityScope();
        mixSkipDaoConfig.clearIdentityScope();
        mixesBpmDaoConfig.clearIdentityScope();
        mixesCategoryDaoConfig.clearIdentityScope();
        mixesDataDaoConfig.clearIdentityScope();
        mixesGenreDaoConfig.clearIdentityScope();
        mixesStationDaoConfig.clearIdentityScope();
        modalityDaoConfig.clearIdentityScope();
        moveDaoConfig.clearIdentityScope();
        programDaoConfig.clearIdentityScope();
        programSectionsDaoConfig.clearIdentityScope();
        programWeeklyWorkoutDaoConfig.clearIdentityScope();
        searchResultDaoConfig.clearIdentityScope();
        sectionDaoConfig.clearIdentityScope();
        sectionExercisesDaoConfig.clearIdentityScope();
        segmentDaoConfig.clearIdentityScope();
        stationDaoConfig.clearIdentityScope();
        strengthDaoConfig.clearIdentityScope();
        tracklistDaoConfig.clearIdentityScope();
        weeklyWorkoutDaoConfig.clearIdentityScope();
        weeklyWorkoutWorkoutsDaoConfig.clearIdentityScope();
        workoutDaoConfig.clearIdentityScope();
        workoutBodyPartsDaoConfig.clearIdentityScope();
        workoutCategoryDaoConfig.clearIdentityScope();
        workoutCategoryWorkoutsDaoConfig.clearIdentityScope();
        workoutEquipmentsDaoConfig.clearIdentityScope();
        workoutHistoryDaoConfig.clearIdentityScope();
        workoutInstructionPointsDaoConfig.clearIdentityScope();
        workoutMixesDaoConfig.clearIdentityScope();
        workoutMovesDaoConfig.clearIdentityScope();
        workoutSectionsDaoConfig.clearIdentityScope();
        workoutSegmentsDaoConfig.clearIdentityScope();
        workoutStrengthDaoConfig.clearIdentityScope();
        // Every config field must appear in this list. A config left out keeps its cached entities
        // across clear(), so after a clear that table would still return the objects it cached
        // before, even if its rows changed in the database.
        workoutTipPointsDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, and every call returns the same
     * instance for the life of the session. That DAO uses this session's identity scope for its
     * entity type, so the same DAO type taken from another DaoSession sees a different cache.
     */
    public BPMGenreDao getBPMGenreDao() {
        return bPMGenreDao;
    }

    public BodyPartDao getBodyPartDao() {
        return bodyPartDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CoachDao getCoachDao() {
        return coachDao;
    }

    public DJDao getDJDao() {
        return dJDao;
    }

    public DjGenreDao getDjGenreDao() {
        return djGenreDao;
    }

    public DjMixDao getDjMixDao() {
        return djMixDao;
    }

    public EquipmentDao getEquipmentDao() {
        return equipmentDao;
    }

    public ExerciseDao getExerciseDao() {
        return exerciseDao;
    }

    public FavoriteDjDao getFavoriteDjDao() {
        return favoriteDjDao;
    }

    public FavoriteMixDao getFavoriteMixDao() {
        return favoriteMixDao;
    }

    public FeaturedDao getFeaturedDao() {
        return featuredDao;
    }

    public GenreDao getGenreDao() {
        return genreDao;
    }

    public IntervalRoundModelDao getIntervalRoundModelDao() {
        return intervalRoundModelDao;
    }

    public LastMixDao getLastMixDao() {
        return lastMixDao;
    }

    /**
     * Like every DAO field, mixDao is never null once the constructor has returned, because the
     * constructor either assigns all final fields or throws before the session exists.
     */
    public MixDao getMixDao() {
        return mixDao;
    }

    public MixSkipDao getMixSkipDao() {
        return mixSkipDao;
    }

    public MixesBpmDao getMixesBpmDao() {
        return mixesBpmDao;
    }

    public MixesCategoryDao getMixesCategoryDao() {
        return mixesCategoryDao;
    }

    public MixesDataDao getMixesDataDao() {
        return mixesDataDao;
    }

    public MixesGenreDao getMixesGenreDao() {
        return mixesGenreDao;
    }

    public MixesStationDao getMixesStationDao() {
        return mixesStationDao;
    }

    public ModalityDao getModalityDao() {
        return modalityDao;
    }

    public MoveDao getMoveDao() {
        return moveDao;
    }

    public ProgramDao getProgramDao() {
        return programDao;
    }

    public ProgramSectionsDao getProgramSectionsDao() {
        return programSectionsDao;
    }

    public ProgramWeeklyWorkoutDao getProgramWeeklyWorkoutDao() {
        return programWeeklyWorkoutDao;
    }

    public SearchResultDao getSearchResultDao() {
        return searchResultDao;
    }

    public SectionDao getSectionDao() {
        return sectionDao;
    }

    public SectionExercisesDao getSectionExercisesDao() {
        return sectionExercisesDao;
    }

    public SegmentDao getSegmentDao() {
        return segmentDao;
    }

    public StationDao getStationDao() {
        return stationDao;
    }

    public StrengthDao getStrengthDao() {
        return strengthDao;
    }

    public TracklistDao getTracklistDao() {
        return tracklistDao;
    }

    public WeeklyWorkoutDao getWeeklyWorkoutDao() {
        return weeklyWorkoutDao;
    }

    public WeeklyWorkoutWorkoutsDao getWeeklyWorkoutWorkoutsDao() {
        return weeklyWorkoutWorkoutsDao;
    }

    /**
     * With Session scope, entities loaded through this DAO stay cached until clear(). Code that
     * needs to see rows changed through another session or directly in the database should call
     * clear() on this session before loading again.
     */
    public WorkoutDao getWorkoutDao() {
        return workoutDao;
    }

    public WorkoutBodyPartsDao getWorkoutBodyPartsDao() {
        return workoutBodyPartsDao;
    }

    public WorkoutCategoryDao getWorkoutCategoryDao() {
        return workoutCategoryDao;
    }

    public WorkoutCategoryWorkoutsDao getWorkoutCategoryWorkoutsDao() {
        return workoutCategoryWorkoutsDao;
    }

    public WorkoutEquipmentsDao getWorkoutEquipmentsDao() {
        return workoutEquipmentsDao;
    }

    public WorkoutHistoryDao getWorkoutHistoryDao() {
        return workoutHistoryDao;
    }

    public WorkoutInstructionPointsDao getWorkoutInstructionPointsDao() {
        return workoutInstructionPointsDao;
    }

    public WorkoutMixesDao getWorkoutMixesDao() {
        return workoutMixesDao;
    }

    public WorkoutMovesDao getWorkoutMovesDao() {
        return workoutMovesDao;
    }

    public WorkoutSectionsDao getWorkoutSectionsDao() {
        return workoutSectionsDao;
    }

    public WorkoutSegmentsDao getWorkoutSegmentsDao() {
        return workoutSegmentsDao;
    }

    public WorkoutStrengthDao getWorkoutStrengthDao() {
        return workoutStrengthDao;
    }

    /**
     * Adding an entity type to this session takes six matching edits: a config field, a DAO field,
     * a clone-and-scope pair, a construction line, a registerDao line and a clearIdentityScope
     * line, plus a getter like this one. The map passed to the constructor must also hold a
     * template config for the new DAO class.
     */
    public WorkoutTipPointsDao getWorkoutTipPointsDao() {
        return workoutTipPointsDao;
    }

}
