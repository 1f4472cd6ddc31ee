package com.elrirel.util;

import java.util.Locale;

/**
 * Distance units of the user's locale: miles where they are the usual unit, kilometres elsewhere.
 * Distances are given in kilometres and converted by getDistance.
 */
public abstract class UnitLocale {

    public abstract String getDistanceUnit();

    public abstract float getDistance(float km);

    public static UnitLocale getDefault() {
        String country = Locale.getDefault().getCountry();
        if ("US".equals(country) || "LR".equals(country) || "MM".equals(country)) {
            return new UnitLocaleImperial();
        }
        return new UnitLocaleMetric();
    }
}
