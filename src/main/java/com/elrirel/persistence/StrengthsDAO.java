/*
 * Replaces and reads strength rows built from a StrengthsResponse. A null strength list inserts
 * nothing. Existing keys are overwritten by insertOrReplaceInTx, and getList returns rows ordered
 * by their Ordering value.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.strength.Strength;
import com.elrirel.model.response.strength.StrengthsResponse;
import com.elrirel.model.tables.StrengthDao;

import java.util.ArrayList;
import java.util.List;

public class StrengthsDAO {
    private final StrengthDao dao;

    public StrengthsDAO() {
        dao = ElriRelApplication.getDaoSession().getStrengthDao();
    }

    public void clearAll() {
        dao.deleteAll();
    }

    /**
     * The long count is narrowed to int.
     */
    public int getCount() {
        return (int) dao.count();
    }

    public void addToDatabase(final StrengthsResponse response) {
        List<Strength> strengthList =response.getStrengths();
        List<com.elrirel.model.tables.Strength> strengthsToAdd= new ArrayList<>();

        if(strengthList!=null){
            for(Strength strength: strengthList){
                strengthsToAdd.add(new com.elrirel.model.tables.Strength(
                        strength.getId(),
                        strength.getTrackCompleted(),
                        strength.getActive(),
                        strength.getOrdering(),
                        strength.getImage(),
                        strength.getDescription(),
                        strength.getName()));
            }
        }

        // With an empty list this writes nothing. Rows not in the response are left in place;
        // clearAll removes them.
        dao.insertOrReplaceInTx(strengthsToAdd);
    }

    public List<com.elrirel.model.tables.Strength> getList() {
        return dao.queryBuilder().orderAsc(StrengthDao.Properties.Ordering).list();
    }

    /**
     * Loads by primary key and returns null when no row matches.
     */
    public com.elrirel.model.tables.Strength getStrengthById(long id) {
        return dao.load(id);
    }
}
