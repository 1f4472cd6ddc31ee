/*
 * Runs as a background job. It refreshes the stored genres from the data service when they are due
 * or missing, then reads every genre from the local database. It keeps only the featured ones
 * under a single header key and posts them on the default event bus. download is public and
 * static, so it can be called without an instance of the job.
 */
package com.elrirel.ui.genres.task;

import com.elrirel.ElriRelApplication;
import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Genre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.service.ElriRelData;
import com.elrirel.ui.genres.event.FeaturedGenreListLoadedEvent;
import com.elrirel.util.Util;
import com.elrirel.util.preferences.LocalPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Job that refreshes the genre list if needed and posts the featured genres
 * as a single dummy section.
 */
public class LoadFeaturedGenreListJob extends BaseJob {

    public static final String DUMMY_HEADER = "dummy";

    /**
     * Constructor for job
     */
    public LoadFeaturedGenreListJob() {
        super(LoadFeaturedGenreListJob.class.getName());
    }



    @Override
    public boolean onRunRun() throws Throwable {
        // The refresh runs first, so the database read below sees newly prepared genres whenever a
        // refresh was due.
        download();
        List<Genre> genreList = ElriRelDB.genre().getList();
        List<BaseSectionAdapter.Header> sections = new ArrayList<>();
        // The single header and the map entry share DUMMY_HEADER, which ties the featured list to
        // that one section.
        sections.add(new BaseSectionAdapter.Header(DUMMY_HEADER, true, null, null, null));
        HashMap<String, List<Genre>> genres = new HashMap<>();
        List<Genre> dummy = new ArrayList<>();
        // The list goes into the map before it is filled, so the additions below are visible
        // through the map entry.
        genres.put(DUMMY_HEADER, dummy);
        for (Genre genre : genreList) {
            if (genre.isFeatured()) {
                dummy.add(genre);
            }
        }
        EventBus.getDefault().post
                (new FeaturedGenreListLoadedEvent(sections, genres));
        // The result is true when any genre exists at all, even if none are featured; an empty
        // table gives false, but the event has already been posted.
        return !genreList.isEmpty();
    }


    @Override
    protected Integer getErrorMessage() {
        return R.string.msgLoadGenreListJobError;
    }

    /**
     * Calls prepareGenres when Util.hasBeenTwelveHoursSince reports the downloadedGenresAt
     * timestamp as due, or when the genre table is empty. A missing timestamp reads as 0. This
     * method does not write the timestamp itself.
     */
    public static void download() throws IOException {
        ElriRelData dataApi = ElriRelApplication.Instance().getDataHelper();
        long lastDate = LocalPreferences.getLong("downloadedGenresAt", 0);
        int genreCount = ElriRelDB.genre().getCount();

        if (Util.hasBeenTwelveHoursSince(lastDate) || genreCount == 0) {
            dataApi.prepareGenres();
        }
    }
}
