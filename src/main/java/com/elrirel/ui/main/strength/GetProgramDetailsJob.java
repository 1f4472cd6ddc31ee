/*
 * Refreshes one partner program from the server, then publishes what is stored locally. onRunRun
 * first downloads the details, saving the program, its weekly workouts' workouts and their
 * completion flags, and records a per-program download time. Only after that does it read the
 * program and its ProgramWeeklyWorkout links back from the database and post an Event. An
 * unsuccessful response throws IOException out of download, so no Event is posted in that case.
 */
package com.elrirel.ui.main.strength;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.fit_strength.partner_program.GetPartnerProgramDetailsResponse;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.model.tables.Program;
import com.elrirel.model.tables.ProgramWeeklyWorkout;
import com.elrirel.model.tables.ProgramWeeklyWorkoutDao;
import com.elrirel.model.tables.WeeklyWorkout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetProgramDetailsJob extends BaseJob {

    private long programId;

    public GetProgramDetailsJob(long programId) {
        this.programId = programId;
    }
    @Override
    protected boolean onRunRun() throws Throwable {
        download();
        postcachedResults();
        return true;
    }

    /**
     * Loads the link rows for programId and resolves each one to its WeeklyWorkout in query order.
     * No links yields an empty list, never null.
     */
    private void postcachedResults() {
        List<ProgramWeeklyWorkout> programWeeklyWorkouts = ElriRelApplication.getDaoSession().getProgramWeeklyWorkoutDao().queryBuilder()
                .where(ProgramWeeklyWorkoutDao.Properties.ProgramId.eq(programId))
                .list();

        ArrayList<WeeklyWorkout> weeklyWorkouts = new ArrayList<WeeklyWorkout>(programWeeklyWorkouts.size());

        if(!programWeeklyWorkouts.isEmpty()) {
            for (ProgramWeeklyWorkout programWeeklyWorkout : programWeeklyWorkouts) {
                weeklyWorkouts.add(programWeeklyWorkout.getWeeklyWorkout());
            }
        }

        EventBus.getDefault().post(new Event(ElriRelDB.programs().getById(programId), weeklyWorkouts));
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    public void download() throws IOException {
        prepareProgram();
    }

    private void prepareProgram() throws IOException {
        GetPartnerProgramDetailsResponse getProgramDetailsResponse = ElriRelApplication.Instance().getDataHelper().getPartnerProgramDetails(programId);
        if (!getProgramDetailsResponse.isSuccess())
            throw new IOException(getProgramDetailsResponse.getMessage());

        if (!getProgramDetailsResponse.isSuccess())
            throw new IOException(getProgramDetailsResponse.getMessage());

        // The program is stored before its workouts and completion flags are written.
        ElriRelDB.programs().addToDatabase(getProgramDetailsResponse.getProgram());

        // Each week's workouts are saved and reset to incomplete, then the completed ids are
        // applied. Because this runs inside the loop, ids reset by a later week's workouts are
        // marked complete again, so the final flags match the server's completed list.
        for (com.elrirel.model.response.fit_strength.partner_program.WeeklyWorkout weeklyWorkout : getProgramDetailsResponse.getProgram().getWeeklyWorkouts()) {
            ElriRelDB.workouts().addToDatabase(weeklyWorkout.getWorkouts(), null, false);
            for (Workout workout : weeklyWorkout.getWorkouts()) {
                ElriRelDB.workouts().setComplete(workout.id, false);
            }

            for (Integer complete : getProgramDetailsResponse.getCompleted())
                ElriRelDB.workouts().setComplete(complete.intValue(), true);

        }

        // The key includes the program id, so each program has its own timestamp. It is written
        // only after every save above has succeeded.
        LocalPreferences.set("downloadedPartnerProgramDetailsAt" + programId, System.currentTimeMillis());
    }

    /**
     * Carries the locally stored program and its weekly workouts to subscribers.
     */
    public static class Event {

        private Program program;
        private final ArrayList<WeeklyWorkout> weeklyWorkouts;

        public Event(Program program, ArrayList<WeeklyWorkout> weeklyWorkouts) {
            this.program = program;
            this.weeklyWorkouts = weeklyWorkouts;

        }


        public Program getProgram() {
            return program;
        }

        public ArrayList<WeeklyWorkout> getWeeklyWorkouts() {
            return weeklyWorkouts;
        }
    }
}
