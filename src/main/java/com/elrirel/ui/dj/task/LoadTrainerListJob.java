/*
 * Background job that mirrors the DJ list job for trainers. It refreshes the trainer table when
 * twelve hours have passed since the stored download time or when the table is empty, groups the
 * trainer rows by genre, and posts them as a DJListLoadedEvent. Unlike the DJ job it has no forced
 * refresh. The result is true when any row was read, even if every section ends up empty.
 */
package com.elrirel.ui.dj.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.DjGenre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.dj.event.DJListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadTrainerListJob extends BaseJob {

    public LoadTrainerListJob() {
        super(LoadTrainerListJob.class.getName());
    }

    public static void downloadTrainers() throws IOException {
        ElriRelData elriRelData = ElriRelApplication.Instance().getDataHelper();
        long downloadedTrainersAt = LocalPreferences.getLong("downloadedTrainersAt", 0);
        int numberOfTrainers = ElriRelDB.trainer().getCount();

        if (Util.hasBeenTwelveHoursSince(downloadedTrainersAt) || numberOfTrainers == 0)
            elriRelData.prepareTrainers();
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgTrainersListError;
    }

    @Override
    public boolean onRunRun() throws Throwable {

        downloadTrainers();

        List<DjGenre> trainers = ElriRelDB.trainer().getTrainerList();

        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<>();
        HashMap<String, List<DJ>> listChildData = new HashMap<>();

        String title = null;

        List<DJ> dj = null;

        for (DjGenre djGenre : trainers) {
            String genreId = djGenre.getGenreId();
            // Headers come from runs of equal genre ids, so each genre's rows must be adjacent in
            // the query result. Only rows whose DJ is marked trainer "1" are kept; for example,
            // rows X/t1 "1" and X/t2 "0" yield section X→[t1].
            if (title == null || !title.equals(genreId)) {
                listDataHeaders.add(new BaseSectionAdapter.Header(genreId, true));
                dj = new ArrayList<>();
                listChildData.put(genreId, dj);
                title = genreId;
            }
            if (djGenre.getDj().getTrainer().equals("1"))
                dj.add(djGenre.getDj());
        }

        EventBus.getDefault().post(new DJListLoadedEvent(listDataHeaders, listChildData));

        return (!trainers.isEmpty());

    }
}
