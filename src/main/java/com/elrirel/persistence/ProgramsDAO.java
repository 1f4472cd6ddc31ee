/*
 * Stores partner programs, their sections, coaches and weekly workout structure from server
 * responses. The list addToDatabase writes program rows in list order and merges coaches; the
 * details addToDatabase runs it for one program, then rebuilds that program's weekly workouts and
 * links under composite ids and clears the session cache. Reads order programs by availability,
 * then stored ordering.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.fit_strength.partner_program.PartnerProgram;
import com.elrirel.model.response.fit_strength.partner_program.PartnerProgramDetails;
import com.elrirel.model.response.fit_strength.partner_program.Section;
import com.elrirel.model.response.fit_strength.partner_program.WeeklyWorkout;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.model.tables.Coach;
import com.elrirel.model.tables.Program;
import com.elrirel.model.tables.ProgramDao;
import com.elrirel.model.tables.ProgramSections;
import com.elrirel.model.tables.ProgramSectionsDao;
import com.elrirel.model.tables.ProgramWeeklyWorkout;
import com.elrirel.model.tables.ProgramWeeklyWorkoutDao;
import com.elrirel.model.tables.WeeklyWorkoutWorkouts;
import com.elrirel.model.tables.WeeklyWorkoutWorkoutsDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class ProgramsDAO {
	private final ProgramDao dao;

	{
		dao = ElriRelApplication.getDaoSession().getProgramDao();
	}

	/**
	 * Clears programs, their sections and program-to-week links; weekly workout rows and their
	 * workout links are left in place.
	 */
	public void deleteAll() {
		dao.deleteAll();
		final ProgramSectionsDao programSectionsDao = ElriRelApplication.getDaoSession().getProgramSectionsDao();
		programSectionsDao.deleteAll();
		final ProgramWeeklyWorkoutDao programWeeklyWorkoutDao = ElriRelApplication.getDaoSession().getProgramWeeklyWorkoutDao();
		programWeeklyWorkoutDao.deleteAll();
	}

	public void addToDatabase(final List<PartnerProgram> partnerPrograms, final boolean deleteOld) {
		final ProgramSectionsDao programSectionsDao = ElriRelApplication.getDaoSession().getProgramSectionsDao();
		dao.getSession().runInTx(() -> {
			if (deleteOld) {
				deleteAll();
			}
			// Sections are cleared even when deleteOld is false, so only the sections of the
			// programs passed in remain.
			programSectionsDao.deleteAll();
			int order = 0;
			for (PartnerProgram partnerProgram : partnerPrograms) {
				// Ordering follows list position, starting at 0.
				final Program fromResponse = Program.fromResponse(partnerProgram, order++);
				dao.insertOrReplace(fromResponse);
				final Coach coach_stored = ElriRelApplication.getDaoSession().getCoachDao().load(partnerProgram.getTrainer().getId());
				// The stored coach's cardio flag and order are kept; a coach seen for the first
				// time gets Integer.MAX_VALUE so it sorts after known coaches.
				final Coach coach = Coach.fromResponse(partnerProgram.getTrainer(),
						coach_stored != null && coach_stored.getCardio(),
						coach_stored == null ? Integer.MAX_VALUE : coach_stored.getOrder());
				ElriRelApplication.getDaoSession().getCoachDao().insertOrReplace(coach);
				for (Section section : partnerProgram.getSections()) {
					programSectionsDao.insertOrReplace(ProgramSections.fromResponse(section));
				}

			}
		});
	}

	public void addToDatabase(PartnerProgramDetails item) {
		final ProgramSectionsDao programSectionsDao = ElriRelApplication.getDaoSession().getProgramSectionsDao();
		dao.getSession().runInTx(() -> {
			// Loaded before the write below, because the single-item list call stores ordering 0.
			final Program storedProgram = dao.load(item.getId());
			addToDatabase(Collections.singletonList(item), false);
			final Program program = dao.load(item.getId());
			if (storedProgram != null) {
				program.setOrdering(storedProgram.getOrdering());
			}
			program.setComplete(item.getComplete());
			program.setCoachId(item.getTrainerId());
			program.setStartDate(item.getStartDate());
			dao.insertOrReplace(program);
			final ProgramWeeklyWorkoutDao programWeeklyWorkoutDao = ElriRelApplication.getDaoSession().getProgramWeeklyWorkoutDao();
			final QueryBuilder<ProgramWeeklyWorkout> queryBuilder = programWeeklyWorkoutDao.queryBuilder();
			final DeleteQuery<ProgramWeeklyWorkout> buildDelete = queryBuilder.where(ProgramWeeklyWorkoutDao.Properties.ProgramId.eq(item.getId())).buildDelete();
			// Existing week links for this program are deleted so the loop below recreates exactly
			// the weeks in the response.
			buildDelete.executeDeleteWithoutDetachingEntities();
			for (WeeklyWorkout weeklyWorkout : item.getWeeklyWorkouts()) {
				// Composite id built from the program id and the week number
				final long weeklyWorkoutId = item.getId() * 1_000_000L + weeklyWorkout.getWeek();
				final WeeklyWorkoutWorkoutsDao weeklyWorkoutWorkoutsDao = ElriRelApplication.getDaoSession().getWeeklyWorkoutWorkoutsDao();
				final DeleteQuery<WeeklyWorkoutWorkouts> buildDelete1 = weeklyWorkoutWorkoutsDao.queryBuilder().where(WeeklyWorkoutWorkoutsDao.Properties.WeeklyWorkoutId.eq(weeklyWorkoutId)).buildDelete();
				buildDelete1.executeDeleteWithoutDetachingEntities();
				final com.elrirel.model.tables.WeeklyWorkout newWorkout = com.elrirel.model.tables.WeeklyWorkout.fromResponse(weeklyWorkout);
				newWorkout.setId(weeklyWorkoutId);
				ElriRelApplication.getDaoSession().getWeeklyWorkoutDao().insertOrReplace(newWorkout);
				int order = 0;
				for (final Workout workout : weeklyWorkout.getWorkouts()) {
					// Example: week id 7,000,003 and workout 42 give 7,000,003,000,042; order
					// keeps the response's workout sequence.
					long weeklyWorkoutWorkoutId = weeklyWorkoutId * 1_000_000L + workout.getId();
					ElriRelApplication.getDaoSession().getWeeklyWorkoutWorkoutsDao().insertOrReplace(new WeeklyWorkoutWorkouts(weeklyWorkoutWorkoutId, weeklyWorkoutId, workout.getId(), order++));
				}
				ProgramWeeklyWorkout programWeeklyWorkout = new ProgramWeeklyWorkout();
				programWeeklyWorkout.setProgramId(item.getId());
				programWeeklyWorkout.setWeeklyWorkoutId(weeklyWorkoutId);
				ElriRelApplication.getDaoSession().getProgramWeeklyWorkoutDao().insert(programWeeklyWorkout);
			}
		});
		// Clearing the session cache after the transaction makes later loads read the rows just
		// written instead of cached entities.
		ElriRelApplication.getDaoSession().clear();
	}

	public List<Program> getAll() {
		// Available programs sort first, since true is stored as 1 and the order is descending;
		// ties follow the stored ordering.
		return dao.queryBuilder()
				.orderDesc(ProgramDao.Properties.Available)
				.orderAsc(ProgramDao.Properties.Ordering)
				.build()
				.list();
	}

	public long getCount() {
		return dao.count();
	}

	public Program getById(long id) {
		return dao.load(id);
	}

	public void updateProgram(Program program) {
		dao.update(program);
	}
}
