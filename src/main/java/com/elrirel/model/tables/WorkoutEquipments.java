package com.elrirel.model.tables;

/**
 * Entity mapped to table "workout_equipments": links a workout to equipment it needs. No field is a
 * primary key; rows are kept unique by the (equipment_id, workout_id) index.
 */
public class WorkoutEquipments {

    private long equipmentId;
    private long workoutId;

    public WorkoutEquipments() {
    }

    public WorkoutEquipments(long equipmentId, long workoutId) {
        this.equipmentId = equipmentId;
        this.workoutId = workoutId;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }
}
