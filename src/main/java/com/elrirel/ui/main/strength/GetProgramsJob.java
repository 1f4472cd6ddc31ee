/*
 * Keeps the cached partner program list up to date and reports it as Events on the default
 * EventBus. Without pull-to-refresh, the server is queried only when Util.hasBeenTwelveHoursSince
 * is true for the stored timestamp (0 if none) or the table is empty. With pull-to-refresh, the
 * server is always queried. Before a download the cached list is posted so subscribers can show
 * it, and the list is posted again at the end.
 */
package com.elrirel.ui.main.strength;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.fit_strength.partner_program.GetPartnerProgramsResponse;
import com.elrirel.model.tables.Program;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetProgramsJob extends BaseJob {

    boolean pullToRefresh;

    public GetProgramsJob(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        download();
        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    public void download() throws IOException {
        long downloadtime = LocalPreferences.getLong("downloadedPartnerProgramsAt", 0);
        if (!pullToRefresh) {
            // A stale timestamp or an empty table is enough to trigger a download.
            if (Util.hasBeenTwelveHoursSince(downloadtime) || ElriRelDB.programs().getCount() == 0) {
                EventBus.getDefault().post(new Event(ElriRelDB.programs().getAll()));
                preparePrograms();
            }
        } else {
            EventBus.getDefault().post(new Event(ElriRelDB.programs().getAll()));
            preparePrograms();
        }

        // This final post happens on every successful run, so a run with a fresh cache posts
        // exactly one Event. If preparePrograms throws, only the earlier cached list has been
        // posted.
        EventBus.getDefault().post(new Event(ElriRelDB.programs().getAll()));
    }

    private void preparePrograms() throws IOException {
        GetPartnerProgramsResponse getWorkoutCategoriesResponse = ElriRelApplication.Instance().getDataHelper().getPartnerPrograms();
        if (!getWorkoutCategoriesResponse.isSuccess())
            throw new IOException(getWorkoutCategoriesResponse.getMessage());

        ElriRelDB.programs().addToDatabase(getWorkoutCategoriesResponse.getPrograms(), true);

        // The timestamp is written only after the programs are saved, so a failed download is
        // retried on the next run.
        LocalPreferences.set("downloadedPartnerProgramsAt", System.currentTimeMillis());
    }

    public static class Event {

        private String message;
        private List<Program> programs;

        public Event(List<Program> programs) {
            this.programs = programs;
        }

        public Event(String message) {
            this.message = message;
        }


        /**
         * An Event built from a program list has a null message and counts as success.
         */
        public boolean isSuccess() {
            return message == null;
        }

        public String getMessage() {
            return message;
        }

        public List<Program> getPrograms() {
            return programs;
        }
    }
}
