/*
 * Holds the user's current workout filter as one optional FilterRule per category and decides,
 * category by category, whether a Workout passes it. Each is...Satisfied method treats a null rule
 * as no filter and returns true. Otherwise it compares the rule's integer value with a workout
 * attribute. The object can be sent through a Parcel: it writes the eight rules in a fixed order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.elrirel.ui.main.coaching.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrirel.model.tables.BodyPart;
import com.elrirel.model.tables.Equipment;
import com.elrirel.model.tables.Workout;

public class FilterData implements Parcelable {
    /**
     * Duration buckets are checked in isDurationSatisfied against limits the caller passes in.
     */
    public static final int DUR_SHORT = 0;
    public static final int DUR_MEDIUM = 1;
    public static final int DUR_LONG = 2;
    public static final int DUR_XLONG = 3;

    public static final int VIEW_ALL = 0;
    public static final int VIEW_NEW = 1;

    /**
     * Difficulty values reuse 0 to 2, the same numbers as the intensity values below, so in
     * isIntensitySatisfied one rule value accepts either naming.
     */
    public static final int DIFFICULTY_BEGINNER = 0;
    public static final int DIFFICULTY_INTERMEDIATE = 1;
    public static final int DIFFICULTY_ADVANCED = 2;

    public static final int PERIOD_WEEK = 0;
    public static final int PERIOD_MONTH = 1;
    public static final int PERIOD_ALL_TIME = 2;

    public static final int INTENSITY_EASY = 0;
    public static final int INTENSITY_MEDIUM = 1;
    public static final int INTENSITY_HIGH = 2;

    /**
     * These are compared against Workout.getIsCompleted in isCompleteSatisfied.
     */
    public static final int COMPLETE = 0;
    public static final int INCOMPLETE = 1;

    /**
     * Every rule may be null, meaning that category is not filtered.
     */
    private FilterRule duration;
    private FilterRule intensity;
    private FilterRule view;
    private FilterRule trainer;
    private FilterRule complete;
    private FilterRule equipment;
    private FilterRule bodypart;
    private FilterRule period;


    public FilterData(FilterRule duration, FilterRule intensity, FilterRule view, FilterRule trainer, FilterRule complete, FilterRule equipment, FilterRule bodypart, FilterRule period) {
        this.duration = duration;
        this.intensity = intensity;
        this.view = view;
        this.trainer = trainer;
        this.complete = complete;
        this.equipment = equipment;
        this.bodypart = bodypart;
        this.period = period;
    }

    public FilterRule getComplete() {
        return complete;
    }

    public FilterRule getTrainer() {
        return trainer;
    }

    public FilterRule getEquipment() {
        return equipment;
    }

    public FilterRule getBodypart() {
        return bodypart;
    }

    public FilterRule getDuration() {
        return duration;
    }

    public FilterRule getIntensity() {
        return intensity;
    }

    public FilterRule getView() {
        return view;
    }

    @Override
    public String toString() {
        return "FilterData{" +
            "duration=" + duration +
            ", intensity=" + intensity +
            ", view=" + view +
            ", trainer=" + trainer +
            '}';
    }

    /**
     * Upper bounds are inclusive. With maxShort 15, maxMedium 30 and maxLong 45, a 30-minute
     * workout passes DUR_MEDIUM (30 > 15 and 30 <= 30), and a 46-minute one passes only DUR_XLONG.
     * With limits out of ascending order the buckets no longer split the range cleanly. A rule
     * value outside 0 to 3 rejects every workout.
     */
    public boolean isDurationSatisfied(Workout workout, int maxShort, int maxMedium, int maxLong) {
        return getDuration() == null || getDuration().getValue() == DUR_SHORT && workout.getTimeMinutes() <= maxShort
            || getDuration().getValue() == DUR_MEDIUM && workout.getTimeMinutes() > maxShort && workout.getTimeMinutes() <= maxMedium
            || getDuration().getValue() == DUR_LONG && workout.getTimeMinutes() > maxMedium && workout.getTimeMinutes() <= maxLong
            || getDuration().getValue() == DUR_XLONG && workout.getTimeMinutes() > maxLong;
    }

    /**
     * The rule value is an equipment id. The workout passes if any of its equipment ids, narrowed
     * to int, equals it, so a workout with no equipment fails any set rule.
     */
    public boolean isEquipmentSatisfied(Workout workout) {
        if (getEquipment() == null)
            return true;
        for (Equipment e : workout.getEqipment()) {
            if ((int) e.getId() == getEquipment().getValue())
                return true;
        }
        return false;
    }

    /**
     * Same matching as equipment, over the workout's body part ids.
     */
    public boolean isBodypartSatisfied(Workout workout) {
        if (getBodypart() == null)
            return true;
        for (BodyPart bodyPart : workout.getBodyParts()) {
            if ((int) bodyPart.getId() == getBodypart().getValue())
                return true;
        }
        return false;
    }

    /**
     * VIEW_ALL passes everything; VIEW_NEW passes only workouts flagged new.
     */
    public boolean isViewSatisfied(Workout workout) {
        return getView() == null || getView().getValue() == VIEW_ALL || getView().getValue() == VIEW_NEW && workout.isNew();
    }

    /**
     * A rule value other than COMPLETE or INCOMPLETE rejects every workout.
     */
    public boolean isCompleteSatisfied(Workout workout) {
        return getComplete() == null
            || getComplete().getValue() == COMPLETE && workout.getIsCompleted()
            || getComplete().getValue() == INCOMPLETE && !workout.getIsCompleted();
    }

    /**
     * Here the rule value holds a trainer id rather than one of the constants above.
     */
    public boolean isTrainerSatisfied(Workout workout) {
        return getTrainer() == null || getTrainer().getValue() == workout.getTrainerId();
    }

    /**
     * The workout's intensity is a label string, and each rule value accepts two labels because
     * the intensity and difficulty constants share numbers. Value 2 accepts "High" or "Advanced",
     * and value 0 accepts "Low" or "Beginner". Labels are matched case-sensitively through equals,
     * and a null label matches nothing.
     */
    public boolean isIntensitySatisfied(Workout workout) {
        return getIntensity() == null
            || getIntensity().getValue() == INTENSITY_HIGH && "High".equals(workout.getIntensity())
            || getIntensity().getValue() == INTENSITY_MEDIUM && "Medium".equals(workout.getIntensity())
            || getIntensity().getValue() == INTENSITY_EASY && "Low".equals(workout.getIntensity())
            || getIntensity().getValue() == DIFFICULTY_BEGINNER && "Beginner".equals(workout.getIntensity())
            || getIntensity().getValue() == DIFFICULTY_INTERMEDIATE && "Intermediate".equals(workout.getIntensity())
            || getIntensity().getValue() == DIFFICULTY_ADVANCED && "Advanced".equals(workout.getIntensity());
    }

    public FilterRule getPeriod() {
        return period;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each rule is written as a nested Parcelable, and a null rule is written as a null
        // marker. The order here must stay identical to the reads in FilterData(Parcel).
        dest.writeParcelable(this.duration, flags);
        dest.writeParcelable(this.intensity, flags);
        dest.writeParcelable(this.view, flags);
        dest.writeParcelable(this.trainer, flags);
        dest.writeParcelable(this.complete, flags);
        dest.writeParcelable(this.equipment, flags);
        dest.writeParcelable(this.bodypart, flags);
        dest.writeParcelable(this.period, flags);
    }

    protected FilterData(Parcel in) {
        // Reads must follow the write order exactly. The FilterRule class loader lets the nested
        // rules be recreated, and a rule written as null comes back null.
        this.duration = in.readParcelable(FilterRule.class.getClassLoader());
        this.intensity = in.readParcelable(FilterRule.class.getClassLoader());
        this.view = in.readParcelable(FilterRule.class.getClassLoader());
        this.trainer = in.readParcelable(FilterRule.class.getClassLoader());
        this.complete = in.readParcelable(FilterRule.class.getClassLoader());
        this.equipment = in.readParcelable(FilterRule.class.getClassLoader());
        this.bodypart = in.readParcelable(FilterRule.class.getClassLoader());
        this.period = in.readParcelable(FilterRule.class.getClassLoader());
    }

    /**
     * CREATOR is what the platform uses to rebuild a FilterData, or an array of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<FilterData> CREATOR = new Parcelable.Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel source) {
            return new FilterData(source);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };
}
