package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The BPM ranges ("BPM genres") to browse mixes by.
 */
public class BPMGenresResponse extends BaseResponse {

    @SerializedName("genres")
    private BPMGenre[] genres;

    public BPMGenre[] getGenres() {
        return genres;
    }
}
