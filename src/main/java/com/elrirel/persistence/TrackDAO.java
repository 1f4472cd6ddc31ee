/*
 * Reads tracklist rows for one mix id, either as a list sorted by their Start value or as a count
 * of those rows.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.tables.Tracklist;
import com.elrirel.model.tables.TracklistDao;

import java.util.List;

public class TrackDAO {

    private final TracklistDao dao;

    public TrackDAO() {
        dao = ElriRelApplication.getDaoSession().getTracklistDao();
    }

    public List<Tracklist> getTracklistByMix(String mixId) {
        return dao.queryBuilder().where(TracklistDao.Properties.MixId.eq(mixId)).orderAsc(TracklistDao.Properties.Start).list();
    }

    public long getCountByMixId(String id) {
        return dao.queryBuilder().where(TracklistDao.Properties.MixId.eq(id)).count();
    }

}
