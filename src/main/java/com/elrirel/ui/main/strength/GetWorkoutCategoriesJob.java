/*
 * Refreshes workout categories and each category's workouts, then posts them grouped for a
 * sectioned list. onRunRun downloads the categories when stale, empty or forced, then downloads
 * each stored category's workouts under the same rule with a per-category timestamp. Finally it
 * builds one Header per category and a map from category name to that category's stored workouts.
 * An IOException from any download aborts the run before the Event is posted.
 */
package com.elrirel.ui.main.strength;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.response.fit_strength.workout_categories.GetWorkoutCategoriesResponse;
import com.elrirel.model.tables.Workout;
import com.elrirel.model.tables.WorkoutCategory;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetWorkoutCategoriesJob extends BaseJob {

    boolean pullToRefresh;

    public GetWorkoutCategoriesJob(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    protected boolean onRunRun() throws Throwable {
        downloadCategories();
        // Categories are read from the database after the download, so newly saved categories also
        // get their workouts fetched.
        for (WorkoutCategory category : ElriRelDB.workoutCategories().getAll()) {
            downloadWorkoutByCategory(category.getId());
        }
        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<BaseSectionAdapter.Header>();
        HashMap<String, List<Workout>> listChildData = new HashMap<String, List<Workout>>();

        // Headers and map entries are both keyed by category name. If two categories share a name,
        // both headers are kept but the later category's workouts replace the earlier one's in the
        // map.
        for (WorkoutCategory category : ElriRelDB.workoutCategories().getAll()) {
            String categoryName = category.getName();
            listDataHeaders.add(new BaseSectionAdapter.Header(categoryName));
            List<Workout> workouts = ElriRelDB.workoutCategories().getWorkoutsByCategory(category.getId());
            listChildData.put(categoryName, workouts);

        }

        EventBus.getDefault().post(new Event(listDataHeaders, listChildData));
        return true;

    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }

    public void downloadCategories() throws IOException {
        // This key must match the one written in prepareWorkoutCategories exactly, or the
        // freshness check would always see 0.
        long downloadtime = LocalPreferences.getLong("downloadedWirkoutCategoriesAt", 0);
        if (!pullToRefresh) {
            if (Util.hasBeenTwelveHoursSince(downloadtime) || ElriRelDB.workoutCategories().getCount() == 0) {
                prepareWorkoutCategories();
            }
        } else {
            prepareWorkoutCategories();
        }
    }

    private void downloadWorkoutByCategory(long categoryId) throws IOException {
        long downloadtime = LocalPreferences.getLong("downloadedWorkoutByCategoryAt" + categoryId, 0);
        if (!pullToRefresh) {
            // A category with no stored workouts counts as missing, so a category whose workouts
            // come back empty is fetched again on every run.
            if (Util.hasBeenTwelveHoursSince(downloadtime) || ElriRelDB.workouts().getCountByCategory(categoryId) == 0) {
                ElriRelApplication.Instance().getDataHelper().prepareWorkoutsByCategory(categoryId);
            }
        } else {
            ElriRelApplication.Instance().getDataHelper().prepareWorkoutsByCategory(categoryId);
        }

    }

    private void prepareWorkoutCategories() throws IOException {
        GetWorkoutCategoriesResponse getWorkoutCategoriesResponse = ElriRelApplication.Instance().getDataHelper().getWorkoutCategories();
        if (!getWorkoutCategoriesResponse.isSuccess())
            throw new IOException(getWorkoutCategoriesResponse.getMessage());

        ElriRelDB.workoutCategories().addToDatabase(getWorkoutCategoriesResponse.getCategories());

        // The timestamp is recorded only after the categories are saved, so a failed request is
        // retried next time.
        LocalPreferences.set("downloadedWirkoutCategoriesAt", System.currentTimeMillis());
    }

    /**
     * Success is defined by a null message, so an Event built from headers and child data always
     * reports success.
     */
    public static class Event {

        private String message;
        private List<BaseSectionAdapter.Header> listDataHeaders;
        private HashMap<String, List<Workout>> listChildData;

        public Event(String message) {
            this.message = message;
        }

        public Event(List<BaseSectionAdapter.Header> listDataHeaders, HashMap<String, List<Workout>> listChildData) {
            this.listDataHeaders = listDataHeaders;
            this.listChildData = listChildData;
        }


        public List<BaseSectionAdapter.Header> getListDataHeaders() {
            return listDataHeaders;
        }

        public HashMap<String, List<Workout>> getListChildData() {
            return listChildData;
        }

        public boolean isSuccess() {
            return message == null;
        }

        public String getMessage() {
            return message;
        }
    }
}
