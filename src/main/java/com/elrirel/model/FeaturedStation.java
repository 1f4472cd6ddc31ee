/*
 * Gson-mapped group of featured stations with an id, title and stationIds string. It implements
 * the MyList marker, so it can share a collection with FeaturedDJ.
 */
package com.elrirel.model;

import com.elrirel.model.response.Station;
import com.google.gson.annotations.SerializedName;

public class FeaturedStation implements MyList {

    private String id;
    /**
     * The JSON key "FeaturedStation" maps to an array of wrappers, not of stations directly.
     */
    @SerializedName("FeaturedStation")
    private FeaturedStationData[] featuredStations;
    private String title;
    private String stationIds;

    public String getId() {
        return id;
    }

    private void setId(String id) {
        this.id = id;
    }

    public FeaturedStationData[] getFeaturedStations() {
        return featuredStations;
    }

    public String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public String getStationIds() {
        return stationIds;
    }

    private void setStationIds(String stationIds) {
        this.stationIds = stationIds;
    }

    /**
     * One element of the "FeaturedStation" array; the Station itself is under its "Stations"
     * member.
     */
    public static class FeaturedStationData {

        @SerializedName("Stations")
        private Station station;

        public Station getStation() {
            return station;
        }
    }
}
