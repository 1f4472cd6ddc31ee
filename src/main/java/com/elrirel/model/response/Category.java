/*
 * Gson fills id, name and the mixes list from the keys named in the annotations, and each getter
 * returns the stored value as-is, so mixes is null when the key is missing.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of mixes inside one BPM range.
 */
public class Category {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("mixes")
    private List<Mix> mixes;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Mix> getMixes() {
        return mixes;
    }
}
