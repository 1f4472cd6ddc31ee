/*
 * Mutable holder for one mix as received in JSON, with a getter and a setter for each of its
 * thirteen fields. Field names keep the snake case of the JSON keys. Plays and favorites counts
 * stay strings, while trending, enable and isFavorite are ints.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DjMix {

    @SerializedName("title")
    private String title;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("background_image")
    private String background_image;

    /**
     * Stored as a string, so numeric use needs parsing, which fails on non-numeric text.
     */
    @SerializedName("plays")
    private String plays;

    /**
     * Int flag as sent, with no boolean helper here, unlike Dj in DjInfoResponse.
     */
    @SerializedName("is_trending")
    private int is_trending;

    @SerializedName("id")
    private String id;

    @SerializedName("dj_name")
    private String dj_name;

    @SerializedName("favorites")
    private String favorites;

    @SerializedName("enable")
    private int enable;

    @SerializedName("isFavorite")
    private int isFavorite;

    /**
     * Kept as the raw string; nothing here parses it into a date.
     */
    @SerializedName("newuntildate")
    private String newuntildate;

    /**
     * Float that reads as 0 when the key is absent.
     */
    @SerializedName("score")
    private float score;

    /**
     * Capitalised key Tags; because matching is case-sensitive, a lowercase tags key would leave
     * this null.
     */
    @SerializedName("Tags")
    private ArrayList<String> tagsList;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getIs_trending() {
        return is_trending;
    }

    public void setIs_trending(int is_trending) {
        this.is_trending = is_trending;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public String getPlays() {
        return plays;
    }

    public void setPlays(String plays) {
        this.plays = plays;
    }

    public String getDj_name() {
        return dj_name;
    }

    public void setDj_name(String dj_name) {
        this.dj_name = dj_name;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public ArrayList<String> getTagsList() {
        return tagsList;
    }

    /**
     * Stores the caller's list object itself, so later edits to that list show through
     * getTagsList.
     */
    public void setTagsList(ArrayList<String> tagsList) {
        this.tagsList = tagsList;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getEnable() {
        return enable;
    }

    public void setNewuntildate(String newuntildate) {
        this.newuntildate = newuntildate;
    }

    public String getNewuntildate() {
        return newuntildate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsFavorite() {
        return isFavorite;
    }
}
