/*
 * Saves, lists and removes interval rounds, one row per model, through the greenDAO session.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.tables.IntervalRoundModel;
import com.elrirel.model.tables.IntervalRoundModelDao;

import java.util.List;

public class IntervalRoundDAO {

    private final IntervalRoundModelDao dao = ElriRelApplication.getDaoSession().getIntervalRoundModelDao();

    public IntervalRoundDAO() {
    }

    public int getCount() {
        return (int) this.dao.count();
    }

    public List<IntervalRoundModel> getAllRounds() {
        return dao.loadAll();
    }

    public void saveRound(IntervalRoundModel intervalRoundModel) {
        // insertOrReplace overwrites a stored row with the same key instead of adding a second
        // one.
        dao.insertOrReplace(intervalRoundModel);
    }

    public void removeRound(IntervalRoundModel intervalRoundModel) {
        dao.delete(intervalRoundModel);
    }
}
