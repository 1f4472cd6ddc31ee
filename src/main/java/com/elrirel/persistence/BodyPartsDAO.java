/*
 * Keeps a local table of body parts collected from workout responses and serves it sorted by name
 * or looked up by id.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.strength.WorkoutByStrengthResponse;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.model.tables.BodyPart;
import com.elrirel.model.tables.BodyPartDao;

import java.util.ArrayList;
import java.util.List;

public class BodyPartsDAO {

    private final BodyPartDao dao = ElriRelApplication.getDaoSession().getBodyPartDao();

    public void clearAll() {
        dao.deleteAll();
    }

    public int getCount() {
        return (int) this.dao.count();
    }

    /**
     * Gathers the body parts of every workout into one batch; a part listed by several workouts is
     * written under the same id, so one row remains per id. Rows not in the response are kept, and
     * a null workouts list writes nothing new.
     */
    public void addToDatabase(WorkoutByStrengthResponse workoutByStrengthResponse) {
        List<Workout> workouts = workoutByStrengthResponse.getWorkouts();
        List<BodyPart> bodyparts = new ArrayList<>();
        if (workouts != null) {
            for (Workout workout : workouts) {
                for (com.elrirel.model.response.workout.BodyPart bodyPart : workout.getBodyparts()) {
                    bodyparts.add(new BodyPart(bodyPart.getId(), bodyPart.getName()));
                }
            }
        }
        dao.insertOrReplaceInTx(bodyparts);
    }

    public List<BodyPart> getList() {
        return dao.queryBuilder().orderAsc(BodyPartDao.Properties.Name).list();
    }

    public BodyPart getBodyPartById(long bodyPartId) {
        return dao.load(bodyPartId);
    }
}
