/*
 * Downloads the genre list, groups the stored genres into sections by category, fetches the
 * featured list, and posts one event carrying the section headers, the category-to-genres map and
 * the stored carousel entries. Both downloads run before the database reads that follow them, so
 * the event reflects whatever they stored.
 */
package com.elrirel.ui.main.coaching.jobs;

import com.elrirel.R;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.base.jobs.BaseJob;
import com.elrirel.model.tables.Genre;
import com.elrirel.persistence.ElriRelDB;
import com.elrirel.ui.genres.event.GenreListLoadedEvent;
import com.elrirel.ui.genres.task.LoadGenreListJob;
import com.elrirel.ui.main.music.jobs.LoadFeaturedListJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoadChooseMusicGenresJob extends BaseJob {

    public LoadChooseMusicGenresJob() {
        super(LoadChooseMusicGenresJob.class.getName());
    }

    @Override
    public boolean onRunRun() throws Throwable {
        LoadGenreListJob.download();
        List<Genre> listGenre = ElriRelDB.genre().getList();
        List<BaseSectionAdapter.Header> listDataHeaders = new ArrayList<>();
        HashMap<String, List<Genre>> listDataChild = new HashMap<>();
        String currentCategory = null;
        List<Genre> genreList = null;
        for (Genre genre:listGenre) {

            String category = genre.getCategory();
            // Only a change of category touches the map, and a category seen earlier (not just the
            // previous one) reuses its list, so each category gets one header, built from the
            // title and id of the first genre met in it.
            if (!(currentCategory != null && currentCategory.equals(category))) {
                if (listDataChild.get(category) != null) {
                    genreList = listDataChild.get(category);
                } else {
                    genreList = new ArrayList<>();
                    listDataHeaders.add(new BaseSectionAdapter.Header(category, false, null, genre.getTitle(), genre.getObjectId()));
                }
                listDataChild.put(category, genreList);
                currentCategory = category;
            }
            genreList.add(genre);
        }
        LoadFeaturedListJob.download();
        EventBus.getDefault().post(new GenreListLoadedEvent(listDataHeaders, listDataChild, ElriRelDB.carousel().getList()));

        // genreList is set on the first pass and then holds at least that genre, so this is true
        // exactly when the database returned any genre.
        return genreList != null && !genreList.isEmpty();
    }

    @Override
    protected Integer getErrorMessage() {
        return R.string.msgLoadGenreListJobError;
    }
}
