/*
 * Models a DJ profile response: the DJ's details plus their mixes as a list of DJInfoMixes
 * entries. The nested Dj type has setters alongside its getters, so callers can change a parsed
 * profile, for example by flipping its favorite state. The favorite flag is stored as the int
 * received and can be read either raw or as a boolean.
 */
package com.elrirel.model.response;

import com.elrirel.model.DJInfoMixes;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DjInfoResponse extends BaseResponse {

    @SerializedName("dj")
    private Dj dj;

    @SerializedName("mixes")
    private List<DJInfoMixes> mixesByGenre;

    public List<DJInfoMixes> getMixesByGenre() {
        return mixesByGenre;
    }

    /**
     * Lets callers replace the whole profile object after parsing.
     */
    public void setDj(Dj dj) {
        this.dj = dj;
    }

    public Dj getDj() {
        return dj;
    }

    public static class Dj {

        @SerializedName("image")
        private String image;
        @SerializedName("thumbnail")
        private String thumbnail;
        @SerializedName("twitter")
        private String twitter;
        @SerializedName("plays")
        private int plays;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("id")
        private String id;
        @SerializedName("instagram")
        private String instagram;
        /**
         * Follow and isFavorite arrive as numeric flags; only isFavorite has boolean helpers.
         */
        @SerializedName("follow")
        private int follow;
        @SerializedName("isFavorite")
        private int isFavorite;

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public String getTwitter() {
            return twitter;
        }

        public void setPlays(int plays) {
            this.plays = plays;
        }

        public int getPlays() {
            return plays;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setInstagram(String instagram) {
            this.instagram = instagram;
        }

        public String getInstagram() {
            return instagram;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getFollow() {
            return follow;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        /**
         * Any positive value counts as favorite while zero and negatives do not, so a raw value of
         * 2 also reads true.
         */
        public boolean isFavorite() {
            return isFavorite > 0;
        }

        /**
         * Normalizes to 1 or 0, so after setFavorite(true) getIsFavorite returns 1 even if the
         * payload had carried 2.
         */
        public void setFavorite(boolean isFavorite) {
            this.isFavorite = isFavorite ? 1 : 0;
        }
    }
}
