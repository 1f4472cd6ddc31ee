/*
 * One favourites group of mixes. The JSON "id" is exposed through getGenreId, alongside the group
 * title and its Mix list.
 */
package com.elrirel.model;

import com.elrirel.model.response.Mix;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteMixes {

    @SerializedName("id")
   private String id;

    @SerializedName("mixes")
    private List<Mix> mixes ;

    @SerializedName("title")
    private String title;

    public String getGenreId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Mix> getMixes() {
        return mixes;
    }
}
