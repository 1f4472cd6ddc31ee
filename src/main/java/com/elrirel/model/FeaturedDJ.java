/*
 * Same shape as Carousel: an id, a title, a djIds string and an array of entries that each wrap
 * one DJ. It implements the MyList marker, so it can sit in collections typed by that interface.
 */
package com.elrirel.model;

import com.elrirel.model.tables.DJ;
import com.google.gson.annotations.SerializedName;

public class FeaturedDJ implements MyList {

    private String id;
    /**
     * The JSON key "FeaturedDj" holds an array of wrapper objects, each carrying one DJ.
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
     * One element of the "FeaturedDj" array; the DJ sits under its "Djs" member.
     */
    public static class FeaturedDJData {

        @SerializedName("Djs")
        private DJ dj;

        public DJ getDj() {
            return dj;
        }
    }

}
