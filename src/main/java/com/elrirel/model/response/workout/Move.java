/*
 * Gson-mapped move with a public id, name and image, all carrying @Expose, so Gson still fills
 * them when set to exposed fields only.
 */
package com.elrirel.model.response.workout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A move (exercise type) used in a strength workout.
 */
public class Move {

    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("image")
    @Expose
    public String image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
