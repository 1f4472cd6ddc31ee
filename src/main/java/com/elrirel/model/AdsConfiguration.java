/*
 * Holds six integer counts, split by male and female, for ads, sweepers and motivation. They are
 * exposed only through getters, and nothing in this class assigns them, so each reads 0 unless set
 * from outside.
 */
package com.elrirel.model;

public class AdsConfiguration {

    private int ads_male;
    private int ads_female;
    private int sweepers_male;
    private int sweepers_female;
    private int motivation_male;
    private int motivation_female;

    public int getAdsMale() {
        return ads_male;
    }

    public int getAdsFemale() {
        return ads_female;
    }

    public int getSweepersMale() {
        return sweepers_male;
    }

    public int getSweepersFemale() {
        return sweepers_female;
    }

    public int getMotivationMale() {
        return motivation_male;
    }

    public int getMotivationFemale() {
        return motivation_female;
    }
}
