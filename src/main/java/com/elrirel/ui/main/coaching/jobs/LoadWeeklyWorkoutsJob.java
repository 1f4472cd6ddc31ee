/*
 * Loads the workouts for one modality, downloading them first when the cache is stale, and posts
 * them as a single section together with the job id and the modality id.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Workout;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.dj.task.LoadDJListJob;
import com.elrirel.ui.main.coaching.event.WorkoutListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadWeeklyWorkoutsJob extends BaseJob {
    /**
     * Name of the only section, used both as the header title and as the map key.
     */
    private static final String HEADER_NAME = "all";
    long modalityId;

    public LoadWeeklyWorkoutsJob(long modalityId) {
        this.modalityId = modalityId;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        download();
        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<>();
        HashMap<String, List<Workout>> listDataChild = new HashMap<>();
        List<Workout> workouts = ElriRelDB.workouts().getList(modalityId, true);
        if (!workouts.isEmpty()) {
            listDataHeaders.add(new BaseSectionAdapter.Header(HEADER_NAME));
            listDataChild.put(HEADER_NAME, workouts);
        }

        // Posted even when no workouts were found, in which case headers and map are both empty.
        EventBus.getDefault().post(new WorkoutListLoadedEvent(getId(), modalityId, listDataHeaders, listDataChild));

        return true;
    }

    public void download() throws IOException {

        ElriRelData helper = ElriRelApplication.Instance().getDataHelper();

        // DJs are refreshed on every run, before the workout cache check and whatever it decides.
        LoadDJListJob.downloadDJs();
        // The timestamp key is per modality: modality 7 reads downloadedWorkoutAt7, so each
        // modality keeps its own twelve-hour window.
        long timeStamp = LocalPreferences.getLong("downloadedWorkoutAt" + modalityId, 0);
        int count = ElriRelDB.workouts().getCount(modalityId);
        if(!Util.hasBeenTwelveHoursSince(timeStamp) && count != 0)
            return;
        helper.prepareWorkoutsByModality(modalityId);
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
