package com.elrirel.model.tables;

/**
 * Entity mapped to table "mixes_data": one value of a mix's data series at a position. No field is a
 * primary key; rows are kept unique by the (mix_id, position) index.
 */
public class MixesData {

    private String mixId;
    private int position;
    private int value;

    public MixesData() {
    }

    public MixesData(String mixId, int position, int value) {
        this.mixId = mixId;
        this.position = position;
        this.value = value;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
