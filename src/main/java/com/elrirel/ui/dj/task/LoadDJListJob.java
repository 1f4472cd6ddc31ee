/*
 * Background job that refreshes the DJ table when needed, groups the stored DJ-genre rows into
 * genre sections holding only DJs marked trainer "0", and posts them as a DJListLoadedEvent. A
 * refresh runs when forced, when twelve hours have passed since the stored download time, or when
 * the table is empty. The result reports whether any rows were read, not whether any section holds
 * a DJ.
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

public class LoadDJListJob extends BaseJob {

    /**
     * Shared by all instances: each constructor overwrites it, so the public downloadDJs() uses
     * the flag of the most recently built job.
     */
    static Boolean pullToRefresh = false;

    private final Boolean forceRefresh;

    public LoadDJListJob(Boolean p2r) {
        super(LoadDJListJob.class.getName());
        pullToRefresh = p2r;
        forceRefresh = p2r;
    }

    public static void downloadDJs() throws IOException {
        downloadDJs(pullToRefresh);
    }

    private static void downloadDJs(Boolean force) throws IOException {
        ElriRelData elriRelData = ElriRelApplication.Instance().getDataHelper();
        long downloadedDjsAt = LocalPreferences.getLong("downloadedDJsAt", 0);
        int numberOfTrainers = ElriRelDB.dj().getCount();

        // A forced refresh skips both the age check and the count check.
        if (force) {
            elriRelData.prepareDJs();
            return;
        } else {
            if (Util.hasBeenTwelveHoursSince(downloadedDjsAt) || numberOfTrainers == 0) {
                elriRelData.prepareDJs();
            }
        }
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgDjListError;
    }

    @Override
    public boolean onRunRun() throws Throwable {

        downloadDJs(forceRefresh);

        List<DjGenre> djList = ElriRelDB.dj().getDJList();

        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<>();
        HashMap<String, List<DJ>> listChildData = new HashMap<>();

        String title = null;

        List<DJ> dj = null;

        for (DjGenre djGenre : djList) {
            String genreId = djGenre.getGenreId();
            // A new header starts whenever the genre id differs from the previous row, so each
            // genre's rows must be adjacent. For example, rows A/d1 trainer "0", A/d2 trainer "1"
            // and B/d3 trainer "0" give headers A and B with A→[d1] and B→[d3]; a genre keeps its
            // header even when all its DJs are trainers.
            if (title == null || !title.equals(genreId)) {
                listDataHeaders.add(new BaseSectionAdapter.Header(genreId, true));
                dj = new ArrayList<>();
                listChildData.put(genreId, dj);
                title = genreId;
            }
            if (djGenre.getDj().getTrainer().equals("0"))
                dj.add(djGenre.getDj());
        }

        EventBus.getDefault().post(new DJListLoadedEvent(listDataHeaders, listChildData));

        return (!djList.isEmpty());
    }
}
