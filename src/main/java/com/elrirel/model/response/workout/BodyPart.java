/*
 * Gson-mapped body part with a public id and name plus getters; both fields carry @Expose, so Gson
 * still fills them when set to exposed fields only.
 */
package com.elrirel.model.response.workout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A body part a strength workout trains.
 */
public class BodyPart {

    @SerializedName("id")
    @Expose
    public long id;

    @SerializedName("name")
    @Expose
    public String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
