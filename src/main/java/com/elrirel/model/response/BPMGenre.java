/*
 * Plain data holder for a genre with an id, title, ordering, selection flag and a BPM range read
 * from the JSON keys min_bpm and max_bpm.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

public class BPMGenre {

    private String id;
    private String title;
    private int ordering;
    private boolean selected;

    /**
     * Both range bounds stay strings as received, so callers must parse them before any numeric
     * comparison.
     */
    @SerializedName("min_bpm")
    private String minBpm;

    @SerializedName("max_bpm")
    private String maxBpm;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public int getOrdering() {
        return this.ordering;
    }

    public boolean isSelected(){
        return this.selected;
    }

    public String getMinBpm() {
        return minBpm;
    }

    public String getMaxBpm() {
        return maxBpm;
    }
}
