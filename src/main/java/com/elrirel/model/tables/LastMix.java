package com.elrirel.model.tables;

/**
 * Entity mapped to table "lastmix": the mix last played for one kind of list (type) and list id
 * (typeId).
 */
public class LastMix {

    private String type;
    private String typeId;
    private String mixId;

    public LastMix() {
    }

    public LastMix(String type, String typeId, String mixId) {
        this.type = type;
        this.typeId = typeId;
        this.mixId = mixId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }
}
