/*
 * Gson fills the modalities list next to BaseResponse's success, message and reason, and each
 * Modality is a record read only through getters.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The workout modalities (running, cycling, ...).
 */
public class ModalitiesResponse extends BaseResponse {

    @SerializedName("modalities")
    private List<Modality> modalities;

    public List<Modality> getModalities() {
        return modalities;
    }

    /**
     * Static nested with private fields and getters only, so a parsed modality cannot be changed
     * through this class.
     */
    public static class Modality {

        @SerializedName("id")
        private long id;
        @SerializedName("name")
        private String name;
        @SerializedName("description")
        private String description;
        @SerializedName("image")
        private String image;
        /**
         * Kept as sent; getModalities returns the list in the server's order and does not sort by
         * this value.
         */
        @SerializedName("ordering")
        private int ordering;
        /**
         * active is an int, not a boolean, and it is 0 when the key is missing.
         */
        @SerializedName("active")
        private int active;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public int getOrdering() {
            return ordering;
        }

        public int getActive() {
            return active;
        }
    }
}
