/*
 * Builds the sectioned genre list for display. It refreshes the genre table when stale or empty,
 * groups the stored genres into category sections, refreshes featured data, and then posts one
 * GenreListLoadedEvent with the headers, the per-category lists and the carousel rows. The refresh
 * step is a static method that can be called without creating the job.
 */
package com.elrirel.ui.genres.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Genre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.genres.event.GenreListLoadedEvent;
import com.elrirel.ui.main.music.jobs.LoadFeaturedListJob;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadGenreListJob extends BaseJob {

    public LoadGenreListJob(int rid) {
        super(LoadGenreListJob.class.getName());
    }

    public boolean onRunRun() throws Throwable {
        // Refreshes first so that the grouping below reads the updated table.
        download();

        List<Genre> genreList = ElriRelDB.genre().getList();
        List<BaseSectionAdapter.Header> listDataHeader = new ArrayList<>();
        HashMap<String, List<Genre>> listDataChild = new HashMap<>();

        List<Genre> genres = null;

        String previousCategory = null;

        // Expects genres ordered by category; a new section starts whenever the category differs
        // from the previous one. E.g. A(Rock), B(Rock), C(Jazz, wide), D(Jazz) give headers [Rock
        // from A's title and id, Jazz from C] and the map Rock→[A,B], Jazz→[D].
        for (Genre g : genreList) {
            String category = g.getCategory();

            if (previousCategory != null && previousCategory.equals(category)) {
                genres.add(g);
            } else {
                genres = new ArrayList<>();

                // A wide genre becomes the header itself and is left out of its section's list; a
                // narrow one stays in the list and also supplies the header's title and id.
                if (g.isWide()) {
                    listDataHeader.add(new BaseSectionAdapter.Header(g));
                } else {
                    genres.add(g);
                    listDataHeader.add(new BaseSectionAdapter.Header(category, false, null, g.getTitle(), g.getObjectId()));
                }

                listDataChild.put(category, genres);
                previousCategory = category;
            }
        }

        LoadFeaturedListJob.download();
        EventBus.getDefault().post(new GenreListLoadedEvent(listDataHeader,listDataChild, ElriRelDB.carousel().getList()));

        // True only when genres were stored; the event above is posted either way.
        return !(genreList == null || genreList.isEmpty());
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgLoadGenreListJobError;
    }

    public static void download() throws IOException {
        ElriRelData dataHelper = ElriRelApplication.Instance().getDataHelper();

        // Last genre download time, 0 if never stored.
        long timestamp = LocalPreferences.getLong("downloadedGenresAt", 0);
        int genreCount = ElriRelDB.genre().getCount();

        if ((Util.hasBeenTwelveHoursSince(timestamp)) || genreCount == 0) {
            dataHelper.prepareGenres();
        }
    }
}
