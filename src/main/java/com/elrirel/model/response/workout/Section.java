/*
 * Maps one JSON section object onto private fields that have only getters: a header, description,
 * unit, type and a nested list of Exercise. Gson fills the fields and callers read them. Any key
 * missing from the JSON leaves its field null, including id, which is a boxed Long.
 */
package com.elrirel.model.response.workout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Section {

    @SerializedName("id")
    private Long id;
    @SerializedName("header")
    private String header;
    @SerializedName("description")
    private String description;
    @SerializedName("unit")
    private String unit;
    @SerializedName("type")
    private String type;
    @SerializedName("exercises")
    private List<Exercise> exercises;


    /**
     * 
     * @return
     *     The id
     */
    public Long getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * 
     * @return
     *     The exercises
     */
    public List<Exercise> getExercises() {
        // Null rather than an empty list when "exercises" is absent.
        return exercises;
    }

    /**
     * 
     * @return
     *     The header
     */
    public String getHeader() {
        return header;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }
}
