/*
 * One featured block used as a MyList: a title plus the genres read from the capitalised JSON key
 * Genres.
 */
package com.elrirel.model.response;

import com.elrirel.model.MyList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeaturedGenre implements MyList {

    @SerializedName("Genres")
    private List<Genre> featuredGenres;

    private String title;

    public String getTitle() {
        return this.title;
    }

    public List<Genre> getFeaturedGenres() {
        return this.featuredGenres;
    }
}
