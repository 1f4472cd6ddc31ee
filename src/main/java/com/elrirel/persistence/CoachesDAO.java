/*
 * Keeps the coach table, merging each server coach list with what is already stored. addToDatabase
 * loads the existing row for each id before writing, so fields the response does not carry survive
 * a refresh.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.CoachesResponse;
import com.elrirel.model.tables.Coach;
import com.elrirel.model.tables.CoachDao;

import java.util.ArrayList;
import java.util.List;

public class CoachesDAO {

    private final CoachDao dao = ElriRelApplication.getDaoSession().getCoachDao();

    public Coach getCoach(long id){
        return dao.load(id);
    }

    public List<Coach> getCardioCoachList() {
        return dao.queryBuilder().where(CoachDao.Properties.Cardio.eq(true)).orderAsc(CoachDao.Properties.Order).list();
    }

    public int getCount() {
        return (int) this.dao.count();
    }

    public void addToDatabase(CoachesResponse coachesResponse, boolean isCardio) {

        List<com.elrirel.model.response.Coach> coaches = coachesResponse.getCoaches();
        List<Coach> coacheTables = new ArrayList<>();

        if (coaches != null) {
            int i = 0;
            for (com.elrirel.model.response.Coach coach : coaches) {
                // When a row exists, quote, location, Instagram, active and description are copied
                // from it; a new coach gets null for them.
                Coach coachTable = dao.load(coach.getId());

                // Order is the coach's position in the response, from 0. Since && binds before ||,
                // the cardio flag is true when this call is for cardio or the stored row was
                // already cardio, so a later non-cardio load keeps a coach marked cardio.
                coacheTables.add(new Coach(
                        coach.getId(),
                        i++,
                        coachTable == null ? null : coachTable.getQuote(),
                        coachTable == null ? null : coachTable.getLocation(),
                        coach.getBackgroundImage(),
                        coachTable == null ? null : coachTable.getInstagram(),
                        coachTable == null ? null : coachTable.getActive(),
                        coach.getImage(),
                        coachTable == null ? null : coachTable.getDescription(),
                        coach.getName(),
                        isCardio || coachTable != null && coachTable.getCardio()
                ));
            }

            // A null coaches list writes nothing and leaves the table as it is.
            dao.insertOrReplaceInTx(coacheTables);
        }
    }

    public void clearCoaches(){
        dao.deleteAll();
    }


}
