package com.elrirel.model.tables;

/**
 * Entity mapped to table "mixes_bpm": links a mix to a BPM range. No field is a primary key; rows
 * are kept unique by the (mix_id, bpm) index.
 */
public class MixesBpm {

    private String mixId;
    private String bpm;

    public MixesBpm() {
    }

    public MixesBpm(String mixId, String bpm) {
        this.mixId = mixId;
        this.bpm = bpm;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }
}
