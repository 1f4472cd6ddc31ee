package com.elrirel.util;

/**
 * Imperial unit locale: distances are shown in miles.
 */
public class UnitLocaleImperial extends UnitLocale {

    private static final float MILES_PER_KM = 0.621371f;

    @Override
    public String getDistanceUnit() {
        return "mi";
    }

    @Override
    public float getDistance(float km) {
        return km * MILES_PER_KM;
    }
}
