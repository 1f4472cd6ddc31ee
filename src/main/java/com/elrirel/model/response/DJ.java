/*
 * A plain Gson-mapped holder for one DJ. Its four text fields are filled from the annotated JSON
 * keys and read back through getters; it has no setters and does no checks.
 */
package com.elrirel.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * A DJ as listed among the user's favorites.
 */
public class DJ {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnail")
    private String thumbnail;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
