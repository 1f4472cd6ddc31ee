/*
 * Stores and reads the BPM genre table through the greenDAO session from ElriRelApplication.
 * addToDatabase replaces the whole table from a server response, and list reads it back.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.BPMGenresResponse;
import com.elrirel.model.tables.BPMGenre;
import com.elrirel.model.tables.BPMGenreDao;

import java.util.ArrayList;
import java.util.List;

public class BPMGenreDAO {

    private final BPMGenreDao dao = ElriRelApplication.getDaoSession().getBPMGenreDao();

    public List<BPMGenre> list(){
        // Rows are sorted ascending by Ordering, and the row whose Id is 26 is left out of the
        // result.
        return dao.queryBuilder().where(BPMGenreDao.Properties.Id.notEq(26)).orderAsc(BPMGenreDao.Properties.Ordering).list();
    }

    public int getCount() {
        return (int) this.dao.count();
    }

    public void clear() {
        dao.deleteAll();
    }
    public void addToDatabase(BPMGenresResponse response) {
        final com.elrirel.model.response.BPMGenre[] genres = response == null ? null : response.getGenres();
        // A null response or a null or empty genres array returns without touching the table, so
        // the stored genres stay as they were.
        if(response != null && genres != null && genres.length != 0) {
            dao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    // Clearing and inserting share one transaction, so a failure part way rolls
                    // back and the old rows remain.
                    dao.deleteAll();
                    List<BPMGenre> bpmGenres = new ArrayList<>(genres.length);
                    for (com.elrirel.model.response.BPMGenre genre : genres) {
                        bpmGenres.add(new BPMGenre(genre.getId(), genre.getTitle(), genre.getOrdering(), genre.isSelected(), genre.getMinBpm(), genre.getMaxBpm()));
                    }
                    dao.insertOrReplaceInTx(bpmGenres);
                }
            });
        }
    }
}
