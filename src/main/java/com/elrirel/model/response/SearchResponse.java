/*
 * Gson model for search results grouped by genre: the top-level "mixes" array holds MixesItem
 * groups, and each group carries a genre string and its own "mixes" list. The nested Mix here is a
 * slimmer record than the package-level Mix. Inside this class the simple name Mix refers to the
 * nested one, so MixesItem.getMixes yields SearchResponse.Mix objects. Nothing here converts them
 * to the package-level model.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchResponse extends BaseResponse {

    /**
     * Null when the response has no "mixes" key; an empty JSON array gives an empty list.
     */
    @SerializedName("mixes")
    private List<MixesItem> mixes;

    public List<MixesItem> getMixes() {
        return mixes;
    }

    /**
     * One genre bucket; its genre and its mixes both come straight from the JSON, and no grouping
     * is done in code.
     */
    public static class MixesItem {

        public String getGenre() {
            return genre;
        }

        @SerializedName("genre")
        private String genre;

        /**
         * Returns SearchResponse.Mix, not the package-level Mix, because the nested class shadows
         * that name here.
         */
        public List<Mix> getMixes() {
            return mixes;
        }

        @SerializedName("mixes")
        private List<Mix> mixes;
    }

    /**
     * Static, so Gson can create it without an enclosing SearchResponse; its fields cover part of
     * the package-level Mix, and some of their types differ.
     */
    public static class Mix {
        @SerializedName("dj_name")
        private String djName;

        public ArrayList<String> getMixTags() {
            return mixTags;
        }

        public void setMixTags(ArrayList<String> mixTags) {
            this.mixTags = mixTags;
        }

        /**
         * Read from the capitalized "Tags" key, as in the package-level Mix.
         */
        @SerializedName("Tags")
        private ArrayList<String> mixTags;

        @SerializedName("plays")
        private String plays;

        @SerializedName("favorites")
        private String favorites;

        public String getPlays() {
            return plays;
        }

        public void setPlays(String plays) {
            this.plays = plays;
        }

        public String getFavorites() {
            return favorites;
        }

        public void setFavorites(String favorites) {
            this.favorites = favorites;
        }

        public int getBpm() {
            return bpm;
        }

        public void setBpm(int bpm) {
            this.bpm = bpm;
        }

        /**
         * A plain int with no marker constant, so an absent key reads as 0.
         */
        @SerializedName("bpm")
        private int bpm;

        public String getDjName() {
            return djName;
        }

        public void setDjName(String djName) {
            this.djName = djName;
        }

        @SerializedName("id")
        private String id;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getDjImageUrl() {
            return djImageUrl;
        }

        public void setDjImageUrl(String djImageUrl) {
            this.djImageUrl = djImageUrl;
        }

        public int getFavoriteId() {
            return favoriteId;
        }

        public void setFavoriteId(int favoriteId) {
            this.favoriteId = favoriteId;
        }

        @SerializedName("favorite_id")
        private int favoriteId;

        @SerializedName("dj_image_url")
        private String djImageUrl;

        @SerializedName("thumbnail")
        private String thumbnail;

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        @SerializedName("background_image")
        private String backgroundImage;

        @SerializedName("popular")
        private int popular;

        /**
         * Read from the camelCase key "isFavorite" as an int flag; an absent key gives 0.
         */
        @SerializedName("isFavorite")
        private int isFavorite;

        @SerializedName("enable")
        private int enable;

        /**
         * A plain string here, not a DJ object.
         */
        @SerializedName("dj")
        private String dj;

        /**
         * Held as a long, whereas the package-level Mix keeps dj_id as a String; Gson parses
         * numeric text such as "42" into 42 but throws on non-numeric text.
         */
        @SerializedName("dj_id")
        private long djId;

        @SerializedName("newuntildate")
        private long newuntildate;

        @SerializedName("title")
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getPopular() {
            return popular;
        }

        public int getEnable() {
            return enable;
        }

        public String getDj() {
            return dj;
        }

        public long getDjId() {
            return djId;
        }

        public long getNewuntildate() {
            return newuntildate;
        }

        public int getIsFavorite() {
            return isFavorite;
        }
    }
}
