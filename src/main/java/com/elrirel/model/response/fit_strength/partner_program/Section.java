/*
 * Gson maps one headed text passage of a program onto this holder. It links back to the program by
 * a numeric programId and carries an ordering value for placement.
 */
package com.elrirel.model.response.fit_strength.partner_program;

import com.google.gson.annotations.SerializedName;

public class Section {

    @SerializedName("id")
    private long id;

    @SerializedName("program_id")
    private long programId;

    @SerializedName("header")
    private String header;

    @SerializedName("passage")
    private String passage;

    /**
     * Nothing here sorts sections by this value. Callers must apply it themselves.
     */
    @SerializedName("ordering")
    private int ordering;

    public String getPassage() {
        return passage;
    }

    public int getOrdering() {
        return ordering;
    }

    public long getProgramId() {
        return programId;
    }

    public String getHeader() {
        return header;
    }

    public long getId() {
        return id;
    }
}
