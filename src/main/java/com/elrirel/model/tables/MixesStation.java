package com.elrirel.model.tables;

/**
 * Entity mapped to table "mixes_station": links a mix to a station. No field is a primary key; rows
 * are kept unique by the (mix_id, station_id) index.
 */
public class MixesStation {

    private String mixId;
    private String stationId;

    public MixesStation() {
    }

    public MixesStation(String mixId, String stationId) {
        this.mixId = mixId;
        this.stationId = stationId;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
