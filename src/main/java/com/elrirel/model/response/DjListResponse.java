/*
 * Gson reads the reply into BaseResponse's success, message and reason, plus the groups list and
 * the favorites text. Each DjGroup pairs a genre name with its list of Dj entries, so callers walk
 * groups, then djList, and read each Dj through getters. Only name, thumbnail and image have
 * setters, so those three are the only Dj values that can change after parsing.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * DJs (trainers) grouped by genre, plus the ids of the user's favorite DJs as one comma-joined
 * string. Dj is also the shape of a mix's "Dj"/"Djs" entry.
 */
public class DjListResponse extends BaseResponse {

    @SerializedName("groups")
    private List<DjGroup> groups;

    /**
     * Kept as the raw text under "favorites" and null when the key is missing, so splitting it
     * into separate ids is left to the caller.
     */
    @SerializedName("favorites")
    private String favorites;

    public List<DjGroup> getGroups() {
        return groups;
    }

    public String getFavorites() {
        return favorites;
    }

    /**
     * Static nested, so it can be built without a DjListResponse, unlike Dj; its fields are public
     * and have no getters.
     */
    public static class DjGroup {

        @SerializedName("genre")
        public String genre;

        /**
         * Filled from the JSON key "djs", so renaming the field does not change the key Gson
         * reads.
         */
        @SerializedName("djs")
        public List<Dj> djList;
    }

    /**
     * An inner class, so creating one by hand needs a DjListResponse: new DjListResponse().Dj().
     */
    public class Dj {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("thumbnail")
        private String thumbnail;
        @SerializedName("image")
        private String image;
        /**
         * "1" for a trainer, "0" for a DJ.
         */
        @SerializedName("trainer")
        private String trainer;
        /**
         * The key is capitalized "Tags", unlike every other key here, so any edit must keep that
         * exact case or tags stays null.
         */
        @SerializedName("Tags")
        private List<String> tags;
        /**
         * The play count arrives as text, so it has to be parsed before any arithmetic or numeric
         * sorting.
         */
        @SerializedName("plays")
        private String plays;
        @SerializedName("twitter")
        private String twitter;
        @SerializedName("instagram")
        private String instagram;
        @SerializedName("follow")
        private String follow;
        @SerializedName("browsing_aspect")
        private String browsingAspect;
        /**
         * ordering is a number, unlike the text fields around it, and it is 0 when the key is
         * absent.
         */
        @SerializedName("ordering")
        private int ordering;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTrainer() {
            return trainer;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getPlays() {
            return plays;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getFollow() {
            return follow;
        }

        public String getBrowsingAspect() {
            return browsingAspect;
        }

        public int getOrdering() {
            return ordering;
        }
    }
}
