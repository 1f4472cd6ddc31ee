/*
 * Loads the workouts linked to one strength, downloading them first when stale, and posts them as
 * a single section in the same WorkoutListLoadedEvent type the weekly job uses, with the strength
 * id where that job puts the modality id.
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

public class LoadWorkoutsByStrengthJob extends BaseJob {
    private static final String HEADER_NAME = "all";
    long strenghtId;

    public LoadWorkoutsByStrengthJob(long strenghtId) {
        this.strenghtId = strenghtId;
    }

    @Override
    public boolean onRunRun() throws Throwable {
        download();
        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<>();
        HashMap<String, List<Workout>> listDataChild = new HashMap<>();
        List<Workout> workouts = ElriRelDB.workouts().getListByStrength(strenghtId);
        if (!workouts.isEmpty()) {
            listDataHeaders.add(new BaseSectionAdapter.Header(HEADER_NAME));
            listDataChild.put(HEADER_NAME, workouts);
        }

        EventBus.getDefault().post(new WorkoutListLoadedEvent(getId(), strenghtId, listDataHeaders, listDataChild));

        return true;
    }

    public void download() throws IOException {

        ElriRelData helper = ElriRelApplication.Instance().getDataHelper();
        // DJs are downloaded on every run, before and regardless of the cache check below.
        LoadDJListJob.downloadDJs();
        // Each strength has its own timestamp key: strength 3 reads downloadedStrengthWorkoutAt3,
        // and a missing key reads as 0.
        long timeStamp = LocalPreferences.getLong("downloadedStrengthWorkoutAt" + strenghtId, 0);
        int count = ElriRelDB.workouts().getListByStrengthCount(strenghtId);
        // Skips the download only when under twelve hours have passed since that timestamp and at
        // least one workout for the strength is stored.
        if(!Util.hasBeenTwelveHoursSince(timeStamp) && count != 0)
            return;
        helper.prepareWorkoutsByStrength(strenghtId);
    }

    @Override
    protected Integer getErrorMessage() {
        return null;
    }
}
