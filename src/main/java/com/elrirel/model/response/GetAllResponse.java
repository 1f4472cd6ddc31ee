/*
 * Bundles genres, stations, DJs and mixes together with favorite ids, which arrive as
 * comma-separated strings.
 */
package com.elrirel.model.response;

public class GetAllResponse {

    private Genre[] genres;
    private Station[] stations;
    private DJ[] djs;
    private Mix[] mixes;
    private String favorite_stations;
    private String favorite_djs;
    private String favorite_mixes;

    public Genre[] getGenres() {
        return genres;
    }

    public Station[] getStations() {
        return stations;
    }

    public DJ[] getDjs() {
        return djs;
    }

    public Mix[] getMixes() {
        return mixes;
    }

    /**
     * Splits on commas, so "4,9,12" gives {"4","9","12"}; a null field throws. The two methods
     * below follow the same rule.
     */
    public String[] getFavStationIds() {
        return favorite_stations.split(",");
    }

    public String[] getFavDjIds() {
        return favorite_djs.split(",");
    }

    public String[] getFavMixIds() {
        return favorite_mixes.split(",");
    }
}
