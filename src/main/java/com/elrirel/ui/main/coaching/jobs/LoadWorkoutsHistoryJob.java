/*
 * Requests workout stats for a period, builds one section per reported day with that day's
 * workouts read from the local database, and posts the completed-workout count with the sections
 * in a nested static Event. The response supplies the days and the count; the workouts themselves
 * come from the database.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.api.WorkoutsStatsResponse;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadWorkoutsHistoryJob extends BaseJob {

    private int period;

    public LoadWorkoutsHistoryJob(int period) {
        this.period = period;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        ElriRelData helper = ElriRelApplication.Instance().getDataHelper();
        WorkoutsStatsResponse response = helper.prepareWorkoutsHistory(period);
        List<BaseSectionAdapter.Header> listDataHeader = new ArrayList<>();
        HashMap<String, List<Workout>> listDataChild = new HashMap<>();
        // A null daily list yields no sections, but the event is still posted with the response's
        // completed count.
        if (response.daily != null) {
            for (WorkoutsStatsResponse.Daily daily:response.daily) {
                // The date is formatted in the device's default locale and style, and that same
                // text is both the header title and the map key, so each header finds its list by
                // the exact string.
                String dateText = SimpleDateFormat.getDateInstance().format(daily.date);
                listDataHeader.add(new BaseSectionAdapter.Header(dateText));
                List<Workout> workoutList = ElriRelDB.workouts().getHistory(daily.date);
                listDataChild.put(dateText, workoutList);
            }
        }

        EventBus.getDefault().post(new Event(response.workoutsCompleted, listDataHeader, listDataChild));

        return true;
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    /**
     * Static, unlike the strength job's Event, so it can be created without a job instance.
     */
    public static class Event {
        private final List<BaseSectionAdapter.Header> listDataHeaders;
        private final HashMap<String, List<Workout>> listChildData;
        private int workoutsCompleted;

        public Event(int workoutsCompleted, List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Workout>> listChildData) {
            this.workoutsCompleted = workoutsCompleted;
            this.listDataHeaders = listDataHeaders;
            this.listChildData = listChildData;
        }

        public int getWorkoutsCompleted() {
            return workoutsCompleted;
        }

        public List<BaseSectionAdapter.Header> getListDataHeaders() {
            return listDataHeaders;
        }

        public HashMap<String, List<Workout>> getListChildData() {
            return listChildData;
        }
    }
}
