package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.base.adapter.BaseSectionAdapter;
import com.elrirel.model.tables.DJ;
import com.elrirel.model.tables.DJDao;
import com.elrirel.model.tables.DjGenre;
import com.elrirel.model.tables.DjGenreDao;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the stored DJs. The rows are written by TrainerDAO.addToDatabase, which fills the DJ table
 * and its genre groups together.
 */
public class DjDAO {

    private final DJDao dao = ElriRelApplication.getDaoSession().getDJDao();

    /**
     * Returns null when no DJ has this id.
     */
    public DJ getDJ(String id) {
        return dao.load(id);
    }

    public int getCount() {
        return (int) dao.count();
    }

    /**
     * One row per DJ and genre group. Rows of a group come together, groups in DownloadOrder and
     * DJs within a group in the order they were stored.
     */
    public List<DjGenre> getDJList() {
        return ElriRelApplication.getDaoSession().getDjGenreDao().queryBuilder()
                .orderAsc(DjGenreDao.Properties.DownloadOrder)
                .orderRaw("T.rowid ASC")
                .list();
    }

    /**
     * DJs grouped into sections: the headers in order, and for each header text its DJs. Same
     * shape as the trainer list's result.
     */
    public static class SectionResult extends TrainerDAO.SectionResult {

        public SectionResult(List<BaseSectionAdapter.Header> headers, HashMap<String, List<DJ>> data) {
            super(headers, data);
        }
    }
}
