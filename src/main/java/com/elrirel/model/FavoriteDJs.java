/*
 * One favourites group of DJs. The JSON "id" lands in genreId and "title" in genre, so each group
 * is keyed and labelled by its genre.
 */
package com.elrirel.model;

import com.elrirel.model.response.DJ;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteDJs {

    @SerializedName("id")
   private String genreId;

    @SerializedName("djs")
    private List<DJ> djs ;

    @SerializedName("title")
    private String genre;

    public String getGenreId() {
        return genreId;
    }

    public List<DJ> getDjs() {
        return djs;
    }

    public String getGenre() {
        return genre;
    }
}
