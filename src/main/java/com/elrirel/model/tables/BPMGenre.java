/*
 * A plain entity that BPMGenreDao writes and reads back. The no-argument constructor and the
 * setters let the DAO refill an existing object in place, and the full constructor builds a new
 * object from one cursor row, taking its arguments in the table's column order.
 */
package com.elrirel.model.tables;

/**
 * Entity mapped to table "bpm_genres": one BPM range offered in the BPM list, keyed by the
 * server's text id and listed by ordering.
 */
public class BPMGenre {

    /**
     * The primary key: the DAO binds it with no null check and stores it in a NOT NULL column.
     */
    private String id;
    private String title;
    private int ordering;
    /**
     * Stored as 1 for true and 0 for false in an INTEGER column.
     */
    private boolean selected;
    /**
     * minBpm and maxBpm are text, not numbers, so comparing them as BPM values needs parsing
     * first.
     */
    private String minBpm;
    private String maxBpm;

    public BPMGenre() {
    }

    public BPMGenre(String id, String title, int ordering, boolean selected, String minBpm, String maxBpm) {
        this.id = id;
        this.title = title;
        this.ordering = ordering;
        this.selected = selected;
        this.minBpm = minBpm;
        this.maxBpm = maxBpm;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrdering() {
        return ordering;
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMinBpm() {
        return minBpm;
    }

    public void setMinBpm(String minBpm) {
        this.minBpm = minBpm;
    }

    public String getMaxBpm() {
        return maxBpm;
    }

    public void setMaxBpm(String maxBpm) {
        this.maxBpm = maxBpm;
    }
}
