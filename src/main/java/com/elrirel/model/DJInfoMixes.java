/*
 * Pairs a genre name with its list of DjMix entries, mapped by Gson from "genre" and "mixes".
 */
package com.elrirel.model;

import com.elrirel.model.response.DjMix;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DJInfoMixes {

    @SerializedName("genre")
    private String genre;

    @SerializedName("mixes")
    private List<DjMix> mixes;

    public String getGenre() {
        return genre;
    }

    public List<DjMix> getMixes() {
        return mixes;
    }
}
