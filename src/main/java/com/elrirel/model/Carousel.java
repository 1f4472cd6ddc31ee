/*
 * Gson-mapped carousel made of an id, a title, a djIds string and an array of entries. Each entry
 * wraps one DJ.
 */
package com.elrirel.model;

import com.elrirel.model.tables.DJ;
import com.google.gson.annotations.SerializedName;

public class Carousel {

    private String id;
    /**
     * The JSON key "FeaturedDj" holds an array of objects, not of DJs directly, hence the wrapper
     * type.
     */
    @SerializedName("FeaturedDj")
    private FeaturedDJData[] featuredDJs;
    private String title;
    private String djIds;

    public String getId() {
        return id;
    }

    private void setId(String id) {
        this.id = id;
    }

    public FeaturedDJData[] getFeaturedDJs() {
        return featuredDJs;
    }

    public String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public String getDJIds() {
        return djIds;
    }

    private void setDJIds(String djIds) {
        this.djIds = djIds;
    }

    /**
     * One element of the "FeaturedDj" array; its "Djs" member carries the DJ itself.
     */
    public static class FeaturedDJData {

        @SerializedName("Djs")
        private DJ dj;

        public DJ getDj() {
            return dj;
        }
    }

}
