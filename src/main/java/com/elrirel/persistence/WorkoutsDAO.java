/*
 * Saves workout responses into local greenDAO tables and reads them back as table entities. Each
 * save runs inside one session transaction: the workout row is rebuilt from the response, keeping
 * the weekly-choice and completed flags of any row already stored under that id. Then each child
 * collection (mixes, segments, instruction and tip points, equipment, moves, body parts, sections
 * with their exercises) is replaced by deleting the workout's old rows before inserting the new
 * ones. Every add method skips its collection when the response list is null, so null keeps stored
 * rows while an empty list clears them. Reads filter or join the tables and sort by their stored
 * ordering columns.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.Mix;
import com.elrirel.model.response.workout.BodyPart;
import com.elrirel.model.response.workout.Equipment;
import com.elrirel.model.response.workout.Exercise;
import com.elrirel.model.response.workout.Move;
import com.elrirel.model.response.workout.Point;
import com.elrirel.model.response.workout.Section;
import com.elrirel.model.response.workout.Segment;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.model.tables.ExerciseDao;
import com.elrirel.model.tables.SectionDao;
import com.elrirel.model.tables.SectionExercises;
import com.elrirel.model.tables.SectionExercisesDao;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.model.tables.WorkoutBodyParts;
import com.elrirel.model.tables.WorkoutBodyPartsDao;
import com.elrirel.model.tables.WorkoutCategoryWorkoutsDao;
import com.elrirel.model.tables.WorkoutDao;
import com.elrirel.model.tables.WorkoutDao.Properties;
import com.elrirel.model.tables.WorkoutEquipments;
import com.elrirel.model.tables.WorkoutEquipmentsDao;
import com.elrirel.model.tables.WorkoutHistory;
import com.elrirel.model.tables.WorkoutHistoryDao;
import com.elrirel.model.tables.WorkoutInstructionPoints;
import com.elrirel.model.tables.WorkoutInstructionPointsDao;
import com.elrirel.model.tables.WorkoutMixes;
import com.elrirel.model.tables.WorkoutMixesDao;
import com.elrirel.model.tables.WorkoutMoves;
import com.elrirel.model.tables.WorkoutMovesDao;
import com.elrirel.model.tables.WorkoutSections;
import com.elrirel.model.tables.WorkoutSectionsDao;
import com.elrirel.model.tables.WorkoutSegments;
import com.elrirel.model.tables.WorkoutSegmentsDao;
import com.elrirel.model.tables.WorkoutStrength;
import com.elrirel.model.tables.WorkoutStrengthDao;
import com.elrirel.model.tables.WorkoutTipPoints;
import com.elrirel.model.tables.WorkoutTipPointsDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

import timber.log.Timber;

public class WorkoutsDAO {

    /**
     * Used only when no row with the workout's id exists yet; an existing row keeps its own
     * completed flag across re-saves.
     */
    private static final boolean DEFAULT_IS_COMPLETED = false;

    /**
     * Workout table DAO, taken once from the application's shared session; the other tables are
     * reached through that session on each call.
     */
    private final WorkoutDao dao;

    public WorkoutsDAO() {
        dao = ElriRelApplication.getDaoSession().getWorkoutDao();
    }


    /**
     * Counts workout rows of one modality; the long count is cast to int, so a count above
     * Integer.MAX_VALUE would wrap.
     */
    public int getCount(long modalityId) {
        return (int) ElriRelApplication.getDaoSession().getWorkoutDao().queryBuilder()
                .where(Properties.ModalityId.eq(modalityId))
                .count();
    }

    /**
     * Counts link rows of the category rather than workout rows, so a workout linked twice to the
     * same category is counted twice.
     */
    public int getCountByCategory(long categoryId) {
        return (int) ElriRelApplication.getDaoSession().getWorkoutCategoryWorkoutsDao().queryBuilder()
                .where(WorkoutCategoryWorkoutsDao.Properties.WorkoutCategoryId.eq(categoryId))
                .count();
    }

    /**
     * The whole batch runs in one transaction, so an exception in any child step rolls back every
     * workout in the list. The counter i turns list position into the strength order: the first
     * workout gets 0, the second 1, and so on.
     */
    public void addToDatabase(final List<Workout> workouts, final Long strengthId, final boolean weeklyChoiceDefault) {
        dao.getSession().runInTx(() -> {

            int i = 0;
            for (Workout workout : workouts) {
                // Keep previous data
                com.elrirel.model.tables.Workout rowWorkout = dao.load(workout.getId());
                // The weekly choice comes from the stored row when there is one;
                // weeklyChoiceDefault applies only to ids not yet in the table.
                boolean weeklyChoice = rowWorkout == null ? weeklyChoiceDefault : rowWorkout.getWeeklyChoice();

                // The favorite flag comes from the response, while completed and weekly choice
                // come from the old row. isCardio becomes a boolean by testing for nonzero, so 1
                // or 2 both store true.
                com.elrirel.model.tables.Workout w = new com.elrirel.model.tables.Workout(
                        workout.getId(),
                        workout.getModalityId(),
                        workout.getModality(),
                        workout.getName(),
                        workout.getTime(),
                        workout.getCaloriesBurned(),
                        workout.getDescription(),
                        workout.getGraphImage(),
                        workout.getHeaderImage(),
                        workout.getIntensity(),
                        workout.getTrainerId(),
                        workout.getTrainerName(),
                        workout.getTrainerImage(),
                        workout.getFavorite(),
                        workout.getGoal(),
                        workout.getNewUntilDate(),
                        rowWorkout == null ? DEFAULT_IS_COMPLETED : rowWorkout.getIsCompleted(),
                        workout.multifunctional,
                        workout.getHaslockedmixes(),
                        workout.getTrainerInstagram(),
                        weeklyChoice,
                        workout.getIsCardio()!=0,
                        workout.getNote(),
                        workout.getEndingMessage(),
                        workout.getProgramname(),
                        workout.getProgramId()
                );

                // insertOrReplace overwrites every column of the row, which is why the old flags
                // had to be read before this call.
                dao.insertOrReplace(w);


                // The workout row is written first, so the link rows that follow all refer to a
                // row that exists in the same transaction.
                addMixes(workout);
                addSegments(workout);
                addIpoints(workout);
                addTpoints(workout);

                // i only advances when a strength id is given; with null no strength links are
                // written and order numbers are never used.
                if (strengthId != null) {
                    ElriRelApplication.getDaoSession().getWorkoutStrengthDao().insertOrReplace(
                            new WorkoutStrength(strengthId, workout.getId(), i++));
                }

                addEquipment(workout);
                addMoves(workout);
                addBodyParts(workout);

                addSections(workout);

            }


        });
    }

    /**
     * Saves one workout exactly like a single pass of addToDatabase, except that its strength link
     * always gets order 0.
     */
    public void addWorkoutToDatabase(Workout workout, final Long strengthId, final boolean weeklyChoiceDefault) {
        dao.getSession().runInTx(() -> {

            // Keep previous data
            com.elrirel.model.tables.Workout rowWorkout = dao.load(workout.getId());
            boolean weeklyChoice = rowWorkout == null ? weeklyChoiceDefault : rowWorkout.getWeeklyChoice();

            com.elrirel.model.tables.Workout w = new com.elrirel.model.tables.Workout(
                    workout.getId(),
                    workout.getModalityId(),
                    workout.getModality(),
                    workout.getName(),
                    workout.getTime(),
                    workout.getCaloriesBurned(),
                    workout.getDescription(),
                    workout.getGraphImage(),
                    workout.getHeaderImage(),
                    workout.getIntensity(),
                    workout.getTrainerId(),
                    workout.getTrainerName(),
                    workout.getTrainerImage(),
                    workout.getFavorite(),
                    workout.getGoal(),
                    workout.getNewUntilDate(),
                    rowWorkout == null ? DEFAULT_IS_COMPLETED : rowWorkout.getIsCompleted(),
                    workout.multifunctional,
                    workout.getHaslockedmixes(),
                    workout.getTrainerInstagram(),
                    weeklyChoice,
                        workout.getIsCardio()!=0,
                    workout.getNote(),
                    workout.getEndingMessage(),
                    workout.getProgramname(),
                    workout.getProgramId()
            );

            dao.insertOrReplace(w);


            addMixes(workout);
            addSegments(workout);
            addIpoints(workout);
            addTpoints(workout);

            if (strengthId != null) {
                // Order 0 is fixed, so several workouts saved this way under one strength share
                // the same order value.
                ElriRelApplication.getDaoSession().getWorkoutStrengthDao().insertOrReplace(
                        new WorkoutStrength(strengthId, workout.getId(), 0));
            }

            addEquipment(workout);
            addMoves(workout);
            addBodyParts(workout);

            addSections(workout);


        });
    }

    /**
     * Replaces the workout's mix links: it deletes the old ones, stores each mix, and then links
     * it to the workout.
     */
    public void addMixes(final Workout workout) {
        if (workout.getMixes() != null) {

            ElriRelApplication.getDaoSession().getWorkoutMixesDao().queryBuilder()
                    .where(WorkoutMixesDao.Properties.WorkoutId.eq(workout.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            ;
            // The delete above leaves already loaded WorkoutMixes objects in the DAO's identity
            // scope. Clearing the scope keeps later queries from returning cached links for rows
            // that are gone.
            ElriRelApplication.getDaoSession().getWorkoutMixesDao().detachAll();

            for (Mix mix : workout.getMixes()) {

                // add the mix to the database
                ElriRelDB.mix().addToDatabase(Collections.singletonList(mix));


                // A null key lets the database assign the link's id, so each mix of the response
                // adds a new link row.
                ElriRelApplication.getDaoSession().getWorkoutMixesDao().insertOrReplace(new WorkoutMixes(null, mix.getId(), workout.getId()));
            }
        }
    }


    /**
     * Segment times are converted with Tracklist.getTimepointInSec and cast to int, so any
     * fractional part is dropped before storing.
     */
    public void addSegments(final Workout workout) {

        if (workout.getSegments() != null) {

            ElriRelApplication.getDaoSession().getWorkoutSegmentsDao().queryBuilder()
                    .where(WorkoutSegmentsDao.Properties.WorkoutId.eq(workout.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            ;

            for (Segment segment : workout.getSegments()) {

                // The segment keeps its response id, so a segment already stored under that id is
                // overwritten; the returned row id is the key used for the link.
                long segment_id = ElriRelApplication.getDaoSession().getSegmentDao().insertOrReplace(
                        new com.elrirel.model.tables.Segment(segment.getId(), segment.getName(), segment.getOrdering(),
                                (int) Tracklist.getTimepointInSec(segment.getStartTime()), (int) Tracklist.getTimepointInSec(segment.getEndTime()), segment.getDuration(),
                                segment.getColor(), segment.getIconImageSmall(), segment.getIconImage(),
                                segment.getHeartrateMin(), segment.getHeartrateMax(),
                                segment.getMfImageUrl(), segment.getMfVideoUrl()
                        ));

                // Only this workout's links were deleted above; segment rows themselves are never
                // removed here.
                ElriRelApplication.getDaoSession().getWorkoutSegmentsDao().insertOrReplace(
                        new WorkoutSegments(segment_id, workout.getId()));

            }

        }
    }

    /**
     * Instruction points carry the workout id in their own row, so deleting by workout id and
     * reinserting replaces the whole set.
     */
    public void addIpoints(final Workout workout) {

        if (workout.getIpoints() != null) {

            ElriRelApplication.getDaoSession().getWorkoutInstructionPointsDao().queryBuilder()
                    .where(WorkoutInstructionPointsDao.Properties.WorkoutId.eq(workout.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            ;

            for (Point point : workout.getIpoints()) {

                // Each start time is converted to whole seconds and cast to int, the same as
                // segment times.
                ElriRelApplication.getDaoSession().getWorkoutInstructionPointsDao().insertOrReplace(
                        new WorkoutInstructionPoints(point.getId(), workout.getId(), point.getStoredFilename(), (int) Tracklist.getTimepointInSec(point.getStartTime()),
                                point.getVolume(), point.getName(), point.getDuration()
                        ));

            }

        }
    }

    /**
     * Tip points follow the same delete-then-insert pattern as instruction points, in their own
     * table.
     */
    public void addTpoints(final Workout workout) {

        if (workout.getTpoints() != null) {

            ElriRelApplication.getDaoSession().getWorkoutTipPointsDao().queryBuilder()
                    .where(WorkoutTipPointsDao.Properties.WorkoutId.eq(workout.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            ;


            for (Point point : workout.getTpoints()) {

                ElriRelApplication.getDaoSession().getWorkoutTipPointsDao().insertOrReplace(
                        new WorkoutTipPoints(point.getId(), workout.getId(), point.getStoredFilename(), (int) Tracklist.getTimepointInSec(point.getStartTime()),
                                point.getVolume(), point.getName(), point.getDuration()
                        ));

            }
        }
    }

    /**
     * Rebuilds the workout's sections and their exercises in response order, then removes section
     * and exercise rows that no longer have any links. A null section list returns early, so
     * neither the rebuild nor the cleanup runs.
     */
    public void addSections(final Workout workout) {

        if (workout.getSections() == null) return;

        ElriRelApplication.getDaoSession().getWorkoutSectionsDao().queryBuilder()
                .where(WorkoutSectionsDao.Properties.WorkoutId.eq(workout.getId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities()
        ;

        ElriRelApplication.getDaoSession().getWorkoutSectionsDao().detachAll();
        // Positions start at 0 and follow the response list; getSections and getAllExercises sort
        // by this stored value.
        int sectionOrder = 0;


        for (Section section : workout.getSections()) {

            com.elrirel.model.tables.Section s = new com.elrirel.model.tables.Section();
            s.setDescription(section.getDescription());
            s.setHeader(section.getHeader());
            s.setType(section.getType());
            s.setUnit(section.getUnit());
            // Setting the response id makes insertOrReplace overwrite a section already stored
            // under that id instead of adding a copy.
            s.setId(section.getId());

            long section_id = ElriRelApplication.getDaoSession().getSectionDao().insertOrReplace(s);
            ElriRelApplication.getDaoSession().getWorkoutSectionsDao().insertOrReplace(
                    new WorkoutSections(section_id, workout.getId(), sectionOrder++));

            // A section with a null exercise list keeps whatever exercise links it already had; an
            // empty list clears them.
            if (section.getExercises() == null) continue;


            // The delete is keyed by section only, so a section shared by several workouts ends up
            // with the exercise list from whichever workout was saved last.
            ElriRelApplication.getDaoSession().getSectionExercisesDao().queryBuilder()
                    .where(SectionExercisesDao.Properties.SectionId.eq(section_id))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            ;

            ElriRelApplication.getDaoSession().getSectionExercisesDao().detachAll();
            // Exercise positions restart at 0 for each section. For example, two sections with
            // three exercises each store 0,1,2 and 0,1,2.
            int exerciseOrder = 0;


            for (Exercise exercise : section.getExercises()) {


                com.elrirel.model.tables.Exercise e = new com.elrirel.model.tables.Exercise();
                e.setDescription(exercise.getDescription());
                e.setName(exercise.getName());
                e.setTiptext(exercise.getTiptext());
                e.setUnit(exercise.getUnit());
                e.setVideo(exercise.getVideo());
                e.setVideoThumbnail(exercise.getVideoThumbnail());
                e.setId(exercise.getId());


                // The exercise keeps its response id and is overwritten if it already exists; the
                // returned row id keys the link.
                long exercise_id = ElriRelApplication.getDaoSession().getExerciseDao().insertOrReplace(e);


                ElriRelApplication.getDaoSession().getSectionExercisesDao().insertOrReplace(
                        new SectionExercises(section_id, exercise_id, exerciseOrder++));
            }
        }


        // These four deletes must stay in this order. Each one removes rows whose parent the step
        // before may have just orphaned: links of vanished workouts, then sections no workout
        // links to, then exercise links of vanished sections, then exercises no section links
        // to.
        ElriRelApplication.getDaoSession().getDatabase().execSQL("delete from workout_sections where workout_id not in (select _id from workouts)");
        ElriRelApplication.getDaoSession().getDatabase().execSQL("delete from sections where _id not in (select distinct section_id from workout_sections)");
        ElriRelApplication.getDaoSession().getDatabase().execSQL("delete from section_exercises where section_id not in (select _id from sections)");
        ElriRelApplication.getDaoSession().getDatabase().execSQL("delete from exercises where _id not in (select distinct exercise_id from section_exercises)");
        // The raw SQL deletes bypass greenDAO's identity scopes, so all four related DAOs are
        // cleared to drop cached entities whose rows may have just been removed.
        ElriRelApplication.getDaoSession().getWorkoutSectionsDao().detachAll();
        ElriRelApplication.getDaoSession().getSectionExercisesDao().detachAll();
        ElriRelApplication.getDaoSession().getExerciseDao().detachAll();
        ElriRelApplication.getDaoSession().getSectionDao().detachAll();
    }

    /**
     * Body part rows are upserted first and the links written in a second pass, so every link
     * names a body part row already stored.
     */
    public void addBodyParts(final Workout workout) {
        if (workout.getBodyparts() != null) {

            ElriRelApplication.getDaoSession().getWorkoutBodyPartsDao().queryBuilder()
                    .where(WorkoutBodyPartsDao.Properties.WorkoutId.eq(workout.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            ;

            // Body part rows are shared across workouts and are never deleted here; only this
            // workout's links are replaced.
            for (BodyPart bodyPart : workout.getBodyparts()) {
                ElriRelApplication.getDaoSession().getBodyPartDao().insertOrReplace(
                        new com.elrirel.model.tables.BodyPart(bodyPart.getId(), bodyPart.getName()));
            }

            for (BodyPart bodyPart : workout.getBodyparts()) {
                ElriRelApplication.getDaoSession().getWorkoutBodyPartsDao().insertOrReplace(
                        new WorkoutBodyParts(bodyPart.getId(), workout.getId()));
            }
        }
    }

    /**
     * Move rows are stored first and linked afterwards. Moves stay in their table even after no
     * workout links to them.
     */
    public void addMoves(final Workout workout) {
        if (workout.getMoves() != null) {

            ElriRelApplication.getDaoSession().getWorkoutMovesDao().queryBuilder()
                    .where(WorkoutMovesDao.Properties.WorkoutId.eq(workout.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            ;


            for (Move move : workout.getMoves()) {

                ElriRelApplication.getDaoSession().getMoveDao().insertOrReplace(
                        new com.elrirel.model.tables.Move(move.getId(), move.getName(), move.getImage()));

            }


            // Each link pairs the move id with the workout id. A move listed twice in the response
            // goes through insertOrReplace twice.
            for (Move move : workout.getMoves()) {
                ElriRelApplication.getDaoSession().getWorkoutMovesDao().insertOrReplace(
                        new WorkoutMoves(move.getId(), workout.getId()));
            }
        }
    }

    /**
     * Equipment follows the same pattern as moves: old links for this workout are deleted, rows
     * are upserted, and then the links are written.
     */
    public void addEquipment(final Workout workout) {
        if (workout.getEquipments() != null) {
            ElriRelApplication.getDaoSession().getWorkoutEquipmentsDao().queryBuilder()
                    .where(WorkoutEquipmentsDao.Properties.WorkoutId.eq(workout.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities()
            ;

            for (Equipment equipment : workout.getEquipments()) {

                ElriRelApplication.getDaoSession().getEquipmentDao().insertOrReplace(
                        new com.elrirel.model.tables.Equipment(equipment.getId(), equipment.getName(), equipment.getImage()));

            }

            // The links are written in a separate loop after every equipment row has been stored.
            for (Equipment equipment : workout.getEquipments()) {
                ElriRelApplication.getDaoSession().getWorkoutEquipmentsDao().insertOrReplace(
                        new WorkoutEquipments(equipment.getId(), workout.getId()));
            }
        }

    }

    /**
     * Returns the modality's workouts whose IsCardio column is true, sorted with the highest id
     * first.
     */
    public List<com.elrirel.model.tables.Workout> getList(long modalityId, @Deprecated boolean includeCardio) {

        return dao.queryBuilder()
                .where(Properties.ModalityId.eq(modalityId), Properties.IsCardio.eq(true) )
                .orderDesc(Properties.Id)
                .list();
    }


    /**
     * Strength links are read in ascending Order, so workouts come back in the position they had
     * in the list passed to addToDatabase. Each link's workout is resolved through its relation.
     */
    public List<com.elrirel.model.tables.Workout> getListByStrength(long strengthId) {

        List<WorkoutStrength> ws = ElriRelApplication.getDaoSession().getWorkoutStrengthDao().queryBuilder()
                .where(WorkoutStrengthDao.Properties.StrengthId.eq(strengthId))
                .orderAsc(WorkoutStrengthDao.Properties.Order)
                .list();

        // The list is presized to the number of links, because each link adds one entry.
        final ArrayList<com.elrirel.model.tables.Workout> list = new ArrayList<com.elrirel.model.tables.Workout>(ws.size());

        for (WorkoutStrength workoutStrength : ws) {
            list.add(workoutStrength.getWorkout());
        }
        return list;
    }

    /**
     * Counts strength link rows, not distinct workouts, and casts the count to int.
     */
    public int getListByStrengthCount(long strengthId) {

        return (int)ElriRelApplication.getDaoSession().getWorkoutStrengthDao().queryBuilder()
                .where(WorkoutStrengthDao.Properties.StrengthId.eq(strengthId))
                .count()
        ;

    }

    /**
     * Favorite workouts are grouped by modality id in ascending order; the order within one
     * modality is left to the database.
     */
    public List<com.elrirel.model.tables.Workout> getFavoriteList() {

        return dao.queryBuilder()
                .where(Properties.IsFavorite.eq(true))
                .orderAsc(Properties.ModalityId)
                .list();
    }

    public com.elrirel.model.tables.Workout getWorkoutById(long id) {
        // Looks up by SQLite row id and returns null when no row matches.
        return dao.loadByRowId(id);
    }

    public com.elrirel.model.tables.Workout getWorkoutById(String id) {
        try {
            // A string that is not a number, such as "abc", throws NumberFormatException; it is
            // caught, logged, and null is returned.
            return dao.loadByRowId(Long.parseLong(id));
        } catch (Exception e) {
            Timber.w("workout %s not found: %s", id, e.getMessage());
            return null;
        }
    }

    public void setFavorite(String id, boolean value) {

        // The id is parsed and the stored row is loaded, then the whole entity is written back
        // with update.
        com.elrirel.model.tables.Workout workout = dao.load(Long.parseLong(id));
        workout.setIsFavorite(value);
        dao.update(workout);
    }

    public void setComplete(long id, boolean value) {
        // When the id is missing the call only logs a warning and changes nothing.
        com.elrirel.model.tables.Workout workout = dao.load(id);
        if (workout != null) {
            workout.setIsCompleted(value);
            dao.update(workout);
        } else Timber.w("Workout it %d not found. Cannot set it to completed", id);
    }


    /**
     * Treats the two id lists as the full current state: it clears every favorite and completed
     * flag in the table and then sets them only for the listed ids. The transaction keeps readers
     * from seeing the cleared state on its own.
     */
    public void updateWorkouts(final List<Integer> workoutsFavorite, final List<Integer> workoutsCompleted) {


        dao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                dao.getDatabase().execSQL(String.format("update %s set %s=0, %s=0", "workouts",
                        Properties.IsFavorite.columnName,
                        Properties.IsCompleted.columnName));

                // A null list leaves every workout unfavorited after the reset above; ids with no
                // stored row are skipped.
                if (workoutsFavorite != null) {
                    for (Integer wid : workoutsFavorite) {
                        com.elrirel.model.tables.Workout w = dao.load(wid.longValue());
                        if (w != null) {
                            w.setIsFavorite(true);
                            w.update();
                        }
                    }
                }

                // The completed list is applied the same way, independently of the favorite list.
                if (workoutsCompleted != null) {
                    for (Integer wid : workoutsCompleted) {
                        com.elrirel.model.tables.Workout w = dao.load(wid.longValue());
                        if (w != null) {
                            w.setIsCompleted(true);
                            w.update();
                        }
                    }
                }
            }
        });
    }

    /**
     * Matches history rows whose date equals the given value exactly, keeps their stored order
     * within that date, and resolves each one to its workout.
     */
    public List<com.elrirel.model.tables.Workout> getHistory(final Date date) {

        List<WorkoutHistory> ws = ElriRelApplication.getDaoSession().getWorkoutHistoryDao().queryBuilder()
                .where(WorkoutHistoryDao.Properties.Date.eq(date))
                .orderDesc(WorkoutHistoryDao.Properties.Date)
                .orderAsc(WorkoutHistoryDao.Properties.OrderInsideDate)
                .list();

        final List<com.elrirel.model.tables.Workout> list = new ArrayList<>();

        for (WorkoutHistory w : ws) {
            list.add(w.getWorkout());
        }

        return list;
    }

    public boolean isFavorite(long id) {
        // Returns the stored favorite flag of the workout loaded by this id.
        return dao.load(id).getIsFavorite();
    }

    /**
     * Joins exercises to section links (alias J1) and those to workout-section links (alias J2),
     * filtered by workout. Results are sorted by section position and then by exercise position,
     * and an exercise used in two sections appears twice.
     */
    public List<com.elrirel.model.tables.Exercise> getAllExercises(long workoutId) {

        QueryBuilder qb = ElriRelApplication.getDaoSession().getExerciseDao().queryBuilder();
        Join join1 = qb.join(ExerciseDao.Properties.Id,
                SectionExercises.class, SectionExercisesDao.Properties.ExerciseId);

        Join<?, WorkoutSections> join2 = qb.join(join1,
                SectionExercisesDao.Properties.SectionId, WorkoutSections.class, WorkoutSectionsDao.Properties.SectionId);

        join2.where(WorkoutSectionsDao.Properties.WorkoutId.eq(workoutId));

        // The raw ORDER BY names the J1 and J2 aliases, which greenDAO assigns in join creation
        // order, so reordering the two joins would change what each alias points to.
        return qb
                .orderRaw(String.format("J2.%1$s, J1.%2$s ASC", WorkoutSectionsDao.Properties.Ordering.columnName,
                        SectionExercisesDao.Properties.Ordering.columnName))
                .list();
    }

    /**
     * A single join to section links, filtered by section and sorted by the link's ordering
     * column, returns the exercises in the order addSections stored them.
     */
    public List<com.elrirel.model.tables.Exercise> getExercisesBySection(long sectionId) {

        QueryBuilder<com.elrirel.model.tables.Exercise> qb = ElriRelApplication.getDaoSession().getExerciseDao().queryBuilder();
        Join<com.elrirel.model.tables.Exercise, SectionExercises> join1 = qb.join(ExerciseDao.Properties.Id,
                SectionExercises.class, SectionExercisesDao.Properties.ExerciseId);


        join1.where(SectionExercisesDao.Properties.SectionId.eq(sectionId));

        return qb
                .orderRaw(String.format("J1.%1$s ASC",
                        SectionExercisesDao.Properties.Ordering.columnName))
                .list();
    }

    /**
     * Joins sections to this workout's section links and sorts them by the ordering column on J1,
     * giving the positions written by addSections.
     */
    public List<com.elrirel.model.tables.Section> getSections(long workoutId) {

        QueryBuilder<com.elrirel.model.tables.Section> qb = ElriRelApplication.getDaoSession().getSectionDao().queryBuilder();
        Join<com.elrirel.model.tables.Section, WorkoutSections> join1 = qb.join(SectionDao.Properties.Id,
                WorkoutSections.class, WorkoutSectionsDao.Properties.SectionId);

        join1.where(WorkoutSectionsDao.Properties.WorkoutId.eq(workoutId));

        return qb
                .orderRaw(String.format("J1.%1$s ASC",
                        SectionExercisesDao.Properties.Ordering.columnName))
                .list();

    }
}
