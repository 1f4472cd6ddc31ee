/*
 * Keeps the equipment table filled from workout responses and reads it back by name or id. It
 * extends CoachesDAO, but its own dao field hides the parent's, so methods declared here act on
 * equipment while inherited ones such as getCoach still act on coaches.
 */
package com.elrirel.persistence;

import com.elrirel.ElriRelApplication;
import com.elrirel.model.response.strength.WorkoutByStrengthResponse;
import com.elrirel.model.response.workout.Workout;
import com.elrirel.model.tables.Equipment;
import com.elrirel.model.tables.EquipmentDao;

import java.util.ArrayList;
import java.util.List;

public class EquipmentDAO extends CoachesDAO {

    private final EquipmentDao dao = ElriRelApplication.getDaoSession().getEquipmentDao();

    public void clearAll() {
        dao.deleteAll();
    }

    @Override
    public int getCount() {
        // Counts equipment rows, since this override reads the subclass dao.
        return (int) this.dao.count();
    }

    /**
     * Equipment listed by several workouts collapses to one row per id, and rows absent from the
     * response are kept.
     */
    public void addToDatabase(WorkoutByStrengthResponse workoutByStrengthResponse) {
        List<Workout> workouts = workoutByStrengthResponse.getWorkouts();
        List<Equipment> equipments = new ArrayList<>();
        if (workouts != null) {
            for (Workout workout : workouts) {
                for (com.elrirel.model.response.workout.Equipment equipment : workout.getEquipments()) {
                    equipments.add(new Equipment(equipment.getId(), equipment.getName(), equipment.getImage()));
                }
            }
        }
        dao.insertOrReplaceInTx(equipments);
    }

    public List<Equipment> getList() {
        return dao.queryBuilder().orderAsc(EquipmentDao.Properties.Name).list();
    }

    public Equipment getEqipmentById(long equipmentId) {
        return dao.load(equipmentId);
    }
}
