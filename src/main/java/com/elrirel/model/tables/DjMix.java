package com.elrirel.model.tables;

/**
 * Entity mapped to table "dj_mix": links a DJ to one of its mixes. No field is a primary key; rows
 * are kept unique by the (dj_id, mix_id) index.
 */
public class DjMix {

    private String djId;
    private String mixId;
    private int order;

    public DjMix() {
    }

    public DjMix(String djId, String mixId, int order) {
        this.djId = djId;
        this.mixId = mixId;
        this.order = order;
    }

    public String getDjId() {
        return djId;
    }

    public void setDjId(String djId) {
        this.djId = djId;
    }

    public String getMixId() {
        return mixId;
    }

    public void setMixId(String mixId) {
        this.mixId = mixId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
